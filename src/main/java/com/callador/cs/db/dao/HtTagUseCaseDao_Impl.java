package com.callador.cs.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.db.entity.HtTagUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtTagUseCaseDao_Impl implements HtTagUseCaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HtTagUseCase> __insertionAdapterOfHtTagUseCase_IGNORE;

  private final EntityInsertionAdapter<HtTagUseCase> __insertionAdapterOfHtTagUseCase_REPLACE;

  private final EntityDeletionOrUpdateAdapter<HtTagUseCase> __deletionAdapterOfHtTagUseCase;

  private final EntityDeletionOrUpdateAdapter<HtTagUseCase> __updateAdapterOfHtTagUseCase_ABORT;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  public HtTagUseCaseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtTagUseCase_IGNORE = new EntityInsertionAdapter<HtTagUseCase>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ht_tag_use_case` (`id`,`server_id`,`use_place_type`,`use_place_id`,`server_use_place_id`,`tag_id`,`create_time`,`last_update_time`,`create_by`,`server_tag_id`,`last_upload_time`,`delete_time`,`del_flag`,`app_tenant_id`,`app_dept_id`,`relation_use_place_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtTagUseCase entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindString(3, entity.getUsePlaceType());
        statement.bindString(4, entity.getUsePlaceId());
        if (entity.getServerUsePlaceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getServerUsePlaceId());
        }
        statement.bindString(6, entity.getTagId());
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getLastUpdateTime());
        statement.bindLong(9, entity.getCreateBy());
        if (entity.getServerTagId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getServerTagId());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getLastUploadTime());
        }
        if (entity.getDeleteTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDeleteTime());
        }
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (entity.getAppTenantId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAppDeptId());
        }
        if (entity.getRelationUsePlaceId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getRelationUsePlaceId());
        }
      }
    };
    this.__insertionAdapterOfHtTagUseCase_REPLACE = new EntityInsertionAdapter<HtTagUseCase>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ht_tag_use_case` (`id`,`server_id`,`use_place_type`,`use_place_id`,`server_use_place_id`,`tag_id`,`create_time`,`last_update_time`,`create_by`,`server_tag_id`,`last_upload_time`,`delete_time`,`del_flag`,`app_tenant_id`,`app_dept_id`,`relation_use_place_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtTagUseCase entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindString(3, entity.getUsePlaceType());
        statement.bindString(4, entity.getUsePlaceId());
        if (entity.getServerUsePlaceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getServerUsePlaceId());
        }
        statement.bindString(6, entity.getTagId());
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getLastUpdateTime());
        statement.bindLong(9, entity.getCreateBy());
        if (entity.getServerTagId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getServerTagId());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getLastUploadTime());
        }
        if (entity.getDeleteTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDeleteTime());
        }
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (entity.getAppTenantId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAppDeptId());
        }
        if (entity.getRelationUsePlaceId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getRelationUsePlaceId());
        }
      }
    };
    this.__deletionAdapterOfHtTagUseCase = new EntityDeletionOrUpdateAdapter<HtTagUseCase>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ht_tag_use_case` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtTagUseCase entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfHtTagUseCase_ABORT = new EntityDeletionOrUpdateAdapter<HtTagUseCase>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ht_tag_use_case` SET `id` = ?,`server_id` = ?,`use_place_type` = ?,`use_place_id` = ?,`server_use_place_id` = ?,`tag_id` = ?,`create_time` = ?,`last_update_time` = ?,`create_by` = ?,`server_tag_id` = ?,`last_upload_time` = ?,`delete_time` = ?,`del_flag` = ?,`app_tenant_id` = ?,`app_dept_id` = ?,`relation_use_place_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtTagUseCase entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindString(3, entity.getUsePlaceType());
        statement.bindString(4, entity.getUsePlaceId());
        if (entity.getServerUsePlaceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getServerUsePlaceId());
        }
        statement.bindString(6, entity.getTagId());
        statement.bindLong(7, entity.getCreateTime());
        statement.bindLong(8, entity.getLastUpdateTime());
        statement.bindLong(9, entity.getCreateBy());
        if (entity.getServerTagId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getServerTagId());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getLastUploadTime());
        }
        if (entity.getDeleteTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDeleteTime());
        }
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (entity.getAppTenantId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAppDeptId());
        }
        if (entity.getRelationUsePlaceId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getRelationUsePlaceId());
        }
        statement.bindString(17, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_tag_use_case SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_tag_use_case SET  app_dept_id=? , last_update_time=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_tag_use_case SET  app_dept_id=? , last_update_time=? , create_by=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
  }

  @Override
  public Object add(final HtTagUseCase[] htTagUseCase, 
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfHtTagUseCase_REPLACE.insertAndReturnIdsList(htTagUseCase);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addIgnore(final HtTagUseCase htTagUseCase, 
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtTagUseCase_IGNORE.insertAndReturnId(htTagUseCase);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object add(final HtTagUseCase htTagUseCase, 
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtTagUseCase_REPLACE.insertAndReturnId(htTagUseCase);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUseList(final String use_place_id, final String usedType, final String uid, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "select * from ht_tag_use_case where use_place_id=? AND use_place_type=?  AND create_by=? AND del_flag=0 order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (use_place_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, use_place_id);
    }
    _argIndex++;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllTagUseList(final String usedType, final String uid, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "select * from ht_tag_use_case where  use_place_type=?  AND del_flag=0 AND create_by=? order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllTagUseListBySelectId(final String usedType, final String uid, final String selectDeptId, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "select * from ht_tag_use_case where  use_place_type=? AND app_dept_id=? AND del_flag=0 AND create_by=? order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (selectDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectDeptId);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUseById(final String id, 
      final Continuation<? super HtTagUseCase> $completion) {
    final String _sql = "select * from ht_tag_use_case where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtTagUseCase>() {
      @Override
      @Nullable
      public HtTagUseCase call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtTagUseCase(_cursor);
          }
          return null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUsesByTagServerId(final long serverTagId, final String uid, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "select * from ht_tag_use_case where server_tag_id = ? AND del_flag=0 AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverTagId);
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByServerId(final long serverId, 
      final Continuation<? super HtTagUseCase> $completion) {
    final String _sql = "select * from ht_tag_use_case WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtTagUseCase>() {
      @Override
      @Nullable
      public HtTagUseCase call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtTagUseCase(_cursor);
          }
          return null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUsesByServerTagSelectDeptId(final long serverTagId, final String selectDeptId, final String uid, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "select * from ht_tag_use_case where server_tag_id = ? AND del_flag=0 AND app_dept_id=?  AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverTagId);
    _argIndex++;
    if (selectDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectDeptId);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUsesByTagSelectDeptId(final String tagId, final String selectDeptId, final String uid, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "select * from ht_tag_use_case where tag_id = ? AND del_flag=0 AND app_dept_id=?  AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    _argIndex++;
    if (selectDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectDeptId);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUsesByTagId(final String tagId, final String uid, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "select * from ht_tag_use_case where tag_id = ? AND del_flag=0 AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUseByPlaceId(final String tagId, final String use_place_id, final String usedType, final String uid, 
      final Continuation<? super HtTagUseCase> $completion) {
    final String _sql = "select * from ht_tag_use_case where use_place_id=? AND  create_by=? AND use_place_type=? AND tag_id=?  AND del_flag=0  order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (use_place_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, use_place_id);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtTagUseCase>() {
      @Override
      @Nullable
      public HtTagUseCase call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtTagUseCase(_cursor);
          }
          return null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUseByServerPlaceId(final String serverTagId, final String use_place_id, final String usedType, final String uid, 
      final Continuation<? super HtTagUseCase> $completion) {
    final String _sql = "select * from ht_tag_use_case where use_place_id=? AND create_by=? AND use_place_type=? AND server_tag_id=? AND del_flag=0  order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (use_place_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, use_place_id);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (serverTagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverTagId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtTagUseCase>() {
      @Override
      @Nullable
      public HtTagUseCase call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtTagUseCase(_cursor);
          }
          return null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUseListByRelationId(final String relationUseId, final String tagId, final String uid, final String usedType, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "select * from ht_tag_use_case where relation_use_place_id=? AND use_place_type=?  AND create_by=? AND del_flag=0 AND tag_id=? order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (relationUseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationUseId);
    }
    _argIndex++;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUseListByTagPidList(final List<String> photoIds, final String relationUseId, final String tagId, final String uid, final String usedType, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_use_case where use_place_id in (");
    final int _inputSizePhotoIds = photoIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePhotoIds);
    _stringBuilder.append(") AND relation_use_place_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND use_place_type=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND tag_id=");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND del_flag=0  order by create_time desc");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + _inputSizePhotoIds);
    int _argIndex = 1;
    for (String _item : photoIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (relationUseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationUseId);
    }
    _argIndex++;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUseListByPid(final String photoId, final String relationUseId, final String uid, final String usedType, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "select * from ht_tag_use_case where use_place_id=? AND relation_use_place_id=? AND use_place_type=?  AND create_by=? AND del_flag=0  order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoId);
    }
    _argIndex++;
    if (relationUseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationUseId);
    }
    _argIndex++;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUseListByOnePhoto(final String photoId, final String relationUseId, final String uid, final String usedType, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "select * from ht_tag_use_case where relation_use_place_id=? AND use_place_type=?  AND create_by=? AND del_flag=0 AND use_place_id=? order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (relationUseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationUseId);
    }
    _argIndex++;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUseListByPidList(final List<String> photoIds, final String relationUseId, final String uid, final String usedType, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_use_case where use_place_id in (");
    final int _inputSizePhotoIds = photoIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizePhotoIds);
    _stringBuilder.append(") AND relation_use_place_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND use_place_type=");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND del_flag=0  order by create_time desc");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSizePhotoIds);
    int _argIndex = 1;
    for (String _item : photoIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (relationUseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationUseId);
    }
    _argIndex++;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUseByTagList(final List<String> tagIdLists, final String uid, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_use_case where   create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND  tag_id in (");
    final int _inputSizeTagIdLists = tagIdLists.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTagIdLists);
    _stringBuilder.append(")  AND del_flag=0 order by create_time desc");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSizeTagIdLists);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    for (String _item : tagIdLists) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUseByTagList(final String usedType, final List<String> tagIdLists, final String uid, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_use_case where  use_place_type=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND  tag_id in (");
    final int _inputSizeTagIdLists = tagIdLists.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTagIdLists);
    _stringBuilder.append(")  AND del_flag=0 order by create_time desc");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _inputSizeTagIdLists);
    int _argIndex = 1;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    for (String _item : tagIdLists) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagUseByServerTagList(final List<String> serverTagIdLists, final String uid, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_use_case where   create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND  server_tag_id in (");
    final int _inputSizeServerTagIdLists = serverTagIdLists.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeServerTagIdLists);
    _stringBuilder.append(")  AND del_flag=0 order by create_time desc");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSizeServerTagIdLists);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    for (String _item : serverTagIdLists) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFormTagUseList(final String formId, final String uid, final String usedType, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "select * from ht_tag_use_case where use_place_id=? AND use_place_type=?  AND create_by=? AND del_flag=0  order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (formId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formId);
    }
    _argIndex++;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFormPhotoTagUseList(final String formId, final String uid, final String usedType, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "select * from ht_tag_use_case where relation_use_place_id=? AND use_place_type=?  AND create_by=? AND del_flag=0  order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (formId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formId);
    }
    _argIndex++;
    if (usedType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usedType);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNoServerDataList(final String uid, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "SELECT * FROM ht_tag_use_case where del_flag=0 ANd server_id is null  AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDeleteHasSidList(final String uid, 
      final Continuation<? super List<HtTagUseCase>> $completion) {
    final String _sql = "SELECT * FROM ht_tag_use_case where del_flag=1 And server_id is not null AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagUseCase>>() {
      @Override
      @NonNull
      public List<HtTagUseCase> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagUseCase> _result = new ArrayList<HtTagUseCase>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagUseCase(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNoUidCount(
      final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_tag_use_case where create_by=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNoDeptCount(final long uid, 
      final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_tag_use_case WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateBySql(final long uid, final long defaultId, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBySql.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex++;
        _stmt.bindLong(_argIndex, defaultId);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateBySql.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDeptIdBySql(final String deptId, final long updateTime, final long uid, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptIdBySql.acquire();
        int _argIndex = 1;
        if (deptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deptId);
        }
        _argIndex++;
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex++;
        _stmt.bindLong(_argIndex, uid);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDeptIdBySql.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDeptUIdBySql(final String deptId, final long updateTime, final long uid, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptUIdBySql.acquire();
        int _argIndex = 1;
        if (deptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deptId);
        }
        _argIndex++;
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex++;
        _stmt.bindLong(_argIndex, uid);
        _argIndex++;
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDeptUIdBySql.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final HtTagUseCase htTagUseCase, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfHtTagUseCase_ABORT.handle(htTagUseCase);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final HtTagUseCase[] htTagUseCase, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfHtTagUseCase_ABORT.handleMultiple(htTagUseCase);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final HtTagUseCase htTagUseCase, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfHtTagUseCase.handle(htTagUseCase);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final HtTagUseCase[] htTagUseCase, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfHtTagUseCase.handleMultiple(htTagUseCase);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private HtTagUseCase __entityCursorConverter_HtTagUseCase(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfServerId = CursorUtil.getColumnIndex(cursor, "server_id");
    final int _cursorIndexOfUsePlaceType = CursorUtil.getColumnIndex(cursor, "use_place_type");
    final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndex(cursor, "use_place_id");
    final int _cursorIndexOfServerUsePlaceId = CursorUtil.getColumnIndex(cursor, "server_use_place_id");
    final int _cursorIndexOfTagId = CursorUtil.getColumnIndex(cursor, "tag_id");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "create_time");
    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndex(cursor, "last_update_time");
    final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndex(cursor, "create_by");
    final int _cursorIndexOfServerTagId = CursorUtil.getColumnIndex(cursor, "server_tag_id");
    final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndex(cursor, "last_upload_time");
    final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndex(cursor, "delete_time");
    final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndex(cursor, "del_flag");
    final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndex(cursor, "app_tenant_id");
    final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndex(cursor, "app_dept_id");
    final int _cursorIndexOfRelationUsePlaceId = CursorUtil.getColumnIndex(cursor, "relation_use_place_id");
    final String _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final Long _tmpServerId;
    if (_cursorIndexOfServerId == -1 || cursor.isNull(_cursorIndexOfServerId)) {
      _tmpServerId = null;
    } else {
      _tmpServerId = cursor.getLong(_cursorIndexOfServerId);
    }
    final String _tmpUsePlaceType;
    if (_cursorIndexOfUsePlaceType == -1) {
      _tmpUsePlaceType = null;
    } else {
      _tmpUsePlaceType = cursor.getString(_cursorIndexOfUsePlaceType);
    }
    final String _tmpUsePlaceId;
    if (_cursorIndexOfUsePlaceId == -1) {
      _tmpUsePlaceId = null;
    } else {
      _tmpUsePlaceId = cursor.getString(_cursorIndexOfUsePlaceId);
    }
    final Long _tmpServerUsePlaceId;
    if (_cursorIndexOfServerUsePlaceId == -1 || cursor.isNull(_cursorIndexOfServerUsePlaceId)) {
      _tmpServerUsePlaceId = null;
    } else {
      _tmpServerUsePlaceId = cursor.getLong(_cursorIndexOfServerUsePlaceId);
    }
    final String _tmpTagId;
    if (_cursorIndexOfTagId == -1) {
      _tmpTagId = null;
    } else {
      _tmpTagId = cursor.getString(_cursorIndexOfTagId);
    }
    final long _tmpCreateTime;
    if (_cursorIndexOfCreateTime == -1) {
      _tmpCreateTime = 0;
    } else {
      _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
    }
    final long _tmpLastUpdateTime;
    if (_cursorIndexOfLastUpdateTime == -1) {
      _tmpLastUpdateTime = 0;
    } else {
      _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
    }
    final long _tmpCreateBy;
    if (_cursorIndexOfCreateBy == -1) {
      _tmpCreateBy = 0;
    } else {
      _tmpCreateBy = cursor.getLong(_cursorIndexOfCreateBy);
    }
    final Long _tmpServerTagId;
    if (_cursorIndexOfServerTagId == -1 || cursor.isNull(_cursorIndexOfServerTagId)) {
      _tmpServerTagId = null;
    } else {
      _tmpServerTagId = cursor.getLong(_cursorIndexOfServerTagId);
    }
    final Long _tmpLastUploadTime;
    if (_cursorIndexOfLastUploadTime == -1 || cursor.isNull(_cursorIndexOfLastUploadTime)) {
      _tmpLastUploadTime = null;
    } else {
      _tmpLastUploadTime = cursor.getLong(_cursorIndexOfLastUploadTime);
    }
    final Long _tmpDeleteTime;
    if (_cursorIndexOfDeleteTime == -1 || cursor.isNull(_cursorIndexOfDeleteTime)) {
      _tmpDeleteTime = null;
    } else {
      _tmpDeleteTime = cursor.getLong(_cursorIndexOfDeleteTime);
    }
    final boolean _tmpDelFlag;
    if (_cursorIndexOfDelFlag == -1) {
      _tmpDelFlag = false;
    } else {
      _tmpDelFlag = cursor.getInt(_cursorIndexOfDelFlag) != 0;
    }
    final String _tmpAppTenantId;
    if (_cursorIndexOfAppTenantId == -1 || cursor.isNull(_cursorIndexOfAppTenantId)) {
      _tmpAppTenantId = null;
    } else {
      _tmpAppTenantId = cursor.getString(_cursorIndexOfAppTenantId);
    }
    final String _tmpAppDeptId;
    if (_cursorIndexOfAppDeptId == -1 || cursor.isNull(_cursorIndexOfAppDeptId)) {
      _tmpAppDeptId = null;
    } else {
      _tmpAppDeptId = cursor.getString(_cursorIndexOfAppDeptId);
    }
    final String _tmpRelationUsePlaceId;
    if (_cursorIndexOfRelationUsePlaceId == -1 || cursor.isNull(_cursorIndexOfRelationUsePlaceId)) {
      _tmpRelationUsePlaceId = null;
    } else {
      _tmpRelationUsePlaceId = cursor.getString(_cursorIndexOfRelationUsePlaceId);
    }
    return new HtTagUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpTagId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpServerTagId,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpRelationUsePlaceId);
  }
}
