/*
 * Stores and reads `ht_dept_project` rows, mapping each one to a twenty-column `HtDeptProject` for
 * a Room database. Writes go through a shared insert-or-replace adapter, an update adapter keyed
 * on `id`, and three reusable SQL statements, while each read builds a fresh `RoomSQLiteQuery` per
 * call. Every public method hands its work to `CoroutinesRoom.execute` as a suspend call and runs
 * it inside a transaction that is marked successful only after the work finishes, so an exception
 * rolls it back. Most methods are scoped by `create_by` through a `uid` argument, and rows with
 * `create_by` 0 or an empty `app_dept_id` are what the fill-in updates and counts target. The
 * column order in both adapters' SQL has to match their bind indices and the constructor order
 * used in `getAllList`.
 */
package com.callador.cs.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.db.entity.HtDeptProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * DAO for the `ht_dept_project` table whose adapters and shared statements are built once per
 * database in the constructor and reused by every call.
 */
@SuppressWarnings("unchecked")
public final class HtDeptProjectDao_Impl implements HtDeptProjectDao {
  /**
   * Database every statement, cursor and transaction in this class runs against; passed to each
   * adapter in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and binder; the compiled statement is kept and reused across calls to
   * `add`.
   */
  private final EntityInsertionAdapter<HtDeptProject> __insertionAdapterOfHtDeptProject;

  /**
   * Holds the update-by-id SQL and binder used by both `update` overloads.
   */
  private final EntityDeletionOrUpdateAdapter<HtDeptProject> __updateAdapterOfHtDeptProject;

  /**
   * Each shared statement hands out a cached compiled statement on `acquire`, which must be
   * returned with `release` after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Backs `updateDeptIdBySql`: fills a missing `app_dept_id` for one owner.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  /**
   * Backs `updateDeptUIdBySql`: fills a missing `app_dept_id` and assigns an owner to rows whose
   * `create_by` is 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  /**
   * Only SQL text and binding logic are set up here; the statements are prepared from
   * `createQuery` when first acquired.
   */
  public HtDeptProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtDeptProject = new EntityInsertionAdapter<HtDeptProject>(__db) {
      @Override
      protected String createQuery() {
        // `OR REPLACE` means a row whose key already exists is removed and written again, so `add`
        // overwrites instead of failing on a duplicate id. Placeholders 1 to 20 follow the column
        // list and the bind indices below.
        return "INSERT OR REPLACE INTO `ht_dept_project` (`id`,`project_name`,`builder`,`construction_unit`,`control_unit`,`design_unit`,`survey_unit`,`dept_id`,`dept_name`,`parent_dept_id`,`parent_dept_name`,`dept_type`,`province_code`,`parent_province_code`,`order_num`,`parent_order_num`,`is_default`,`app_tenant_id`,`app_dept_id`,`create_by`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtDeptProject value) {
        // `id` is bound with no null check, so every entity passed in must have a non-null id; it
        // is also the key matched by the update adapter's WHERE clause.
        stmt.bindString(1, value.getId());
        // Nullable text fields bind SQL NULL rather than a string, so an absent value stays NULL
        // in the table and reads back as null.
        if (value.getProjectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectName());
        }
        if (value.getBuilder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBuilder());
        }
        if (value.getConstructionUnit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConstructionUnit());
        }
        if (value.getControlUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getControlUnit());
        }
        if (value.getDesignUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesignUnit());
        }
        if (value.getSurveyUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSurveyUnit());
        }
        // `deptId` is a boxed Long: bound as an integer when present and as NULL otherwise;
        // `parentDeptId` at index 10 follows the same rule.
        if (value.getDeptId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDeptId());
        }
        if (value.getDeptName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeptName());
        }
        if (value.getParentDeptId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getParentDeptId());
        }
        if (value.getParentDeptName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getParentDeptName());
        }
        if (value.getDeptType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeptType());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProvinceCode());
        }
        if (value.getParentProvinceCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getParentProvinceCode());
        }
        // `orderNum` and `parentOrderNum` are boxed Integers widened to long for binding;
        // `getAllList` reads them back with `getInt`.
        if (value.getOrderNum() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getOrderNum());
        }
        if (value.getParentOrderNum() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getParentOrderNum());
        }
        // The boolean is stored as 1 or 0. `getAllList` turns it back with `!= 0`, so any nonzero
        // stored value reads as true.
        final int _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.getAppTenantId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAppDeptId());
        }
        // `createBy` is a primitive long and is always bound. The value 0 is what `getNoUidCount`
        // and `updateDeptUIdBySql` look for.
        stmt.bindLong(20, value.getCreateBy());
      }
    };
    this.__updateAdapterOfHtDeptProject = new EntityDeletionOrUpdateAdapter<HtDeptProject>(__db) {
      @Override
      protected String createQuery() {
        // `OR ABORT` makes a constraint violation throw and undo this statement. `id` is both set
        // and matched, bound from the same getter, so a row never changes its key. If no row has
        // that id, nothing changes and the count is 0.
        return "UPDATE OR ABORT `ht_dept_project` SET `id` = ?,`project_name` = ?,`builder` = ?,`construction_unit` = ?,`control_unit` = ?,`design_unit` = ?,`survey_unit` = ?,`dept_id` = ?,`dept_name` = ?,`parent_dept_id` = ?,`parent_dept_name` = ?,`dept_type` = ?,`province_code` = ?,`parent_province_code` = ?,`order_num` = ?,`parent_order_num` = ?,`is_default` = ?,`app_tenant_id` = ?,`app_dept_id` = ?,`create_by` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtDeptProject value) {
        // Indices 1 to 20 bind exactly as the insert adapter does; only index 21 is extra.
        stmt.bindString(1, value.getId());
        if (value.getProjectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectName());
        }
        if (value.getBuilder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBuilder());
        }
        if (value.getConstructionUnit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConstructionUnit());
        }
        if (value.getControlUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getControlUnit());
        }
        if (value.getDesignUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesignUnit());
        }
        if (value.getSurveyUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSurveyUnit());
        }
        if (value.getDeptId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDeptId());
        }
        if (value.getDeptName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeptName());
        }
        if (value.getParentDeptId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getParentDeptId());
        }
        if (value.getParentDeptName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getParentDeptName());
        }
        if (value.getDeptType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeptType());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProvinceCode());
        }
        if (value.getParentProvinceCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getParentProvinceCode());
        }
        if (value.getOrderNum() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getOrderNum());
        }
        if (value.getParentOrderNum() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getParentOrderNum());
        }
        final int _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        if (value.getAppTenantId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAppDeptId());
        }
        stmt.bindLong(20, value.getCreateBy());
        // Fills the `WHERE id = ?` placeholder, the 21st parameter, with the same id bound at
        // index 1.
        stmt.bindString(21, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row owned by the given creator. `id is not null` only filters out rows
        // with a NULL id; the count of deleted rows becomes the result of `deleteAll`.
        final String _query = "delete  from ht_dept_project where id is not null AND create_by=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows of this creator with a NULL or empty `app_dept_id` are changed, so rows that
        // already have one are kept and a repeat call changes nothing. Example: uid 7 owns three
        // rows with `A`, `''` and NULL; the call returns 2 and only those two get the new value.
        final String _query = "update  ht_dept_project SET  app_dept_id=?  WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Gives rows with `create_by` 0 and no `app_dept_id` both a dept id and an owner. Once
        // updated they no longer match `create_by=0`. Example: `getNoUidCount` reports 4, two of
        // them lack a dept id; the call returns 2 and the count then drops to 2.
        final String _query = "update  ht_dept_project SET  app_dept_id=? ,create_by=?  WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole array in one transaction and returns the SQLite row ids in array order; if
   * any insert throws, none of them are kept.
   */
  @Override
  public Object add(final HtDeptProject[] htWeatherInfo,
      final Continuation<? super List<Long>> continuation) {
    // `true` asks Room to run the callable on its transaction executor, off the caller's thread;
    // the result reaches the caller through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // `setTransactionSuccessful` is called only after the insert returns, so `endTransaction`
        // in the finally commits on success and rolls back if the insert threw.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfHtDeptProject.insertAndReturnIdsList(htWeatherInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates one row matched by its id and returns the number of rows changed: 1 if the id exists,
   * 0 if it does not.
   */
  @Override
  public Object update(final HtDeptProject htWeatherInfo,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // `handle` returns the row count for this single entity; `_total` starts at 0, so that
          // count is the result.
          _total +=__updateAdapterOfHtDeptProject.handle(htWeatherInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates every entity in the array in one transaction. `handleMultiple` adds up the changed
   * rows, so ids that are not found add 0. Example: three entities, two ids present, gives 2.
   */
  @Override
  public Object update(final HtDeptProject[] htWeatherInfo,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfHtDeptProject.handleMultiple(htWeatherInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes all rows owned by `uid` and returns how many were deleted, which is 0 if that creator
   * has none.
   */
  @Override
  public Object deleteAll(final long uid, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired and bound before the transaction starts. The outer finally
        // releases it even when the delete or the transaction throws, so the cached statement can
        // be reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        // `uid` fills the only placeholder, `create_by=?`.
        _stmt.bindLong(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            // `executeUpdateDelete` returns the number of affected rows, which is boxed into the
            // Integer result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Fills a missing dept id on rows owned by `uid` and returns how many rows were changed.
   */
  @Override
  public Object updateDeptIdBySql(final String deptId, final long uid,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptIdBySql.acquire();
        int _argIndex = 1;
        // A null `deptId` writes NULL, so the rows still match the empty-dept filter afterwards
        // and are still counted by `getNoDeptCount`.
        if (deptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deptId);
        }
        // Placeholder 2 is the `create_by` filter.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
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
    }, continuation);
  }

  /**
   * Claims rows that have no owner and no dept id, writing both values; returns the number of rows
   * claimed.
   */
  @Override
  public Object updateDeptUIdBySql(final String deptId, final long uid,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptUIdBySql.acquire();
        int _argIndex = 1;
        if (deptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deptId);
        }
        _argIndex = 2;
        // Here `uid` is a value to write: placeholder 2 is `create_by=?` in the SET clause, while
        // the owner filter is fixed at 0 in the SQL.
        _stmt.bindLong(_argIndex, uid);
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
    }, continuation);
  }

  /**
   * Counts this creator's rows whose `app_dept_id` is NULL or empty, the same rows
   * `updateDeptIdBySql` would fill. The query is acquired and bound on the calling thread before
   * it is handed to the executor.
   */
  @Override
  public Object getNoDeptCount(final long uid, final Continuation<? super Integer> continuation) {
    final String _sql = "select count(*) from ht_dept_project WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // The signal lets the query be interrupted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // `false` means the cursor is read directly rather than copied into memory first; it is
          // fully consumed before the finally closes it.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // `count(*)` yields one row, whose first column holds the count; the 0 branch covers a
            // cursor with no rows.
            if(_cursor.moveToFirst()) {
              _result = _cursor.getInt(0);
            } else {
              _result = 0;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query returned to Room's pool in the same finally, so
            // the statement is used once per call and must not be touched after this.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Counts all rows with `create_by` 0, whatever their dept id; the query has no parameters, so it
   * is acquired with 0 arguments.
   */
  @Override
  public Object getNoUidCount(final Continuation<? super Integer> continuation) {
    final String _sql = "select count(*) from ht_dept_project where create_by=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
              _result = _cursor.getInt(0);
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
    }, continuation);
  }

  /**
   * Returns every row owned by `uid` as entities, or an empty list when there are none. The SQL
   * has no ORDER BY, so the order of the list is not fixed by the query.
   */
  @Override
  public Object getAllList(final long uid,
      final Continuation<? super List<HtDeptProject>> continuation) {
    final String _sql = "SELECT * FROM ht_dept_project where create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtDeptProject>>() {
      @Override
      public List<HtDeptProject> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once before the loop, and a missing column
            // throws here. The `SELECT *` layout can therefore change order without breaking the
            // row loop.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
            final int _cursorIndexOfBuilder = CursorUtil.getColumnIndexOrThrow(_cursor, "builder");
            final int _cursorIndexOfConstructionUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "construction_unit");
            final int _cursorIndexOfControlUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "control_unit");
            final int _cursorIndexOfDesignUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "design_unit");
            final int _cursorIndexOfSurveyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_unit");
            final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
            final int _cursorIndexOfParentDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_id");
            final int _cursorIndexOfParentDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_name");
            final int _cursorIndexOfDeptType = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_type");
            final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
            final int _cursorIndexOfParentProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_province_code");
            final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
            final int _cursorIndexOfParentOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_order_num");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            // The list is sized from the cursor's row count up front.
            final List<HtDeptProject> _result = new ArrayList<HtDeptProject>(_cursor.getCount());
            // The cursor starts before the first row, so `moveToNext` visits each row once; with
            // no rows the loop is skipped.
            while(_cursor.moveToNext()) {
              final HtDeptProject _item;
              final String _tmpId;
              // `id` is read without a null check, matching the insert side, which always binds a
              // non-null id.
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpProjectName;
              if (_cursor.isNull(_cursorIndexOfProjectName)) {
                _tmpProjectName = null;
              } else {
                _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
              }
              final String _tmpBuilder;
              if (_cursor.isNull(_cursorIndexOfBuilder)) {
                _tmpBuilder = null;
              } else {
                _tmpBuilder = _cursor.getString(_cursorIndexOfBuilder);
              }
              final String _tmpConstructionUnit;
              if (_cursor.isNull(_cursorIndexOfConstructionUnit)) {
                _tmpConstructionUnit = null;
              } else {
                _tmpConstructionUnit = _cursor.getString(_cursorIndexOfConstructionUnit);
              }
              final String _tmpControlUnit;
              if (_cursor.isNull(_cursorIndexOfControlUnit)) {
                _tmpControlUnit = null;
              } else {
                _tmpControlUnit = _cursor.getString(_cursorIndexOfControlUnit);
              }
              final String _tmpDesignUnit;
              if (_cursor.isNull(_cursorIndexOfDesignUnit)) {
                _tmpDesignUnit = null;
              } else {
                _tmpDesignUnit = _cursor.getString(_cursorIndexOfDesignUnit);
              }
              final String _tmpSurveyUnit;
              if (_cursor.isNull(_cursorIndexOfSurveyUnit)) {
                _tmpSurveyUnit = null;
              } else {
                _tmpSurveyUnit = _cursor.getString(_cursorIndexOfSurveyUnit);
              }
              // Integer columns check for NULL first so they can stay null in boxed Long or
              // Integer fields; reading them without the check would give a number instead of
              // null.
              final Long _tmpDeptId;
              if (_cursor.isNull(_cursorIndexOfDeptId)) {
                _tmpDeptId = null;
              } else {
                _tmpDeptId = _cursor.getLong(_cursorIndexOfDeptId);
              }
              final String _tmpDeptName;
              if (_cursor.isNull(_cursorIndexOfDeptName)) {
                _tmpDeptName = null;
              } else {
                _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
              }
              final Long _tmpParentDeptId;
              if (_cursor.isNull(_cursorIndexOfParentDeptId)) {
                _tmpParentDeptId = null;
              } else {
                _tmpParentDeptId = _cursor.getLong(_cursorIndexOfParentDeptId);
              }
              final String _tmpParentDeptName;
              if (_cursor.isNull(_cursorIndexOfParentDeptName)) {
                _tmpParentDeptName = null;
              } else {
                _tmpParentDeptName = _cursor.getString(_cursorIndexOfParentDeptName);
              }
              final String _tmpDeptType;
              if (_cursor.isNull(_cursorIndexOfDeptType)) {
                _tmpDeptType = null;
              } else {
                _tmpDeptType = _cursor.getString(_cursorIndexOfDeptType);
              }
              final String _tmpProvinceCode;
              if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
                _tmpProvinceCode = null;
              } else {
                _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
              }
              final String _tmpParentProvinceCode;
              if (_cursor.isNull(_cursorIndexOfParentProvinceCode)) {
                _tmpParentProvinceCode = null;
              } else {
                _tmpParentProvinceCode = _cursor.getString(_cursorIndexOfParentProvinceCode);
              }
              final Integer _tmpOrderNum;
              if (_cursor.isNull(_cursorIndexOfOrderNum)) {
                _tmpOrderNum = null;
              } else {
                _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
              }
              final Integer _tmpParentOrderNum;
              if (_cursor.isNull(_cursorIndexOfParentOrderNum)) {
                _tmpParentOrderNum = null;
              } else {
                _tmpParentOrderNum = _cursor.getInt(_cursorIndexOfParentOrderNum);
              }
              // `is_default` maps to a primitive boolean, so it is read without a null check and
              // any nonzero value becomes true.
              final boolean _tmpIsDefault;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
              _tmpIsDefault = _tmp != 0;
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
              // `create_by` maps to a primitive long and is read without a null check, like
              // `is_default`.
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              // The arguments must follow the entity constructor's parameter order. Several
              // neighbours are Strings, so a mismatch would swap fields silently instead of
              // failing to compile.
              _item = new HtDeptProject(_tmpId,_tmpProjectName,_tmpBuilder,_tmpConstructionUnit,_tmpControlUnit,_tmpDesignUnit,_tmpSurveyUnit,_tmpDeptId,_tmpDeptName,_tmpParentDeptId,_tmpParentDeptName,_tmpDeptType,_tmpProvinceCode,_tmpParentProvinceCode,_tmpOrderNum,_tmpParentOrderNum,_tmpIsDefault,_tmpAppTenantId,_tmpAppDeptId,_tmpCreateBy);
              _result.add(_item);
            }
            // Reads also mark their transaction successful, so it ends normally; the cursor and
            // query are still released by the inner finally.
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
    }, continuation);
  }

  /**
   * Returns an empty list because every column maps to a String, a number or a boolean without any
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
