/*
 * Reads and deletes rows of the ht_watermark_info table as Room suspend functions. Each method
 * hands a Callable to CoroutinesRoom.execute, which completes the Continuation with its result.
 * Deletion binds each entity's id into one prepared DELETE owned by the adapter field, inside a
 * single transaction. Reading turns each row into an HtWatermarkInfoOld, converting two integer
 * flag columns to booleans.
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

import com.callador.cs.dbold.entity.HtWatermarkInfoOld;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtWatermarkInfoDaoOld_Impl implements HtWatermarkInfoDaoOld {
  private final RoomDatabase db;

  // Created once in the constructor. handleMultiple executes its DELETE per entity and adds up the
  // affected row counts.
  private final EntityDeletionOrUpdateAdapter<HtWatermarkInfoOld> deletionAdapterOfHtWatermarkInfoOld;

  public HtWatermarkInfoDaoOld_Impl(final RoomDatabase db) {
    this.db = db;
    this.deletionAdapterOfHtWatermarkInfoOld = new EntityDeletionOrUpdateAdapter<HtWatermarkInfoOld>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final HtWatermarkInfoOld entity) {
        // Deletion keys on id alone, and other fields of the passed entity are not compared.
        statement.bindString(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ht_watermark_info` WHERE `id` = ?";
      }
    };
  }

  @Override
  public Object delete(final HtWatermarkInfoOld[] dbInfo,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        // The batch is all-or-nothing. A failure skips setTransactionSuccessful, and
        // endTransaction rolls back every delete made so far.
        db.beginTransaction();
        try {
          // For example, four entities whose ids match three rows give 3, and an empty array gives
          // 0.
          _total += deletionAdapterOfHtWatermarkInfoOld.handleMultiple(dbInfo);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllData(final Continuation<? super List<HtWatermarkInfoOld>> $completion) {
    final String _sql = "select * from ht_watermark_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HtWatermarkInfoOld>>() {
      @Override
      public List<HtWatermarkInfoOld> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indices are looked up by name once, so the table's column order does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWatermarkSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_switch");
          final int _cursorIndexOfWatermarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_location");
          final int _cursorIndexOfIsCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "is_camera");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
          final int _cursorIndexOfLastModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modify_time");
          final List<HtWatermarkInfoOld> _result = new ArrayList<HtWatermarkInfoOld>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HtWatermarkInfoOld _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpWatermarkSwitch;
            final int _tmp;
            // watermark_switch and is_camera are integers where any non-zero value becomes true
            // and 0 becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfWatermarkSwitch);
            _tmpWatermarkSwitch = _tmp != 0;
            final int _tmpWatermarkLocation;
            // watermark_location stays a raw int, and no range is checked here.
            _tmpWatermarkLocation = _cursor.getInt(_cursorIndexOfWatermarkLocation);
            final boolean _tmpIsCamera;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCamera);
            _tmpIsCamera = _tmp_1 != 0;
            final long _tmpCreateAt;
            // Timestamps are read with getLong and no null check, so a NULL reads as 0.
            _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreateAt);
            final long _tmpLastModifyTime;
            _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
            _item = new HtWatermarkInfoOld(_tmpId,_tmpWatermarkSwitch,_tmpWatermarkLocation,_tmpIsCamera,_tmpCreateAt,_tmpLastModifyTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Always runs, closing the cursor and returning the pooled query to Room even if a row
          // fails to map.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty, since booleans are converted inline and the other columns map to String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
