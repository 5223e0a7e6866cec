/*
 * Stores and reads rows of the ht_photo_use_case table for HtPhotoUseCaseDao, each row tying a
 * photo id to a use place id and a use place type, plus server ids, timestamps, a creator, a
 * soft-delete flag and tenant and department ids. The constructor builds insert, delete and update
 * adapters and three reusable bulk-update statements, all bound to the one RoomDatabase the class
 * shares. Each DAO method hands a Callable to CoroutinesRoom.execute, which suspends the caller
 * and resumes the Continuation with the Callable's result. Every Callable opens a transaction,
 * marks it successful only after its statement or cursor work completes, and ends it in a finally
 * block, so an exception rolls the work back.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.db.entity.HtPhotoUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Holds one prebuilt statement object per write operation and builds read queries per call; every
 * adapter is tied to the RoomDatabase given to the constructor, so an instance serves only that
 * database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HtPhotoUseCaseDao_Impl implements HtPhotoUseCaseDao {
  // Database that every adapter, shared statement and query in this class runs against; its
  // beginTransaction, setTransactionSuccessful and endTransaction calls bracket all work done
  // here.
  private final RoomDatabase __db;

  // Insertion adapter behind both add overloads; its INSERT OR REPLACE statement makes SQLite
  // delete any row that collides on a uniqueness constraint and insert the new one, instead of
  // failing.
  private final EntityInsertionAdapter<HtPhotoUseCase> __insertionAdapterOfHtPhotoUseCase;

  // Second insertion adapter with the same fifteen-parameter binding but INSERT OR IGNORE; only
  // addIgnore uses it, so a colliding row leaves the stored row untouched.
  private final EntityInsertionAdapter<HtPhotoUseCase> __insertionAdapterOfHtPhotoUseCase_1;

  // Delete adapter used by both delete overloads; it reads only the entity's id, so the other
  // fields of the passed object have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<HtPhotoUseCase> __deletionAdapterOfHtPhotoUseCase;

  // Update adapter used by both update overloads; it rewrites all fifteen columns of the row whose
  // id equals the entity's id and never inserts a missing row.
  private final EntityDeletionOrUpdateAdapter<HtPhotoUseCase> __updateAdapterOfHtPhotoUseCase;

  // Reusable compiled statement behind updateBySql; it is acquired and released around each call
  // rather than rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBySql;

  // Reusable statement behind updateDeptIdBySql, filling in a department for one creator's rows
  // that lack one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  // Reusable statement behind updateDeptUIdBySql, filling in both a department and a creator for
  // rows whose creator is 0 and whose department is missing.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  // Builds every adapter and shared statement once; each supplies its SQL through createQuery and
  // its values through bind, and the database only sees them when a DAO method uses them.
  public HtPhotoUseCaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds parameters 1 to 15 in exactly the order of the column list in createQuery below;
    // reordering one without the other would write values into the wrong columns.
    this.__insertionAdapterOfHtPhotoUseCase = new EntityInsertionAdapter<HtPhotoUseCase>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HtPhotoUseCase value) {
        // id is bound with bindString without a null branch, unlike app_tenant_id and app_dept_id
        // further down, so callers must supply a non-null id.
        statement.bindString(1, value.getId());
        // A null server id is stored as SQL NULL rather than 0, which lets the readers below
        // restore it as a null Long instead of a zero.
        if (value.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getServerId());
        }
        // use_place_type and use_place_id take no null branch; they are the columns the
        // place-based queries below filter on.
        statement.bindString(3, value.getUsePlaceType());
        statement.bindString(4, value.getUsePlaceId());
        if (value.getServerUsePlaceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getServerUsePlaceId());
        }
        // photo_id is bound as text without a null branch; getListByPhotoId and the place queries
        // match rows on it.
        statement.bindString(6, value.getPhotoId());
        // The two timestamps and the creator are bound as plain numbers with no null branch, and
        // the readers map them back with getLong into primitive longs.
        statement.bindLong(7, value.getCreateTime());
        statement.bindLong(8, value.getLastUpdateTime());
        statement.bindLong(9, value.getCreateBy());
        // SQLite has no boolean type, so del_flag is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp = value.getDelFlag() ? 1 : 0;
        statement.bindLong(10, _tmp);
        // Nullable delete and upload times keep NULL as NULL, so a row never deleted or never
        // uploaded reads back as a null Long rather than 0.
        if (value.getDeleteTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getDeleteTime());
        }
        if (value.getLastUploadTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getLastUploadTime());
        }
        // Tenant and department ids are text and may be null; the department-fill statements treat
        // NULL and an empty string alike as no department.
        if (value.getAppTenantId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAppDeptId());
        }
        // db_type is an int widened to long for binding and is read back with getInt.
        statement.bindLong(15, value.getDbType());
      }

      @Override
      protected String createQuery() {
        // With REPLACE, a conflicting row is removed before the new one is inserted, so add acts
        // as an upsert and always leaves the passed values in the table.
        return "INSERT OR REPLACE INTO `ht_photo_use_case` (`id`,`server_id`,`use_place_type`,`use_place_id`,`server_use_place_id`,`photo_id`,`create_time`,`last_update_time`,`create_by`,`del_flag`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`db_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Same binding as the first adapter, parameter for parameter; only the conflict clause in
    // createQuery differs.
    this.__insertionAdapterOfHtPhotoUseCase_1 = new EntityInsertionAdapter<HtPhotoUseCase>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HtPhotoUseCase value) {
        // Parameter order again follows the column list of this adapter's createQuery, which
        // matches the first adapter's list column for column.
        statement.bindString(1, value.getId());
        if (value.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getServerId());
        }
        statement.bindString(3, value.getUsePlaceType());
        statement.bindString(4, value.getUsePlaceId());
        if (value.getServerUsePlaceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getServerUsePlaceId());
        }
        // photo_id, the times and the creator are bound here exactly as in the first adapter, so
        // both insert paths store identical rows.
        statement.bindString(6, value.getPhotoId());
        statement.bindLong(7, value.getCreateTime());
        statement.bindLong(8, value.getLastUpdateTime());
        statement.bindLong(9, value.getCreateBy());
        // del_flag is stored as 1 or 0 here too, keeping rows from both insert paths comparable in
        // the del_flag=0 filters below.
        final int _tmp = value.getDelFlag() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (value.getDeleteTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getDeleteTime());
        }
        if (value.getLastUploadTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getLastUploadTime());
        }
        if (value.getAppTenantId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAppDeptId());
        }
        // db_type closes the fifteen parameters; the column list in createQuery has the same
        // fifteen entries.
        statement.bindLong(15, value.getDbType());
      }

      @Override
      protected String createQuery() {
        // With IGNORE, a row that would break a uniqueness constraint is silently skipped and the
        // stored row keeps its values; executeInsert then reports -1 instead of a rowid.
        return "INSERT OR IGNORE INTO `ht_photo_use_case` (`id`,`server_id`,`use_place_type`,`use_place_id`,`server_use_place_id`,`photo_id`,`create_time`,`last_update_time`,`create_by`,`del_flag`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`db_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfHtPhotoUseCase = new EntityDeletionOrUpdateAdapter<HtPhotoUseCase>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HtPhotoUseCase value) {
        // Parameter 1 fills the single placeholder of the DELETE below; a row is removed only when
        // its id equals this value exactly.
        statement.bindString(1, value.getId());
      }

      @Override
      protected String createQuery() {
        // Matches on id only; if no row has that id the statement changes nothing and handle
        // reports 0.
        return "DELETE FROM `ht_photo_use_case` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfHtPhotoUseCase = new EntityDeletionOrUpdateAdapter<HtPhotoUseCase>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HtPhotoUseCase value) {
        // Parameters 1 to 15 feed the SET list in column order, the same order used by both
        // insertion adapters.
        statement.bindString(1, value.getId());
        if (value.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getServerId());
        }
        statement.bindString(3, value.getUsePlaceType());
        statement.bindString(4, value.getUsePlaceId());
        if (value.getServerUsePlaceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getServerUsePlaceId());
        }
        statement.bindString(6, value.getPhotoId());
        statement.bindLong(7, value.getCreateTime());
        statement.bindLong(8, value.getLastUpdateTime());
        statement.bindLong(9, value.getCreateBy());
        // del_flag is written as 1 or 0 here as in the inserts, so an update can set or clear the
        // soft-delete mark.
        final int _tmp = value.getDelFlag() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (value.getDeleteTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getDeleteTime());
        }
        if (value.getLastUploadTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getLastUploadTime());
        }
        if (value.getAppTenantId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAppDeptId());
        }
        // db_type is the last SET value; the parameter after it belongs to the WHERE clause.
        statement.bindLong(15, value.getDbType());
        // Parameter 16 feeds the WHERE clause, so the id is bound twice: SET id = ? rewrites the
        // key to the same value, and WHERE id = ? picks the row to change.
        statement.bindString(16, value.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an exception; the calling
        // method's transaction then ends without being marked successful and rolls back.
        return "UPDATE OR ABORT `ht_photo_use_case` SET `id` = ?,`server_id` = ?,`use_place_type` = ?,`use_place_id` = ?,`server_use_place_id` = ?,`photo_id` = ?,`create_time` = ?,`last_update_time` = ?,`create_by` = ?,`del_flag` = ?,`delete_time` = ?,`last_upload_time` = ?,`app_tenant_id` = ?,`app_dept_id` = ?,`db_type` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfUpdateBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new creator and the second the creator to match; for
        // example uid 42 and defaultId 0 turn every create_by of 0 into 42.
        final String _query = "update  ht_photo_use_case SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows count as having no department when app_dept_id is NULL or the empty string; only
        // rows of creator uid change, and each gets last_update_time set to the given time.
        final String _query = "update  ht_photo_use_case SET  app_dept_id=?  , last_update_time=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the statement above, the creator is matched by the literal 0 and the third
        // placeholder sets create_by, so each matching row receives both a department and an owner
        // in one pass.
        final String _query = "update  ht_photo_use_case SET  app_dept_id=?  , last_update_time=?,create_by=?  WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
  }

  // Kotlin suspend functions appear to Java as methods taking a Continuation and returning Object,
  // which is why the result comes back through CoroutinesRoom.execute rather than as a Long.
  @Override
  public Object add(final HtPhotoUseCase htPhotoUseCase,
      final Continuation<? super Long> $completion) {
    // The true flag selects Room's transaction dispatcher for the Callable unless the calling
    // thread is already inside a database transaction, in which case it runs directly.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is opened before the insert so that setTransactionSuccessful and
        // endTransaction bracket it; without setTransactionSuccessful the finally block would roll
        // the insert back.
        __db.beginTransaction();
        try {
          // insertAndReturnId executes the INSERT OR REPLACE and returns the new row's rowid,
          // which is what the Continuation receives.
          final Long _result = __insertionAdapterOfHtPhotoUseCase.insertAndReturnId(htPhotoUseCase);
          // Reached only when the insert did not throw; an exception skips this line, and
          // endTransaction in the finally block then discards the change.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole array inside one transaction, so a failure on any element also undoes the
  // elements stored before it.
  @Override
  public Object add(final HtPhotoUseCase[] htPhotoUseCase,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one rowid per element in array order; an empty array inserts nothing and
          // yields an empty list.
          final List<Long> _result = __insertionAdapterOfHtPhotoUseCase.insertAndReturnIdsList(htPhotoUseCase);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one entity with INSERT OR IGNORE; a result of -1 means a conflicting row already
  // existed and was kept unchanged.
  @Override
  public Object addIgnore(final HtPhotoUseCase htPhotoUseCase,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the second insertion adapter, the only caller of it; otherwise the transaction
          // handling matches add.
          final Long _result = __insertionAdapterOfHtPhotoUseCase_1.insertAndReturnId(htPhotoUseCase);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose id matches the entity and returns how many rows were removed, 0 when no
  // row had that id.
  @Override
  public Object delete(final HtPhotoUseCase htPhotoUseCase,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // _total starts at 0 and takes the row count reported by handle, so a missing row yields
          // 0 rather than an error.
          int _total = 0;
          _total +=__deletionAdapterOfHtPhotoUseCase.handle(htPhotoUseCase);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each entity's row inside a single transaction and returns the sum of rows removed.
  @Override
  public Object delete(final HtPhotoUseCase[] htPhotoUseCase,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the DELETE once per element and adds up the counts; for example
          // three entities of which two exist give 2.
          _total +=__deletionAdapterOfHtPhotoUseCase.handleMultiple(htPhotoUseCase);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites all columns of the row with the entity's id and returns the number of rows changed;
  // 0 means no row had that id, and nothing is inserted in that case.
  @Override
  public Object update(final HtPhotoUseCase htPhotoUseCase,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfHtPhotoUseCase.handle(htPhotoUseCase);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every element inside one transaction; a constraint violation on any element aborts the
  // whole batch.
  @Override
  public Object update(final HtPhotoUseCase[] htPhotoUseCase,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // The total is the sum over elements, so an element whose id matches no row adds 0.
          _total +=__updateAdapterOfHtPhotoUseCase.handleMultiple(htPhotoUseCase);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reassigns every row created by defaultId to uid and returns how many rows changed.
  @Override
  public Object updateBySql(final long uid, final long defaultId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement; the arguments are bound before the
        // transaction opens and cleared for reuse when the statement is released.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBySql.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, defaultId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the UPDATE changed, which becomes the
            // method's result; 0 when no row had create_by equal to defaultId.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement returns for reuse even when the
          // UPDATE or the transaction throws.
          __preparedStmtOfUpdateBySql.release(_stmt);
        }
      }
    }, $completion);
  }

  // Gives a department to one creator's rows that have none and stamps their last_update_time;
  // returns the number of rows changed.
  @Override
  public Object updateDeptIdBySql(final String deptId, final long updateTime, final long uid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptIdBySql.acquire();
        int _argIndex = 1;
        // A null deptId binds SQL NULL, so the matched rows still have no department afterwards
        // and getNoDeptCount would still count them.
        if (deptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deptId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 3;
        // uid fills the third placeholder, which sits in the WHERE clause, so only rows with
        // create_by equal to uid are touched.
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
          // Returning the statement in the outer finally keeps it usable for the next call even if
          // the update throws.
          __preparedStmtOfUpdateDeptIdBySql.release(_stmt);
        }
      }
    }, $completion);
  }

  // Gives both a department and the creator uid to rows whose creator is 0 and whose department is
  // missing, returning the number of rows changed.
  @Override
  public Object updateDeptUIdBySql(final String deptId, final long updateTime, final long uid,
      final Continuation<? super Integer> $completion) {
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
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 3;
        // Here the third placeholder is in the SET list, so uid becomes the new create_by instead
        // of narrowing the match; for example uid 42 turns matching rows with create_by 0 into
        // rows with create_by 42.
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

  // Counts the rows of creator uid with a NULL or empty department, using the same WHERE clause as
  // updateDeptIdBySql, so it predicts how many rows that update would change for the same uid.
  @Override
  public Object getNoDeptCount(final long uid, final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_photo_use_case WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; it is released
    // in the finally block below after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Even this read runs inside a transaction and marks it successful before ending it.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // count(*) always yields exactly one row, so the 0 branch is taken only if the cursor
            // comes back empty.
            if(_cursor.moveToFirst()) {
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
            // The cursor is closed first and the query object released after it, so the pooled
            // object is not handed out while this cursor still reads from it.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts rows whose creator is 0, the creator that updateDeptUIdBySql matches; that update also
  // requires a missing department, so it may change fewer rows than this count.
  @Override
  public Object getNoUidCount(final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_photo_use_case where create_by=0";
    // Zero arguments, since the creator value 0 is written into the SQL text itself.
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
            // A count(*) query returns a single row, so reading column 0 of the first row gives
            // the total.
            if(_cursor.moveToFirst()) {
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

  // Returns the row with the given server id, or null when none matches; with several matches only
  // the first row of the cursor is returned, and the query sets no order.
  @Override
  public Object getByServerId(final long serverId,
      final Continuation<? super HtPhotoUseCase> $completion) {
    final String _sql = "select * from ht_photo_use_case WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The server id is bound as a number; rows whose server_id is NULL never match.
    _statement.bindLong(_argIndex, serverId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtPhotoUseCase>() {
      @Override
      public HtPhotoUseCase call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each column index is looked up by name once before reading, so the mapping does not
            // depend on the column order of SELECT *; a missing column throws instead of reading
            // the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfUsePlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_type");
            final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_id");
            final int _cursorIndexOfServerUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_use_place_id");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final HtPhotoUseCase _result;
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              // isNull is checked first because getLong on a NULL column would yield 0 and lose
              // the difference between no server id and zero.
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpUsePlaceType;
              // use_place_type and use_place_id are read with no null branch, matching how they
              // were written.
              _tmpUsePlaceType = _cursor.getString(_cursorIndexOfUsePlaceType);
              final String _tmpUsePlaceId;
              _tmpUsePlaceId = _cursor.getString(_cursorIndexOfUsePlaceId);
              final Long _tmpServerUsePlaceId;
              if (_cursor.isNull(_cursorIndexOfServerUsePlaceId)) {
                _tmpServerUsePlaceId = null;
              } else {
                _tmpServerUsePlaceId = _cursor.getLong(_cursorIndexOfServerUsePlaceId);
              }
              final String _tmpPhotoId;
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              // create_by is read into a primitive long, the value the creator filters in this
              // class compare against.
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              // Any nonzero stored value reads as true; for example 1 gives true and 0 gives
              // false.
              _tmpDelFlag = _tmp != 0;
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
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              // Arguments go to the HtPhotoUseCase constructor in the same order as the fifteen
              // columns of the insert statements.
              _result = new HtPhotoUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpPhotoId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
            } else {
              // No matching row gives null rather than an exception, so callers must handle a null
              // result.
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

  // Looks up a single row by id, the same key the update and delete adapters match on; returns
  // null when the id is absent.
  @Override
  public Object getDetail(final String id, final Continuation<? super HtPhotoUseCase> $completion) {
    final String _sql = "select * from ht_photo_use_case where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is bound as text, and only a row with that exact id matches.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtPhotoUseCase>() {
      @Override
      public HtPhotoUseCase call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are resolved once before the row is read, as in getByServerId.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfUsePlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_type");
            final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_id");
            final int _cursorIndexOfServerUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_use_place_id");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final HtPhotoUseCase _result;
            // The lookup reads only the first row; a missing id leaves the cursor empty and leads
            // to the null branch below.
            if (_cursor.moveToFirst()) {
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
              final String _tmpPhotoId;
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              // del_flag is converted back from its 1 or 0 storage; this lookup does not filter on
              // it, so a soft-deleted row is still returned.
              _tmpDelFlag = _tmp != 0;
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
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              // Built with the same constructor argument order as the other readers.
              _result = new HtPhotoUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpPhotoId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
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

  // Returns every row for a photo id, including rows whose del_flag is set, since the query has no
  // del_flag filter; no match yields an empty list, never null.
  @Override
  public Object getListByPhotoId(final String photoId,
      final Continuation<? super List<HtPhotoUseCase>> $completion) {
    final String _sql = "select * from ht_photo_use_case where photo_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the photo id as text; only rows whose photo_id equals it exactly are returned.
    _statement.bindString(_argIndex, photoId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoUseCase>>() {
      @Override
      public List<HtPhotoUseCase> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are resolved once per query, not once per row, so the loop below only reads
            // values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfUsePlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_type");
            final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_id");
            final int _cursorIndexOfServerUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_use_place_id");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            // The list is presized to the cursor's row count, so adding the rows does not grow it.
            final List<HtPhotoUseCase> _result = new ArrayList<HtPhotoUseCase>(_cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row exactly
            // once and the loop does not run for an empty result.
            while(_cursor.moveToNext()) {
              final HtPhotoUseCase _item;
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
              final String _tmpPhotoId;
              // photo_id is read back as text, the value this query matched on.
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              // The soft-delete flag is carried into each item, letting callers tell deleted uses
              // apart in this unfiltered list.
              _tmpDelFlag = _tmp != 0;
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
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              // Each row becomes a new HtPhotoUseCase, in the same argument order as the other
              // readers.
              _item = new HtPhotoUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpPhotoId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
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
    }, $completion);
  }

  // Returns the one live use of a photo at a given place and type, or null; rows with del_flag set
  // are skipped.
  @Override
  public Object getPhotoByPidPlaceType(final String photoId, final String placeId,
      final String usedType, final Continuation<? super HtPhotoUseCase> $completion) {
    // The placeholders appear as place id, photo id, type, which differs from the method's
    // parameter order.
    final String _sql = "select * from ht_photo_use_case where use_place_id = ? AND photo_id =? AND use_place_type=? AND del_flag=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // placeId goes to parameter 1 and photoId to parameter 2 because the SQL names use_place_id
    // first; binding in parameter order would swap them.
    _statement.bindString(_argIndex, placeId);
    _argIndex = 2;
    _statement.bindString(_argIndex, photoId);
    _argIndex = 3;
    _statement.bindString(_argIndex, usedType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtPhotoUseCase>() {
      @Override
      public HtPhotoUseCase call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is read inside the transaction opened just above.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfUsePlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_type");
            final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_id");
            final int _cursorIndexOfServerUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_use_place_id");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final HtPhotoUseCase _result;
            // Only the first row is used; with several live matches the query sets no order, so
            // which one returns is not fixed.
            if (_cursor.moveToFirst()) {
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
              final String _tmpPhotoId;
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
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
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              // Same constructor order as the other readers; del_flag here is always false because
              // the query filters on it.
              _result = new HtPhotoUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpPhotoId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
            } else {
              // Null means this photo has no live use at that place and type.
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

  // Returns the live uses at one place and type whose photo id is in the given list, building the
  // IN clause to fit the list's size.
  @Override
  public Object getPhotosByPidPlaceType(final List<String> photoIds, final String placeId,
      final String usedType, final Continuation<? super List<HtPhotoUseCase>> $completion) {
    // The SQL is assembled at call time because the number of IN placeholders depends on photoIds.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_photo_use_case where use_place_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND photo_id in (");
    final int _inputSize = photoIds.size();
    // Appends one comma-separated ? per list element; for three ids the SQL becomes use_place_id =
    // ? AND photo_id in (?,?,?) AND use_place_type=? AND del_flag=0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND use_place_type=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND del_flag=0 ");
    final String _sql = _stringBuilder.toString();
    // One placeholder for the place, one per photo id, one for the type; three ids give 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, placeId);
    _argIndex = 2;
    // Photo ids fill parameters 2 upward in list order; with ids a, b, c they take 2, 3 and 4.
    for (String _item : photoIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The type goes after the last photo id; with three ids that is 2 + 3 = 5, the final
    // placeholder.
    _argIndex = 2 + _inputSize;
    _statement.bindString(_argIndex, usedType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoUseCase>>() {
      @Override
      public List<HtPhotoUseCase> call() throws Exception {
        __db.beginTransaction();
        try {
          // The built query runs inside the transaction, the same as the fixed-text queries.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are looked up by name once, before the loop, as in the other readers.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfUsePlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_type");
            final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_id");
            final int _cursorIndexOfServerUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_use_place_id");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            // The result list is presized from the row count; an empty cursor gives an empty list.
            final List<HtPhotoUseCase> _result = new ArrayList<HtPhotoUseCase>(_cursor.getCount());
            // Rows arrive in no order set by this query, so the list need not follow the order of
            // photoIds.
            while(_cursor.moveToNext()) {
              final HtPhotoUseCase _item_1;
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
              final String _tmpPhotoId;
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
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
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              // Each row becomes one list item, built in the same constructor order as the other
              // readers.
              _item_1 = new HtPhotoUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpPhotoId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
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
    }, $completion);
  }

  // Returns every live use at one place and type, skipping rows with del_flag set; no match gives
  // an empty list.
  @Override
  public Object getPhotosUseByPlaceId(final String usePlaceId, final String usedType,
      final Continuation<? super List<HtPhotoUseCase>> $completion) {
    final String _sql = "select * from ht_photo_use_case where use_place_id = ? AND  use_place_type=? AND del_flag=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, usePlaceId);
    _argIndex = 2;
    // The type fills parameter 2, after the place id, in the same order as the placeholders in the
    // SQL.
    _statement.bindString(_argIndex, usedType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoUseCase>>() {
      @Override
      public List<HtPhotoUseCase> call() throws Exception {
        __db.beginTransaction();
        try {
          // The query runs in the same transaction pattern as the other readers.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfUsePlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_type");
            final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_id");
            final int _cursorIndexOfServerUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_use_place_id");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            // The list is sized from the cursor's row count before the loop fills it.
            final List<HtPhotoUseCase> _result = new ArrayList<HtPhotoUseCase>(_cursor.getCount());
            // Each iteration maps one row and adds it to the list.
            while(_cursor.moveToNext()) {
              final HtPhotoUseCase _item;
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
              final String _tmpPhotoId;
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              // The flag read here is always false, because the query returns only rows with
              // del_flag=0.
              _tmpDelFlag = _tmp != 0;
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
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              // Each row is built with the same constructor order as the other readers.
              _item = new HtPhotoUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpPhotoId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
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
    }, $completion);
  }

  // Returns the uses at one place and type whose photo id is not in pidList; unlike the other
  // place queries it has no del_flag filter, so soft-deleted rows are included.
  @Override
  public Object getNotUseInList(final String placeId, final List<String> pidList,
      final String usedType, final Continuation<? super List<HtPhotoUseCase>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_photo_use_case where  use_place_id=");
    _stringBuilder.append("?");
    // For a list of two ids the SQL ends with photo_id not in(?,?) AND use_place_type=?; with an
    // empty list SQLite accepts not in() and then no row is excluded by photo id.
    _stringBuilder.append(" AND photo_id not in(");
    final int _inputSize = pidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND use_place_type=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Same layout as getPhotosByPidPlaceType: the place first, the ids next, the type last; two
    // ids give 4 parameters.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, placeId);
    _argIndex = 2;
    // Ids fill parameters 2 upward in list order.
    for (String _item : pidList) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The type index is recomputed from the list size, so it lands on the last placeholder
    // whatever the loop did.
    _argIndex = 2 + _inputSize;
    _statement.bindString(_argIndex, usedType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoUseCase>>() {
      @Override
      public List<HtPhotoUseCase> call() throws Exception {
        __db.beginTransaction();
        try {
          // The query runs inside the same transaction pattern as the other readers.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfUsePlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_type");
            final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "use_place_id");
            final int _cursorIndexOfServerUsePlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_use_place_id");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            // The list is presized from the cursor's row count, as in the other list readers.
            final List<HtPhotoUseCase> _result = new ArrayList<HtPhotoUseCase>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoUseCase _item_1;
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
              final String _tmpPhotoId;
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              // This query does not filter on del_flag, so the value here can be true for rows
              // that were soft-deleted.
              _tmpDelFlag = _tmp != 0;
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
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              // Rows map to entities exactly as in the other readers.
              _item_1 = new HtPhotoUseCase(_tmpId,_tmpServerId,_tmpUsePlaceType,_tmpUsePlaceId,_tmpServerUsePlaceId,_tmpPhotoId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            // The list is returned after the transaction is marked successful; an empty cursor
            // yields an empty list.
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

  // Returns an empty list because every column here maps with the cursor's built-in getters and no
  // type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
