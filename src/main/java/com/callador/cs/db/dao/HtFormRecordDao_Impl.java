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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.db.entity.HtFormRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtFormRecordDao_Impl implements HtFormRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HtFormRecord> __insertionAdapterOfHtFormRecord_ABORT;

  private final EntityInsertionAdapter<HtFormRecord> __insertionAdapterOfHtFormRecord_IGNORE;

  private final EntityDeletionOrUpdateAdapter<HtFormRecord> __deletionAdapterOfHtFormRecord;

  private final EntityDeletionOrUpdateAdapter<HtFormRecord> __updateAdapterOfHtFormRecord_ABORT;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTitle;

  public HtFormRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtFormRecord_ABORT = new EntityInsertionAdapter<HtFormRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ht_form_record` (`id`,`server_id`,`template_id`,`content`,`title`,`photo_ids`,`del_flag`,`create_time`,`last_update_time`,`create_by`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`upload_status_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtFormRecord entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindLong(3, entity.getTemplateId());
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        statement.bindString(5, entity.getTitle());
        if (entity.getPhotoIds() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhotoIds());
        }
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getCreateTime());
        statement.bindLong(9, entity.getLastUpdateTime());
        statement.bindLong(10, entity.getCreateBy());
        if (entity.getDeleteTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getDeleteTime());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAppDeptId());
        }
        statement.bindString(15, entity.getUploadStatusType());
      }
    };
    this.__insertionAdapterOfHtFormRecord_IGNORE = new EntityInsertionAdapter<HtFormRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ht_form_record` (`id`,`server_id`,`template_id`,`content`,`title`,`photo_ids`,`del_flag`,`create_time`,`last_update_time`,`create_by`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`upload_status_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtFormRecord entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindLong(3, entity.getTemplateId());
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        statement.bindString(5, entity.getTitle());
        if (entity.getPhotoIds() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhotoIds());
        }
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getCreateTime());
        statement.bindLong(9, entity.getLastUpdateTime());
        statement.bindLong(10, entity.getCreateBy());
        if (entity.getDeleteTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getDeleteTime());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAppDeptId());
        }
        statement.bindString(15, entity.getUploadStatusType());
      }
    };
    this.__deletionAdapterOfHtFormRecord = new EntityDeletionOrUpdateAdapter<HtFormRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ht_form_record` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtFormRecord entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfHtFormRecord_ABORT = new EntityDeletionOrUpdateAdapter<HtFormRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ht_form_record` SET `id` = ?,`server_id` = ?,`template_id` = ?,`content` = ?,`title` = ?,`photo_ids` = ?,`del_flag` = ?,`create_time` = ?,`last_update_time` = ?,`create_by` = ?,`delete_time` = ?,`last_upload_time` = ?,`app_tenant_id` = ?,`app_dept_id` = ?,`upload_status_type` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtFormRecord entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindLong(3, entity.getTemplateId());
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        statement.bindString(5, entity.getTitle());
        if (entity.getPhotoIds() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhotoIds());
        }
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getCreateTime());
        statement.bindLong(9, entity.getLastUpdateTime());
        statement.bindLong(10, entity.getCreateBy());
        if (entity.getDeleteTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getDeleteTime());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAppDeptId());
        }
        statement.bindString(15, entity.getUploadStatusType());
        statement.bindString(16, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_form_record SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_form_record SET  app_dept_id=? , last_update_time=? , create_by=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_form_record SET  app_dept_id=? , last_update_time=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTitle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_form_record SET title=? , last_update_time=? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public Object add(final HtFormRecord htFormRecord, 
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtFormRecord_ABORT.insertAndReturnId(htFormRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object add(final HtFormRecord[] htFormRecord, 
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfHtFormRecord_ABORT.insertAndReturnIdsList(htFormRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final HtFormRecord[] htFormRecord, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfHtFormRecord_ABORT.handleMultiple(htFormRecord);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addIgnore(final HtFormRecord htFormRecord, 
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtFormRecord_IGNORE.insertAndReturnId(htFormRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final HtFormRecord htFormRecord, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __deletionAdapterOfHtFormRecord.handle(htFormRecord);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllNeedUploadData(final long uid, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final String _sql = "SELECT * FROM ht_form_record where del_flag = 0 AND create_by=? AND (last_upload_time is null Or (last_upload_time is not  null AND last_upload_time < last_update_time)) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUser(final long uid, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final String _sql = "SELECT * FROM ht_form_record  where del_flag = 0 AND create_by=? AND (app_dept_id IS NULL OR app_dept_id ='')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserDeptId(final long uid, final String deptId, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final String _sql = "SELECT * FROM ht_form_record  where del_flag = 0 AND app_dept_id=? AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deptId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserForPerson(final long uid, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final String _sql = "SELECT * FROM ht_form_record  where del_flag = 0 AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllListByIds(final List<String> idList, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_form_record  where server_id in (");
    final int _inputSizeIdList = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIdList);
    _stringBuilder.append(")");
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
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getListByCreateTime(final long uid, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final String _sql = "SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=? order by dr.create_time DESC limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getListByUpdateTime(final long uid, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final String _sql = "SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=? order by dr.last_update_time DESC limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getListByCreateTimeWithTag(final long uid, final List<String> tagIdList, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND not exists (select 1 from ht_tag_use_case tu where dr.id = tu.use_place_id AND tu.del_flag = 0 AND tu.use_place_type = 2 AND tu.tag_id in (");
    final int _inputSizeTagIdList = tagIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTagIdList);
    _stringBuilder.append(")) order by dr.create_time DESC limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSizeTagIdList);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    for (String _item : tagIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getListByUpdateTimeWithTag(final long uid, final List<String> tagIdList, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND not exists (select 1 from ht_tag_use_case tu where dr.id = tu.use_place_id AND tu.del_flag = 0 AND tu.use_place_type = 2 AND tu.tag_id in (");
    final int _inputSizeTagIdList = tagIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTagIdList);
    _stringBuilder.append(")) order by dr.last_update_time DESC limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSizeTagIdList);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    for (String _item : tagIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getListCount(final long uid, 
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(*) FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=?";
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
  public Object getListCountWithTag(final long uid, final List<String> tagIdList, 
      final Continuation<? super Integer> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT count(*) FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND not exists (select 1 from ht_tag_use_case tu where dr.id = tu.use_place_id AND tu.del_flag = 0 AND tu.use_place_type = 2 AND tu.tag_id in (");
    final int _inputSizeTagIdList = tagIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTagIdList);
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSizeTagIdList);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    for (String _item : tagIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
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
  public Object getHtFormRecordById(final String id, 
      final Continuation<? super HtFormRecord> $completion) {
    final String _sql = "select * from ht_form_record where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtFormRecord>() {
      @Override
      @Nullable
      public HtFormRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtFormRecord(_cursor);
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
  public Object getByServerId(final long serverId, 
      final Continuation<? super HtFormRecord> $completion) {
    final String _sql = "select * from ht_form_record WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtFormRecord>() {
      @Override
      @Nullable
      public HtFormRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtFormRecord(_cursor);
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
  public Object getNoUidCount(
      final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_form_record where create_by=0";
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
    final String _sql = "select count(*) from ht_form_record WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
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

  @Override
  public Object updateTitle(final String newTitle, final String formId, final long updateTime, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitle.acquire();
        int _argIndex = 1;
        if (newTitle == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newTitle);
        }
        _argIndex++;
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex++;
        if (formId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, formId);
        }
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
          __preparedStmtOfUpdateTitle.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object runtimeQueryFormList(final SupportSQLiteQuery sortQuery, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, sortQuery, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object runtimeQueryFormCount(final SupportSQLiteQuery sortQuery, 
      final Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, sortQuery, false, null);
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
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllByUserAppDeptIdIsNull(final long uid, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final String _sql = "SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=? AND (dr.app_dept_id IS NULL OR dr.app_dept_id ='') order by dr.create_time DESC limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserByUserDateNewAppDeptIdIsNull(final long uid, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final String _sql = "SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=? AND (dr.app_dept_id IS NULL OR dr.app_dept_id ='') order by dr.last_update_time DESC limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserAppDeptIdIsNullWbs(final long uid, final List<String> wbsIdList, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (dr.app_dept_id IS NULL OR dr.app_dept_id ='') AND exists (select 1 from ht_storey_use_case su where dr.id = su.use_place_id AND su.del_flag = 0 AND su.use_place_type = 2 AND su.storey_id in (");
    final int _inputSizeWbsIdList = wbsIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeWbsIdList);
    _stringBuilder.append(")) order by dr.create_time DESC limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSizeWbsIdList);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    for (String _item : wbsIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserByUserDateNewAppDeptIdIsNullWbs(final long uid, final List<String> wbsIdList, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (dr.app_dept_id IS NULL OR dr.app_dept_id ='') AND exists (select 1 from ht_storey_use_case su where dr.id = su.use_place_id AND su.del_flag = 0 AND su.use_place_type = 2 AND su.storey_id in (");
    final int _inputSizeWbsIdList = wbsIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeWbsIdList);
    _stringBuilder.append(")) order by dr.last_update_time DESC limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSizeWbsIdList);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    for (String _item : wbsIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserAppDeptIdIsNullTag(final long uid, final List<String> tagIdList, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (dr.app_dept_id IS NULL OR dr.app_dept_id ='') AND exists (select 1 from ht_tag_use_case tu where dr.id = tu.use_place_id AND tu.del_flag = 0 AND tu.use_place_type = 2 AND tu.tag_id in (");
    final int _inputSizeTagIdList = tagIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTagIdList);
    _stringBuilder.append(")) order by dr.create_time DESC limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSizeTagIdList);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    for (String _item : tagIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserByUserDateNewAppDeptIdIsNullTag(final long uid, final List<String> tagIdList, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (dr.app_dept_id IS NULL OR dr.app_dept_id ='') AND exists (select 1 from ht_tag_use_case tu where dr.id = tu.use_place_id AND tu.del_flag = 0 AND tu.use_place_type = 2 AND tu.tag_id in (");
    final int _inputSizeTagIdList = tagIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTagIdList);
    _stringBuilder.append(")) order by dr.last_update_time DESC limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSizeTagIdList);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    for (String _item : tagIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserAppDeptId(final long uid, final String appDeptId, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final String _sql = "SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=? AND dr.app_dept_id=? order by dr.create_time DESC limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    if (appDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appDeptId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserByUserDateNewAppDeptId(final long uid, final String appDeptId, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final String _sql = "SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=? AND dr.app_dept_id=? order by dr.last_update_time DESC limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    if (appDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appDeptId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserAppDeptIdWbs(final long uid, final String appDeptId, final List<String> wbsIdList, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND dr.app_dept_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND exists (select 1 from ht_storey_use_case su where dr.id = su.use_place_id AND su.del_flag = 0 AND su.use_place_type = 2 AND su.storey_id in (");
    final int _inputSizeWbsIdList = wbsIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeWbsIdList);
    _stringBuilder.append(")) order by dr.create_time DESC limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + _inputSizeWbsIdList);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    if (appDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appDeptId);
    }
    _argIndex++;
    for (String _item : wbsIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserByUserDateNewAppDeptIdWbs(final long uid, final String appDeptId, final List<String> wbsIdList, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND dr.app_dept_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND exists (select 1 from ht_storey_use_case su where dr.id = su.use_place_id AND su.del_flag = 0 AND su.use_place_type = 2 AND su.storey_id in (");
    final int _inputSizeWbsIdList = wbsIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeWbsIdList);
    _stringBuilder.append(")) order by dr.last_update_time DESC limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + _inputSizeWbsIdList);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    if (appDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appDeptId);
    }
    _argIndex++;
    for (String _item : wbsIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserAppDeptIdTag(final long uid, final String appDeptId, final List<String> tagIdList, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND dr.app_dept_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND exists (select 1 from ht_tag_use_case tu where dr.id = tu.use_place_id AND tu.del_flag = 0 AND tu.use_place_type = 2 AND tu.tag_id in (");
    final int _inputSizeTagIdList = tagIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTagIdList);
    _stringBuilder.append(")) order by dr.create_time DESC limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + _inputSizeTagIdList);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    if (appDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appDeptId);
    }
    _argIndex++;
    for (String _item : tagIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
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
  public Object getAllByUserByUserDateNewAppDeptIdTag(final long uid, final String appDeptId, final List<String> tagIdList, final int offset, final int size, 
      final Continuation<? super List<HtFormRecord>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_form_record dr where dr.del_flag = 0 AND dr.create_by=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND dr.app_dept_id=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND exists (select 1 from ht_tag_use_case tu where dr.id = tu.use_place_id AND tu.del_flag = 0 AND tu.use_place_type = 2 AND tu.tag_id in (");
    final int _inputSizeTagIdList = tagIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTagIdList);
    _stringBuilder.append(")) order by dr.last_update_time DESC limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + _inputSizeTagIdList);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    if (appDeptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appDeptId);
    }
    _argIndex++;
    for (String _item : tagIdList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    _statement.bindLong(_argIndex, size);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtFormRecord>>() {
      @Override
      @NonNull
      public List<HtFormRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtFormRecord> _result = new ArrayList<HtFormRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtFormRecord(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private HtFormRecord __entityCursorConverter_HtFormRecord(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfServerId = CursorUtil.getColumnIndex(cursor, "server_id");
    final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndex(cursor, "template_id");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfPhotoIds = CursorUtil.getColumnIndex(cursor, "photo_ids");
    final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndex(cursor, "del_flag");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "create_time");
    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndex(cursor, "last_update_time");
    final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndex(cursor, "create_by");
    final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndex(cursor, "delete_time");
    final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndex(cursor, "last_upload_time");
    final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndex(cursor, "app_tenant_id");
    final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndex(cursor, "app_dept_id");
    final int _cursorIndexOfUploadStatusType = CursorUtil.getColumnIndex(cursor, "upload_status_type");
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
    final long _tmpTemplateId;
    if (_cursorIndexOfTemplateId == -1) {
      _tmpTemplateId = 0;
    } else {
      _tmpTemplateId = cursor.getLong(_cursorIndexOfTemplateId);
    }
    final String _tmpContent;
    if (_cursorIndexOfContent == -1 || cursor.isNull(_cursorIndexOfContent)) {
      _tmpContent = null;
    } else {
      _tmpContent = cursor.getString(_cursorIndexOfContent);
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpPhotoIds;
    if (_cursorIndexOfPhotoIds == -1 || cursor.isNull(_cursorIndexOfPhotoIds)) {
      _tmpPhotoIds = null;
    } else {
      _tmpPhotoIds = cursor.getString(_cursorIndexOfPhotoIds);
    }
    final boolean _tmpDelFlag;
    if (_cursorIndexOfDelFlag == -1) {
      _tmpDelFlag = false;
    } else {
      _tmpDelFlag = cursor.getInt(_cursorIndexOfDelFlag) != 0;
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
    final String _tmpUploadStatusType;
    if (_cursorIndexOfUploadStatusType == -1) {
      _tmpUploadStatusType = null;
    } else {
      _tmpUploadStatusType = cursor.getString(_cursorIndexOfUploadStatusType);
    }
    return new HtFormRecord(_tmpId,_tmpServerId,_tmpTemplateId,_tmpContent,_tmpTitle,_tmpPhotoIds,_tmpDelFlag,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpUploadStatusType);
  }
}
