package com.callador.cs.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.callador.cs.db.entity.HtStoreyUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for ht_storey_use_case. Each method binds its arguments, then runs the read inside a
 * transaction through CoroutinesRoom and hands the result to the continuation.
 */
@SuppressWarnings({"unchecked", "deprecation", "KotlinInternal", "KotlinInternalInJava"})
public final class HtStoreyUseCaseDao_Impl implements HtStoreyUseCaseDao {
  // Every query and transaction in this class runs against this database.
  private final RoomDatabase __db;

  // Counts rows created by uid that have no department, where "no department" means either NULL or
  // an empty string.
  @NonNull
  @Override
  public Object getNoDeptCount(final long uid, @NonNull final Continuation<? super Integer> $completion) {
    // Both NULL and '' are tested because an equality test alone would not match a NULL
    // app_dept_id.
    final String _sql = "select count(*) from ht_storey_use_case WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
    // The argument count passed to acquire must equal the number of ? placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes are 1-based and follow the order of the placeholders.
    _statement.bindLong(_argIndex, uid);
    // This signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs the callable as a transaction, off the caller's thread.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // count(*) always yields exactly one row. The fallback to 0 only matters if the cursor
            // comes back empty.
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            // This line is reached only after the value is read. If the read throws,
            // endTransaction closes the transaction without marking it successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled statement is released on every path. The
            // statement must not be used after release.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // The outer finally ends the transaction even when the query itself throws.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts rows whose create_by is exactly 0. Rows with a NULL create_by do not match and are not
  // counted.
  @NonNull
  @Override
  public Object getNoUidCount(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_storey_use_case where create_by=0";
    // There are no placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the row with the given server_id, or null when none matches.
  @Override
  @Nullable
  public Object getByServerId(final long serverId,
      @NonNull final Continuation<? super HtStoreyUseCase> $completion) {
    // There is no ORDER BY or LIMIT. If several rows share a server_id, only the first one SQLite
    // returns is mapped.
    final String _sql = "select * from ht_storey_use_case WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtStoreyUseCase>() {
      @Override
      @Nullable
      public HtStoreyUseCase call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, so the column order of select * does
            // not matter. A missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfUsePlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_type");
            final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_id");
            final int _cursorIndexOfServerUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_use_place_id");
            final int _cursorIndexOfStoreyId = CursorUtil.getColumnIndexOrThrow(_cursor, "storey_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerStoreyId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_storey_id");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfRelationUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_use_place_id");
            final HtStoreyUseCase _result;
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              // id, use_place_type, use_place_id and storey_id are read without an isNull check.
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              // Nullable numeric columns are checked with isNull first because getLong returns 0
              // for NULL. A NULL server_id would otherwise become 0L instead of null.
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpUsePlaceType;
              _tmpUsePlaceType = _cursor.getString(_cursorIndexOfUsePlaceType);
              final String _tmpUsePlaceId;
              _tmpUsePlaceId = _cursor.getString(_cursorIndexOfUsePlaceId);
              final Long _tmpServerUsePlaceId;
              if (_cursor.isNull(_cursorIndexOfServerUsePlaceId)) {
                _tmpServerUsePlaceId = null;
              } else {
                _tmpServerUsePlaceId = _cursor.getLong(_cursorIndexOfServerUsePlaceId);
              }
              final String _tmpStoreyId;
              _tmpStoreyId = _cursor.getString(_cursorIndexOfStoreyId);
              final long _tmpCreateTime;
              // create_time, last_update_time and create_by are read as primitives, so a NULL in
              // any of them arrives as 0.
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final Long _tmpServerStoreyId;
              if (_cursor.isNull(_cursorIndexOfServerStoreyId)) {
                _tmpServerStoreyId = null;
              } else {
                _tmpServerStoreyId = _cursor.getLong(_cursorIndexOfServerStoreyId);
              }
              final Long _tmpLastUploadTime;
              if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                _tmpLastUploadTime = null;
              } else {
                _tmpLastUploadTime = _cursor.getLong(_cursorIndexOfLastUploadTime);
              }
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              // del_flag is stored as an integer and any nonzero value means true. For example, 1
              // gives true, 0 gives false, and NULL reads as 0, which gives false.
              _tmpDelFlag = _tmp != 0;
              final String _tmpAppTenantId;
              // Nullable text columns keep NULL as null rather than converting it to a string.
              if (_cursor.isNull(_cursorIndexOfAppTenantId)) {
                _tmpAppTenantId = null;
              } else {
                _tmpAppTenantId = _cursor.getString(_cursorIndexOfAppTenantId);
              }
              final String _tmpAppDeptId;
              if (_cursor.isNull(_cursorIndexOfAppDeptId)) {
                _tmpAppDeptId = null;
              } else {
                _tmpAppDeptId = _cursor.getString(_cursorIndexOfAppDeptId);
              }
              final String _tmpRelationUsePlaceId;
              if (_cursor.isNull(_cursorIndexOfRelationUsePlaceId)) {
                _tmpRelationUsePlaceId = null;
              } else {
                _tmpRelationUsePlaceId = _cursor.getString(_cursorIndexOfRelationUsePlaceId);
              }
              // Arguments are passed by position and must stay in the order of the HtStoreyUseCase
              // constructor parameters.
              _result = new HtStoreyUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpStoreyId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpServerStoreyId,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpRelationUsePlaceId);
            } else {
              // No matching row gives a null result, not an exception.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up a single row by its local id. Returns null when no row has that id.
  @Override
  @Nullable
  public Object getStoreyUseById(final String id,
      @NonNull final Continuation<? super HtStoreyUseCase> $completion) {
    // Unlike the list query below, this lookup does not filter on del_flag, so a flagged row is
    // still returned.
    final String _sql = "select * from ht_storey_use_case where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtStoreyUseCase>() {
      @Override
      @Nullable
      public HtStoreyUseCase call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfUsePlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_type");
            final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_id");
            final int _cursorIndexOfServerUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_use_place_id");
            final int _cursorIndexOfStoreyId = CursorUtil.getColumnIndexOrThrow(_cursor, "storey_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerStoreyId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_storey_id");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfRelationUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_use_place_id");
            final HtStoreyUseCase _result;
            // Only the first row is mapped. Any further rows are ignored.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpUsePlaceType;
              _tmpUsePlaceType = _cursor.getString(_cursorIndexOfUsePlaceType);
              final String _tmpUsePlaceId;
              _tmpUsePlaceId = _cursor.getString(_cursorIndexOfUsePlaceId);
              final Long _tmpServerUsePlaceId;
              if (_cursor.isNull(_cursorIndexOfServerUsePlaceId)) {
                _tmpServerUsePlaceId = null;
              } else {
                _tmpServerUsePlaceId = _cursor.getLong(_cursorIndexOfServerUsePlaceId);
              }
              final String _tmpStoreyId;
              _tmpStoreyId = _cursor.getString(_cursorIndexOfStoreyId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final Long _tmpServerStoreyId;
              if (_cursor.isNull(_cursorIndexOfServerStoreyId)) {
                _tmpServerStoreyId = null;
              } else {
                _tmpServerStoreyId = _cursor.getLong(_cursorIndexOfServerStoreyId);
              }
              final Long _tmpLastUploadTime;
              if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                _tmpLastUploadTime = null;
              } else {
                _tmpLastUploadTime = _cursor.getLong(_cursorIndexOfLastUploadTime);
              }
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final String _tmpAppTenantId;
              if (_cursor.isNull(_cursorIndexOfAppTenantId)) {
                _tmpAppTenantId = null;
              } else {
                _tmpAppTenantId = _cursor.getString(_cursorIndexOfAppTenantId);
              }
              final String _tmpAppDeptId;
              if (_cursor.isNull(_cursorIndexOfAppDeptId)) {
                _tmpAppDeptId = null;
              } else {
                _tmpAppDeptId = _cursor.getString(_cursorIndexOfAppDeptId);
              }
              final String _tmpRelationUsePlaceId;
              if (_cursor.isNull(_cursorIndexOfRelationUsePlaceId)) {
                _tmpRelationUsePlaceId = null;
              } else {
                _tmpRelationUsePlaceId = _cursor.getString(_cursorIndexOfRelationUsePlaceId);
              }
              // The constructor argument order must match the one used in getByServerId.
              _result = new HtStoreyUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpStoreyId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpServerStoreyId,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpRelationUsePlaceId);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the rows of one storey that have del_flag 0 and were created by uid. When nothing
  // matches, the result is an empty list, never null.
  @Override
  @Nullable
  public Object getStoreyUsesByStoreyId(final String storeyId, final String uid,
      @NonNull final Continuation<? super List<HtStoreyUseCase>> $completion) {
    // Rows with a nonzero del_flag are left out here, so every mapped item has delFlag false.
    final String _sql = "select * from ht_storey_use_case where storey_id = ? AND del_flag=0 AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // storeyId fills the first placeholder and uid the second, matching their order in the SQL.
    _statement.bindString(_argIndex, storeyId);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtStoreyUseCase>>() {
      @Override
      @NonNull
      public List<HtStoreyUseCase> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfUsePlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_type");
            final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_id");
            final int _cursorIndexOfServerUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_use_place_id");
            final int _cursorIndexOfStoreyId = CursorUtil.getColumnIndexOrThrow(_cursor, "storey_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerStoreyId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_storey_id");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfRelationUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "relation_use_place_id");
            // The list capacity is set from the row count up front, so adding the rows never grows
            // the list.
            final List<HtStoreyUseCase> _result = new ArrayList<HtStoreyUseCase>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once,
            // in the order SQLite returns them.
            while (_cursor.moveToNext()) {
              final HtStoreyUseCase _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpUsePlaceType;
              _tmpUsePlaceType = _cursor.getString(_cursorIndexOfUsePlaceType);
              final String _tmpUsePlaceId;
              _tmpUsePlaceId = _cursor.getString(_cursorIndexOfUsePlaceId);
              final Long _tmpServerUsePlaceId;
              if (_cursor.isNull(_cursorIndexOfServerUsePlaceId)) {
                _tmpServerUsePlaceId = null;
              } else {
                _tmpServerUsePlaceId = _cursor.getLong(_cursorIndexOfServerUsePlaceId);
              }
              final String _tmpStoreyId;
              _tmpStoreyId = _cursor.getString(_cursorIndexOfStoreyId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final Long _tmpServerStoreyId;
              if (_cursor.isNull(_cursorIndexOfServerStoreyId)) {
                _tmpServerStoreyId = null;
              } else {
                _tmpServerStoreyId = _cursor.getLong(_cursorIndexOfServerStoreyId);
              }
              final Long _tmpLastUploadTime;
              if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                _tmpLastUploadTime = null;
              } else {
                _tmpLastUploadTime = _cursor.getLong(_cursorIndexOfLastUploadTime);
              }
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final String _tmpAppTenantId;
              if (_cursor.isNull(_cursorIndexOfAppTenantId)) {
                _tmpAppTenantId = null;
              } else {
                _tmpAppTenantId = _cursor.getString(_cursorIndexOfAppTenantId);
              }
              final String _tmpAppDeptId;
              if (_cursor.isNull(_cursorIndexOfAppDeptId)) {
                _tmpAppDeptId = null;
              } else {
                _tmpAppDeptId = _cursor.getString(_cursorIndexOfAppDeptId);
              }
              final String _tmpRelationUsePlaceId;
              if (_cursor.isNull(_cursorIndexOfRelationUsePlaceId)) {
                _tmpRelationUsePlaceId = null;
              } else {
                _tmpRelationUsePlaceId = _cursor.getString(_cursorIndexOfRelationUsePlaceId);
              }
              // A new HtStoreyUseCase is built for each row. The constructor argument order must
              // match the single-row lookups.
              _item = new HtStoreyUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpStoreyId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpServerStoreyId,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpRelationUsePlaceId);
              _result.add(_item);
            }
            // Success is marked only after every row has been mapped. An exception partway through
            // leaves no partial list returned.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

}
