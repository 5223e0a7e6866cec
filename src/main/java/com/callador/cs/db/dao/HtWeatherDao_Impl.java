/*
 * Stores and reads weather report rows in the ht_weather_info table through Room, as the
 * suspending calls of HtWeatherDao. The constructor builds one reusable adapter or shared
 * statement for each kind of write: two inserts that differ only in how they handle conflicts, a
 * whole-row update keyed by id, and three bulk updates that reassign create_by or fill in
 * app_dept_id. Each public method wraps its work in a Callable and passes it to
 * CoroutinesRoom.execute. That Callable opens a transaction on the shared __db and marks it
 * successful only after the statement or cursor work finishes. It ends the transaction in a
 * finally block, so an exception rolls the change back. getNoDeptCount uses the same filter as
 * updateDeptIdBySql, so its result predicts how many rows that update will change.
 */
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

import com.callador.cs.db.entity.HtWeatherInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Entity columns are bound by position and read by name in one fixed order, id through db_type.
 * The insert, update and read code must stay in step with that order and with the HtWeatherInfo
 * constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HtWeatherDao_Impl implements HtWeatherDao {
  // Database handle shared by every method and given to each adapter and shared statement. All
  // transactions and queries in this class therefore run against the same database.
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter used by both add overloads. When the new row clashes with an
  // existing row on a unique key, SQLite deletes the old row and inserts the new one. Every
  // column, including create_by and app_dept_id, then takes the new entity's values.
  private final EntityInsertionAdapter<HtWeatherInfo> __insertionAdapterOfHtWeatherInfo;

  // INSERT OR IGNORE adapter used only by addIgnore. A clashing row is left as it was, and the new
  // entity is dropped without an error.
  private final EntityInsertionAdapter<HtWeatherInfo> __insertionAdapterOfHtWeatherInfo_1;

  // Whole-row update matched on id. It rewrites all nineteen columns with the entity's current
  // values.
  private final EntityDeletionOrUpdateAdapter<HtWeatherInfo> __updateAdapterOfHtWeatherInfo;

  // Shared statement that moves rows from one create_by value to another; see updateBySql.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBySql;

  // Shared statement that fills in a missing department for one creator's rows; see
  // updateDeptIdBySql.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  // Shared statement that gives ownerless, department-less rows both an owner and a department;
  // see updateDeptUIdBySql.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  // Builds every adapter and shared statement once. Each one reuses its prepared statement across
  // calls while it is not already in use, so this instance is meant to live alongside the
  // database.
  public HtWeatherDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtWeatherInfo = new EntityInsertionAdapter<HtWeatherInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nineteen placeholders follow the column list, and bind fills them by position 1 to 19.
        // Adding a column means changing the list, the placeholder count and the binding together.
        return "INSERT OR REPLACE INTO `ht_weather_info` (`id`,`server_id`,`report_time`,`weather`,`temperature`,`wind_direction`,`wind_power`,`max_temperature`,`min_temperature`,`area_code`,`create_by`,`create_time`,`last_update_time`,`delete_time`,`del_flag`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`db_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtWeatherInfo entity) {
        // id is bound with no null branch, so the entity must carry a non-null id. It is also the
        // key the update adapter matches on.
        statement.bindString(1, entity.getId());
        // Each nullable field binds SQL NULL instead of a value, so a null property reads back as
        // null in getByServerId and getHtWeather.
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        if (entity.getReportTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReportTime());
        }
        if (entity.getWeather() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWeather());
        }
        if (entity.getTemperature() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTemperature());
        }
        if (entity.getWindDirection() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getWindDirection());
        }
        if (entity.getWindPower() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getWindPower());
        }
        if (entity.getMaxTemperature() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMaxTemperature());
        }
        if (entity.getMinTemperature() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMinTemperature());
        }
        if (entity.getAreaCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAreaCode());
        }
        // create_by, create_time and last_update_time are bound as plain numbers with no null
        // branch. A create_by of 0 marks the rows that getNoUidCount and updateDeptUIdBySql look
        // for.
        statement.bindLong(11, entity.getCreateBy());
        statement.bindLong(12, entity.getCreateTime());
        statement.bindLong(13, entity.getLastUpdateTime());
        if (entity.getDeleteTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDeleteTime());
        }
        // SQLite has no boolean type, so del_flag is stored as 1 for true and 0 for false. The
        // readers turn any non-zero value back into true.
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
        // db_type is the last placeholder. Index 19 must match the column count in the query
        // above.
        statement.bindLong(19, entity.getDbType());
      }
    };
    // Second insertion adapter, for addIgnore. Its column list and binding match the first
    // adapter.
    this.__insertionAdapterOfHtWeatherInfo_1 = new EntityInsertionAdapter<HtWeatherInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list and placeholders are the same as the replace adapter's; only the
        // conflict clause differs.
        return "INSERT OR IGNORE INTO `ht_weather_info` (`id`,`server_id`,`report_time`,`weather`,`temperature`,`wind_direction`,`wind_power`,`max_temperature`,`min_temperature`,`area_code`,`create_by`,`create_time`,`last_update_time`,`delete_time`,`del_flag`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`db_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtWeatherInfo entity) {
        // Binding repeats the replace adapter position by position. The two must be changed
        // together, or add and addIgnore would store different values in the same columns.
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        if (entity.getReportTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReportTime());
        }
        if (entity.getWeather() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWeather());
        }
        if (entity.getTemperature() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTemperature());
        }
        if (entity.getWindDirection() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getWindDirection());
        }
        if (entity.getWindPower() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getWindPower());
        }
        if (entity.getMaxTemperature() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMaxTemperature());
        }
        if (entity.getMinTemperature() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMinTemperature());
        }
        if (entity.getAreaCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAreaCode());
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
    // Update adapter used by update. handle runs this statement and reports how many rows it
    // changed.
    this.__updateAdapterOfHtWeatherInfo = new EntityDeletionOrUpdateAdapter<HtWeatherInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash fail the statement with an exception instead of
        // replacing or skipping the row. update then never marks its transaction successful, so
        // the change is undone.
        return "UPDATE OR ABORT `ht_weather_info` SET `id` = ?,`server_id` = ?,`report_time` = ?,`weather` = ?,`temperature` = ?,`wind_direction` = ?,`wind_power` = ?,`max_temperature` = ?,`min_temperature` = ?,`area_code` = ?,`create_by` = ?,`create_time` = ?,`last_update_time` = ?,`delete_time` = ?,`del_flag` = ?,`last_upload_time` = ?,`app_tenant_id` = ?,`app_dept_id` = ?,`db_type` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtWeatherInfo entity) {
        // Positions 1 to 19 mirror the insert binding, position for position.
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        if (entity.getReportTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReportTime());
        }
        if (entity.getWeather() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWeather());
        }
        if (entity.getTemperature() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTemperature());
        }
        if (entity.getWindDirection() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getWindDirection());
        }
        if (entity.getWindPower() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getWindPower());
        }
        if (entity.getMaxTemperature() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMaxTemperature());
        }
        if (entity.getMinTemperature() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMinTemperature());
        }
        if (entity.getAreaCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAreaCode());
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
        // Position 20 feeds WHERE id = ?. It is the same id bound at position 1, so the id column
        // keeps its value through this adapter. An entity whose id is not in the table updates
        // zero rows.
        statement.bindString(20, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rewrites create_by from the second argument to the first for every matching row, with no
        // other filter. last_update_time is left as it was.
        final String _query = "update  ht_weather_info SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both NULL and the empty string count as a missing department; a value made only of
        // spaces does not match. last_update_time changes only on the rows that are touched.
        final String _query = "update  ht_weather_info SET  app_dept_id=?    , last_update_time=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // create_by = 0 is fixed in the SQL, so only rows with no owner and no department are
        // claimed. Rows owned by 0 that already have a department are not touched.
        final String _query = "update  ht_weather_info SET  app_dept_id=?    , last_update_time=? ,create_by=?  WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
  }

  // Upserts one row in its own transaction and returns its SQLite row id. The Object return type
  // is the Java form of a suspend function, and the Long reaches the caller through the
  // continuation.
  @Override
  public Object add(final HtWeatherInfo htWeatherInfo,
      final Continuation<? super Long> $completion) {
    // Passing true runs the Callable in Room's transaction context; the explicit begin and end
    // calls inside still decide whether the change commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtWeatherInfo.insertAndReturnId(htWeatherInfo);
          // Marking success is what lets endTransaction commit. If insertAndReturnId throws, this
          // line is skipped and the insert is rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts all entities in one transaction and returns their row ids in array order. An empty
  // array writes nothing and yields an empty list. If any insert throws, none of the rows are
  // kept.
  @Override
  public Object add(final HtWeatherInfo[] htWeatherInfo,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfHtWeatherInfo.insertAndReturnIdsList(htWeatherInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts only when no clashing row exists. An existing row keeps all its values, including its
  // server_id and department.
  @Override
  public Object addIgnore(final HtWeatherInfo htWeatherInfo,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the IGNORE adapter; this is the only difference from the single add.
          final Long _result = __insertionAdapterOfHtWeatherInfo_1.insertAndReturnId(htWeatherInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole entity over the row with the same id and returns the number of rows changed,
  // 0 when no row has that id.
  @Override
  public Object update(final HtWeatherInfo htWeatherInfo,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity, runs the UPDATE and returns the affected-row count.
          final int _total = __updateAdapterOfHtWeatherInfo.handle(htWeatherInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reassigns ownership: every row whose create_by equals defaultId gets create_by = uid, and the
  // number of matched rows is returned. For example, uid 42 and defaultId 0 turn all rows created
  // by 0 into rows created by 42.
  @Override
  public Object updateBySql(final long uid, final long defaultId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is taken from its holder and must be given back. The outer finally
        // guarantees this even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBySql.acquire();
        int _argIndex = 1;
        // Argument order follows the SQL: the new owner for the SET clause comes first, the old
        // one for the WHERE clause second. Swapping them would move rows the other way.
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, defaultId);
        try {
          // The transaction is opened inside the try whose finally releases the statement. The
          // statement therefore returns to its holder whether the commit succeeds or fails.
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

  // Gives every department-less row of creator uid the department deptId and stamps
  // last_update_time with updateTime, returning the number of rows changed. After a call with a
  // non-empty deptId, getNoDeptCount for the same uid drops to 0.
  @Override
  public Object updateDeptIdBySql(final String deptId, final long updateTime, final long uid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptIdBySql.acquire();
        int _argIndex = 1;
        // A null deptId is bound as SQL NULL, which leaves the rows still matching the
        // department-less filter; an empty string has the same effect.
        if (deptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deptId);
        }
        _argIndex = 2;
        // Binding order follows the placeholders: department, then update time, then the creator
        // in the WHERE clause.
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the UPDATE changed, which becomes the
            // call's result.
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

  // Claims rows that have create_by 0 and no department for user uid, setting department, update
  // time and owner in one statement. Example: take three rows at create_by 0, two without a
  // department and one with department A. A call with deptId D7 and uid 42 returns 2, and
  // getNoUidCount then returns 1, because the row with department A keeps create_by 0.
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
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 3;
        // uid binds the third placeholder, the SET create_by value. The owner being replaced is
        // the literal 0 in the SQL, so there is no fourth argument.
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
    }, $completion);
  }

  // Counts the rows that updateDeptIdBySql would change for the same uid, so a caller can tell
  // whether that update is needed.
  @Override
  public Object getNoDeptCount(final long uid, final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_weather_info WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
    // The pooled query is acquired and bound when the method is called, before the Callable runs.
    // It is released in the cursor's finally block, so each acquired query serves exactly one
    // execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cancellation signal goes to Room, so cancelling the calling coroutine can cancel this
    // work.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // COUNT(*) without GROUP BY yields one row even on an empty table. The zero fallback
            // only covers a cursor that returns no rows at all.
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            // The read-only transaction is still marked successful, so endTransaction commits
            // rather than rolls back; either way no data changes.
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

  // Counts rows with create_by 0 whatever their department. The result can be larger than the
  // number of rows updateDeptUIdBySql will change.
  @Override
  public Object getNoUidCount(final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_weather_info where create_by=0";
    // No arguments are declared because the 0 is written into the SQL text.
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

  // Looks a row up by server_id rather than id. A row with a NULL server_id never matches, because
  // NULL = ? is not true in SQL.
  @Override
  public Object getByServerId(final long serverId,
      final Continuation<? super HtWeatherInfo> $completion) {
    final String _sql = "select * from ht_weather_info WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtWeatherInfo>() {
      @Override
      @Nullable
      public HtWeatherInfo call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are found by name, so the column order of SELECT * does not matter. A
            // missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
            final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_direction");
            final int _cursorIndexOfWindPower = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_power");
            final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "max_temperature");
            final int _cursorIndexOfMinTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "min_temperature");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final HtWeatherInfo _result;
            // Only the first matching row is read, and no match gives null. Every column is
            // mapped, in the same order as the insert column list.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              // id is read without a null check, matching how it is written.
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpReportTime;
              if (_cursor.isNull(_cursorIndexOfReportTime)) {
                _tmpReportTime = null;
              } else {
                _tmpReportTime = _cursor.getString(_cursorIndexOfReportTime);
              }
              final String _tmpWeather;
              if (_cursor.isNull(_cursorIndexOfWeather)) {
                _tmpWeather = null;
              } else {
                _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
              }
              final String _tmpTemperature;
              if (_cursor.isNull(_cursorIndexOfTemperature)) {
                _tmpTemperature = null;
              } else {
                _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
              }
              final String _tmpWindDirection;
              if (_cursor.isNull(_cursorIndexOfWindDirection)) {
                _tmpWindDirection = null;
              } else {
                _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
              }
              final String _tmpWindPower;
              if (_cursor.isNull(_cursorIndexOfWindPower)) {
                _tmpWindPower = null;
              } else {
                _tmpWindPower = _cursor.getString(_cursorIndexOfWindPower);
              }
              final String _tmpMaxTemperature;
              if (_cursor.isNull(_cursorIndexOfMaxTemperature)) {
                _tmpMaxTemperature = null;
              } else {
                _tmpMaxTemperature = _cursor.getString(_cursorIndexOfMaxTemperature);
              }
              final String _tmpMinTemperature;
              if (_cursor.isNull(_cursorIndexOfMinTemperature)) {
                _tmpMinTemperature = null;
              } else {
                _tmpMinTemperature = _cursor.getString(_cursorIndexOfMinTemperature);
              }
              final String _tmpAreaCode;
              if (_cursor.isNull(_cursorIndexOfAreaCode)) {
                _tmpAreaCode = null;
              } else {
                _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
              }
              final long _tmpCreateBy;
              // create_by, create_time and last_update_time are read as primitive longs, so they
              // never come back as null.
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              // Any non-zero stored value becomes true. For example, 1 and 2 both read as true,
              // and 0 reads as false.
              _tmpDelFlag = _tmp != 0;
              final Long _tmpLastUploadTime;
              if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                _tmpLastUploadTime = null;
              } else {
                _tmpLastUploadTime = _cursor.getLong(_cursorIndexOfLastUploadTime);
              }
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
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              // Arguments follow the column order, so the HtWeatherInfo constructor parameters
              // must keep that order.
              _result = new HtWeatherInfo(_tmpId,_tmpServerId,_tmpReportTime,_tmpWeather,_tmpTemperature,_tmpWindDirection,_tmpWindPower,_tmpMaxTemperature,_tmpMinTemperature,_tmpAreaCode,_tmpCreateBy,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpDelFlag,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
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

  // Fetches the row with the given id, the same key update matches on, or null when no row has
  // that id.
  @Override
  public Object getHtWeather(final String id,
      final Continuation<? super HtWeatherInfo> $completion) {
    final String _sql = "select * from ht_weather_info where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is bound with bindString and no null branch, so callers must pass a non-null id.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtWeatherInfo>() {
      @Override
      @Nullable
      public HtWeatherInfo call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
            final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_direction");
            final int _cursorIndexOfWindPower = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_power");
            final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "max_temperature");
            final int _cursorIndexOfMinTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "min_temperature");
            final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final HtWeatherInfo _result;
            // The mapping below is the same as in getByServerId. A column added to the entity must
            // be read in both places.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpReportTime;
              if (_cursor.isNull(_cursorIndexOfReportTime)) {
                _tmpReportTime = null;
              } else {
                _tmpReportTime = _cursor.getString(_cursorIndexOfReportTime);
              }
              final String _tmpWeather;
              if (_cursor.isNull(_cursorIndexOfWeather)) {
                _tmpWeather = null;
              } else {
                _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
              }
              final String _tmpTemperature;
              if (_cursor.isNull(_cursorIndexOfTemperature)) {
                _tmpTemperature = null;
              } else {
                _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
              }
              final String _tmpWindDirection;
              if (_cursor.isNull(_cursorIndexOfWindDirection)) {
                _tmpWindDirection = null;
              } else {
                _tmpWindDirection = _cursor.getString(_cursorIndexOfWindDirection);
              }
              final String _tmpWindPower;
              if (_cursor.isNull(_cursorIndexOfWindPower)) {
                _tmpWindPower = null;
              } else {
                _tmpWindPower = _cursor.getString(_cursorIndexOfWindPower);
              }
              final String _tmpMaxTemperature;
              if (_cursor.isNull(_cursorIndexOfMaxTemperature)) {
                _tmpMaxTemperature = null;
              } else {
                _tmpMaxTemperature = _cursor.getString(_cursorIndexOfMaxTemperature);
              }
              final String _tmpMinTemperature;
              if (_cursor.isNull(_cursorIndexOfMinTemperature)) {
                _tmpMinTemperature = null;
              } else {
                _tmpMinTemperature = _cursor.getString(_cursorIndexOfMinTemperature);
              }
              final String _tmpAreaCode;
              if (_cursor.isNull(_cursorIndexOfAreaCode)) {
                _tmpAreaCode = null;
              } else {
                _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
              }
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              final Long _tmpLastUploadTime;
              if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                _tmpLastUploadTime = null;
              } else {
                _tmpLastUploadTime = _cursor.getLong(_cursorIndexOfLastUploadTime);
              }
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
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              _result = new HtWeatherInfo(_tmpId,_tmpServerId,_tmpReportTime,_tmpWeather,_tmpTemperature,_tmpWindDirection,_tmpWindPower,_tmpMaxTemperature,_tmpMinTemperature,_tmpAreaCode,_tmpCreateBy,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpDelFlag,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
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

  // Returns an empty list because every field maps directly to a SQLite type: strings, longs, ints
  // and a boolean stored as an integer. No type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
