/*
 * Stores and queries HtDailyRecord rows in the SQLite table ht_daily_record through Room,
 * implementing HtDailyRecordDao. The constructor builds four entity adapters (replace-insert,
 * ignore-insert, delete by id, full update by id) and four shared UPDATE statements, all tied to
 * the one RoomDatabase in __db. Each public method takes a Kotlin Continuation and returns Object,
 * the Java form of a suspend function, and hands its work to CoroutinesRoom.execute as a Callable.
 * Writes and fixed queries run between beginTransaction and endTransaction; the two runtimeQuery
 * methods do not. Every reader maps rows using the same thirteen columns as the binders.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.db.entity.HtDailyRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * All fields are final and assigned once in the constructor; every method reaches the database
 * only through __db or the adapters and statements built on it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HtDailyRecordDao_Impl implements HtDailyRecordDao {
  // The Room database that every adapter, shared statement and query here runs against; its
  // beginTransaction and endTransaction pair brackets each write and each fixed query.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE: when a row with a conflicting key already exists,
  // SQLite removes it and writes the new values, so add overwrites rather than fails. Both add
  // overloads use it.
  private final EntityInsertionAdapter<HtDailyRecord> __insertionAdapterOfHtDailyRecord;

  // Second insert adapter with the same columns and the same binding but INSERT OR IGNORE, so on a
  // key conflict the stored row is kept and the new entity is dropped without an error. Only
  // addIgnore uses it.
  private final EntityInsertionAdapter<HtDailyRecord> __insertionAdapterOfHtDailyRecord_1;

  // Delete adapter that matches on id alone; every other field of the entity passed to delete is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<HtDailyRecord> __deletionAdapterOfHtDailyRecord;

  // Update adapter that rewrites all thirteen columns of the row whose id equals the entity's id;
  // OR ABORT makes a constraint violation fail the statement instead of skipping the row.
  private final EntityDeletionOrUpdateAdapter<HtDailyRecord> __updateAdapterOfHtDailyRecord;

  // Reusable statement that sets last_update_time for one id; updateLastTime acquires it and hands
  // it back with release when done.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastTime;

  // Reusable statement that moves every row from one create_by value to another; only updateBySql
  // uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBySql;

  // Reusable statement that fills app_dept_id and last_update_time on one creator's rows that
  // still have no department; only updateDeptIdBySql uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  // Reusable statement that assigns department, update time and creator to rows whose creator is 0
  // and which have no department; only updateDeptUIdBySql uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  // Builds every adapter and shared statement against the given database. The column order each
  // binder uses is fixed here and must match its own SQL text: placeholder 1 is id, 2 server_id,
  // and so on up to 13 for app_dept_id.
  public HtDailyRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Replace-insert adapter; as a shared statement its compiled SQL can be reused across calls to
    // add instead of being prepared each time.
    this.__insertionAdapterOfHtDailyRecord = new EntityInsertionAdapter<HtDailyRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirteen columns and thirteen placeholders; bind fills them by position, so adding a
        // column means changing this list, the bind indexes and every reader together.
        return "INSERT OR REPLACE INTO `ht_daily_record` (`id`,`server_id`,`weather_id`,`address_id`,`del_flag`,`create_time`,`last_update_time`,`create_by`,`db_type`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders from the entity: nullable boxed or text fields go through a null
      // check and bindNull, primitive fields are bound directly.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtDailyRecord entity) {
        // The id is bound with no null branch, unlike the other text columns, so every entity
        // written through this adapter is expected to carry an id.
        statement.bindString(1, entity.getId());
        // server_id is a boxed Long; a null value is written as SQL NULL instead of being unboxed,
        // which would throw a NullPointerException.
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        if (entity.getWeatherId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWeatherId());
        }
        if (entity.getAddressId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddressId());
        }
        // SQLite has no boolean type, so del_flag is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // create_time, last_update_time, create_by and db_type are bound as integers with no null
        // check, so these four columns are never written as NULL here.
        statement.bindLong(6, entity.getCreateTime());
        statement.bindLong(7, entity.getLastUpdateTime());
        statement.bindLong(8, entity.getCreateBy());
        statement.bindLong(9, entity.getDbType());
        // delete_time, last_upload_time, app_tenant_id and app_dept_id are nullable and follow the
        // same null-or-value pattern as server_id.
        if (entity.getDeleteTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDeleteTime());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAppDeptId());
        }
      }
    };
    // Binding below is identical to the replace adapter and only the conflict clause in the SQL
    // differs, so the two must be kept in step whenever a column changes.
    this.__insertionAdapterOfHtDailyRecord_1 = new EntityInsertionAdapter<HtDailyRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE: on a key conflict nothing is written and no exception is raised, leaving the
        // stored row unchanged.
        return "INSERT OR IGNORE INTO `ht_daily_record` (`id`,`server_id`,`weather_id`,`address_id`,`del_flag`,`create_time`,`last_update_time`,`create_by`,`db_type`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtDailyRecord entity) {
        // Same positional layout as the replace binder: id at 1, then the twelve other columns in
        // table order.
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        if (entity.getWeatherId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWeatherId());
        }
        if (entity.getAddressId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddressId());
        }
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getCreateTime());
        statement.bindLong(7, entity.getLastUpdateTime());
        statement.bindLong(8, entity.getCreateBy());
        statement.bindLong(9, entity.getDbType());
        if (entity.getDeleteTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDeleteTime());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAppDeptId());
        }
      }
    };
    // Delete adapter whose statement has a single placeholder, filled with the entity's id.
    this.__deletionAdapterOfHtDailyRecord = new EntityDeletionOrUpdateAdapter<HtDailyRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only id selects the row, so deleting an entity built with stale field values still
        // removes the stored row carrying that id.
        return "DELETE FROM `ht_daily_record` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtDailyRecord entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfHtDailyRecord = new EntityDeletionOrUpdateAdapter<HtDailyRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET lists all thirteen columns, id included, and WHERE adds a fourteenth placeholder;
        // both get the same id, so the row keeps its key while every other column takes the
        // entity's value, including NULL for null fields.
        return "UPDATE OR ABORT `ht_daily_record` SET `id` = ?,`server_id` = ?,`weather_id` = ?,`address_id` = ?,`del_flag` = ?,`create_time` = ?,`last_update_time` = ?,`create_by` = ?,`db_type` = ?,`delete_time` = ?,`last_upload_time` = ?,`app_tenant_id` = ?,`app_dept_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtDailyRecord entity) {
        // Indexes 1 to 13 follow the SET list, in the same order as the insert binders.
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        if (entity.getWeatherId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWeatherId());
        }
        if (entity.getAddressId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddressId());
        }
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getCreateTime());
        statement.bindLong(7, entity.getLastUpdateTime());
        statement.bindLong(8, entity.getCreateBy());
        statement.bindLong(9, entity.getDbType());
        if (entity.getDeleteTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDeleteTime());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAppDeptId());
        }
        // Placeholder 14 belongs to WHERE `id` = ?; binding the same id here is what picks the row
        // to overwrite. If no row has this id nothing changes and handle returns 0.
        statement.bindString(14, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateLastTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 takes the new time and placeholder 2 the record id, matching the bind
        // order in updateLastTime.
        final String _query = "update  ht_daily_record SET last_update_time =?  WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is the new creator and the second the old one; every row with the
        // old creator changes, not only one.
        final String _query = "update  ht_daily_record SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both NULL and the empty string count as having no department; the third placeholder
        // limits the change to one creator.
        final String _query = "update  ht_daily_record SET  app_dept_id=? , last_update_time=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // create_by=0 is fixed in the WHERE clause, and the third placeholder sets create_by
        // rather than filtering on it, so ownerless rows with no department receive all three
        // values in one statement.
        final String _query = "update  ht_daily_record SET  app_dept_id=? , last_update_time=? , create_by=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
  }

  // Inserts or replaces one record and resolves to the SQLite row ID of the row written.
  @Override
  public Object add(final HtDailyRecord htDailyRecord, final Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom the Callable does transactional work; the Object returned
    // is either the finished result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction opens before the insert, so if the insert throws,
        // setTransactionSuccessful is never reached and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtDailyRecord.insertAndReturnId(htDailyRecord);
          // Must come after the last write and before endTransaction; without it endTransaction
          // discards the insert even though it succeeded.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on exception alike, so the transaction is always closed; without
          // the success mark it rolls back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts or replaces every record in the array inside one transaction and resolves to their row
  // IDs in array order. If any single insert throws, none of the batch is committed. Example:
  // records a, b, c where b is already stored give three IDs, and b's old row is replaced.
  @Override
  public Object add(final HtDailyRecord[] htDailyRecord,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One list entry per array element, built while the transaction is open, so the IDs
          // match what is committed.
          final List<Long> _result = __insertionAdapterOfHtDailyRecord.insertAndReturnIdsList(htDailyRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Works like the single add but through the OR IGNORE adapter, so a record whose key is already
  // stored leaves that row as it is.
  @Override
  public Object addIgnore(final HtDailyRecord htDailyRecord, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtDailyRecord_1.insertAndReturnId(htDailyRecord);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the stored row whose id equals the record's id and resolves to the number of rows
  // removed, 0 when no row has that id.
  @Override
  public Object delete(final HtDailyRecord dailtRecord, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id, runs the DELETE and returns its changed-row count.
          final int _total = __deletionAdapterOfHtDailyRecord.handle(dailtRecord);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites every column of the stored row with the same id and resolves to the number of rows
  // changed; 0 means there was no such row, and nothing is inserted in that case.
  @Override
  public Object update(final HtDailyRecord dailyRecord, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfHtDailyRecord.handle(dailyRecord);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each record in turn inside one transaction and resolves to the sum of rows changed.
  // Example: three records of which two exist in the table resolve to 2, and the missing one is
  // passed over without error.
  @Override
  public Object update(final HtDailyRecord[] dailyRecord, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfHtDailyRecord.handleMultiple(dailyRecord);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets last_update_time of the record with the given id and resolves to the number of rows
  // changed. It works on the shared statement, so each acquire is paired with a release.
  @Override
  public Object updateLastTime(final String dailyRecordId, final long lastUpdateTime,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement; the arguments are bound before the
        // transaction starts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastTime.acquire();
        _stmt.bindLong(1, lastUpdateTime);
        _stmt.bindString(2, dailyRecordId);
        // The outer try makes release run even when the transaction or the update throws, so the
        // shared statement goes back for the next caller.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows the UPDATE touched, boxed into Integer for
            // the Callable.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs last, after endTransaction, so the statement is handed back only once its update
          // has finished.
          __preparedStmtOfUpdateLastTime.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reassigns all rows of creator oldUid to newUid and resolves to the count changed. Example:
  // three rows with create_by 7 and a call updateBySql(42, 7) leave all three at create_by 42 and
  // resolve to 3.
  @Override
  public Object updateBySql(final long newUid, final long oldUid,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBySql.acquire();
        // Index 1 is the SET value and index 2 the WHERE value; swapping the two arguments would
        // move rows the other way.
        _stmt.bindLong(1, newUid);
        _stmt.bindLong(2, oldUid);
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
    }, continuation);
  }

  // Gives each row of creator uId whose app_dept_id is NULL or empty the department deptId and the
  // time upate_time; rows that already have a department stay as they are. Example: creator 5 owns
  // rows with app_dept_id NULL, '' and 'd1'; calling with ('d2', 1000, 5) changes the first two
  // and resolves to 2.
  @Override
  public Object updateDeptIdBySql(final String deptId, final long upate_time, final long uId,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptIdBySql.acquire();
        // A null deptId is written as SQL NULL, so the matched rows still meet the no-department
        // condition afterwards and a later call will select them again.
        if (deptId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, deptId);
        }
        _stmt.bindLong(2, upate_time);
        _stmt.bindLong(3, uId);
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

  // Adopts ownerless rows: each row with create_by 0 and no department gets deptId, upate_time and
  // uId as its creator. Example: ('d2', 1000, 5) turns a row with create_by 0 and app_dept_id ''
  // into one with create_by 5, app_dept_id 'd2' and last_update_time 1000.
  @Override
  public Object updateDeptUIdBySql(final String deptId, final long upate_time, final long uId,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptUIdBySql.acquire();
        if (deptId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, deptId);
        }
        _stmt.bindLong(2, upate_time);
        // uId fills the SET create_by placeholder; the WHERE clause holds no placeholder for the
        // creator.
        _stmt.bindLong(3, uId);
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

  // Counts one creator's rows whose app_dept_id is NULL or empty, whatever their del_flag or
  // db_type. The query object is built and bound on the calling thread and released inside the
  // Callable once the cursor is closed.
  @Override
  public Object getNoDeptCount(final long uid, final Continuation<? super Integer> continuation) {
    final String _sql = "select count(*) from ht_daily_record WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
    // RoomSQLiteQuery.acquire takes a pooled query sized for one argument; it goes back to the
    // pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // The signal is passed to CoroutinesRoom so that cancelling the coroutine can also cancel the
    // running query.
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
            // COUNT(*) returns exactly one row, so the else branch only guards against an empty
            // cursor by resolving to 0.
            if (_cursor.moveToFirst()) {
              _result = _cursor.getInt(0);
            } else {
              _result = 0;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the pooled query is released, and both happen before
            // endTransaction in the outer finally.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Counts rows whose create_by is 0 across the whole table, including rows marked deleted;
  // updateDeptUIdBySql changes only those among them that also lack a department.
  @Override
  public Object getNoUidCount(final Continuation<? super Integer> continuation) {
    final String _sql = "select count(*) from ht_daily_record where create_by=0";
    // The SQL has no placeholders, so the pooled query is acquired with zero arguments.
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

  // Looks up a record by server_id, including rows whose del_flag is set, and resolves to null
  // when none matches; when several rows share the server_id, only the first row the cursor
  // returns is used.
  @Override
  public Object getByServerId(final long serverId,
      final Continuation<? super HtDailyRecord> continuation) {
    final String _sql = "select * from ht_daily_record WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtDailyRecord>() {
      @Override
      @Nullable
      public HtDailyRecord call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each column position is resolved once per query; getColumnIndexOrThrow fails at once
            // if the result lacks a column the entity needs.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final HtDailyRecord _result;
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              // id has no isNull branch, unlike the nullable columns, matching the writers that
              // always bind it.
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              // isNull is checked before getLong because getLong cannot report NULL; the boxed
              // Long keeps a missing server id distinct from any number.
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWeatherId;
              if (_cursor.isNull(_cursorIndexOfWeatherId)) {
                _tmpWeatherId = null;
              } else {
                _tmpWeatherId = _cursor.getString(_cursorIndexOfWeatherId);
              }
              final String _tmpAddressId;
              if (_cursor.isNull(_cursorIndexOfAddressId)) {
                _tmpAddressId = null;
              } else {
                _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              // Any nonzero value, not only 1, becomes true.
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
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
              // Constructor arguments follow the table's column order: id, server_id, weather_id,
              // address_id, del_flag, create_time, last_update_time, create_by, db_type,
              // delete_time, last_upload_time, app_tenant_id, app_dept_id.
              _result = new HtDailyRecord(_tmpId,_tmpServerId,_tmpWeatherId,_tmpAddressId,_tmpDelFlag,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
            } else {
              // No matching row resolves the call to null, which is why call is marked Nullable.
              _result = null;
            }
            // The read-only transaction is still marked successful so endTransaction commits
            // instead of rolling back; nothing was written either way.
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

  // The addressId value is matched against the id column, not address_id, and a row is returned
  // only when its del_flag is 0; a row with that id but del_flag set resolves to null.
  @Override
  public Object getHtAddress(final String addressId,
      final Continuation<? super HtDailyRecord> continuation) {
    final String _sql = "select * from ht_daily_record where id = ? AND del_flag=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, addressId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtDailyRecord>() {
      @Override
      @Nullable
      public HtDailyRecord call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final HtDailyRecord _result;
            // Only the first row is mapped; any further rows are ignored.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWeatherId;
              if (_cursor.isNull(_cursorIndexOfWeatherId)) {
                _tmpWeatherId = null;
              } else {
                _tmpWeatherId = _cursor.getString(_cursorIndexOfWeatherId);
              }
              final String _tmpAddressId;
              if (_cursor.isNull(_cursorIndexOfAddressId)) {
                _tmpAddressId = null;
              } else {
                _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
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
              _result = new HtDailyRecord(_tmpId,_tmpServerId,_tmpWeatherId,_tmpAddressId,_tmpDelFlag,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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
    }, continuation);
  }

  // Fetches the non-deleted records whose id is in the list; ids with no row, or whose row has
  // del_flag set, simply contribute nothing. The SQL is built on each call because the number of
  // placeholders depends on the list size.
  @Override
  public Object getAllListByIds(final List<String> ids,
      final Continuation<? super List<HtDailyRecord>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_daily_record  where del_flag = 0 AND id in (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes one ? per id separated by commas. Example: three ids give id in
    // (?,?,?) and a query with three arguments; an empty list gives in () and no arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The leading 0 is the count of fixed arguments before the IN list; the total has to equal the
    // number of placeholders written above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order to placeholders 1 to n; a duplicate id is bound twice, but the
    // IN test still returns the matching row only once.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtDailyRecord>>() {
      @Override
      @NonNull
      public List<HtDailyRecord> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            // Capacity comes from the cursor's row count so the list does not grow while it is
            // filled.
            final List<HtDailyRecord> _result = new ArrayList<HtDailyRecord>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop; an empty result yields an empty list, not null.
            while (_cursor.moveToNext()) {
              final HtDailyRecord _item_1;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWeatherId;
              if (_cursor.isNull(_cursorIndexOfWeatherId)) {
                _tmpWeatherId = null;
              } else {
                _tmpWeatherId = _cursor.getString(_cursorIndexOfWeatherId);
              }
              final String _tmpAddressId;
              if (_cursor.isNull(_cursorIndexOfAddressId)) {
                _tmpAddressId = null;
              } else {
                _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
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
              _item_1 = new HtDailyRecord(_tmpId,_tmpServerId,_tmpWeatherId,_tmpAddressId,_tmpDelFlag,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
              _result.add(_item_1);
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

  // Lists one creator's rows that are not deleted, have db_type 0 and have no department. They are
  // a subset of the rows updateDeptIdBySql would change for the same creator, since that update
  // ignores del_flag and db_type.
  @Override
  public Object getAllByUser(final long uid,
      final Continuation<? super List<HtDailyRecord>> continuation) {
    final String _sql = "SELECT * FROM ht_daily_record  where del_flag = 0 AND db_type=0 AND create_by=? AND (app_dept_id IS NULL OR app_dept_id ='')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtDailyRecord>>() {
      @Override
      @NonNull
      public List<HtDailyRecord> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            // Every matching row becomes its own HtDailyRecord, in the order the cursor returns
            // them.
            final List<HtDailyRecord> _result = new ArrayList<HtDailyRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HtDailyRecord _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWeatherId;
              if (_cursor.isNull(_cursorIndexOfWeatherId)) {
                _tmpWeatherId = null;
              } else {
                _tmpWeatherId = _cursor.getString(_cursorIndexOfWeatherId);
              }
              final String _tmpAddressId;
              if (_cursor.isNull(_cursorIndexOfAddressId)) {
                _tmpAddressId = null;
              } else {
                _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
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
              _item = new HtDailyRecord(_tmpId,_tmpServerId,_tmpWeatherId,_tmpAddressId,_tmpDelFlag,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
              _result.add(_item);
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

  // Lists one creator's non-deleted, db_type 0 rows in department deptId; rows with NULL or empty
  // app_dept_id never match the equality test, and getAllByUser covers those.
  @Override
  public Object getAllByUserDeptId(final long uid, final String deptId,
      final Continuation<? super List<HtDailyRecord>> continuation) {
    final String _sql = "SELECT * FROM ht_daily_record  where del_flag = 0 AND db_type=0 AND app_dept_id=? AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The department fills placeholder 1 and the user id placeholder 2, the order they appear in
    // the SQL rather than the order of the method's parameters.
    _statement.bindString(_argIndex, deptId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtDailyRecord>>() {
      @Override
      @NonNull
      public List<HtDailyRecord> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtDailyRecord> _result = new ArrayList<HtDailyRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HtDailyRecord _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWeatherId;
              if (_cursor.isNull(_cursorIndexOfWeatherId)) {
                _tmpWeatherId = null;
              } else {
                _tmpWeatherId = _cursor.getString(_cursorIndexOfWeatherId);
              }
              final String _tmpAddressId;
              if (_cursor.isNull(_cursorIndexOfAddressId)) {
                _tmpAddressId = null;
              } else {
                _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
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
              _item = new HtDailyRecord(_tmpId,_tmpServerId,_tmpWeatherId,_tmpAddressId,_tmpDelFlag,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
              _result.add(_item);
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

  // Looks up a record by id regardless of del_flag, so unlike getHtAddress it also returns rows
  // marked deleted; resolves to null when no row has the id.
  @Override
  public Object getHtDailyRecordById(final String htDailyRecordId,
      final Continuation<? super HtDailyRecord> continuation) {
    final String _sql = "select * from ht_daily_record where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, htDailyRecordId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtDailyRecord>() {
      @Override
      @Nullable
      public HtDailyRecord call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final HtDailyRecord _result;
            // A single row is expected from an id lookup; only the first is mapped if more come
            // back.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWeatherId;
              if (_cursor.isNull(_cursorIndexOfWeatherId)) {
                _tmpWeatherId = null;
              } else {
                _tmpWeatherId = _cursor.getString(_cursorIndexOfWeatherId);
              }
              final String _tmpAddressId;
              if (_cursor.isNull(_cursorIndexOfAddressId)) {
                _tmpAddressId = null;
              } else {
                _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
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
              _result = new HtDailyRecord(_tmpId,_tmpServerId,_tmpWeatherId,_tmpAddressId,_tmpDelFlag,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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
    }, continuation);
  }

  // Lists one creator's non-deleted, db_type 0 rows that were never uploaded or were changed after
  // their last upload. Example: last_upload_time NULL is included; upload 100 with update 150 is
  // included; upload 150 with update 150 is not, because the test is strictly less than.
  @Override
  public Object getAllNeedUploadData(final long uid,
      final Continuation<? super List<HtDailyRecord>> continuation) {
    final String _sql = "SELECT * FROM ht_daily_record where del_flag = 0 And db_type=0 AND create_by=? AND (last_upload_time is null Or (last_upload_time is not  null AND last_upload_time < last_update_time)) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtDailyRecord>>() {
      @Override
      @NonNull
      public List<HtDailyRecord> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtDailyRecord> _result = new ArrayList<HtDailyRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HtDailyRecord _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWeatherId;
              if (_cursor.isNull(_cursorIndexOfWeatherId)) {
                _tmpWeatherId = null;
              } else {
                _tmpWeatherId = _cursor.getString(_cursorIndexOfWeatherId);
              }
              final String _tmpAddressId;
              if (_cursor.isNull(_cursorIndexOfAddressId)) {
                _tmpAddressId = null;
              } else {
                _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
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
              // Rows are mapped in full, so the caller gets every column of each record that needs
              // uploading.
              _item = new HtDailyRecord(_tmpId,_tmpServerId,_tmpWeatherId,_tmpAddressId,_tmpDelFlag,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
              _result.add(_item);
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

  // Runs a query object built by the caller and maps each row through the lenient converter, since
  // the caller's SELECT may not return every column. The false flag and the absence of
  // beginTransaction mean the read runs outside a transaction, and queryObj is not released here,
  // so the caller keeps ownership of it.
  @Override
  public Object runtimeQueryList(final SupportSQLiteQuery queryObj,
      final Continuation<? super List<HtDailyRecord>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtDailyRecord>>() {
      @Override
      @NonNull
      public List<HtDailyRecord> call() throws Exception {
        // Any arguments must already be bound inside queryObj; nothing is bound here.
        final Cursor _cursor = DBUtil.query(__db, queryObj, false, null);
        try {
          final List<HtDailyRecord> _result = new ArrayList<HtDailyRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HtDailyRecord _item;
            // The converter looks up column positions by name again for each row, so a result with
            // only some columns still maps.
            _item = __entityCursorConverter_comCalladorCsDbEntityHtDailyRecord(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Runs a caller-built query and resolves to the integer in the first column of its first row, or
  // 0 when the query returns no rows. Example: a SELECT count(*) over ht_daily_record with a WHERE
  // clause resolves to that count.
  @Override
  public Object runtimeQueryCount(final SupportSQLiteQuery queryObj,
      final Continuation<? super Integer> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, queryObj, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // Only column 0 of the first row is read; further rows and columns are ignored.
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Reports that no type converters are needed: every column maps to text, a number or the
  // del_flag boolean handled inline as 0 or 1.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row to a HtDailyRecord by column name and tolerates missing columns,
  // unlike the fixed queries above. The caller positions the cursor first. Absent columns fall
  // back to null for boxed and text fields, false for del_flag and 0 for the other primitives.
  // Example: a row from SELECT id, create_by gives serverId null, delFlag false, createTime 0,
  // with the real id and create_by.
  private HtDailyRecord __entityCursorConverter_comCalladorCsDbEntityHtDailyRecord(
      @NonNull final Cursor cursor) {
    // getColumnIndex returns -1 rather than throwing when the cursor has no such column, and every
    // branch below checks for that.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfServerId = CursorUtil.getColumnIndex(cursor, "server_id");
    final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndex(cursor, "weather_id");
    final int _cursorIndexOfAddressId = CursorUtil.getColumnIndex(cursor, "address_id");
    final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndex(cursor, "del_flag");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "create_time");
    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndex(cursor, "last_update_time");
    final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndex(cursor, "create_by");
    final int _cursorIndexOfDbType = CursorUtil.getColumnIndex(cursor, "db_type");
    final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndex(cursor, "delete_time");
    final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndex(cursor, "last_upload_time");
    final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndex(cursor, "app_tenant_id");
    final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndex(cursor, "app_dept_id");
    final String _tmpId;
    // With no id column in the result, null is passed to the constructor as the id.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final Long _tmpServerId;
    // The -1 test comes first, so isNull is never called with an invalid index.
    if (_cursorIndexOfServerId == -1 || cursor.isNull(_cursorIndexOfServerId)) {
      _tmpServerId = null;
    } else {
      _tmpServerId = cursor.getLong(_cursorIndexOfServerId);
    }
    final String _tmpWeatherId;
    if (_cursorIndexOfWeatherId == -1 || cursor.isNull(_cursorIndexOfWeatherId)) {
      _tmpWeatherId = null;
    } else {
      _tmpWeatherId = cursor.getString(_cursorIndexOfWeatherId);
    }
    final String _tmpAddressId;
    if (_cursorIndexOfAddressId == -1 || cursor.isNull(_cursorIndexOfAddressId)) {
      _tmpAddressId = null;
    } else {
      _tmpAddressId = cursor.getString(_cursorIndexOfAddressId);
    }
    final boolean _tmpDelFlag;
    // A result without del_flag reads as not deleted.
    if (_cursorIndexOfDelFlag == -1) {
      _tmpDelFlag = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfDelFlag);
      _tmpDelFlag = _tmp != 0;
    }
    final long _tmpCreateTime;
    // A missing time column becomes 0, the same value a stored 0 produces, so callers cannot tell
    // the two apart.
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
    // A missing create_by also becomes 0, which the other queries here treat as a row with no
    // creator.
    if (_cursorIndexOfCreateBy == -1) {
      _tmpCreateBy = 0;
    } else {
      _tmpCreateBy = cursor.getLong(_cursorIndexOfCreateBy);
    }
    final int _tmpDbType;
    if (_cursorIndexOfDbType == -1) {
      _tmpDbType = 0;
    } else {
      _tmpDbType = cursor.getInt(_cursorIndexOfDbType);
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
    // Same argument order as the fixed readers, so the lenient and strict paths build identical
    // objects when all columns are present.
    return new HtDailyRecord(_tmpId,_tmpServerId,_tmpWeatherId,_tmpAddressId,_tmpDelFlag,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
  }
}
