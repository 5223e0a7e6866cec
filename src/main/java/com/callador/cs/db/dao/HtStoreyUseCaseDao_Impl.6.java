package com.callador.cs.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.callador.cs.db.entity.HtStoreyUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room data access for ht_storey_use_case. Each query runs as a suspend call through
 * CoroutinesRoom and returns rows mapped into HtStoreyUseCase, newest create_time first, leaving
 * out rows whose del_flag is not 0.
 */
public final class HtStoreyUseCaseDao_Impl implements HtStoreyUseCaseDao {
  /**
   * The database every query and transaction below runs against.
   */
  private final RoomDatabase __db;

  /**
   * Lists live rows whose use_place_id is any of pids and which also match relationId, pType,
   * storeyId and uid. The binding order follows the placeholders in the SQL, not the parameter
   * order, so pType is bound before storeyId.
   */
  @Override
  public Object getStoreyUseListByStoreyPidList(final List<String> pids, final String relationId,
      final String storeyId, final String uid, final String pType,
      final Continuation<? super List<HtStoreyUseCase>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_storey_use_case where use_place_id in (");
    final int _inputSize = pids.size();
    // Adds one "?" per pid, so the SQL text changes with the list size. With an empty list no
    // placeholders are added and relationId binds at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND relation_use_place_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND use_place_type=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND storey_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND del_flag=0  order by create_time desc");
    // One slot per pid plus four scalars. With 3 pids this is 7: pids at 1..3, relationId 4, pType
    // 5, storeyId 6, uid 7.
    final int _argCount = 1 + _inputSize + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    for (String _item : pids) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // Each scalar index is counted from _inputSize so it lands after the last pid slot, whatever
    // the list length.
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, relationId);
    _argIndex = 1 + _inputSize + 1;
    // use_place_type comes before storey_id in the SQL, so pType takes this slot even though
    // storeyId is the earlier parameter.
    _statement.bindString(_argIndex, pType);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindString(_argIndex, storeyId);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindString(_argIndex, uid);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true argument asks for the callable to run in a transaction, which it opens itself just
    // below.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtStoreyUseCase>>() {
      @Override
      public List<HtStoreyUseCase> call() throws Exception {
        __db.beginTransaction();
        try {
          // The statement's placeholders must all be bound before this point; the callable only
          // reads.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each index lookup throws if the column is missing from "select *". The entity's
            // columns must stay in step with the table schema.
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
            // Sized from the row count, so adding rows does not resize the list.
            final List<HtStoreyUseCase> _result = new ArrayList<HtStoreyUseCase>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HtStoreyUseCase _item;
              // id, use_place_type, use_place_id, storey_id and the three long columns are read
              // without a null check. The entity receives them as always present.
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              // Nullable columns are checked first so that SQL NULL stays null in the boxed Long
              // or String and never becomes a default value.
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
              // Any non-zero stored value means true. The WHERE clause keeps only del_flag=0, so
              // every row returned here carries false.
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
              // Arguments are positional and must follow the HtStoreyUseCase constructor's
              // parameter order exactly. Two adjacent Long or String fields swapped would still
              // compile.
              _item = new HtStoreyUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpStoreyId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpServerStoreyId,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpRelationUsePlaceId);
              _result.add(_item);
            }
            // Marked successful only after every row has been mapped. A throw during mapping skips
            // this, and endTransaction then rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement is handed back to Room's pool even when
            // mapping throws. The statement must not be used after release.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Always ends the transaction that was opened, whether the block returned or threw.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Lists live rows for one relation, place type, creator and storey. The four arguments are bound
   * in the order of the SQL placeholders: relationId, pType, uid, storeyId.
   */
  @Override
  public Object getStoreyUseListByRelationId(final String relationId, final String storeyId,
      final String uid, final String pType, final Continuation<? super List<HtStoreyUseCase>> $completion) {
    final String _sql = "select * from ht_storey_use_case where relation_use_place_id=? AND use_place_type=?  AND create_by=? AND del_flag=0 AND storey_id=? order by create_time desc";
    // Fixed SQL with exactly 4 placeholders. The count must change if a condition is added or
    // removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, relationId);
    _argIndex = 2;
    _statement.bindString(_argIndex, pType);
    _argIndex = 3;
    // create_by comes before storey_id in this SQL, so uid takes slot 3 and storeyId slot 4,
    // unlike the list-based query.
    _statement.bindString(_argIndex, uid);
    _argIndex = 4;
    _statement.bindString(_argIndex, storeyId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs in a transaction on Room's executor. The signal above cancels the query when the
    // caller's coroutine is cancelled.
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
            // Row mapping matches getStoreyUseListByStoreyPidList: NULL becomes null for nullable
            // columns, and del_flag is true when non-zero.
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
            // Committed only once all rows are mapped. Otherwise endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Released here, so the pooled statement cannot be reused by this call afterwards.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Lists live rows whose use_place_id equals formId, for one place type and creator, with no
   * storey filter. Slots are formId 1, pType 2, uid 3.
   */
  @Override
  public Object getFormWbsUseList(final String formId, final String uid, final String pType,
      final Continuation<? super List<HtStoreyUseCase>> $completion) {
    final String _sql = "select * from ht_storey_use_case where use_place_id=? AND use_place_type=?  AND create_by=? AND del_flag=0  order by create_time desc";
    // Exactly 3 placeholders. Keep this count in step with the SQL string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, formId);
    _argIndex = 2;
    _statement.bindString(_argIndex, pType);
    _argIndex = 3;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same transactional, cancellable read as the other queries. The same column-to-entity mapping
    // follows.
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
            // Rows arrive newest first from "order by create_time desc", and the list keeps that
            // order.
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
            // Reached only when every row mapped without error.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The cursor is closed before the statement goes back to the pool, and both happen on
            // success and on failure.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
