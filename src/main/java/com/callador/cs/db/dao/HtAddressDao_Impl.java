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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.db.entity.HtAddressInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtAddressDao_Impl implements HtAddressDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HtAddressInfo> __insertionAdapterOfHtAddressInfo_ABORT;

  private final EntityInsertionAdapter<HtAddressInfo> __insertionAdapterOfHtAddressInfo_IGNORE;

  private final EntityDeletionOrUpdateAdapter<HtAddressInfo> __updateAdapterOfHtAddressInfo_ABORT;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  public HtAddressDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtAddressInfo_ABORT = new EntityInsertionAdapter<HtAddressInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ht_address_info` (`id`,`server_id`,`area_code`,`province`,`city`,`district`,`name`,`address`,`latitude`,`longitude`,`create_by`,`create_time`,`last_update_time`,`delete_time`,`del_flag`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`db_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtAddressInfo entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        if (entity.getAreaCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAreaCode());
        }
        if (entity.getProvince() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProvince());
        }
        if (entity.getCity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCity());
        }
        if (entity.getDistrict() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDistrict());
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getLongitude());
        }
        statement.bindLong(11, entity.getCreateBy());
        statement.bindLong(12, entity.getCreateTime());
        statement.bindLong(13, entity.getLastUpdateTime());
        if (entity.getDeleteTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDeleteTime());
        }
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(15, _tmp);
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAppDeptId());
        }
        statement.bindLong(19, entity.getDbType());
      }
    };
    this.__insertionAdapterOfHtAddressInfo_IGNORE = new EntityInsertionAdapter<HtAddressInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ht_address_info` (`id`,`server_id`,`area_code`,`province`,`city`,`district`,`name`,`address`,`latitude`,`longitude`,`create_by`,`create_time`,`last_update_time`,`delete_time`,`del_flag`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`db_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtAddressInfo entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        if (entity.getAreaCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAreaCode());
        }
        if (entity.getProvince() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProvince());
        }
        if (entity.getCity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCity());
        }
        if (entity.getDistrict() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDistrict());
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getLongitude());
        }
        statement.bindLong(11, entity.getCreateBy());
        statement.bindLong(12, entity.getCreateTime());
        statement.bindLong(13, entity.getLastUpdateTime());
        if (entity.getDeleteTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDeleteTime());
        }
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(15, _tmp);
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAppDeptId());
        }
        statement.bindLong(19, entity.getDbType());
      }
    };
    this.__updateAdapterOfHtAddressInfo_ABORT = new EntityDeletionOrUpdateAdapter<HtAddressInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ht_address_info` SET `id` = ?,`server_id` = ?,`area_code` = ?,`province` = ?,`city` = ?,`district` = ?,`name` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`create_by` = ?,`create_time` = ?,`last_update_time` = ?,`delete_time` = ?,`del_flag` = ?,`last_upload_time` = ?,`app_tenant_id` = ?,`app_dept_id` = ?,`db_type` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtAddressInfo entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        if (entity.getAreaCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAreaCode());
        }
        if (entity.getProvince() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProvince());
        }
        if (entity.getCity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCity());
        }
        if (entity.getDistrict() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDistrict());
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddress());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getLongitude());
        }
        statement.bindLong(11, entity.getCreateBy());
        statement.bindLong(12, entity.getCreateTime());
        statement.bindLong(13, entity.getLastUpdateTime());
        if (entity.getDeleteTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDeleteTime());
        }
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(15, _tmp);
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAppDeptId());
        }
        statement.bindLong(19, entity.getDbType());
        statement.bindString(20, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_address_info SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_address_info SET  app_dept_id=? , last_update_time=? , create_by=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update  ht_address_info SET  app_dept_id=? , last_update_time=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
  }

  @Override
  public Object getHtAddress(final String id, 
      final Continuation<? super HtAddressInfo> $completion) {
    final String _sql = "select * from ht_address_info where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtAddressInfo>() {
      @Override
      @Nullable
      public HtAddressInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtAddressInfo(_cursor);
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
  public Object getHtAddressByLatLng(final double latitude, final double longitude, 
      final Continuation<? super HtAddressInfo> $completion) {
    final String _sql = "select * from ht_address_info where latitude = ? AND longitude = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex++;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtAddressInfo>() {
      @Override
      @Nullable
      public HtAddressInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtAddressInfo(_cursor);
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
  public Object add(final HtAddressInfo htAddressInfo, 
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtAddressInfo_ABORT.insertAndReturnId(htAddressInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object add(final HtAddressInfo[] htAddressInfo, 
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfHtAddressInfo_ABORT.insertAndReturnIdsList(htAddressInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final HtAddressInfo[] dailyRecord, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfHtAddressInfo_ABORT.handleMultiple(dailyRecord);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addIgnore(final HtAddressInfo htAddressInfo, 
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtAddressInfo_IGNORE.insertAndReturnId(htAddressInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNoServerDataList(final long uid, 
      final Continuation<? super List<HtAddressInfo>> $completion) {
    final String _sql = "SELECT * FROM ht_address_info where del_flag=0 AND server_id is null AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtAddressInfo>>() {
      @Override
      @NonNull
      public List<HtAddressInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HtAddressInfo> _result = new ArrayList<HtAddressInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HtAddressInfo(_cursor));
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
  public Object getByServerId(final long serverId, 
      final Continuation<? super HtAddressInfo> $completion) {
    final String _sql = "select * from ht_address_info WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HtAddressInfo>() {
      @Override
      @Nullable
      public HtAddressInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_HtAddressInfo(_cursor);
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
    final String _sql = "select count(*) from ht_address_info where create_by=0";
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
    final String _sql = "select count(*) from ht_address_info WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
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

  private HtAddressInfo __entityCursorConverter_HtAddressInfo(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfServerId = CursorUtil.getColumnIndex(cursor, "server_id");
    final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndex(cursor, "area_code");
    final int _cursorIndexOfProvince = CursorUtil.getColumnIndex(cursor, "province");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(cursor, "city");
    final int _cursorIndexOfDistrict = CursorUtil.getColumnIndex(cursor, "district");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(cursor, "longitude");
    final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndex(cursor, "create_by");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "create_time");
    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndex(cursor, "last_update_time");
    final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndex(cursor, "delete_time");
    final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndex(cursor, "del_flag");
    final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndex(cursor, "last_upload_time");
    final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndex(cursor, "app_tenant_id");
    final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndex(cursor, "app_dept_id");
    final int _cursorIndexOfDbType = CursorUtil.getColumnIndex(cursor, "db_type");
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
    final String _tmpAreaCode;
    if (_cursorIndexOfAreaCode == -1 || cursor.isNull(_cursorIndexOfAreaCode)) {
      _tmpAreaCode = null;
    } else {
      _tmpAreaCode = cursor.getString(_cursorIndexOfAreaCode);
    }
    final String _tmpProvince;
    if (_cursorIndexOfProvince == -1 || cursor.isNull(_cursorIndexOfProvince)) {
      _tmpProvince = null;
    } else {
      _tmpProvince = cursor.getString(_cursorIndexOfProvince);
    }
    final String _tmpCity;
    if (_cursorIndexOfCity == -1 || cursor.isNull(_cursorIndexOfCity)) {
      _tmpCity = null;
    } else {
      _tmpCity = cursor.getString(_cursorIndexOfCity);
    }
    final String _tmpDistrict;
    if (_cursorIndexOfDistrict == -1 || cursor.isNull(_cursorIndexOfDistrict)) {
      _tmpDistrict = null;
    } else {
      _tmpDistrict = cursor.getString(_cursorIndexOfDistrict);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpAddress;
    if (_cursorIndexOfAddress == -1 || cursor.isNull(_cursorIndexOfAddress)) {
      _tmpAddress = null;
    } else {
      _tmpAddress = cursor.getString(_cursorIndexOfAddress);
    }
    final Double _tmpLatitude;
    if (_cursorIndexOfLatitude == -1 || cursor.isNull(_cursorIndexOfLatitude)) {
      _tmpLatitude = null;
    } else {
      _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
    }
    final Double _tmpLongitude;
    if (_cursorIndexOfLongitude == -1 || cursor.isNull(_cursorIndexOfLongitude)) {
      _tmpLongitude = null;
    } else {
      _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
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
    final int _tmpDbType;
    if (_cursorIndexOfDbType == -1) {
      _tmpDbType = 0;
    } else {
      _tmpDbType = cursor.getInt(_cursorIndexOfDbType);
    }
    return new HtAddressInfo(_tmpId,_tmpServerId,_tmpAreaCode,_tmpProvince,_tmpCity,_tmpDistrict,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpCreateBy,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpDelFlag,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
  }
}
