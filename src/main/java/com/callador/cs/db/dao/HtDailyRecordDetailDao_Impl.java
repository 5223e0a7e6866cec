/*
 * Stores, finds, updates and counts HtDailyRecordDetail rows in the ht_daily_record_detail table
 * through Room, implementing the HtDailyRecordDetailDao interface. The constructor builds
 * insertion, deletion and update adapters plus three reusable UPDATE statements, and the suspend
 * methods then use them. Each method hands a Callable to CoroutinesRoom.execute. Inside it the
 * work runs between beginTransaction and endTransaction, and it commits only when
 * setTransactionSuccessful was reached. Read methods bind their arguments to a pooled
 * RoomSQLiteQuery before dispatch and resolve column indexes by name. They map each row back into
 * the entity, turning the integer del_flag into a boolean and SQL NULL into Java null.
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

import com.callador.cs.db.entity.HtDailyRecordDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each call reads this class's state, which is the database handle plus adapters and statements
 * built once in the constructor. Everything else a call needs lives in that call's locals and its
 * Callable.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HtDailyRecordDetailDao_Impl implements HtDailyRecordDetailDao {
  // Database behind every transaction, query and statement here. All adapters and shared
  // statements are created against this same instance, and each method begins and ends its
  // transactions on it.
  private final RoomDatabase __db;

  // Insertion adapter used by both add overloads. Its statement is INSERT OR REPLACE, so inserting
  // an entity that collides with an existing row on a uniqueness constraint replaces that row
  // instead of failing.
  private final EntityInsertionAdapter<HtDailyRecordDetail> __insertionAdapterOfHtDailyRecordDetail;

  // Insertion adapter used only by addIgnore. It binds exactly like the REPLACE adapter but uses
  // INSERT OR IGNORE, so a conflicting insert leaves the stored row untouched.
  private final EntityInsertionAdapter<HtDailyRecordDetail> __insertionAdapterOfHtDailyRecordDetail_1;

  // Deletion adapter that matches rows by the entity's id alone. No other field of the passed
  // entity affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<HtDailyRecordDetail> __deletionAdapterOfHtDailyRecordDetail;

  // Update adapter that rewrites every column of the row whose id equals the entity's id. It is
  // used by update for a whole array at once.
  private final EntityDeletionOrUpdateAdapter<HtDailyRecordDetail> __updateAdapterOfHtDailyRecordDetail;

  // Reusable statement that moves rows from one create_by value to another, used by updateBySql.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBySql;

  // Reusable statement that fills a missing app_dept_id for one creator's rows, used by
  // updateDeptIdBySql.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  // Reusable statement that fills a missing app_dept_id and assigns an owner to rows whose
  // create_by is 0, used by updateDeptUIdBySql.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  // Builds every adapter and shared statement against the given database. No SQL runs here; each
  // object only carries its SQL text and binding logic until a DAO method uses it.
  public HtDailyRecordDetailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtDailyRecordDetail = new EntityInsertionAdapter<HtDailyRecordDetail>(__db) {
      // Binds one entity to the 19 placeholders of the REPLACE insert. Positions 1 to 19 follow
      // the column list in createQuery exactly, so reordering either side without the other writes
      // values into the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtDailyRecordDetail entity) {
        // id, daily_record_id and type are bound with bindString and no null check, and Android's
        // statement binding rejects a null string. These getters must return non-null values for
        // the insert to run.
        statement.bindString(1, entity.getId());
        // The boxed Long server id is checked before binding. A null becomes SQL NULL instead of
        // being unboxed, which would throw NullPointerException.
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindString(3, entity.getDailyRecordId());
        statement.bindLong(4, entity.getSort());
        statement.bindString(5, entity.getType());
        // Optional text columns follow the same pattern: null maps to SQL NULL, anything else is
        // bound as text. An empty string is stored as '' and stays distinct from NULL.
        if (entity.getContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContent());
        }
        if (entity.getPhotoIds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhotoIds());
        }
        if (entity.getAudioId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAudioId());
        }
        // create_by, create_time and last_update_time come from primitive getters and are always
        // bound as integers. A creator that is unknown is therefore stored as a number such as 0,
        // never as NULL.
        statement.bindLong(9, entity.getCreateBy());
        statement.bindLong(10, entity.getCreateTime());
        statement.bindLong(11, entity.getLastUpdateTime());
        // The boolean delete flag is stored as an integer, with true becoming 1 and false becoming
        // 0. The read methods turn any non-zero value back into true, and loadDetails filters on
        // del_flag=0.
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getDeleteTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDeleteTime());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAppDeptId());
        }
        if (entity.getPhotoUrls() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPhotoUrls());
        }
        if (entity.getAudioUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAudioUrl());
        }
        // db_type is the last placeholder, number 19, matching the last column named in the
        // INSERT.
        statement.bindLong(19, entity.getDbType());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, SQLite deletes the row that conflicts with the new one and then inserts
        // the new row. insertAndReturnId returns the row id of the inserted row.
        return "INSERT OR REPLACE INTO `ht_daily_record_detail` (`id`,`server_id`,`daily_record_id`,`sort`,`type`,`content`,`photo_ids`,`audio_id`,`create_by`,`create_time`,`last_update_time`,`del_flag`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`photo_urls`,`audio_url`,`db_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfHtDailyRecordDetail_1 = new EntityInsertionAdapter<HtDailyRecordDetail>(__db) {
      // Same binding as the REPLACE adapter, placeholder for placeholder, since both statements
      // name the columns in the same order.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtDailyRecordDetail entity) {
        // Non-null columns bound with bindString need non-null values here too, or binding fails
        // before the insert runs.
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindString(3, entity.getDailyRecordId());
        statement.bindLong(4, entity.getSort());
        statement.bindString(5, entity.getType());
        if (entity.getContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContent());
        }
        if (entity.getPhotoIds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhotoIds());
        }
        if (entity.getAudioId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAudioId());
        }
        statement.bindLong(9, entity.getCreateBy());
        statement.bindLong(10, entity.getCreateTime());
        statement.bindLong(11, entity.getLastUpdateTime());
        // Same boolean encoding as the other adapters, so rows written through addIgnore read back
        // identically.
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getDeleteTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDeleteTime());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAppDeptId());
        }
        if (entity.getPhotoUrls() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPhotoUrls());
        }
        if (entity.getAudioUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAudioUrl());
        }
        statement.bindLong(19, entity.getDbType());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a conflicting row is skipped without error. insertAndReturnId then
        // reports -1 instead of a row id, which callers of addIgnore can test to tell an insert
        // from a skip.
        return "INSERT OR IGNORE INTO `ht_daily_record_detail` (`id`,`server_id`,`daily_record_id`,`sort`,`type`,`content`,`photo_ids`,`audio_id`,`create_by`,`create_time`,`last_update_time`,`del_flag`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`photo_urls`,`audio_url`,`db_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfHtDailyRecordDetail = new EntityDeletionOrUpdateAdapter<HtDailyRecordDetail>(__db) {
      // Binds only the id, since the DELETE matches on that single column.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtDailyRecordDetail entity) {
        statement.bindString(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ht_daily_record_detail` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfHtDailyRecordDetail = new EntityDeletionOrUpdateAdapter<HtDailyRecordDetail>(__db) {
      // Binds placeholders 1 to 19 for the SET list in column order and placeholder 20 for the
      // WHERE clause. That makes 20 bindings for the 20 question marks in createQuery.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtDailyRecordDetail entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        statement.bindString(3, entity.getDailyRecordId());
        statement.bindLong(4, entity.getSort());
        statement.bindString(5, entity.getType());
        if (entity.getContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContent());
        }
        if (entity.getPhotoIds() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhotoIds());
        }
        if (entity.getAudioId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAudioId());
        }
        statement.bindLong(9, entity.getCreateBy());
        statement.bindLong(10, entity.getCreateTime());
        statement.bindLong(11, entity.getLastUpdateTime());
        // Same true-to-1, false-to-0 encoding as the insert adapters, so an update never changes
        // how del_flag is read back.
        final int _tmp = entity.getDelFlag() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getDeleteTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getDeleteTime());
        }
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAppDeptId());
        }
        if (entity.getPhotoUrls() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPhotoUrls());
        }
        if (entity.getAudioUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAudioUrl());
        }
        statement.bindLong(19, entity.getDbType());
        // Placeholder 20 is the WHERE id. Because SET id also receives getId(), the row keeps its
        // key, and an entity whose id is absent from the table changes nothing.
        statement.bindString(20, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and raise an exception. In
        // update that exception skips setTransactionSuccessful, so the whole batch rolls back.
        return "UPDATE OR ABORT `ht_daily_record_detail` SET `id` = ?,`server_id` = ?,`daily_record_id` = ?,`sort` = ?,`type` = ?,`content` = ?,`photo_ids` = ?,`audio_id` = ?,`create_by` = ?,`create_time` = ?,`last_update_time` = ?,`del_flag` = ?,`delete_time` = ?,`last_upload_time` = ?,`app_tenant_id` = ?,`app_dept_id` = ?,`photo_urls` = ?,`audio_url` = ?,`db_type` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfUpdateBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new create_by and placeholder 2 the old one. For example, binding
        // 42 and 0 reassigns every row created by 0 to creator 42.
        final String _query = "update  ht_daily_record_detail SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Treats NULL and '' in app_dept_id alike as missing. The statement sets the department
        // and the update time only on those rows and only for the creator bound to placeholder 3.
        final String _query = "update  ht_daily_record_detail SET  app_dept_id=? , last_update_time=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same missing-department test, but restricted to create_by=0 by a literal. Placeholder 3
        // sets a new create_by, so rows changed with a non-zero owner no longer match on a later
        // run.
        final String _query = "update  ht_daily_record_detail SET  app_dept_id=? , last_update_time=? ,create_by=?  WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
  }

  // Inserts one entity with INSERT OR REPLACE inside a transaction and returns its row id through
  // the continuation. Passing true to CoroutinesRoom.execute makes Room run the Callable for a
  // transaction.
  @Override
  public Object add(final HtDailyRecordDetail htDailyRecordDetail,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The begin, work, setTransactionSuccessful, endTransaction order is what commits. If the
        // insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
        // back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtDailyRecordDetail.insertAndReturnId(htDailyRecordDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every array element with the REPLACE statement in one transaction and returns one row
  // id per element, in array order. A failure partway rolls back the elements already inserted. If
  // two elements conflict with each other, the later one replaces the earlier row.
  @Override
  public Object add(final HtDailyRecordDetail[] htDailyRecordDetail,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList reuses one compiled statement for the whole array, rebinding it
          // for each element. An empty array yields an empty list and no writes.
          final List<Long> _result = __insertionAdapterOfHtDailyRecordDetail.insertAndReturnIdsList(htDailyRecordDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one entity with INSERT OR IGNORE. When a conflicting row already exists, the stored
  // row stays as it was and the returned id is -1.
  @Override
  public Object addIgnore(final HtDailyRecordDetail htDailyRecordDetail,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the IGNORE adapter, the only place that adapter is used.
          final Long _result = __insertionAdapterOfHtDailyRecordDetail_1.insertAndReturnId(htDailyRecordDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose id equals the entity's id and returns how many rows were removed. That
  // is 0 when no row has that id.
  @Override
  public Object delete(final HtDailyRecordDetail htDailyRecordDetail,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // _total starts at 0 so the result is just the adapter's count of deleted rows.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the id, runs the DELETE and returns the number of rows changed.
          _total +=__deletionAdapterOfHtDailyRecordDetail.handle(htDailyRecordDetail);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites each entity's row by id in one transaction and returns the total number of rows
  // changed. For example, three entities where one id is missing from the table give 2. An empty
  // array gives 0 and writes nothing.
  @Override
  public Object update(final HtDailyRecordDetail[] htDailyRecordDetail,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per element and sums the per-row counts. If any
          // element aborts, the exception leaves the transaction unsuccessful and no element's
          // change is kept.
          _total +=__updateAdapterOfHtDailyRecordDetail.handleMultiple(htDailyRecordDetail);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reassigns create_by from defaultId to uid on every matching row and returns how many rows
  // changed. Calling it with uid equal to defaultId matches rows but leaves them as they were.
  @Override
  public Object updateBySql(final long uid, final long defaultId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement, or a fresh one if another call holds
        // it. The finally block below must release it so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBySql.acquire();
        int _argIndex = 1;
        // uid fills the SET create_by placeholder and defaultId the WHERE placeholder. Swapping
        // them would move rows the opposite way.
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, defaultId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the UPDATE changed. That count is
            // boxed and returned as the method's result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release happens after endTransaction and even on failure. The shared statement is
          // given back whether the update committed or threw.
          __preparedStmtOfUpdateBySql.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets app_dept_id and last_update_time on uid's rows whose department is NULL or ''. It returns
  // how many rows changed, and rows that already have a department are never overwritten.
  @Override
  public Object updateDeptIdBySql(final String deptId, final long updateTime, final long uid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptIdBySql.acquire();
        int _argIndex = 1;
        // A null deptId binds SQL NULL. Matching rows then get a new last_update_time but keep a
        // missing department, so they still match on the next call and still count as changed.
        if (deptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deptId);
        }
        _argIndex = 2;
        // updateTime is stored as given, with no clock read here. The caller decides what
        // last_update_time means.
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 3;
        // uid is only a filter here, in the WHERE create_by=? placeholder; this statement never
        // changes create_by.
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
    }, $completion);
  }

  // For rows with no department and create_by 0, sets the department, last_update_time and
  // create_by in one UPDATE and returns the number changed. For example, with uid 7 a row
  // (app_dept_id '', create_by 0) becomes (deptId, updateTime, 7).
  @Override
  public Object updateDeptUIdBySql(final String deptId, final long updateTime, final long uid,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptUIdBySql.acquire();
        int _argIndex = 1;
        // A null deptId stores NULL, so those rows still lack a department afterwards. Unless uid
        // is 0, they still leave the create_by=0 set.
        if (deptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deptId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 3;
        // Unlike updateDeptIdBySql, uid fills the SET create_by placeholder, and the WHERE uses
        // the literal 0. Passing 0 as uid leaves matching rows still owned by 0.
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

  // Counts uid's rows whose app_dept_id is NULL or ''. That is the same WHERE as
  // updateDeptIdBySql, so with no writes in between it equals the number of rows that update would
  // change for the same uid.
  @Override
  public Object getNoDeptCount(final long uid,
      final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_daily_record_detail WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
    // The query object comes from Room's pool, sized for one argument, and is bound before the
    // Callable runs. It is released in the Callable's finally, so it must not be touched after the
    // result is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The SELECT runs inside the same begin and end transaction frame as the writes. Calling
        // setTransactionSuccessful after a pure read commits a transaction that changed nothing.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // count(*) without GROUP BY yields exactly one row, so moveToFirst succeeds in
            // practice. The 0 branch only covers an empty cursor.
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
            // The cursor is closed and the pooled query released even if reading throws, in that
            // order, before the transaction ends.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts every row with create_by 0, whatever its department. This can exceed what
  // updateDeptUIdBySql changes, because that update also requires a missing department. A row with
  // app_dept_id 'd1' and create_by 0 is counted here but not updated there.
  @Override
  public Object getNoUidCount(final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_daily_record_detail where create_by=0";
    // No placeholders, so the pooled query is acquired with an argument count of 0 and nothing is
    // bound.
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
            // Same single-row count read as getNoDeptCount. The fallback is 0 when the cursor has
            // no row.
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

  // Returns the row whose server_id equals serverId, or null when none does. Rows with a NULL
  // server_id never match. If several rows share the value, the first one the cursor yields is
  // returned, and with no ORDER BY that pick is up to SQLite.
  @Override
  public Object getByServerId(final long serverId,
      final Continuation<? super HtDailyRecordDetail> $completion) {
    final String _sql = "select * from ht_daily_record_detail WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtDailyRecordDetail>() {
      @Override
      @Nullable
      public HtDailyRecordDetail call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow fails if the result lacks one of the 19 columns, so a table
            // missing, say, db_type makes the read throw.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfDailyRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_record_id");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfPhotoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_ids");
            final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_urls");
            final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final HtDailyRecordDetail _result;
            // moveToFirst reads at most one row and ignores any further matches. An empty result
            // leaves _result null.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              // id, daily_record_id and type are read without an isNull check. A NULL in those
              // columns comes back as a null String passed to the constructor.
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              // Nullable integer columns are checked with isNull first. A NULL server_id stays
              // null rather than depending on what getLong returns for NULL, so it stays distinct
              // from a stored 0.
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpDailyRecordId;
              _tmpDailyRecordId = _cursor.getString(_cursorIndexOfDailyRecordId);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpPhotoIds;
              if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
                _tmpPhotoIds = null;
              } else {
                _tmpPhotoIds = _cursor.getString(_cursorIndexOfPhotoIds);
              }
              final String _tmpAudioId;
              if (_cursor.isNull(_cursorIndexOfAudioId)) {
                _tmpAudioId = null;
              } else {
                _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
              }
              final long _tmpCreateBy;
              // create_by, create_time and last_update_time are read into primitive longs,
              // matching the primitive getters the adapters bind from.
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              // Any non-zero stored value becomes true. A stored 1 reads as true, and so would 2,
              // while only 0 reads as false.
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
              final String _tmpPhotoUrls;
              if (_cursor.isNull(_cursorIndexOfPhotoUrls)) {
                _tmpPhotoUrls = null;
              } else {
                _tmpPhotoUrls = _cursor.getString(_cursorIndexOfPhotoUrls);
              }
              final String _tmpAudioUrl;
              if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                _tmpAudioUrl = null;
              } else {
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
              }
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              // Constructor arguments follow the table's column order, all 19 of them. Reordering
              // the columns in the entity without updating this call would swap field values.
              _result = new HtDailyRecordDetail(_tmpId,_tmpServerId,_tmpDailyRecordId,_tmpSort,_tmpType,_tmpContent,_tmpPhotoIds,_tmpAudioId,_tmpCreateBy,_tmpCreateTime,_tmpLastUpdateTime,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpPhotoUrls,_tmpAudioUrl,_tmpDbType);
            } else {
              _result = null;
            }
            // Marks the read-only transaction successful before returning the mapped row or null.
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

  // Looks up one row by id and returns it, or null when no row has that id. With duplicate ids,
  // only the first row the cursor yields is returned.
  @Override
  public Object getDetail(final String id,
      final Continuation<? super HtDailyRecordDetail> $completion) {
    final String _sql = "select * from ht_daily_record_detail where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id fills the single placeholder with bindString before the query is dispatched. The binding
    // is kept in the pooled query until it is released.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtDailyRecordDetail>() {
      @Override
      @Nullable
      public HtDailyRecordDetail call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfDailyRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_record_id");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfPhotoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_ids");
            final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_urls");
            final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final HtDailyRecordDetail _result;
            // Same single-row mapping as getByServerId. Only the first row is built, and an empty
            // cursor gives null.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpDailyRecordId;
              _tmpDailyRecordId = _cursor.getString(_cursorIndexOfDailyRecordId);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpPhotoIds;
              if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
                _tmpPhotoIds = null;
              } else {
                _tmpPhotoIds = _cursor.getString(_cursorIndexOfPhotoIds);
              }
              final String _tmpAudioId;
              if (_cursor.isNull(_cursorIndexOfAudioId)) {
                _tmpAudioId = null;
              } else {
                _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
              }
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              // del_flag is decoded the same way here: 0 becomes false and any other value becomes
              // true.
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
              final String _tmpPhotoUrls;
              if (_cursor.isNull(_cursorIndexOfPhotoUrls)) {
                _tmpPhotoUrls = null;
              } else {
                _tmpPhotoUrls = _cursor.getString(_cursorIndexOfPhotoUrls);
              }
              final String _tmpAudioUrl;
              if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                _tmpAudioUrl = null;
              } else {
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
              }
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              _result = new HtDailyRecordDetail(_tmpId,_tmpServerId,_tmpDailyRecordId,_tmpSort,_tmpType,_tmpContent,_tmpPhotoIds,_tmpAudioId,_tmpCreateBy,_tmpCreateTime,_tmpLastUpdateTime,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpPhotoUrls,_tmpAudioUrl,_tmpDbType);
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

  // Returns the row whose audio_id equals audioId, or null when none matches. Rows with NULL
  // audio_id never satisfy =, and if several rows share the audio id only the first is returned.
  @Override
  public Object getDetailByAudio(final String audioId,
      final Continuation<? super HtDailyRecordDetail> $completion) {
    final String _sql = "select * from ht_daily_record_detail where audio_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // audioId fills the WHERE placeholder as text, so matching is exact string equality.
    _statement.bindString(_argIndex, audioId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtDailyRecordDetail>() {
      @Override
      @Nullable
      public HtDailyRecordDetail call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfDailyRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_record_id");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfPhotoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_ids");
            final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_urls");
            final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final HtDailyRecordDetail _result;
            // At most one row is mapped. A missing audio id yields null instead of an exception.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpDailyRecordId;
              _tmpDailyRecordId = _cursor.getString(_cursorIndexOfDailyRecordId);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpPhotoIds;
              if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
                _tmpPhotoIds = null;
              } else {
                _tmpPhotoIds = _cursor.getString(_cursorIndexOfPhotoIds);
              }
              final String _tmpAudioId;
              if (_cursor.isNull(_cursorIndexOfAudioId)) {
                _tmpAudioId = null;
              } else {
                _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
              }
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              final String _tmpPhotoUrls;
              if (_cursor.isNull(_cursorIndexOfPhotoUrls)) {
                _tmpPhotoUrls = null;
              } else {
                _tmpPhotoUrls = _cursor.getString(_cursorIndexOfPhotoUrls);
              }
              final String _tmpAudioUrl;
              if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                _tmpAudioUrl = null;
              } else {
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
              }
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              _result = new HtDailyRecordDetail(_tmpId,_tmpServerId,_tmpDailyRecordId,_tmpSort,_tmpType,_tmpContent,_tmpPhotoIds,_tmpAudioId,_tmpCreateBy,_tmpCreateTime,_tmpLastUpdateTime,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpPhotoUrls,_tmpAudioUrl,_tmpDbType);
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

  // Returns the row only when both its id and its daily_record_id match. For example, an id that
  // exists under another daily record returns null here, while getDetail would return that row.
  @Override
  public Object getDetailWithParent(final String id, final String dailyRecordId,
      final Continuation<? super HtDailyRecordDetail> $completion) {
    final String _sql = "select * from ht_daily_record_detail where id = ? AND daily_record_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // id binds to placeholder 1 and dailyRecordId to placeholder 2, in the order they appear in
    // the WHERE clause.
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, dailyRecordId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtDailyRecordDetail>() {
      @Override
      @Nullable
      public HtDailyRecordDetail call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfDailyRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_record_id");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfPhotoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_ids");
            final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_urls");
            final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final HtDailyRecordDetail _result;
            // Same single-row mapping as the other lookups. A pair that is not in the table yields
            // null.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpDailyRecordId;
              _tmpDailyRecordId = _cursor.getString(_cursorIndexOfDailyRecordId);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpPhotoIds;
              if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
                _tmpPhotoIds = null;
              } else {
                _tmpPhotoIds = _cursor.getString(_cursorIndexOfPhotoIds);
              }
              final String _tmpAudioId;
              if (_cursor.isNull(_cursorIndexOfAudioId)) {
                _tmpAudioId = null;
              } else {
                _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
              }
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              final String _tmpPhotoUrls;
              if (_cursor.isNull(_cursorIndexOfPhotoUrls)) {
                _tmpPhotoUrls = null;
              } else {
                _tmpPhotoUrls = _cursor.getString(_cursorIndexOfPhotoUrls);
              }
              final String _tmpAudioUrl;
              if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                _tmpAudioUrl = null;
              } else {
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
              }
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              _result = new HtDailyRecordDetail(_tmpId,_tmpServerId,_tmpDailyRecordId,_tmpSort,_tmpType,_tmpContent,_tmpPhotoIds,_tmpAudioId,_tmpCreateBy,_tmpCreateTime,_tmpLastUpdateTime,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpPhotoUrls,_tmpAudioUrl,_tmpDbType);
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

  // Returns every row of the given daily record whose del_flag is 0, so rows marked deleted are
  // left out. An empty list is returned, not null, when nothing matches. The query has no ORDER
  // BY, so the sort column is read but does not order the list.
  @Override
  public Object loadDetails(final String dailyRecordId,
      final Continuation<? super List<HtDailyRecordDetail>> $completion) {
    final String _sql = "select * from ht_daily_record_detail where daily_record_id = ? AND del_flag=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // dailyRecordId fills the single placeholder. del_flag=0 is literal SQL, so only rows stored
    // with 0 pass, and any non-zero flag is excluded.
    _statement.bindString(_argIndex, dailyRecordId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtDailyRecordDetail>>() {
      @Override
      @NonNull
      public List<HtDailyRecordDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfDailyRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_record_id");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfPhotoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_ids");
            final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_urls");
            final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            // The list is presized to the cursor's row count. moveToNext starts before the first
            // row, so the loop visits each row once and builds one entity per row.
            final List<HtDailyRecordDetail> _result = new ArrayList<HtDailyRecordDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HtDailyRecordDetail _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpDailyRecordId;
              _tmpDailyRecordId = _cursor.getString(_cursorIndexOfDailyRecordId);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpPhotoIds;
              if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
                _tmpPhotoIds = null;
              } else {
                _tmpPhotoIds = _cursor.getString(_cursorIndexOfPhotoIds);
              }
              final String _tmpAudioId;
              if (_cursor.isNull(_cursorIndexOfAudioId)) {
                _tmpAudioId = null;
              } else {
                _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
              }
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              // Inside this list every item has del_flag 0 by the WHERE clause, so _tmpDelFlag is
              // always false here.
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
              final String _tmpPhotoUrls;
              if (_cursor.isNull(_cursorIndexOfPhotoUrls)) {
                _tmpPhotoUrls = null;
              } else {
                _tmpPhotoUrls = _cursor.getString(_cursorIndexOfPhotoUrls);
              }
              final String _tmpAudioUrl;
              if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                _tmpAudioUrl = null;
              } else {
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
              }
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              _item = new HtDailyRecordDetail(_tmpId,_tmpServerId,_tmpDailyRecordId,_tmpSort,_tmpType,_tmpContent,_tmpPhotoIds,_tmpAudioId,_tmpCreateBy,_tmpCreateTime,_tmpLastUpdateTime,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpPhotoUrls,_tmpAudioUrl,_tmpDbType);
              // Rows are appended in cursor order, which SQLite chooses because the query has no
              // ORDER BY.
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

  // Returns every row of the given daily record, including those with del_flag set. For example,
  // three rows flagged 0, 1 and 0 give 2 items from loadDetails but 3 here.
  @Override
  public Object loadAllDetails(final String dailyRecordId,
      final Continuation<? super List<HtDailyRecordDetail>> $completion) {
    final String _sql = "select * from ht_daily_record_detail where daily_record_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // dailyRecordId is the only filter, so soft-deleted and live rows come back together.
    _statement.bindString(_argIndex, dailyRecordId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtDailyRecordDetail>>() {
      @Override
      @NonNull
      public List<HtDailyRecordDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfDailyRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_record_id");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfPhotoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_ids");
            final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_urls");
            final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            // The list is presized to the row count and filled one entity per row in cursor order.
            // It is empty, never null, when the record has no rows.
            final List<HtDailyRecordDetail> _result = new ArrayList<HtDailyRecordDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final HtDailyRecordDetail _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpDailyRecordId;
              _tmpDailyRecordId = _cursor.getString(_cursorIndexOfDailyRecordId);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpPhotoIds;
              if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
                _tmpPhotoIds = null;
              } else {
                _tmpPhotoIds = _cursor.getString(_cursorIndexOfPhotoIds);
              }
              final String _tmpAudioId;
              if (_cursor.isNull(_cursorIndexOfAudioId)) {
                _tmpAudioId = null;
              } else {
                _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
              }
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              final String _tmpPhotoUrls;
              if (_cursor.isNull(_cursorIndexOfPhotoUrls)) {
                _tmpPhotoUrls = null;
              } else {
                _tmpPhotoUrls = _cursor.getString(_cursorIndexOfPhotoUrls);
              }
              final String _tmpAudioUrl;
              if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                _tmpAudioUrl = null;
              } else {
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
              }
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              _item = new HtDailyRecordDetail(_tmpId,_tmpServerId,_tmpDailyRecordId,_tmpSort,_tmpType,_tmpContent,_tmpPhotoIds,_tmpAudioId,_tmpCreateBy,_tmpCreateTime,_tmpLastUpdateTime,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpPhotoUrls,_tmpAudioUrl,_tmpDbType);
              // Each row is appended as read. Callers that need sort order must sort the list
              // themselves, since the query applies none.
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

  // Returns the rows of one daily record whose type equals the given type and whose del_flag is 0,
  // unordered. Both matches are exact string equality.
  @Override
  public Object loadDetailsByPhotos(final String dailyRecordId, final String type,
      final Continuation<? super List<HtDailyRecordDetail>> $completion) {
    final String _sql = "select * from ht_daily_record_detail where daily_record_id = ? And type=? AND del_flag=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // dailyRecordId binds to placeholder 1 and type to placeholder 2, matching their order in the
    // WHERE clause.
    _statement.bindString(_argIndex, dailyRecordId);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtDailyRecordDetail>>() {
      @Override
      @NonNull
      public List<HtDailyRecordDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfDailyRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_record_id");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfPhotoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_ids");
            final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_urls");
            final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final List<HtDailyRecordDetail> _result = new ArrayList<HtDailyRecordDetail>(_cursor.getCount());
            // Each matching row becomes one entity in the list. When no row matches, the list
            // stays empty.
            while (_cursor.moveToNext()) {
              final HtDailyRecordDetail _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpDailyRecordId;
              _tmpDailyRecordId = _cursor.getString(_cursorIndexOfDailyRecordId);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpPhotoIds;
              if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
                _tmpPhotoIds = null;
              } else {
                _tmpPhotoIds = _cursor.getString(_cursorIndexOfPhotoIds);
              }
              final String _tmpAudioId;
              if (_cursor.isNull(_cursorIndexOfAudioId)) {
                _tmpAudioId = null;
              } else {
                _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
              }
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              final String _tmpPhotoUrls;
              if (_cursor.isNull(_cursorIndexOfPhotoUrls)) {
                _tmpPhotoUrls = null;
              } else {
                _tmpPhotoUrls = _cursor.getString(_cursorIndexOfPhotoUrls);
              }
              final String _tmpAudioUrl;
              if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                _tmpAudioUrl = null;
              } else {
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
              }
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              _item = new HtDailyRecordDetail(_tmpId,_tmpServerId,_tmpDailyRecordId,_tmpSort,_tmpType,_tmpContent,_tmpPhotoIds,_tmpAudioId,_tmpCreateBy,_tmpCreateTime,_tmpLastUpdateTime,_tmpDelFlag,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpPhotoUrls,_tmpAudioUrl,_tmpDbType);
              _result.add(_item);
            }
            // Commits the read-only transaction before returning the list. The finally blocks then
            // close the cursor, release the pooled query and end the transaction.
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

  // Returns an empty list because every column here is read and bound directly as a String, long,
  // int or boolean. No type converter is involved in mapping the entity.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
