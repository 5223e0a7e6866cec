/*
 * Reads and deletes rows of the ht_watermark_detail table as Room suspend functions. Both methods
 * pass a Callable to CoroutinesRoom.execute, which completes the Continuation with its result.
 * delete binds each entity's id into one prepared DELETE held by the adapter field and runs the
 * batch in a transaction. getAllData maps every row by column name into an HtWatermarkDetailOld,
 * turning the integer switch_status into a boolean and keeping four text columns nullable.
 */
package com.callador.cs.dbold.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.dbold.entity.HtWatermarkDetailOld;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtWatermarkDetailDaoOld_Impl implements HtWatermarkDetailDaoOld {
  private final RoomDatabase db;

  // Shared by every delete call. Its statement has one placeholder, filled from the entity's id.
  private final EntityDeletionOrUpdateAdapter<HtWatermarkDetailOld> deletionAdapterOfHtWatermarkDetailOld;

  public HtWatermarkDetailDaoOld_Impl(final RoomDatabase db) {
    this.db = db;
    this.deletionAdapterOfHtWatermarkDetailOld = new EntityDeletionOrUpdateAdapter<HtWatermarkDetailOld>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final HtWatermarkDetailOld entity) {
        statement.bindString(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ht_watermark_detail` WHERE `id` = ?";
      }
    };
  }

  @Override
  public Object delete(final HtWatermarkDetailOld[] dbInfo,
      final Continuation<? super Integer> $completion) {
    // true tells CoroutinesRoom that the Callable opens a transaction.
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        // Beginning before the deletes and ending in finally makes the batch atomic. An exception
        // skips setTransactionSuccessful, and every delete in the array is rolled back.
        db.beginTransaction();
        try {
          // Returns how many rows were removed, not how many entities were passed. Ids with no row
          // add 0, and a repeated id removes its row only once.
          _total += deletionAdapterOfHtWatermarkDetailOld.handleMultiple(dbInfo);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllData(final Continuation<? super List<HtWatermarkDetailOld>> $completion) {
    final String _sql = "select * from ht_watermark_detail";
    // The query has no placeholders, so the statement is acquired with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HtWatermarkDetailOld>>() {
      @Override
      public List<HtWatermarkDetailOld> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each index is looked up by column name before iterating. A missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
          final int _cursorIndexOfPartType = CursorUtil.getColumnIndexOrThrow(_cursor, "part_type");
          final int _cursorIndexOfSwitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_status");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
          final List<HtWatermarkDetailOld> _result = new ArrayList<HtWatermarkDetailOld>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HtWatermarkDetailOld _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpWatermarkId;
            _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
            final String _tmpPartType;
            _tmpPartType = _cursor.getString(_cursorIndexOfPartType);
            final int _tmp;
            // switch_status is stored as an integer, and any non-zero value maps to true. For
            // example, 1 or 2 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfSwitchStatus);
            final boolean _tmpSwitchStatus;
            _tmpSwitchStatus = _tmp != 0;
            final String _tmpLabelName;
            // label_name, content, weather_id and address_id may be NULL, so each is checked first
            // and kept as null rather than read as a value.
            if (_cursor.isNull(_cursorIndexOfLabelName)) {
              _tmpLabelName = null;
            } else {
              _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpWeatherId;
            if (_cursor.isNull(_cursorIndexOfWeatherId)) {
              _tmpWeatherId = null;
            } else {
              _tmpWeatherId = _cursor.getString(_cursorIndexOfWeatherId);
            }
            final String _tmpAddressId;
            if (_cursor.isNull(_cursorIndexOfAddressId)) {
              _tmpAddressId = null;
            } else {
              _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
            }
            // Arguments are passed positionally, so their order must match the
            // HtWatermarkDetailOld constructor.
            _item = new HtWatermarkDetailOld(_tmpId,_tmpWatermarkId,_tmpPartType,_tmpSwitchStatus,_tmpLabelName,_tmpContent,_tmpWeatherId,_tmpAddressId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query even when mapping fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed, because the boolean is handled inline and the rest are plain
  // strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
