package com.callador.cs.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtStoreyUseCaseDao_Impl implements HtStoreyUseCaseDao {
  private final RoomDatabase __db;

  @Override
  public Object getOnePlaceWbsPhotoUseList(final String relationUseId, final String uid,
      final String usedType, final Continuation<? super List<HtStoreyUseCase>> $completion) {
    // del_flag=0 drops soft-deleted rows, so every HtStoreyUseCase returned from this method has a
    // false delFlag.
    final String _sql = "select * from ht_storey_use_case where relation_use_place_id=? AND use_place_type=?  AND create_by=? AND del_flag=0  order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Binding order follows the placeholders in the SQL, not the parameter order. usedType goes to
    // slot 2 and uid to slot 3, so reordering the method parameters must not move these binds.
    _statement.bindString(_argIndex, relationUseId);
    _argIndex = 2;
    _statement.bindString(_argIndex, usedType);
    _argIndex = 3;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With true, the callable runs on Room's transaction executor. The cancellation signal lets a
    // cancelled coroutine abort the running query instead of waiting for it.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtStoreyUseCase>>() {
      @Override
      @NonNull
      public List<HtStoreyUseCase> call() throws Exception {
        // Reading inside a transaction keeps the rows consistent while the cursor is walked.
        // Nothing is written, so the rollback on failure undoes nothing.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indices are looked up by name because the query uses select *. A renamed or removed
            // column throws here rather than misreading a neighbouring column.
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
            // Sized from the row count. With no matching rows the loop never runs and an empty
            // list is returned, never null.
            final List<HtStoreyUseCase> _result = new ArrayList<HtStoreyUseCase>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HtStoreyUseCase _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              // Nullable INTEGER columns are checked first because getLong would read NULL as 0.
              // Keeping the value boxed lets callers tell "not set" apart from 0.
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
              // create_time, last_update_time and create_by go into primitive longs with no null
              // check, so a NULL in these columns becomes 0.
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
              // del_flag is stored as an integer, and any non-zero value reads as true.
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
              // Arguments are positional and must match the HtStoreyUseCase constructor order.
              // Column order in the table does not matter, because the indices above are resolved
              // by name.
              _item = new HtStoreyUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpStoreyId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpServerStoreyId,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpRelationUsePlaceId);
              _result.add(_item);
            }
            // This is marked successful only after every row has been mapped. An exception during
            // mapping skips this line, and endTransaction then rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the statement is released back to Room's pool. The
            // statement was acquired per call, so this callable must run only once.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStoreyUseListByOnePhoto(final String photoId, final String relationUseId,
      final String uid, final String usedType,
      final Continuation<? super List<HtStoreyUseCase>> $completion) {
    // Same filter as the list query, plus use_place_id. Binding again follows placeholder order:
    // relationUseId, usedType, uid, then photoId in slot 4.
    final String _sql = "select * from ht_storey_use_case where relation_use_place_id=? AND use_place_type=?  AND create_by=? AND del_flag=0 AND use_place_id=? order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, relationUseId);
    _argIndex = 2;
    _statement.bindString(_argIndex, usedType);
    _argIndex = 3;
    _statement.bindString(_argIndex, uid);
    _argIndex = 4;
    // photoId is matched against use_place_id.
    _statement.bindString(_argIndex, photoId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same execution rules as the list query: transaction executor, cancellable, newest first.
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
            // Marked successful only after all rows are read. Any failure leaves the transaction
            // to roll back in the finally block.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled statement is released on every path, including
            // when an exception occurs.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStoreyUseByStoreyList(final String usedType, final List<String> storeyIdLists,
      final String uid, final Continuation<? super List<HtStoreyUseCase>> $completion) {
    // The SQL is built at call time because the in list needs one placeholder per storey id.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Here the parameter order and placeholder order agree: use_place_type is slot 1 and create_by
    // is slot 2.
    _stringBuilder.append("select * from ht_storey_use_case where  use_place_type=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND  storey_id in (");
    final int _inputSize = storeyIdLists.size();
    // An empty storeyIdLists adds no placeholders, which produces "storey_id in ()". No storey id
    // can match that.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND del_flag=0 order by create_time desc");
    final String _sql = _stringBuilder.toString();
    // The first two slots are fixed and the storey ids follow. For example, 3 ids give _argCount =
    // 5, with the ids bound to slots 3, 4 and 5. The total must stay within SQLite's limit on host
    // parameters.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, usedType);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    _argIndex = 3;
    // Ids are bound in list iteration order. A duplicate id only repeats a value inside IN, so it
    // does not duplicate rows.
    for (String _item : storeyIdLists) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The statement is built and bound before execution, so later changes to storeyIdLists do not
    // affect this query.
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
            final List<HtStoreyUseCase> _result = new ArrayList<HtStoreyUseCase>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              // Named _item_1 so it does not clash with the loop variable used when binding storey
              // ids.
              final HtStoreyUseCase _item_1;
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
              // Because del_flag=0 is in the filter, this always yields false for rows from this
              // query.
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
              _item_1 = new HtStoreyUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpStoreyId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpServerStoreyId,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpRelationUsePlaceId);
              _result.add(_item_1);
            }
            // Marked successful only after the whole result list is built.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement is released even if mapping a row throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the read transaction. Without setTransactionSuccessful it rolls back, which for
          // this read-only work changes nothing.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
