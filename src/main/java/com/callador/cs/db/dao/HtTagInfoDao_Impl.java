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

import com.callador.cs.db.entity.HtTagInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtTagInfoDao_Impl implements HtTagInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HtTagInfo> __insertionAdapterOfHtTagInfo_IGNORE;

  private final EntityInsertionAdapter<HtTagInfo> __insertionAdapterOfHtTagInfo_REPLACE;

  private final EntityDeletionOrUpdateAdapter<HtTagInfo> __deletionAdapterOfHtTagInfo;

  private final EntityDeletionOrUpdateAdapter<HtTagInfo> __updateAdapterOfHtTagInfo_ABORT;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  public HtTagInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtTagInfo_IGNORE = new EntityInsertionAdapter<HtTagInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ht_tag_info` (`id`,`server_id`,`content`,`type`,`del_flag`,`create_by`,`sort`,`dept_id`,`dept_name`,`parent_dept_id`,`parent_dept_name`,`province_code`,`province_name`,`on_Off_Status`,`create_time`,`last_update_time`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`level`,`child_tag_ids`,`parent_server_id`,`parent_id`,`senior_server_ids`,`senior_ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtTagInfo entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindString(3, entity.getContent());
        statement.bindString(4, entity.getType());
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getCreateBy());
        statement.bindLong(7, entity.getSort());
        if (entity.getDeptId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDeptId());
        }
        if (entity.getDeptName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeptName());
        }
        if (entity.getParentDeptId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getParentDeptId());
        }
        if (entity.getParentDeptName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getParentDeptName());
        }
        if (entity.getProvinceCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getProvinceCode());
        }
        if (entity.getProvinceName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getProvinceName());
        }
        statement.bindString(14, entity.getOnOffStatus());
        statement.bindLong(15, entity.getCreateTime());
        statement.bindLong(16, entity.getLastUpdateTime());
        if (entity.getDeleteTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getDeleteTime());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getAppDeptId());
        }
        if (entity.getLevel() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getLevel());
        }
        if (entity.getChildTagIds() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getChildTagIds());
        }
        if (entity.getParentServerId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getParentServerId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getParentId());
        }
        if (entity.getAncestors() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getAncestors());
        }
        if (entity.getSeniorIds() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSeniorIds());
        }
      }
    };
    this.__insertionAdapterOfHtTagInfo_REPLACE = new EntityInsertionAdapter<HtTagInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ht_tag_info` (`id`,`server_id`,`content`,`type`,`del_flag`,`create_by`,`sort`,`dept_id`,`dept_name`,`parent_dept_id`,`parent_dept_name`,`province_code`,`province_name`,`on_Off_Status`,`create_time`,`last_update_time`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`level`,`child_tag_ids`,`parent_server_id`,`parent_id`,`senior_server_ids`,`senior_ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtTagInfo entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindString(3, entity.getContent());
        statement.bindString(4, entity.getType());
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getCreateBy());
        statement.bindLong(7, entity.getSort());
        if (entity.getDeptId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDeptId());
        }
        if (entity.getDeptName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeptName());
        }
        if (entity.getParentDeptId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getParentDeptId());
        }
        if (entity.getParentDeptName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getParentDeptName());
        }
        if (entity.getProvinceCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getProvinceCode());
        }
        if (entity.getProvinceName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getProvinceName());
        }
        statement.bindString(14, entity.getOnOffStatus());
        statement.bindLong(15, entity.getCreateTime());
        statement.bindLong(16, entity.getLastUpdateTime());
        if (entity.getDeleteTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getDeleteTime());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getAppDeptId());
        }
        if (entity.getLevel() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getLevel());
        }
        if (entity.getChildTagIds() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getChildTagIds());
        }
        if (entity.getParentServerId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getParentServerId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getParentId());
        }
        if (entity.getAncestors() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getAncestors());
        }
        if (entity.getSeniorIds() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSeniorIds());
        }
      }
    };
    this.__deletionAdapterOfHtTagInfo = new EntityDeletionOrUpdateAdapter<HtTagInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ht_tag_info` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtTagInfo entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfHtTagInfo_ABORT = new EntityDeletionOrUpdateAdapter<HtTagInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ht_tag_info` SET `id` = ?,`server_id` = ?,`content` = ?,`type` = ?,`del_flag` = ?,`create_by` = ?,`sort` = ?,`dept_id` = ?,`dept_name` = ?,`parent_dept_id` = ?,`parent_dept_name` = ?,`province_code` = ?,`province_name` = ?,`on_Off_Status` = ?,`create_time` = ?,`last_update_time` = ?,`delete_time` = ?,`last_upload_time` = ?,`app_tenant_id` = ?,`app_dept_id` = ?,`level` = ?,`child_tag_ids` = ?,`parent_server_id` = ?,`parent_id` = ?,`senior_server_ids` = ?,`senior_ids` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtTagInfo entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindString(3, entity.getContent());
        statement.bindString(4, entity.getType());
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getCreateBy());
        statement.bindLong(7, entity.getSort());
        if (entity.getDeptId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getDeptId());
        }
        if (entity.getDeptName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeptName());
        }
        if (entity.getParentDeptId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getParentDeptId());
        }
        if (entity.getParentDeptName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getParentDeptName());
        }
        if (entity.getProvinceCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getProvinceCode());
        }
        if (entity.getProvinceName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getProvinceName());
        }
        statement.bindString(14, entity.getOnOffStatus());
        statement.bindLong(15, entity.getCreateTime());
        statement.bindLong(16, entity.getLastUpdateTime());
        if (entity.getDeleteTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getDeleteTime());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getAppDeptId());
        }
        if (entity.getLevel() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getLevel());
        }
        if (entity.getChildTagIds() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getChildTagIds());
        }
        if (entity.getParentServerId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getParentServerId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getParentId());
        }
        if (entity.getAncestors() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getAncestors());
        }
        if (entity.getSeniorIds() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSeniorIds());
        }
        statement.bindString(27, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_tag_info SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_tag_info SET  app_dept_id=? , last_update_time=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_tag_info SET  app_dept_id=? , last_update_time=? , create_by=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
  }

  @Override
  public Object add(final HtTagInfo[] htTagInfo, 
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfHtTagInfo_REPLACE.insertAndReturnIdsList(htTagInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addIgnore(final HtTagInfo htTagInfo, 
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtTagInfo_IGNORE.insertAndReturnId(htTagInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object add(final HtTagInfo htTagInfo, 
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtTagInfo_REPLACE.insertAndReturnId(htTagInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPersonTagByName(final String name, final String type, final String uid, 
      final Continuation<? super HtTagInfo> $completion) {
    final String _sql = "select * from ht_tag_info where content=? AND type=? AND del_flag=0 AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex++;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtTagInfo>() {
      @Override
      @Nullable
      public HtTagInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtTagInfo(_cursor);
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
  public Object getPersonTagByContent(final String content, 
      final Continuation<? super HtTagInfo> $completion) {
    final String _sql = "select * from ht_tag_info where content=? AND type='3' AND del_flag=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtTagInfo>() {
      @Override
      @Nullable
      public HtTagInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtTagInfo(_cursor);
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
  public Object getPersonTagList(final String type, final String uid, 
      final Continuation<? super List<HtTagInfo>> $completion) {
    final String _sql = "select * from ht_tag_info where type=? AND del_flag=0 AND create_by=? order by sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagInfo>>() {
      @Override
      @NonNull
      public List<HtTagInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagInfo> _result = new ArrayList<HtTagInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagInfo(_cursor));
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
  public Object getVoByIdList(final List<String> idList, 
      final Continuation<? super List<HtTagInfo>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_info where id in (");
    final int _inputSizeIdList = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIdList);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSizeIdList);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagInfo>>() {
      @Override
      @NonNull
      public List<HtTagInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagInfo> _result = new ArrayList<HtTagInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagInfo(_cursor));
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
  public Object getVoById(final String id, 
      final Continuation<? super HtTagInfo> $completion) {
    final String _sql = "select * from ht_tag_info where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtTagInfo>() {
      @Override
      @Nullable
      public HtTagInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtTagInfo(_cursor);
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
  public Object getVoByIdListAndType(final List<String> idList, final String type, 
      final Continuation<? super List<HtTagInfo>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_info where id in (");
    final int _inputSizeIdList = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIdList);
    _stringBuilder.append(") AND type=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSizeIdList);
    int _argIndex = 1;
    for (String _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagInfo>>() {
      @Override
      @NonNull
      public List<HtTagInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagInfo> _result = new ArrayList<HtTagInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagInfo(_cursor));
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
  public Object update(final HtTagInfo htTagInfo, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfHtTagInfo_ABORT.handle(htTagInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final HtTagInfo[] htTagInfo, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfHtTagInfo_ABORT.handleMultiple(htTagInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final HtTagInfo htTagInfo, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfHtTagInfo.handle(htTagInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final HtTagInfo[] htTagInfo, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfHtTagInfo.handleMultiple(htTagInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTypeList(final List<String> typeIds, final String uid, 
      final Continuation<? super List<HtTagInfo>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_info where type in (");
    final int _inputSizeTypeIds = typeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypeIds);
    _stringBuilder.append(") AND del_flag=0 AND create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by sort");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSizeTypeIds);
    int _argIndex = 1;
    for (String _item : typeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagInfo>>() {
      @Override
      @NonNull
      public List<HtTagInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagInfo> _result = new ArrayList<HtTagInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagInfo(_cursor));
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
  public Object getTypeListBySelectDeptId(final List<String> typeIds, final String selectedDeptId, final String uid, 
      final Continuation<? super List<HtTagInfo>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_info where type in (");
    final int _inputSizeTypeIds = typeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypeIds);
    _stringBuilder.append(") AND del_flag=0 AND app_dept_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by sort");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _inputSizeTypeIds);
    int _argIndex = 1;
    for (String _item : typeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (selectedDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedDeptId);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagInfo>>() {
      @Override
      @NonNull
      public List<HtTagInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagInfo> _result = new ArrayList<HtTagInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagInfo(_cursor));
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
  public Object getTypeListBySelectDeptIdWithStatus(final List<String> typeIds, final String onOffStatus, final String selectedDeptId, final String uid, 
      final Continuation<? super List<HtTagInfo>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_info where type in (");
    final int _inputSizeTypeIds = typeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypeIds);
    _stringBuilder.append(") AND del_flag=0 AND on_Off_Status=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND app_dept_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by sort");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSizeTypeIds);
    int _argIndex = 1;
    for (String _item : typeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (onOffStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, onOffStatus);
    }
    _argIndex++;
    if (selectedDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedDeptId);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagInfo>>() {
      @Override
      @NonNull
      public List<HtTagInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagInfo> _result = new ArrayList<HtTagInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagInfo(_cursor));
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
  public Object getTypeListBySelectDeptIdWithLevel(final List<String> typeIds, final String selectedDeptId, final String uid, final int level, 
      final Continuation<? super List<HtTagInfo>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_info where type in (");
    final int _inputSizeTypeIds = typeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypeIds);
    _stringBuilder.append(") AND del_flag=0 AND level=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND app_dept_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by sort");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSizeTypeIds);
    int _argIndex = 1;
    for (String _item : typeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, level);
    _argIndex++;
    if (selectedDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedDeptId);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagInfo>>() {
      @Override
      @NonNull
      public List<HtTagInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagInfo> _result = new ArrayList<HtTagInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagInfo(_cursor));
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
  public Object getTypeListNoSelectDeptId(final List<String> typeIds, final String uid, 
      final Continuation<? super List<HtTagInfo>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_info where type in (");
    final int _inputSizeTypeIds = typeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypeIds);
    _stringBuilder.append(") AND del_flag=0 AND create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by sort");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSizeTypeIds);
    int _argIndex = 1;
    for (String _item : typeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagInfo>>() {
      @Override
      @NonNull
      public List<HtTagInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagInfo> _result = new ArrayList<HtTagInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagInfo(_cursor));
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
  public Object getAllTypeListByDeptId(final List<String> typeIds, final String selectedDeptId, final String uid, 
      final Continuation<? super List<HtTagInfo>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_tag_info where type in (");
    final int _inputSizeTypeIds = typeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypeIds);
    _stringBuilder.append(") AND app_dept_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by sort");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _inputSizeTypeIds);
    int _argIndex = 1;
    for (String _item : typeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (selectedDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedDeptId);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagInfo>>() {
      @Override
      @NonNull
      public List<HtTagInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagInfo> _result = new ArrayList<HtTagInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagInfo(_cursor));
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
  public Object getNoUidCount(
      final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_tag_info where create_by=0";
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
    final String _sql = "select count(*) from ht_tag_info WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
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
  public Object getAllPersonNeedUploadData(final String type, final String uid, 
      final Continuation<? super List<HtTagInfo>> $completion) {
    final String _sql = "select * from ht_tag_info where type=? AND del_flag=0 AND server_id is null AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtTagInfo>>() {
      @Override
      @NonNull
      public List<HtTagInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtTagInfo> _result = new ArrayList<HtTagInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtTagInfo(_cursor));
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
  public Object getVoByServerAndDeptIdAndUid(final String sid, final String selectedDeptId, final String uid, 
      final Continuation<? super HtTagInfo> $completion) {
    final String _sql = "select * from ht_tag_info where server_id = ? AND app_dept_id=? AND create_by=? AND del_flag=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    _argIndex++;
    if (selectedDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedDeptId);
    }
    _argIndex++;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtTagInfo>() {
      @Override
      @Nullable
      public HtTagInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtTagInfo(_cursor);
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
  public Object getByServerId(final long serverId, 
      final Continuation<? super HtTagInfo> $completion) {
    final String _sql = "select * from ht_tag_info WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtTagInfo>() {
      @Override
      @Nullable
      public HtTagInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtTagInfo(_cursor);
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
  public Object deleteLocalByServer(final List<Long> serverTagIds, final long uid, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("update   ht_tag_info  SET del_flag =1 WHERE server_id in (");
        final int _inputSizeServerTagIds = serverTagIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeServerTagIds);
        _stringBuilder.append(") AND create_by=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : serverTagIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.bindLong(_argIndex, uid);
        _argIndex++;
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private HtTagInfo __entityCursorConverter_HtTagInfo(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfServerId = CursorUtil.getColumnIndex(cursor, "server_id");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndex(cursor, "del_flag");
    final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndex(cursor, "create_by");
    final int _cursorIndexOfSort = CursorUtil.getColumnIndex(cursor, "sort");
    final int _cursorIndexOfDeptId = CursorUtil.getColumnIndex(cursor, "dept_id");
    final int _cursorIndexOfDeptName = CursorUtil.getColumnIndex(cursor, "dept_name");
    final int _cursorIndexOfParentDeptId = CursorUtil.getColumnIndex(cursor, "parent_dept_id");
    final int _cursorIndexOfParentDeptName = CursorUtil.getColumnIndex(cursor, "parent_dept_name");
    final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndex(cursor, "province_code");
    final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndex(cursor, "province_name");
    final int _cursorIndexOfOnOffStatus = CursorUtil.getColumnIndex(cursor, "on_Off_Status");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "create_time");
    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndex(cursor, "last_update_time");
    final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndex(cursor, "delete_time");
    final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndex(cursor, "last_upload_time");
    final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndex(cursor, "app_tenant_id");
    final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndex(cursor, "app_dept_id");
    final int _cursorIndexOfLevel = CursorUtil.getColumnIndex(cursor, "level");
    final int _cursorIndexOfChildTagIds = CursorUtil.getColumnIndex(cursor, "child_tag_ids");
    final int _cursorIndexOfParentServerId = CursorUtil.getColumnIndex(cursor, "parent_server_id");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(cursor, "parent_id");
    final int _cursorIndexOfAncestors = CursorUtil.getColumnIndex(cursor, "senior_server_ids");
    final int _cursorIndexOfSeniorIds = CursorUtil.getColumnIndex(cursor, "senior_ids");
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
    final String _tmpContent;
    if (_cursorIndexOfContent == -1) {
      _tmpContent = null;
    } else {
      _tmpContent = cursor.getString(_cursorIndexOfContent);
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      _tmpType = cursor.getString(_cursorIndexOfType);
    }
    final boolean _tmpDelFlag;
    if (_cursorIndexOfDelFlag == -1) {
      _tmpDelFlag = false;
    } else {
      _tmpDelFlag = cursor.getInt(_cursorIndexOfDelFlag) != 0;
    }
    final long _tmpCreateBy;
    if (_cursorIndexOfCreateBy == -1) {
      _tmpCreateBy = 0;
    } else {
      _tmpCreateBy = cursor.getLong(_cursorIndexOfCreateBy);
    }
    final int _tmpSort;
    if (_cursorIndexOfSort == -1) {
      _tmpSort = 0;
    } else {
      _tmpSort = cursor.getInt(_cursorIndexOfSort);
    }
    final Long _tmpDeptId;
    if (_cursorIndexOfDeptId == -1 || cursor.isNull(_cursorIndexOfDeptId)) {
      _tmpDeptId = null;
    } else {
      _tmpDeptId = cursor.getLong(_cursorIndexOfDeptId);
    }
    final String _tmpDeptName;
    if (_cursorIndexOfDeptName == -1 || cursor.isNull(_cursorIndexOfDeptName)) {
      _tmpDeptName = null;
    } else {
      _tmpDeptName = cursor.getString(_cursorIndexOfDeptName);
    }
    final Long _tmpParentDeptId;
    if (_cursorIndexOfParentDeptId == -1 || cursor.isNull(_cursorIndexOfParentDeptId)) {
      _tmpParentDeptId = null;
    } else {
      _tmpParentDeptId = cursor.getLong(_cursorIndexOfParentDeptId);
    }
    final String _tmpParentDeptName;
    if (_cursorIndexOfParentDeptName == -1 || cursor.isNull(_cursorIndexOfParentDeptName)) {
      _tmpParentDeptName = null;
    } else {
      _tmpParentDeptName = cursor.getString(_cursorIndexOfParentDeptName);
    }
    final String _tmpProvinceCode;
    if (_cursorIndexOfProvinceCode == -1 || cursor.isNull(_cursorIndexOfProvinceCode)) {
      _tmpProvinceCode = null;
    } else {
      _tmpProvinceCode = cursor.getString(_cursorIndexOfProvinceCode);
    }
    final String _tmpProvinceName;
    if (_cursorIndexOfProvinceName == -1 || cursor.isNull(_cursorIndexOfProvinceName)) {
      _tmpProvinceName = null;
    } else {
      _tmpProvinceName = cursor.getString(_cursorIndexOfProvinceName);
    }
    final String _tmpOnOffStatus;
    if (_cursorIndexOfOnOffStatus == -1) {
      _tmpOnOffStatus = null;
    } else {
      _tmpOnOffStatus = cursor.getString(_cursorIndexOfOnOffStatus);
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
    final Long _tmpDeleteTime;
    if (_cursorIndexOfDeleteTime == -1 || cursor.isNull(_cursorIndexOfDeleteTime)) {
      _tmpDeleteTime = null;
    } else {
      _tmpDeleteTime = cursor.getLong(_cursorIndexOfDeleteTime);
    }
    final Long _tmpLastUploadTime;
    if (_cursorIndexOfLastUploadTime == -1 || cursor.isNull(_cursorIndexOfLastUploadTime)) {
      _tmpLastUploadTime = null;
    } else {
      _tmpLastUploadTime = cursor.getLong(_cursorIndexOfLastUploadTime);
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
    final Integer _tmpLevel;
    if (_cursorIndexOfLevel == -1 || cursor.isNull(_cursorIndexOfLevel)) {
      _tmpLevel = null;
    } else {
      _tmpLevel = cursor.getInt(_cursorIndexOfLevel);
    }
    final String _tmpChildTagIds;
    if (_cursorIndexOfChildTagIds == -1 || cursor.isNull(_cursorIndexOfChildTagIds)) {
      _tmpChildTagIds = null;
    } else {
      _tmpChildTagIds = cursor.getString(_cursorIndexOfChildTagIds);
    }
    final Long _tmpParentServerId;
    if (_cursorIndexOfParentServerId == -1 || cursor.isNull(_cursorIndexOfParentServerId)) {
      _tmpParentServerId = null;
    } else {
      _tmpParentServerId = cursor.getLong(_cursorIndexOfParentServerId);
    }
    final String _tmpParentId;
    if (_cursorIndexOfParentId == -1 || cursor.isNull(_cursorIndexOfParentId)) {
      _tmpParentId = null;
    } else {
      _tmpParentId = cursor.getString(_cursorIndexOfParentId);
    }
    final String _tmpAncestors;
    if (_cursorIndexOfAncestors == -1 || cursor.isNull(_cursorIndexOfAncestors)) {
      _tmpAncestors = null;
    } else {
      _tmpAncestors = cursor.getString(_cursorIndexOfAncestors);
    }
    final String _tmpSeniorIds;
    if (_cursorIndexOfSeniorIds == -1 || cursor.isNull(_cursorIndexOfSeniorIds)) {
      _tmpSeniorIds = null;
    } else {
      _tmpSeniorIds = cursor.getString(_cursorIndexOfSeniorIds);
    }
    return new HtTagInfo(_tmpId,_tmpServerId,_tmpContent,_tmpType,_tmpDelFlag,_tmpCreateBy,_tmpSort,_tmpDeptId,_tmpDeptName,_tmpParentDeptId,_tmpParentDeptName,_tmpProvinceCode,_tmpProvinceName,_tmpOnOffStatus,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpLevel,_tmpChildTagIds,_tmpParentServerId,_tmpParentId,_tmpAncestors,_tmpSeniorIds);
  }
}
