package com.callador.cs.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
 * Implements the storey use case queries against ht_storey_use_case. Every read returns only rows
 * with del_flag=0 that belong to the given creator, newest create_time first. Each read runs
 * inside its own database transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HtStoreyUseCaseDao_Impl implements HtStoreyUseCaseDao {
  // All queries and transactions go through this one database. The transaction begun in each
  // callable must be ended on the same database.
  private final RoomDatabase __db;

  // Returns the live use cases of one place type for one creator. The Object return follows the
  // Kotlin suspend convention: it is either the list or the suspension marker, and the list
  // arrives through $completion. No match gives an empty list, never null.
  @Override
  public Object getAllStoreyUseList(final String usedType, final String uid,
      final Continuation<? super List<HtStoreyUseCase>> $completion) {
    // The placeholder order here fixes the bind indices below: 1 is use_place_type and 2 is
    // create_by.
    final String _sql = "select * from ht_storey_use_case where  use_place_type=?  AND del_flag=0 AND create_by=? order by create_time desc ";
    // The 2 must equal the number of placeholders in _sql. Adding a condition means raising it and
    // binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // There is no null branch, so usedType and uid are expected to be non-null.
    _statement.bindString(_argIndex, usedType);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    // Cancelling the calling coroutine signals this, which can abort the query while it is
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag makes the library run this as a transaction. The callable also begins its own,
    // so all rows come from one consistent view.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtStoreyUseCase>>() {
      @Override
      public List<HtStoreyUseCase> call() throws Exception {
        __db.beginTransaction();
        try {
          // This cursor must be closed in the finally block below, whether mapping succeeds or
          // throws.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up once by name, before the loop. If the table lacks any
            // of these columns, this throws before any row is read.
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
            // The capacity comes from the row count, so an empty result allocates an empty list.
            final List<HtStoreyUseCase> _result = new ArrayList<HtStoreyUseCase>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HtStoreyUseCase _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              // getLong would turn SQL NULL into 0. Checking first keeps "no server id yet"
              // distinct from an id of 0.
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
              // create_time, last_update_time and create_by are read without a NULL check, so a
              // NULL in any of them would come back as 0.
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
              // Any non-zero value counts as deleted, so 2 maps to true as well as 1. Because the
              // query filters on del_flag=0, this is always false here.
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
              // The arguments are positional and must follow the constructor's parameter order.
              // Swapping two Long or two String arguments still compiles but puts values in the
              // wrong fields.
              _item = new HtStoreyUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpStoreyId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpServerStoreyId,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpRelationUsePlaceId);
              _result.add(_item);
            }
            // This is marked successful only after every row is mapped. An exception in the loop
            // skips it, and endTransaction then closes the transaction without committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement goes back to the shared pool here. It must not be touched after this
            // line.
            _statement.release();
          }
        } finally {
          // This runs even if the query or the cursor cleanup throws, so the transaction begun
          // above never stays open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Like getAllStoreyUseList, but also limited to one app_dept_id. Rows whose app_dept_id is NULL
  // never match, because NULL compares as unknown in SQL.
  @Override
  public Object getAllStoreyUseListBySelectId(final String usedType, final String uid,
      final String selectDeptId, final Continuation<? super List<HtStoreyUseCase>> $completion) {
    // The placeholder order differs from the parameter order: 1 is usedType, 2 is selectDeptId, 3
    // is uid.
    final String _sql = "select * from ht_storey_use_case where  use_place_type=? AND app_dept_id=? AND del_flag=0 AND create_by=? order by create_time desc ";
    // There are three placeholders, so the count is 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, usedType);
    _argIndex = 2;
    // selectDeptId is bound at index 2, ahead of uid, to match app_dept_id in _sql. Reordering the
    // method parameters must not change these indices.
    _statement.bindString(_argIndex, selectDeptId);
    _argIndex = 3;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtStoreyUseCase>>() {
      @Override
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
            // An empty result gives an empty list, not null.
            final List<HtStoreyUseCase> _result = new ArrayList<HtStoreyUseCase>(_cursor.getCount());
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
              // This is always false for returned rows, since del_flag=0 is in the WHERE clause.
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
              _item = new HtStoreyUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpStoreyId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpServerStoreyId,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpRelationUsePlaceId);
              _result.add(_item);
            }
            // Reached only after every row is mapped.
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

  // Returns the live use cases of one place, identified by use_place_id plus its type, for one
  // creator. It uses the same row mapping and transaction handling as getAllStoreyUseList.
  @Override
  public Object getStoreyUseList(final String use_place_id, final String usedType, final String uid,
      final Continuation<? super List<HtStoreyUseCase>> $completion) {
    // Here use_place_id comes first, so the binding order is use_place_id, usedType, uid. Rows
    // with equal create_time come back in no defined order.
    final String _sql = "select * from ht_storey_use_case where use_place_id=? AND use_place_type=?  AND create_by=? AND del_flag=0 order by create_time desc";
    // There are three placeholders, so the count is 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // use_place_id is bound as text. It is also read back with getString below.
    _statement.bindString(_argIndex, use_place_id);
    _argIndex = 2;
    _statement.bindString(_argIndex, usedType);
    _argIndex = 3;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtStoreyUseCase>>() {
      @Override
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
            // An empty result gives an empty list, not null.
            final List<HtStoreyUseCase> _result = new ArrayList<HtStoreyUseCase>(_cursor.getCount());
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
              _item = new HtStoreyUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpStoreyId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpServerStoreyId,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpRelationUsePlaceId);
              _result.add(_item);
            }
            // Reached only after every row is mapped. A failure in the loop leaves the transaction
            // uncommitted.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          // This always runs, after the cursor and the statement are released.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

}
