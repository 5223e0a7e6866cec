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

import com.callador.cs.db.entity.HtFormTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtFormTemplateDao_Impl implements HtFormTemplateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HtFormTemplate> __insertionAdapterOfHtFormTemplate_ABORT;

  private final EntityDeletionOrUpdateAdapter<HtFormTemplate> __deletionAdapterOfHtFormTemplate;

  private final EntityDeletionOrUpdateAdapter<HtFormTemplate> __updateAdapterOfHtFormTemplate_ABORT;

  private final EntityDeletionOrUpdateAdapter<HtFormTemplate> __updateAdapterOfHtFormTemplate_IGNORE;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLogicDeleteSql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  public HtFormTemplateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtFormTemplate_ABORT = new EntityInsertionAdapter<HtFormTemplate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ht_form_template` (`id`,`name`,`image_url`,`using_num`,`status`,`content`,`province_ids`,`sort`,`is_open`,`del_flag`,`create_by`,`create_time`,`last_update_time`,`app_tenant_id`,`app_dept_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtFormTemplate entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getUsingNum() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUsingNum());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getStatus());
        }
        if (entity.getContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContent());
        }
        if (entity.getProvinceIds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProvinceIds());
        }
        statement.bindLong(8, entity.getSort());
        final int _tmp = entity.isOpen() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getCreateBy());
        statement.bindLong(12, entity.getCreateTime());
        statement.bindLong(13, entity.getLastUpdateTime());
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
      }
    };
    this.__deletionAdapterOfHtFormTemplate = new EntityDeletionOrUpdateAdapter<HtFormTemplate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ht_form_template` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtFormTemplate entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfHtFormTemplate_ABORT = new EntityDeletionOrUpdateAdapter<HtFormTemplate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ht_form_template` SET `id` = ?,`name` = ?,`image_url` = ?,`using_num` = ?,`status` = ?,`content` = ?,`province_ids` = ?,`sort` = ?,`is_open` = ?,`del_flag` = ?,`create_by` = ?,`create_time` = ?,`last_update_time` = ?,`app_tenant_id` = ?,`app_dept_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtFormTemplate entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getUsingNum() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUsingNum());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getStatus());
        }
        if (entity.getContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContent());
        }
        if (entity.getProvinceIds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProvinceIds());
        }
        statement.bindLong(8, entity.getSort());
        final int _tmp = entity.isOpen() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getCreateBy());
        statement.bindLong(12, entity.getCreateTime());
        statement.bindLong(13, entity.getLastUpdateTime());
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
        statement.bindLong(16, entity.getId());
      }
    };
    this.__updateAdapterOfHtFormTemplate_IGNORE = new EntityDeletionOrUpdateAdapter<HtFormTemplate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR IGNORE `ht_form_template` SET `id` = ?,`name` = ?,`image_url` = ?,`using_num` = ?,`status` = ?,`content` = ?,`province_ids` = ?,`sort` = ?,`is_open` = ?,`del_flag` = ?,`create_by` = ?,`create_time` = ?,`last_update_time` = ?,`app_tenant_id` = ?,`app_dept_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtFormTemplate entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        if (entity.getUsingNum() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUsingNum());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getStatus());
        }
        if (entity.getContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContent());
        }
        if (entity.getProvinceIds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProvinceIds());
        }
        statement.bindLong(8, entity.getSort());
        final int _tmp = entity.isOpen() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        statement.bindLong(11, entity.getCreateBy());
        statement.bindLong(12, entity.getCreateTime());
        statement.bindLong(13, entity.getLastUpdateTime());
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
        statement.bindLong(16, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_form_template SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLogicDeleteSql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_form_template SET del_flag=1 WHERE status=3 AND del_flag=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_form_template SET  app_dept_id=? , last_update_time=? , create_by=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_form_template SET  app_dept_id=? , last_update_time=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
  }

  @Override
  public Object add(final HtFormTemplate htFormRecord, 
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtFormTemplate_ABORT.insertAndReturnId(htFormRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final HtFormTemplate[] htFormRecord, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfHtFormTemplate_ABORT.handleMultiple(htFormRecord);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final HtFormTemplate htFormRecord, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfHtFormTemplate_IGNORE.handle(htFormRecord);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final HtFormTemplate htFormRecord, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfHtFormTemplate.handle(htFormRecord);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final long uid, 
      final Continuation<? super List<HtFormTemplate>> $completion) {
    final String _sql = "select * from ht_form_template where del_flag=0 AND is_open=1 AND create_by=? order by sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormTemplate>>() {
      @Override
      @NonNull
      public List<HtFormTemplate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormTemplate> _result = new ArrayList<HtFormTemplate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormTemplate(_cursor));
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
  public Object getAllByCreate(final long uid, 
      final Continuation<? super List<HtFormTemplate>> $completion) {
    final String _sql = "select * from ht_form_template where del_flag=0 AND create_by=? order by sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormTemplate>>() {
      @Override
      @NonNull
      public List<HtFormTemplate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormTemplate> _result = new ArrayList<HtFormTemplate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormTemplate(_cursor));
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
  public Object getAllList(final long uid, 
      final Continuation<? super List<HtFormTemplate>> $completion) {
    final String _sql = "select * from ht_form_template where create_by=? order by sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormTemplate>>() {
      @Override
      @NonNull
      public List<HtFormTemplate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormTemplate> _result = new ArrayList<HtFormTemplate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormTemplate(_cursor));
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
  public Object getFormTemplateById(final String id, final long uid, 
      final Continuation<? super HtFormTemplate> $completion) {
    final String _sql = "select * from ht_form_template where id = ? AND create_by=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtFormTemplate>() {
      @Override
      @Nullable
      public HtFormTemplate call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtFormTemplate(_cursor);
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
  public Object getFormTemplateCount(final long uid, 
      final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_form_template where create_by=?";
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
  public Object getNoUidCount(
      final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_form_template where create_by=0";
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
  public Object updateLogicDeleteSql(
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogicDeleteSql.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfUpdateLogicDeleteSql.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getNotIncludeFormTemplateByIds(final List<String> ids, final long uid, 
      final Continuation<? super List<HtFormTemplate>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_form_template where create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id not in (");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSizeIds);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormTemplate>>() {
      @Override
      @NonNull
      public List<HtFormTemplate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormTemplate> _result = new ArrayList<HtFormTemplate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormTemplate(_cursor));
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
  public Object getIncludeFormTemplateByIds(final List<String> ids, final long uid, 
      final Continuation<? super List<HtFormTemplate>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_form_template where create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id in (");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSizeIds);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormTemplate>>() {
      @Override
      @NonNull
      public List<HtFormTemplate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormTemplate> _result = new ArrayList<HtFormTemplate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormTemplate(_cursor));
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
  public Object getNoDeptCount(final long uid, 
      final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_form_template WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private HtFormTemplate __entityCursorConverter_HtFormTemplate(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(cursor, "image_url");
    final int _cursorIndexOfUsingNum = CursorUtil.getColumnIndex(cursor, "using_num");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfProvinceIds = CursorUtil.getColumnIndex(cursor, "province_ids");
    final int _cursorIndexOfSort = CursorUtil.getColumnIndex(cursor, "sort");
    final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndex(cursor, "is_open");
    final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndex(cursor, "del_flag");
    final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndex(cursor, "create_by");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "create_time");
    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndex(cursor, "last_update_time");
    final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndex(cursor, "app_tenant_id");
    final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndex(cursor, "app_dept_id");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpImageUrl;
    if (_cursorIndexOfImageUrl == -1 || cursor.isNull(_cursorIndexOfImageUrl)) {
      _tmpImageUrl = null;
    } else {
      _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
    }
    final Integer _tmpUsingNum;
    if (_cursorIndexOfUsingNum == -1 || cursor.isNull(_cursorIndexOfUsingNum)) {
      _tmpUsingNum = null;
    } else {
      _tmpUsingNum = cursor.getInt(_cursorIndexOfUsingNum);
    }
    final Integer _tmpStatus;
    if (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) {
      _tmpStatus = null;
    } else {
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
    }
    final String _tmpContent;
    if (_cursorIndexOfContent == -1 || cursor.isNull(_cursorIndexOfContent)) {
      _tmpContent = null;
    } else {
      _tmpContent = cursor.getString(_cursorIndexOfContent);
    }
    final String _tmpProvinceIds;
    if (_cursorIndexOfProvinceIds == -1 || cursor.isNull(_cursorIndexOfProvinceIds)) {
      _tmpProvinceIds = null;
    } else {
      _tmpProvinceIds = cursor.getString(_cursorIndexOfProvinceIds);
    }
    final int _tmpSort;
    if (_cursorIndexOfSort == -1) {
      _tmpSort = 0;
    } else {
      _tmpSort = cursor.getInt(_cursorIndexOfSort);
    }
    final boolean _tmpIsOpen;
    if (_cursorIndexOfIsOpen == -1) {
      _tmpIsOpen = false;
    } else {
      _tmpIsOpen = cursor.getInt(_cursorIndexOfIsOpen) != 0;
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
    return new HtFormTemplate(_tmpId,_tmpName,_tmpImageUrl,_tmpUsingNum,_tmpStatus,_tmpContent,_tmpProvinceIds,_tmpSort,_tmpIsOpen,_tmpDelFlag,_tmpCreateBy,_tmpCreateTime,_tmpLastUpdateTime,_tmpAppTenantId,_tmpAppDeptId);
  }
}
