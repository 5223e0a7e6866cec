/*
 * Stores and loads HtWatermarkDetail objects in the ht_watermark_detail SQLite table through Room,
 * as suspend-style methods that take a Continuation and return Object. Each overriding method
 * passes a Callable to CoroutinesRoom.execute, and that Callable begins a transaction, does its
 * work, marks success and ends the transaction in a finally block, so an exception thrown midway
 * rolls the work back. Writes go through insertion, deletion and update adapters and four shared
 * statements, all built once in the constructor and reused on every call. Reads acquire a pooled
 * RoomSQLiteQuery, bind the arguments, then turn each cursor row into a new HtWatermarkDetail
 * using the same 19-column order the adapters write. Booleans are stored as 1 or 0, and nullable
 * fields become SQL NULL.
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

import com.callador.cs.db.entity.HtWatermarkDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Holds one RoomDatabase plus eight final write helpers that are all created in the constructor
 * and then only read, so the instance serves every call without further setup, while
 * CoroutinesRoom picks the thread each Callable runs on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HtWatermarkDetailDao_Impl implements HtWatermarkDetailDao {
  // Database behind every transaction, statement and query in this class; the adapters and shared
  // statements below are constructed against this same instance, so they all take part in the
  // transactions begun on it.
  private final RoomDatabase __db;

  // Insert helper whose SQL uses INSERT OR REPLACE: when the new row conflicts with an existing
  // row on a unique constraint, SQLite removes the old row and writes the new one, so add and
  // addAll behave as upserts instead of failing.
  private final EntityInsertionAdapter<HtWatermarkDetail> __insertionAdapterOfHtWatermarkDetail;

  // Second insert helper, differing only in its INSERT OR IGNORE clause: a conflicting row is
  // skipped and the stored row is left as it was, which insertAndReturnId reports as -1.
  private final EntityInsertionAdapter<HtWatermarkDetail> __insertionAdapterOfHtWatermarkDetail_1;

  // Delete helper that matches on the id column alone; no other field of the passed entity is
  // read, so a stale copy with the right id still deletes the row.
  private final EntityDeletionOrUpdateAdapter<HtWatermarkDetail> __deletionAdapterOfHtWatermarkDetail;

  // Update helper that rewrites all columns of the row with a matching id, using OR ABORT so that
  // a constraint conflict throws and the caller's transaction is rolled back.
  private final EntityDeletionOrUpdateAdapter<HtWatermarkDetail> __updateAdapterOfHtWatermarkDetail;

  // Shared statement that removes every detail row of one watermark_id; casDeleteDetails acquires
  // it, binds the id, runs it and releases it on each call.
  private final SharedSQLiteStatement __preparedStmtOfCasDeleteDetails;

  // Shared statement that reassigns create_by from one value to another across the table, used by
  // updateBySql.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBySql;

  // Shared statement that fills app_dept_id and last_update_time on one creator's rows that have
  // no department, used by updateDeptIdBySql.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  // Shared statement that fills app_dept_id, last_update_time and create_by on rows whose
  // create_by is still 0 and that have no department, used by updateDeptUIdBySql.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  // Builds every adapter and shared statement as an anonymous subclass whose createQuery returns
  // its SQL; nothing is executed here, and each helper only turns its SQL into a statement when it
  // is first used.
  public HtWatermarkDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtWatermarkDetail = new EntityInsertionAdapter<HtWatermarkDetail>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the placeholder order fix the bind indices used in bind below: index
        // 1 is id, index 19 is db_type; adding or moving a column means changing this string, bind
        // and the readers' constructor call together.
        return "INSERT OR REPLACE INTO `ht_watermark_detail` (`id`,`server_id`,`watermark_id`,`part_type`,`switch_status`,`label_name`,`content`,`logo_url`,`weather_id`,`address_id`,`create_time`,`last_update_time`,`create_by`,`last_upload_time`,`delete_time`,`del_flag`,`app_tenant_id`,`app_dept_id`,`db_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtWatermarkDetail value) {
        // id is bound with no null check, so the entity must carry a non-null id; Android's
        // bindString throws IllegalArgumentException on a null value.
        stmt.bindString(1, value.getId());
        // Nullable Long: null is written as SQL NULL, anything else as a 64-bit integer, so the
        // reader can tell "no server id" apart from 0.
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerId());
        }
        // watermark_id and part_type are bound like id, with no null check, so both must be
        // non-null on every entity written here.
        stmt.bindString(3, value.getWatermarkId());
        stmt.bindString(4, value.getPartType());
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; the readers turn any
        // nonzero value back into true.
        _tmp = value.getSwitchStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // label_name, content, logo_url, weather_id and address_id follow the same rule: a null
        // string becomes SQL NULL instead of an empty string.
        if (value.getLabelName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabelName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogoUrl());
        }
        if (value.getWeatherId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWeatherId());
        }
        if (value.getAddressId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddressId());
        }
        // create_time, last_update_time and create_by are primitive on the entity, so they are
        // always bound as numbers and never as NULL; a create_by of 0 is the value getNoUidCount
        // and updateDeptUIdBySql look for.
        stmt.bindLong(11, value.getCreateTime());
        stmt.bindLong(12, value.getLastUpdateTime());
        stmt.bindLong(13, value.getCreateBy());
        // last_upload_time and delete_time are nullable Longs and get NULL when absent, unlike the
        // three primitive fields above.
        if (value.getLastUploadTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLastUploadTime());
        }
        if (value.getDeleteTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDeleteTime());
        }
        final int _tmp_1;
        // del_flag is stored as 1 or 0; getSingleWatermarkDetails, getCustomWatermarkDetails and
        // getWatermarkDetails return only rows where it is 0.
        _tmp_1 = value.getDelFlag() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        // Tenant and department ids may be null; a null app_dept_id is one of the two forms, with
        // the empty string, that the department queries treat as "no department".
        if (value.getAppTenantId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAppDeptId());
        }
        // db_type is a primitive int and is bound with bindLong, which widens it without loss.
        stmt.bindLong(19, value.getDbType());
      }
    };
    // The IGNORE helper repeats the REPLACE helper's binding, so its bind body must be kept index
    // for index identical to the one above.
    this.__insertionAdapterOfHtWatermarkDetail_1 = new EntityInsertionAdapter<HtWatermarkDetail>(__db) {
      @Override
      protected String createQuery() {
        // Same column list and placeholder count as the REPLACE helper; only the conflict clause
        // differs.
        return "INSERT OR IGNORE INTO `ht_watermark_detail` (`id`,`server_id`,`watermark_id`,`part_type`,`switch_status`,`label_name`,`content`,`logo_url`,`weather_id`,`address_id`,`create_time`,`last_update_time`,`create_by`,`last_upload_time`,`delete_time`,`del_flag`,`app_tenant_id`,`app_dept_id`,`db_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtWatermarkDetail value) {
        stmt.bindString(1, value.getId());
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerId());
        }
        stmt.bindString(3, value.getWatermarkId());
        stmt.bindString(4, value.getPartType());
        final int _tmp;
        _tmp = value.getSwitchStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getLabelName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabelName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogoUrl());
        }
        if (value.getWeatherId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWeatherId());
        }
        if (value.getAddressId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddressId());
        }
        stmt.bindLong(11, value.getCreateTime());
        stmt.bindLong(12, value.getLastUpdateTime());
        stmt.bindLong(13, value.getCreateBy());
        if (value.getLastUploadTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLastUploadTime());
        }
        if (value.getDeleteTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDeleteTime());
        }
        final int _tmp_1;
        _tmp_1 = value.getDelFlag() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.getAppTenantId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAppDeptId());
        }
        stmt.bindLong(19, value.getDbType());
      }
    };
    // Delete helper: handle and handleMultiple run this statement once per entity and return how
    // many rows it removed.
    this.__deletionAdapterOfHtWatermarkDetail = new EntityDeletionOrUpdateAdapter<HtWatermarkDetail>(__db) {
      @Override
      protected String createQuery() {
        // A single placeholder, so bind below sets only index 1.
        return "DELETE FROM `ht_watermark_detail` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtWatermarkDetail value) {
        // Only the id is bound; an entity whose id matches no row deletes nothing and adds 0 to
        // the total.
        stmt.bindString(1, value.getId());
      }
    };
    // Update helper used by update; it changes existing rows only and never inserts one that is
    // missing.
    this.__updateAdapterOfHtWatermarkDetail = new EntityDeletionOrUpdateAdapter<HtWatermarkDetail>(__db) {
      @Override
      protected String createQuery() {
        // SET also writes id, and index 20 in the WHERE clause binds the same id, so the key is
        // left unchanged; 19 SET placeholders plus the WHERE one make 20 arguments in all.
        return "UPDATE OR ABORT `ht_watermark_detail` SET `id` = ?,`server_id` = ?,`watermark_id` = ?,`part_type` = ?,`switch_status` = ?,`label_name` = ?,`content` = ?,`logo_url` = ?,`weather_id` = ?,`address_id` = ?,`create_time` = ?,`last_update_time` = ?,`create_by` = ?,`last_upload_time` = ?,`delete_time` = ?,`del_flag` = ?,`app_tenant_id` = ?,`app_dept_id` = ?,`db_type` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtWatermarkDetail value) {
        // Indices 1 to 19 follow the insert column order exactly, which lets this body mirror the
        // insertion binding.
        stmt.bindString(1, value.getId());
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerId());
        }
        stmt.bindString(3, value.getWatermarkId());
        stmt.bindString(4, value.getPartType());
        final int _tmp;
        _tmp = value.getSwitchStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getLabelName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLabelName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogoUrl());
        }
        if (value.getWeatherId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWeatherId());
        }
        if (value.getAddressId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddressId());
        }
        stmt.bindLong(11, value.getCreateTime());
        stmt.bindLong(12, value.getLastUpdateTime());
        stmt.bindLong(13, value.getCreateBy());
        if (value.getLastUploadTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLastUploadTime());
        }
        if (value.getDeleteTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDeleteTime());
        }
        final int _tmp_1;
        _tmp_1 = value.getDelFlag() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.getAppTenantId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAppDeptId());
        }
        stmt.bindLong(19, value.getDbType());
        // Index 20 is the WHERE id and repeats index 1; changing an id through this helper is not
        // possible, because the row is looked up by the new value.
        stmt.bindString(20, value.getId());
      }
    };
    // Shared statements hold one compiled statement each and are reused across calls through
    // acquire and release.
    this.__preparedStmtOfCasDeleteDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every detail row whose watermark_id matches, whatever its del_flag, and counts
        // them in the result.
        final String _query = "DELETE FROM ht_watermark_detail WHERE watermark_id=?";
        return _query;
      }
    };
    // Statement for updateBySql; both placeholders are create_by values.
    this.__preparedStmtOfUpdateBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // First placeholder is the new create_by, second the one matched; for example binding 42
        // then 0 moves every row with create_by 0 to creator 42.
        final String _query = "update  ht_watermark_detail SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    // Statement for updateDeptIdBySql, taking three arguments in SET-then-WHERE order.
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row counts as having no department when app_dept_id is NULL or the empty string; only
        // that creator's rows are touched, and last_update_time is written in the same statement.
        final String _query = "update  ht_watermark_detail SET  app_dept_id=?   , last_update_time=?  WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
    // Statement for updateDeptUIdBySql, also taking three arguments, all in the SET clause.
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same no-department rule, but limited to rows with create_by = 0 and also assigning the
        // creator; the 0 is part of the SQL rather than a placeholder, so only three values are
        // bound.
        final String _query = "update  ht_watermark_detail SET  app_dept_id=?   , last_update_time=?,create_by=?  WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
  }

  // Upserts one entity and resumes with the SQLite rowid of the row that was written; since id is
  // a String, this number is SQLite's own row number, not the id value.
  @Override
  public Object add(final HtWatermarkDetail htWatermarkDetail,
      final Continuation<? super Long> continuation) {
    // Passing true makes CoroutinesRoom run the Callable on the database's transaction dispatcher,
    // where the Callable then opens its own transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // beginTransaction comes before the write and endTransaction sits in finally: if the
        // insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtWatermarkDetail.insertAndReturnId(htWatermarkDetail);
          // Success is marked only after the insert has returned, so endTransaction commits
          // exactly when the write worked.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Upserts all given entities inside one transaction and resumes with their rowids in array
  // order; if any element fails, none of them stays written.
  @Override
  public Object add(final HtWatermarkDetail[] htWatermarkDetail,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList runs the REPLACE statement once per element, giving one rowid
          // per entity.
          final List<Long> _result = __insertionAdapterOfHtWatermarkDetail.insertAndReturnIdsList(htWatermarkDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts only when no conflict arises and resumes with -1 when the row was ignored, otherwise
  // with the new rowid, so the result shows whether a conflicting row was already stored.
  @Override
  public Object addIgnore(final HtWatermarkDetail htWatermarkDetail,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the IGNORE helper, so an existing conflicting row keeps all its current values,
          // including last_update_time.
          final Long _result = __insertionAdapterOfHtWatermarkDetail_1.insertAndReturnId(htWatermarkDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Behaves exactly like the array overload of add: REPLACE semantics, one transaction, rowids in
  // input order. For example, three entities of which one conflicts still give three rowids, the
  // conflicting one having replaced the old row.
  @Override
  public Object addAll(final HtWatermarkDetail[] htWatermarkDetail,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfHtWatermarkDetail.insertAndReturnIdsList(htWatermarkDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row matching the entity's id and resumes with the number of rows removed, which is
  // 0 when the id is not stored.
  @Override
  public Object delete(final HtWatermarkDetail htWatermarkDetail,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // _total starts at 0 and adds the helper's affected-row count, so a missing row yields 0
          // instead of an error.
          _total += __deletionAdapterOfHtWatermarkDetail.handle(htWatermarkDetail);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each entity by id inside one transaction and resumes with the summed row count; for
  // example three entities with one unknown id give 2.
  @Override
  public Object delete(final HtWatermarkDetail[] htWatermarkDetail,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the delete once per element and sums the counts; any exception
          // rolls back every delete in the batch.
          _total += __deletionAdapterOfHtWatermarkDetail.handleMultiple(htWatermarkDetail);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites each entity's row by id inside one transaction and resumes with how many rows
  // changed; entities with no stored row add 0 and are not inserted.
  @Override
  public Object update(final HtWatermarkDetail[] htWatermarkDetail,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // With OR ABORT, a constraint conflict on any element throws, and endTransaction then
          // undoes the updates already done in this batch.
          _total += __updateAdapterOfHtWatermarkDetail.handleMultiple(htWatermarkDetail);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every detail of one watermark_id and resumes with how many rows were removed, 0 when
  // that watermark has none.
  @Override
  public Object casDeleteDetails(final String htwaterId,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement; it is released in the outer finally so
        // the next caller can reuse it even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCasDeleteDetails.acquire();
        int _argIndex = 1;
        // htwaterId is bound with bindString and no null check, so it must not be null.
        _stmt.bindString(_argIndex, htwaterId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the DELETE removed, which becomes the
            // result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfCasDeleteDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Moves every row of creator createBy to newCreateBy and resumes with the number changed; when
  // the two are equal the rows are still counted, though no value changes.
  @Override
  public Object updateBySql(final long newCreateBy, final long createBy,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBySql.acquire();
        int _argIndex = 1;
        // Binding order must follow the SQL: index 1 is the SET value and index 2 the WHERE value;
        // swapping them would move the rows in the opposite direction.
        _stmt.bindLong(_argIndex, newCreateBy);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, createBy);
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

  // Gives one creator's department-less rows the department newDeptId and stamps last_update_time,
  // resuming with the count; it touches exactly the rows getNoDeptCount counts for the same
  // creator.
  @Override
  public Object updateDeptIdBySql(final String newDeptId, final long lastUpdateTime,
      final long createBy, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptIdBySql.acquire();
        int _argIndex = 1;
        // A null newDeptId binds SQL NULL, so an empty-string app_dept_id turns into NULL, and the
        // rows still match the no-department filter afterwards.
        if (newDeptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newDeptId);
        }
        _argIndex = 2;
        // lastUpdateTime is stored as given; no clock is read in this class.
        _stmt.bindLong(_argIndex, lastUpdateTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, createBy);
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

  // Assigns a department and a creator to rows that still have create_by 0 and no department,
  // resuming with the count of rows changed.
  @Override
  public Object updateDeptUIdBySql(final String newDeptId, final long lastUpdateTime,
      final long newCreateBy, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptUIdBySql.acquire();
        int _argIndex = 1;
        if (newDeptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newDeptId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lastUpdateTime);
        _argIndex = 3;
        // Index 3 is the creator written into create_by; rows with create_by 0 that already have a
        // department are not changed and are still counted by getNoUidCount.
        _stmt.bindLong(_argIndex, newCreateBy);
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

  // Counts one creator's rows lacking a department using the same NULL-or-empty rule and creator
  // match as updateDeptIdBySql, so the count equals the rows that update would change.
  @Override
  public Object getNoDeptCount(final long createBy, final Continuation<? super Integer> continuation) {
    final String _sql = "select count(*) from ht_watermark_detail WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
    // The query comes from Room's shared pool sized for one argument and is bound before the
    // Callable runs; it goes back to the pool in the finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createBy);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // false means the cursor is used as returned, without first copying its rows into
          // memory.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // count(*) yields a single row even on an empty table, so the result is read from
            // column 0 of that row; the else branch with 0 is a fallback for a cursor with no
            // rows.
            if(_cursor.moveToFirst()) {
              final Integer _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            // The read is marked successful too, so endTransaction commits instead of rolling
            // back; for a read-only query both leave the data unchanged.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the pooled statement is released, and both happen even
            // when reading throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Counts rows whose create_by is 0, the same set updateDeptUIdBySql chooses from; with no
  // arguments, the pooled query is acquired with an argument count of 0.
  @Override
  public Object getNoUidCount(final Continuation<? super Integer> continuation) {
    final String _sql = "select count(*) from ht_watermark_detail where create_by=0";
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
              final Integer _tmp;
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
    }, continuation);
  }

  // Loads one entity by server_id, or null if none matches. server_id may be NULL in the table,
  // but a bound long never equals NULL, so rows without a server id are not found here.
  @Override
  public Object getByServerId(final long serverId,
      final Continuation<? super HtWatermarkDetail> continuation) {
    final String _sql = "select * from ht_watermark_detail WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // serverId is a primitive long, so there is no null case to bind; the value 0 is matched like
    // any other.
    _statement.bindLong(_argIndex, serverId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtWatermarkDetail>() {
      @Override
      public HtWatermarkDetail call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before any row is read;
            // getColumnIndexOrThrow throws IllegalArgumentException when the table lacks one of
            // these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfPartType = CursorUtil.getColumnIndexOrThrow(_cursor, "part_type");
            final int _cursorIndexOfSwitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_status");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final HtWatermarkDetail _result;
            // Only the first row is read; with no ORDER BY, which row comes first when several
            // share a server_id is up to SQLite.
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              // id, watermark_id and part_type are read without isNull checks, matching the writes
              // above, which never store NULL in them.
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              // Checking isNull first is what lets a NULL column come back as a null Long, since
              // getLong returns a primitive.
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWatermarkId;
              _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              final String _tmpPartType;
              _tmpPartType = _cursor.getString(_cursorIndexOfPartType);
              final boolean _tmpSwitchStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSwitchStatus);
              // Any nonzero value reads as true, so a stored 2 also becomes true; only 0 is false.
              _tmpSwitchStatus = _tmp != 0;
              final String _tmpLabelName;
              if (_cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpLogoUrl;
              if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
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
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              // create_by is read into a primitive long, matching the primitive write; a NULL
              // could not be kept here.
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final Long _tmpLastUploadTime;
              if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                _tmpLastUploadTime = null;
              } else {
                _tmpLastUploadTime = _cursor.getLong(_cursorIndexOfLastUploadTime);
              }
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
              final boolean _tmpDelFlag;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDelFlag);
              // del_flag is converted the same way as switch_status, 0 to false and every other
              // value to true.
              _tmpDelFlag = _tmp_1 != 0;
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
              // Constructor arguments follow the same 19-column order as the insert column list;
              // reordering the entity's constructor means reordering this call in every reader.
              _result = new HtWatermarkDetail(_tmpId,_tmpServerId,_tmpWatermarkId,_tmpPartType,_tmpSwitchStatus,_tmpLabelName,_tmpContent,_tmpLogoUrl,_tmpWeatherId,_tmpAddressId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
            } else {
              // No matching row resumes the continuation with null, so callers receive a nullable
              // entity.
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

  // The watermarkId argument is compared with the id column, not watermark_id, so this returns the
  // single row whose id equals it, or null.
  @Override
  public Object getWatermarkDetail(final String watermarkId,
      final Continuation<? super HtWatermarkDetail> continuation) {
    final String _sql = "select * from ht_watermark_detail where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString with no null check: a null watermarkId throws before the query runs.
    _statement.bindString(_argIndex, watermarkId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtWatermarkDetail>() {
      @Override
      public HtWatermarkDetail call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfPartType = CursorUtil.getColumnIndexOrThrow(_cursor, "part_type");
            final int _cursorIndexOfSwitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_status");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final HtWatermarkDetail _result;
            // The row is built from the first cursor position only; a missing row gives null, as
            // in getByServerId.
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWatermarkId;
              _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              final String _tmpPartType;
              _tmpPartType = _cursor.getString(_cursorIndexOfPartType);
              final boolean _tmpSwitchStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSwitchStatus);
              _tmpSwitchStatus = _tmp != 0;
              final String _tmpLabelName;
              if (_cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpLogoUrl;
              if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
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
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final Long _tmpLastUploadTime;
              if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                _tmpLastUploadTime = null;
              } else {
                _tmpLastUploadTime = _cursor.getLong(_cursorIndexOfLastUploadTime);
              }
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
              final boolean _tmpDelFlag;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp_1 != 0;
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
              // The entity is built with the shared 19-argument order; a mismatch here would
              // silently put values in the wrong fields where the types agree.
              _result = new HtWatermarkDetail(_tmpId,_tmpServerId,_tmpWatermarkId,_tmpPartType,_tmpSwitchStatus,_tmpLabelName,_tmpContent,_tmpLogoUrl,_tmpWeatherId,_tmpAddressId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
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

  // Returns every row of one watermark_id with no del_flag filter, so rows marked deleted are
  // included; nothing matching gives an empty list, not null.
  @Override
  public Object getAllWatermarkDetails(final String watermarkId,
      final Continuation<? super List<HtWatermarkDetail>> continuation) {
    final String _sql = "select * from ht_watermark_detail where watermark_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding a null watermarkId throws; there is no way through this method to select rows with a
    // NULL watermark_id.
    _statement.bindString(_argIndex, watermarkId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtWatermarkDetail>>() {
      @Override
      public List<HtWatermarkDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfPartType = CursorUtil.getColumnIndexOrThrow(_cursor, "part_type");
            final int _cursorIndexOfSwitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_status");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            // The list is sized up front to the cursor's row count, so adding the rows does not
            // need to grow it.
            final List<HtWatermarkDetail> _result = new ArrayList<HtWatermarkDetail>(_cursor.getCount());
            // moveToNext starts before the first row and visits each row once; an empty cursor
            // skips the loop and leaves the list empty.
            while(_cursor.moveToNext()) {
              final HtWatermarkDetail _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWatermarkId;
              _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              final String _tmpPartType;
              _tmpPartType = _cursor.getString(_cursorIndexOfPartType);
              final boolean _tmpSwitchStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSwitchStatus);
              _tmpSwitchStatus = _tmp != 0;
              final String _tmpLabelName;
              if (_cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpLogoUrl;
              if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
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
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final Long _tmpLastUploadTime;
              if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                _tmpLastUploadTime = null;
              } else {
                _tmpLastUploadTime = _cursor.getLong(_cursorIndexOfLastUploadTime);
              }
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
              final boolean _tmpDelFlag;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp_1 != 0;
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
              _item = new HtWatermarkDetail(_tmpId,_tmpServerId,_tmpWatermarkId,_tmpPartType,_tmpSwitchStatus,_tmpLabelName,_tmpContent,_tmpLogoUrl,_tmpWeatherId,_tmpAddressId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
              // Rows are added in cursor order, which SQLite does not fix without ORDER BY.
              _result.add(_item);
            }
            // Success is set only after every row has been read, so an exception while building an
            // entity rolls back and no partial list is returned.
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

  // Finds the row of a watermark and part type whose del_flag is 0; it runs the same SQL as
  // getCustomWatermarkDetails but returns only the first row, or null.
  @Override
  public Object getSingleWatermarkDetails(final String watermarkId, final String partType,
      final Continuation<? super HtWatermarkDetail> continuation) {
    final String _sql = "select * from ht_watermark_detail where watermark_id = ? AND part_type =? AND del_flag=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both arguments go through bindString, so neither watermarkId nor partType may be null.
    _statement.bindString(_argIndex, watermarkId);
    _argIndex = 2;
    _statement.bindString(_argIndex, partType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtWatermarkDetail>() {
      @Override
      public HtWatermarkDetail call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfPartType = CursorUtil.getColumnIndexOrThrow(_cursor, "part_type");
            final int _cursorIndexOfSwitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_status");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final HtWatermarkDetail _result;
            // If several rows with del_flag 0 share the watermark_id and part_type, the one
            // returned depends on cursor order.
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWatermarkId;
              _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              final String _tmpPartType;
              _tmpPartType = _cursor.getString(_cursorIndexOfPartType);
              final boolean _tmpSwitchStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSwitchStatus);
              _tmpSwitchStatus = _tmp != 0;
              final String _tmpLabelName;
              if (_cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpLogoUrl;
              if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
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
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final Long _tmpLastUploadTime;
              if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                _tmpLastUploadTime = null;
              } else {
                _tmpLastUploadTime = _cursor.getLong(_cursorIndexOfLastUploadTime);
              }
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
              final boolean _tmpDelFlag;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp_1 != 0;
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
              _result = new HtWatermarkDetail(_tmpId,_tmpServerId,_tmpWatermarkId,_tmpPartType,_tmpSwitchStatus,_tmpLabelName,_tmpContent,_tmpLogoUrl,_tmpWeatherId,_tmpAddressId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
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

  // Returns every row of a watermark and part type with del_flag 0, in cursor order; an empty list
  // when none match.
  @Override
  public Object getCustomWatermarkDetails(final String watermarkId, final String partType,
      final Continuation<? super List<HtWatermarkDetail>> continuation) {
    final String _sql = "select * from ht_watermark_detail where watermark_id = ? AND part_type =? AND del_flag=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, watermarkId);
    _argIndex = 2;
    // partType is bound at index 2, after watermarkId at index 1, in the order the placeholders
    // appear in the SQL.
    _statement.bindString(_argIndex, partType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtWatermarkDetail>>() {
      @Override
      public List<HtWatermarkDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfPartType = CursorUtil.getColumnIndexOrThrow(_cursor, "part_type");
            final int _cursorIndexOfSwitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_status");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            // Pre-sized to the match count; rows with del_flag 1 are already excluded by the
            // query, so every entity built here has delFlag false.
            final List<HtWatermarkDetail> _result = new ArrayList<HtWatermarkDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtWatermarkDetail _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWatermarkId;
              _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              final String _tmpPartType;
              _tmpPartType = _cursor.getString(_cursorIndexOfPartType);
              final boolean _tmpSwitchStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSwitchStatus);
              _tmpSwitchStatus = _tmp != 0;
              final String _tmpLabelName;
              if (_cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpLogoUrl;
              if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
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
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final Long _tmpLastUploadTime;
              if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                _tmpLastUploadTime = null;
              } else {
                _tmpLastUploadTime = _cursor.getLong(_cursorIndexOfLastUploadTime);
              }
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
              final boolean _tmpDelFlag;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp_1 != 0;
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
              _item = new HtWatermarkDetail(_tmpId,_tmpServerId,_tmpWatermarkId,_tmpPartType,_tmpSwitchStatus,_tmpLabelName,_tmpContent,_tmpLogoUrl,_tmpWeatherId,_tmpAddressId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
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

  // Returns rows of one watermark with del_flag 0 whose part_type is not in notIncludeType; the
  // SQL is built per call because the NOT IN list needs one placeholder per excluded type.
  @Override
  public Object getWatermarkDetails(final String watermarkId, final List<String> notIncludeType,
      final Continuation<? super List<HtWatermarkDetail>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // watermark_id is compared with a placeholder, never by pasting the value into the SQL text;
    // only placeholders are appended to the builder.
    _stringBuilder.append("select * from ht_watermark_detail where watermark_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND part_type not in (");
    // Example: two excluded types give part_type not in (?,?), an argument count of 3, with
    // watermarkId at index 1 and the types at 2 and 3.
    final int _inputSize = notIncludeType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND del_flag=0");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    // The pooled query is acquired with the exact argument count, so the binds below must cover
    // indices 1 to _argCount with no gaps.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, watermarkId);
    _argIndex = 2;
    // Types are bound in list order starting at index 2; each goes through bindString, so a null
    // element throws.
    for (String _item : notIncludeType) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtWatermarkDetail>>() {
      @Override
      public List<HtWatermarkDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          // The statement built above is fully bound before the Callable runs, so the query only
          // reads it.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfPartType = CursorUtil.getColumnIndexOrThrow(_cursor, "part_type");
            final int _cursorIndexOfSwitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_status");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
            final int _cursorIndexOfWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            // Pre-sized to the number of rows that passed the watermark, exclusion and del_flag
            // filters.
            final List<HtWatermarkDetail> _result = new ArrayList<HtWatermarkDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtWatermarkDetail _item_1;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpWatermarkId;
              _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              final String _tmpPartType;
              _tmpPartType = _cursor.getString(_cursorIndexOfPartType);
              final boolean _tmpSwitchStatus;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSwitchStatus);
              _tmpSwitchStatus = _tmp != 0;
              final String _tmpLabelName;
              if (_cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpLogoUrl;
              if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogoUrl = null;
              } else {
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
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
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final Long _tmpLastUploadTime;
              if (_cursor.isNull(_cursorIndexOfLastUploadTime)) {
                _tmpLastUploadTime = null;
              } else {
                _tmpLastUploadTime = _cursor.getLong(_cursorIndexOfLastUploadTime);
              }
              final Long _tmpDeleteTime;
              if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                _tmpDeleteTime = null;
              } else {
                _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
              }
              final boolean _tmpDelFlag;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp_1 != 0;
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
              // The same column order as the other readers builds each entity, so a change to the
              // table must reach every reader.
              _item_1 = new HtWatermarkDetail(_tmpId,_tmpServerId,_tmpWatermarkId,_tmpPartType,_tmpSwitchStatus,_tmpLabelName,_tmpContent,_tmpLogoUrl,_tmpWeatherId,_tmpAddressId,_tmpCreateTime,_tmpLastUpdateTime,_tmpCreateBy,_tmpLastUploadTime,_tmpDeleteTime,_tmpDelFlag,_tmpAppTenantId,_tmpAppDeptId,_tmpDbType);
              _result.add(_item_1);
            }
            // As in the other list readers, success follows the complete loop, and the cursor and
            // statement are freed in the finally that comes next.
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

  // Returns an empty list: every column here maps directly to a String, Long, long or int, and
  // booleans are turned into 1 or 0 in place, so no TypeConverter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
