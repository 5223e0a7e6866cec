/*
 * Reads and deletes rows of the ht_tag_use_case table through Room as suspend functions. Each
 * public method wraps its SQL work in a Callable and hands it to CoroutinesRoom.execute, which
 * completes the given Continuation with the Callable's result. Deletion goes through one adapter,
 * built in the constructor, that binds an entity's id into a prepared DELETE. Reading maps every
 * cursor row, column by column by name, into an HtTagUseCaseOld.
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

import com.callador.cs.dbold.entity.HtTagUseCaseOld;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtTagUseCaseDaoOld_Impl implements HtTagUseCaseDaoOld {
  private final RoomDatabase db;

  // Built once per DAO. handleMultiple runs its DELETE once per entity and sums the rows each run
  // removed.
  private final EntityDeletionOrUpdateAdapter<HtTagUseCaseOld> deletionAdapterOfHtTagUseCaseOld;

  public HtTagUseCaseDaoOld_Impl(final RoomDatabase db) {
    this.db = db;
    this.deletionAdapterOfHtTagUseCaseOld = new EntityDeletionOrUpdateAdapter<HtTagUseCaseOld>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final HtTagUseCaseOld entity) {
        // Only the id fills the single placeholder, so rows are matched by primary key and the
        // entity's other fields play no part.
        statement.bindString(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ht_tag_use_case` WHERE `id` = ?";
      }
    };
  }

  @Override
  public Object delete(final HtTagUseCaseOld[] dbInfo,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        // One transaction covers the whole batch. If any delete throws, setTransactionSuccessful
        // is skipped and endTransaction rolls every delete back, so callers never see a partial
        // batch.
        db.beginTransaction();
        try {
          // The total counts rows actually removed. For example, an array of three entities of
          // which two ids exist gives 2, and an empty array gives 0.
          _total += deletionAdapterOfHtTagUseCaseOld.handleMultiple(dbInfo);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllData(final Continuation<? super List<HtTagUseCaseOld>> $completion) {
    final String _sql = "select * from ht_tag_use_case";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HtTagUseCaseOld>>() {
      @Override
      public List<HtTagUseCaseOld> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indices are resolved by name once, before the loop. A column missing from the table
          // throws rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsePlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_type");
          final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_id");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          // An empty table gives an empty list, never null.
          final List<HtTagUseCaseOld> _result = new ArrayList<HtTagUseCaseOld>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HtTagUseCaseOld _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUsePlaceType;
            _tmpUsePlaceType = _cursor.getString(_cursorIndexOfUsePlaceType);
            final String _tmpUsePlaceId;
            _tmpUsePlaceId = _cursor.getString(_cursorIndexOfUsePlaceId);
            final String _tmpTagId;
            _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
            final long _tmpCreateTime;
            // create_time and create_by are read without a null check, so a stored NULL arrives as
            // 0.
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpCreateBy;
            _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
            final Long _tmpServerId;
            // server_id is the only column here checked for NULL, so a NULL stays null instead of
            // becoming 0.
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            _item = new HtTagUseCaseOld(_tmpId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpTagId,_tmpCreateTime,_tmpCreateBy,_tmpServerId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping throws, so the cursor is closed and the pooled query is returned.
          // _statement must not be touched after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because every column maps directly to String, long or Long without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
