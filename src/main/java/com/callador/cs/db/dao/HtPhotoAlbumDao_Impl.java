/*
 * Stores, reads and updates rows of the ht_photo_album table on behalf of the HtPhotoAlbumDao
 * interface, using one RoomDatabase as the shared handle. Entities reach SQLite through four
 * adapters and four reusable update statements, all built once in the constructor. Reads build a
 * pooled RoomSQLiteQuery, run it, and map each cursor row back into an HtPhotoAlbum through its
 * 18-argument constructor. Almost every method hands a Callable to CoroutinesRoom.execute, which
 * runs it on Room's query or transaction dispatcher, or directly if the calling thread already
 * holds a transaction. Most of those callables wrap their work in beginTransaction,
 * setTransactionSuccessful and endTransaction. Among the DAO methods, only
 * getPhotoAlbumIdsByFileNames runs synchronously on the calling thread, and only the two
 * runtimeQuery methods skip the explicit transaction.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.db.entity.HtPhotoAlbum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each public method that takes a Continuation is the Java form of a Kotlin suspend function. It
 * returns whatever CoroutinesRoom.execute returns: either the finished result or the coroutine
 * suspension marker, in which case the caller's continuation receives the value later. The class
 * has no mutable fields of its own, so one instance can be shared for as long as the RoomDatabase
 * it wraps stays open.
 */
@SuppressWarnings("unchecked")
public final class HtPhotoAlbumDao_Impl implements HtPhotoAlbumDao {
  /**
   * Every adapter, shared statement and query in this class runs against this handle. SQLite
   * transactions here are per thread, so each beginTransaction must be matched by the
   * endTransaction in its finally block, on the same thread.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used by both add overloads. Because of its INSERT OR REPLACE clause, a row
   * whose id already exists is removed and the new values are written in its place, so add does
   * not fail on a duplicate id.
   */
  private final EntityInsertionAdapter<HtPhotoAlbum> __insertionAdapterOfHtPhotoAlbum;

  /**
   * Insert adapter used only by addIgnore. Because of its INSERT OR IGNORE clause, an existing row
   * with the same id is left untouched and nothing is written, so the first stored version wins.
   */
  private final EntityInsertionAdapter<HtPhotoAlbum> __insertionAdapterOfHtPhotoAlbum_1;

  /**
   * Delete adapter that matches rows only on the id column; every other field of the passed entity
   * is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<HtPhotoAlbum> __deletionAdapterOfHtPhotoAlbum;

  /**
   * Update adapter that rewrites all 18 columns of the row whose id equals the entity's id. It
   * never inserts, so an entity absent from the table contributes a count of zero.
   */
  private final EntityDeletionOrUpdateAdapter<HtPhotoAlbum> __updateAdapterOfHtPhotoAlbum;

  /**
   * Reusable statement that moves every row from one create_by value to another; used by
   * updateBySql.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBySql;

  /**
   * Reusable statement that gives a department id and a new last_update_time to one user's rows
   * that have no department yet; used by updateDeptIdBySql.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  /**
   * Reusable statement that gives a department id, a new last_update_time and a real creator id to
   * rows with create_by 0 and no department; used by updateDeptUIdBySql.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  /**
   * Reusable statement that only sets last_update_time on one row chosen by id; used by
   * updatePhotoUseCount.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoUseCount;

  /**
   * Builds every adapter and shared statement up front against the given database. Creating them
   * does not touch SQLite yet. Each SharedSQLiteStatement compiles its SQL on first acquire and
   * keeps that compiled statement for reuse; it hands out a fresh one only while the cached one is
   * in use by another caller.
   */
  public HtPhotoAlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtPhotoAlbum = new EntityInsertionAdapter<HtPhotoAlbum>(__db) {
      @Override
      protected String createQuery() {
        // The 18 placeholders are filled by position in bind below, so the column list here and
        // the index numbers there must change together. Adding a column means appending it here
        // and binding the next index.
        return "INSERT OR REPLACE INTO `ht_photo_album` (`id`,`server_id`,`take_photo_time`,`add_time`,`file_name`,`file_size`,`file_width`,`file_height`,`watermark_id`,`del_flag`,`create_by`,`server_url`,`last_update_time`,`db_type`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtPhotoAlbum value) {
        // The id and file_name values go through bindString with no null check, so entities passed
        // in must carry non-null values for both. The other reference-typed fields go through the
        // null branches that follow.
        stmt.bindString(1, value.getId());
        // Nullable columns use this pattern: a Java null becomes SQL NULL through bindNull, and
        // any other value is unboxed into bindLong. Without the check, unboxing a null Long would
        // throw a NullPointerException.
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerId());
        }
        stmt.bindLong(3, value.getTakePhotoTime());
        stmt.bindLong(4, value.getAddTime());
        stmt.bindString(5, value.getFileName());
        stmt.bindLong(6, value.getFileSize());
        stmt.bindLong(7, value.getFileWidth());
        stmt.bindLong(8, value.getFileHeight());
        if (value.getWatermarkId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWatermarkId());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. The readers below turn any non-zero value back into true.
        final int _tmp = value.getDelFlag() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getCreateBy());
        if (value.getServerUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServerUrl());
        }
        stmt.bindLong(13, value.getLastUpdateTime());
        stmt.bindLong(14, value.getDbType());
        if (value.getDeleteTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDeleteTime());
        }
        if (value.getLastUploadTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLastUploadTime());
        }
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
      }
    };
    // Same column set and binding as the replace adapter above; only the conflict clause differs.
    // The two bind methods must be kept in step, because a column added to one and not the other
    // would make addIgnore write a different row shape than add.
    this.__insertionAdapterOfHtPhotoAlbum_1 = new EntityInsertionAdapter<HtPhotoAlbum>(__db) {
      @Override
      protected String createQuery() {
        // With OR IGNORE, a clash on the id or on any other unique constraint makes SQLite skip
        // the row silently instead of throwing.
        return "INSERT OR IGNORE INTO `ht_photo_album` (`id`,`server_id`,`take_photo_time`,`add_time`,`file_name`,`file_size`,`file_width`,`file_height`,`watermark_id`,`del_flag`,`create_by`,`server_url`,`last_update_time`,`db_type`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtPhotoAlbum value) {
        stmt.bindString(1, value.getId());
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerId());
        }
        stmt.bindLong(3, value.getTakePhotoTime());
        stmt.bindLong(4, value.getAddTime());
        stmt.bindString(5, value.getFileName());
        stmt.bindLong(6, value.getFileSize());
        stmt.bindLong(7, value.getFileWidth());
        stmt.bindLong(8, value.getFileHeight());
        if (value.getWatermarkId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWatermarkId());
        }
        final int _tmp = value.getDelFlag() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getCreateBy());
        if (value.getServerUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServerUrl());
        }
        stmt.bindLong(13, value.getLastUpdateTime());
        stmt.bindLong(14, value.getDbType());
        if (value.getDeleteTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDeleteTime());
        }
        if (value.getLastUploadTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLastUploadTime());
        }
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
      }
    };
    // Built on EntityDeletionOrUpdateAdapter, whose handle methods return affected-row counts
    // rather than row ids.
    this.__deletionAdapterOfHtPhotoAlbum = new EntityDeletionOrUpdateAdapter<HtPhotoAlbum>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ht_photo_album` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtPhotoAlbum value) {
        // Only the entity's id is read. A stale or partly filled entity still deletes the row, as
        // long as its id matches.
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfHtPhotoAlbum = new EntityDeletionOrUpdateAdapter<HtPhotoAlbum>(__db) {
      @Override
      protected String createQuery() {
        // On a constraint failure, UPDATE OR ABORT undoes just this statement and throws; one
        // example is a new id that collides with another row's id. The SET list includes id
        // itself, bound to the same value as the WHERE key, so the primary key is written back
        // unchanged.
        return "UPDATE OR ABORT `ht_photo_album` SET `id` = ?,`server_id` = ?,`take_photo_time` = ?,`add_time` = ?,`file_name` = ?,`file_size` = ?,`file_width` = ?,`file_height` = ?,`watermark_id` = ?,`del_flag` = ?,`create_by` = ?,`server_url` = ?,`last_update_time` = ?,`db_type` = ?,`delete_time` = ?,`last_upload_time` = ?,`app_tenant_id` = ?,`app_dept_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtPhotoAlbum value) {
        // Parameters 1 to 18 follow the insert adapters' order. A value bound to the wrong slot
        // here would land in the wrong column without any error whenever the types are compatible.
        stmt.bindString(1, value.getId());
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerId());
        }
        stmt.bindLong(3, value.getTakePhotoTime());
        stmt.bindLong(4, value.getAddTime());
        stmt.bindString(5, value.getFileName());
        stmt.bindLong(6, value.getFileSize());
        stmt.bindLong(7, value.getFileWidth());
        stmt.bindLong(8, value.getFileHeight());
        if (value.getWatermarkId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWatermarkId());
        }
        final int _tmp = value.getDelFlag() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getCreateBy());
        if (value.getServerUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServerUrl());
        }
        stmt.bindLong(13, value.getLastUpdateTime());
        stmt.bindLong(14, value.getDbType());
        if (value.getDeleteTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDeleteTime());
        }
        if (value.getLastUploadTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLastUploadTime());
        }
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
        // Parameter 19 is the WHERE key and repeats the id from parameter 1, so this adapter can
        // only update a row in place and cannot change its id.
        stmt.bindString(19, value.getId());
      }
    };
    this.__preparedStmtOfUpdateBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new create_by value and the second is the value to match.
        // Example: newId 42 with oldId 0 turns every row with create_by 0 into create_by 42.
        final String _query = "update  ht_photo_album SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row counts as having no department when app_dept_id is NULL or the empty string. Both
        // cases are tested because comparing to '' never matches NULL. The placeholders are, in
        // order, the department id, the timestamp and the user to match.
        final String _query = "update  ht_photo_album SET  app_dept_id=?  , last_update_time=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the statement above, the creator is fixed at 0 in the WHERE clause and the third
        // placeholder is written into create_by. Matching rows are therefore claimed by the given
        // user at the same time as they get a department.
        final String _query = "update  ht_photo_album SET  app_dept_id=?  , last_update_time=?,create_by=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePhotoUseCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only last_update_time changes; no counter column is incremented. The timestamp is the
        // first placeholder and the row id the second.
        final String _query = "update ht_photo_album SET last_update_time=? WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one album row and returns SQLite's row id for it, which is separate from
   * the string id column. REPLACE deletes the clashing row before inserting, so re-adding an
   * existing id can return a row id different from the old row's.
   */
  @Override
  public Object add(final HtPhotoAlbum photoAlbum, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert runs in its own transaction. setTransactionSuccessful is reached only after
        // the insert returns, so an exception skips it and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfHtPhotoAlbum.insertAndReturnId(photoAlbum);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts all given rows in array order inside one transaction and returns one row id per
   * element, in the same order. If any element throws, the whole batch is rolled back, so either
   * all rows are written or none are.
   */
  @Override
  public Object add(final HtPhotoAlbum[] photoAlbum, final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList reuses one compiled statement for every element, binding and
          // executing it in turn.
          List<Long> _result = __insertionAdapterOfHtPhotoAlbum.insertAndReturnIdsList(photoAlbum);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts one row unless its id, or another unique value, already exists. On a clash nothing is
   * written and the returned row id is -1, which lets callers tell a skipped insert from a real
   * one.
   */
  @Override
  public Object addIgnore(final HtPhotoAlbum photoAlbum,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfHtPhotoAlbum_1.insertAndReturnId(photoAlbum);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the rows whose id equals photoAlbum's id and returns how many were removed, 0 when
   * none matched. Deleting the same entity twice is therefore harmless; the second call returns 0.
   */
  @Override
  public Object delete(final HtPhotoAlbum photoAlbum, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the id into the shared delete statement and executes it, giving the
          // number of rows changed by that statement.
          int _tmp = __deletionAdapterOfHtPhotoAlbum.handle(photoAlbum);
          _total +=_tmp;
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites each given entity's row by id and returns the total number of rows changed across the
   * array. Example: for three entities, two of which exist in the table, the result is 2, and the
   * third is not inserted. An empty array returns 0 without changing any row.
   */
  @Override
  public Object update(final HtPhotoAlbum[] photoAlbum, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the update once per element and adds up the counts.
          // If any element fails its OR ABORT check, the exception leaves this block before
          // setTransactionSuccessful, so the earlier updates in the batch are rolled back too.
          int _tmp = __updateAdapterOfHtPhotoAlbum.handleMultiple(photoAlbum);
          _total +=_tmp;
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Moves every album row created by oldId to newId and returns the number of rows matched, 0 if
   * no row has oldId. Passing the same value for both rewrites the matching rows with identical
   * data and still counts them.
   */
  @Override
  public Object updateBySql(final long newId, final long oldId,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the cached compiled statement, or a new one if another thread is using
        // it. The outer finally gives it back with release so the next caller can reuse it, even
        // when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBySql.acquire();
        int _argIndex = 1;
        // Binding only stores values on the statement and does not touch the database, so it can
        // happen before the transaction starts.
        _stmt.bindLong(_argIndex, newId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, oldId);
        // The outer try exists only to release the statement and the inner try holds the
        // transaction, so release runs after endTransaction on every path.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the UPDATE matched, and that number
            // is the method's result.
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

  /**
   * Gives all of one user's album rows that lack a department the department fileDeptId, stamps
   * them with lastUpdateTime, and returns how many rows changed. getNoDeptCount with the same
   * userId counts exactly the rows this would change, since both use the same WHERE clause.
   */
  @Override
  public Object updateDeptIdBySql(final String fileDeptId, final long lastUpdateTime,
      final long userId, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptIdBySql.acquire();
        int _argIndex = 1;
        // A null fileDeptId is bound as SQL NULL. The matched rows then still have no department
        // but do get the new last_update_time, so the same rows match again on the next call.
        if (fileDeptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileDeptId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lastUpdateTime);
        _argIndex = 3;
        // The third placeholder is the create_by filter, so userId decides which rows are eligible
        // rather than being written into them.
        _stmt.bindLong(_argIndex, userId);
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
   * Claims rows with no owner: every row with create_by 0 and no department gets app_dept_id
   * fileDeptId, last_update_time lastUpdateTime and create_by userId. Example: two rows with
   * create_by 0 and app_dept_id '' become owned by user 7 in one call, which returns 2. A row with
   * create_by 0 that already has a department is left alone.
   */
  @Override
  public Object updateDeptUIdBySql(final String fileDeptId, final long lastUpdateTime,
      final long userId, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Uses its own shared statement, separate from the one updateDeptIdBySql uses, because the
        // SQL differs. Each acquire and its release must use the same SharedSQLiteStatement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptUIdBySql.acquire();
        int _argIndex = 1;
        if (fileDeptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileDeptId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lastUpdateTime);
        _argIndex = 3;
        // Here userId fills the SET create_by placeholder and is not a filter; the filter value 0
        // is fixed in the SQL.
        _stmt.bindLong(_argIndex, userId);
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
   * Counts one user's rows with no department, using the same WHERE clause as updateDeptIdBySql;
   * returns 0 when none match.
   */
  @Override
  public Object getNoDeptCount(final long userId, final Continuation<? super Integer> continuation) {
    final String _sql = "select count(*) from ht_photo_album WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
    // The query object comes from Room's shared pool with room for one argument. It is returned
    // with release in the finally below and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled. The
    // write methods above use the overload without a signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The read runs inside a transaction, like the writes. Calling setTransactionSuccessful
        // before returning makes endTransaction commit rather than roll back; for a read-only
        // query, either outcome leaves the table as it was.
        __db.beginTransaction();
        try {
          // The false argument asks DBUtil not to copy the rows into an in-memory cursor before
          // returning it.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // count(*) without GROUP BY always yields one row whose first column is the count, so
            // the else branch returning 0 only guards against an empty cursor.
            if (_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            // The result is read before setTransactionSuccessful, so a failure while reading the
            // count leaves the transaction unmarked and endTransaction rolls it back.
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
   * Counts all rows whose create_by is 0, whatever their department. That is a superset of the
   * rows updateDeptUIdBySql changes, because that update also requires app_dept_id to be NULL or
   * empty.
   */
  @Override
  public Object getNoUidCount(final Continuation<? super Integer> continuation) {
    final String _sql = "select count(*) from ht_photo_album where create_by=0";
    // No arguments are requested because the filter value is fixed in the SQL.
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
    }, continuation);
  }

  /**
   * Looks up a row by its server_id and returns it, or null when no row has that value. Only the
   * first row of the cursor is mapped. With no ORDER BY, SQLite decides which row comes first when
   * several share a server_id.
   */
  @Override
  public Object getByServerId(final long id, final Continuation<? super HtPhotoAlbum> continuation) {
    final String _sql = "select * from ht_photo_album WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // server_id is bound as a long. Rows whose server_id is NULL never match, because a comparison
    // with NULL is never true in SQL.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtPhotoAlbum>() {
      @Override
      public HtPhotoAlbum call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are resolved once before reading. getColumnIndexOrThrow throws an
            // IllegalArgumentException if the result lacks any of the 18 columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final HtPhotoAlbum _result;
            // moveToFirst returns false on an empty result, which leads to the null branch below
            // rather than an exception.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              // Nullable columns are tested with isNull first because getLong cannot report NULL
              // and would return an ordinary number in its place.
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              // Width and height are written with bindLong but read back with getInt, so their
              // values must fit in a Java int.
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              // Each nullable text column is tested with isNull before getString, so SQL NULL
              // reaches the entity as Java null.
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              // Any non-zero stored integer reads back as true, so a stored 1 and a stored 2 both
              // map to true.
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final int _tmpDbType;
              // db_type comes back as an int; the listing queries further down select only rows
              // where it is 0.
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
              // The constructor arguments are positional and follow the table's column order. A
              // reordered or added entity field has to be matched in every mapping block of this
              // class, including the private converter.
              _result = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
            } else {
              // No match yields null, so callers must handle a missing row.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released before endTransaction runs,
            // because this finally block sits inside the transaction's try block. Both steps
            // happen even if mapping the row throws.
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
   * Looks up a row by exact file_name and returns the first one found, or null. With no ORDER BY,
   * SQLite decides which row comes first when several rows share a name.
   */
  @Override
  public Object getPhotoAlbumByFileName(final String filename,
      final Continuation<? super HtPhotoAlbum> continuation) {
    final String _sql = "select * from ht_photo_album where file_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The file name goes through bindString with no null check, so filename must not be null.
    _statement.bindString(_argIndex, filename);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtPhotoAlbum>() {
      @Override
      public HtPhotoAlbum call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The same 18 index lookups as in getByServerId; the single-row readers differ only in
            // their WHERE clause and the value they bind.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final HtPhotoAlbum _result;
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _result = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Returns every row whose file_name is in the given list, in whatever order SQLite yields them,
   * with no filter on del_flag or db_type. A name absent from the table produces no row, and a
   * name shared by several rows produces all of them.
   */
  @Override
  public Object getPhotoAlbumByFileNames(final List<String> data,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_photo_album where file_name in (");
    final int _inputSize = data.size();
    // appendPlaceholders writes one ? per list element, separated by commas; for three names the
    // SQL ends with file_name in (?,?,?). An empty list gives in (), which SQLite accepts and
    // which matches nothing, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the IN list, so the argument count equals the list size and
    // binding starts at index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in iteration order to indexes 1, 2, 3 and so on, which lines up with the
    // placeholders written above. Elements must be non-null because each one goes to bindString.
    for (String _item : data) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Index lookups happen once per query rather than once per row, because every row of a
            // select * result has the same column layout.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            // The list is pre-sized to the cursor's row count so the loop can add rows without
            // growing it.
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and the
            // loop body never runs on an empty result.
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item_1;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item_1 = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Fetches the row with exactly this id, or null if none exists.
   */
  @Override
  public Object getPhotoAlbumById(final String id,
      final Continuation<? super HtPhotoAlbum> continuation) {
    final String _sql = "select * from ht_photo_album where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as text, matching how the adapters store it, so text is compared with text.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtPhotoAlbum>() {
      @Override
      public HtPhotoAlbum call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final HtPhotoAlbum _result;
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _result = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Returns the rows whose id is in ids and whose del_flag is 0; rows with a non-zero del_flag are
   * left out even when their id is listed. The order follows SQLite, not the order of ids.
   */
  @Override
  public Object getAllListByIds(final List<String> ids,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // del_flag = 0 compares against the integer the adapters store for false, so only rows written
    // with a false flag are kept.
    _stringBuilder.append("SELECT * FROM ht_photo_album  where del_flag = 0 AND id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // Each id is bound as a string at consecutive indexes. A duplicate id in the list is
      // harmless, because IN only tests membership and each row appears at most once.
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item_1;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item_1 = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * The same id-list lookup as getAllListByIds, but without the del_flag filter, so flagged rows
   * are included too. Example: for ids a and b, where b has del_flag 1, getAllListByIds returns
   * one row and this method returns two.
   */
  @Override
  public Object getAllListByIdsNoDel(final List<String> ids,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ht_photo_album  where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item_1;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item_1 = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Blocking variant that returns only the id column of rows whose file_name is in fileNames,
   * running on the calling thread instead of through CoroutinesRoom. Repeated names in the input
   * do not repeat ids in the output, because IN matches each table row at most once.
   */
  @Override
  public List<String> getPhotoAlbumIdsByFileNames(final List<String> fileNames) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select id from ht_photo_album where file_name in (");
    final int _inputSize = fileNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : fileNames) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Room throws IllegalStateException here when the call comes from a coroutine context
    // inherited from a suspending transaction that this thread does not hold.
    __db.assertNotSuspendingTransaction();
    // beginTransaction makes Room check that the call is not on the main thread, unless the
    // database was built to allow main-thread queries, so this method must be called from a
    // background thread.
    __db.beginTransaction();
    try {
      // The cursor is read on the calling thread while the transaction is open and is closed
      // before the transaction ends.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // An empty fileNames list gives in () and therefore an empty result, not an error.
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item_1;
          // The query selects only id, so column 0 is the id; the adapters always bind it with
          // bindString, so it is read without an isNull check.
          _item_1 = _cursor.getString(0);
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

  /**
   * Returns one user's rows with del_flag 0 and db_type 0, across all departments and including
   * rows with none, newest take_photo_time first.
   */
  @Override
  public Object getAll(final long createBy,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    // Descending order on take_photo_time puts the largest timestamp first; SQLite chooses the
    // order of rows with equal take_photo_time.
    final String _sql = "SELECT * FROM ht_photo_album where del_flag = 0 AND db_type=0 AND create_by=? order by take_photo_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // createBy is bound as a long against create_by, so rows with create_by 0 appear only when
    // createBy is 0.
    _statement.bindLong(_argIndex, createBy);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            // Each row is mapped with the same fixed-index pattern as the single-row readers and
            // appended, so the list keeps the SQL sort order.
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Returns one user's rows in one department, with del_flag 0 and db_type 0, newest
   * take_photo_time first.
   */
  @Override
  public Object getAllByUserDeptId(final long createBy, final String appDeptId,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    // del_flag = 0 and db_type=0 are constants in the SQL, so the two bound values are the only
    // variable filters.
    final String _sql = "SELECT * FROM ht_photo_album where del_flag = 0 AND db_type=0  AND app_dept_id=? AND create_by=? order by take_photo_time desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The department is bound first and the user second because that is the order of the
    // placeholders in the SQL, not the order of the method's parameters. Swapping them would
    // compare the user id with app_dept_id.
    _statement.bindString(_argIndex, appDeptId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createBy);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Returns one user's rows with del_flag 0 and db_type 0 that have no department (app_dept_id
   * NULL or empty), newest take_photo_time first. It is the counterpart of getAllByUserDeptId for
   * rows without a department.
   */
  @Override
  public Object getAllByUser(final long createBy,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    // The empty-department test is the same NULL-or-empty pair used by the department-assignment
    // statements. The rows listed here are exactly those updateDeptIdBySql would give a department
    // to, less any with a non-zero del_flag or db_type.
    final String _sql = "SELECT * FROM ht_photo_album where del_flag = 0 AND db_type=0  AND create_by=? AND (app_dept_id IS NULL OR app_dept_id ='') order by take_photo_time desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createBy);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Returns one user's rows with del_flag 0 and db_type 0 across all departments, newest
   * take_photo_time first. Its SQL matches getAll's apart from whitespace, so both return the same
   * rows in the same order.
   */
  @Override
  public Object getAllByUserForPerson(final long createBy,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    final String _sql = "SELECT * FROM ht_photo_album where del_flag = 0 AND db_type=0  AND create_by=? order by take_photo_time desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createBy);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Same filter and ordering as getAllByUserForPerson and getAll; the SQL differs only in spacing,
   * so the three methods return the same rows.
   */
  @Override
  public Object getAllBySingleUser(final long createBy,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    final String _sql = "SELECT * FROM ht_photo_album where del_flag = 0 AND db_type=0  AND create_by=?  order by take_photo_time desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createBy);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Lists one user's rows in one department like getAllByUserDeptId, but sorts by add_time
   * descending instead of take_photo_time.
   */
  @Override
  public Object getAllByUserDeptIdOrderByAddTime(final long createBy, final String appDeptId,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    final String _sql = "SELECT * FROM ht_photo_album where del_flag = 0 AND db_type=0 AND app_dept_id=? AND create_by=? order by add_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in getAllByUserDeptId, appDeptId fills the first placeholder and createBy the second,
    // following the SQL rather than the parameter list.
    _statement.bindString(_argIndex, appDeptId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, createBy);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Lists one user's rows with no department (app_dept_id NULL or empty), del_flag 0 and db_type
   * 0, by add_time descending; this is getAllByUser with a different sort column.
   */
  @Override
  public Object getAllByUserIdOrderByAddTime(final long createByUserId,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    // The NULL-or-empty department test keeps rows with app_dept_id '' as well as rows where it is
    // unset.
    final String _sql = "SELECT * FROM ht_photo_album where del_flag = 0 AND db_type=0 AND create_by=?  AND (app_dept_id IS NULL OR app_dept_id ='') order by add_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createByUserId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Lists all of one user's rows with del_flag 0 and db_type 0, regardless of department, by
   * add_time descending. getAllBySingleUserIdOrderByAddTime runs the same SQL apart from spacing.
   */
  @Override
  public Object getAllByUserIdOrderByAddTimeForPerson(final long createByUserId,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    final String _sql = "SELECT * FROM ht_photo_album where del_flag = 0 AND db_type=0 AND create_by=?  order by add_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createByUserId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Same rows and order as getAllByUserIdOrderByAddTimeForPerson; the SQL differs only in
   * whitespace.
   */
  @Override
  public Object getAllBySingleUserIdOrderByAddTime(final long createByUserId,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    final String _sql = "SELECT * FROM ht_photo_album where del_flag = 0 AND db_type=0 AND create_by=?   order by add_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, createByUserId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Picks, among the listed ids, the user's rows with del_flag 0 that were never uploaded or have
   * changed since their last upload. Unlike the user-only overload below, it does not filter on
   * db_type. Example: last_upload_time 100 with last_update_time 150 is returned; both at 150 is
   * not; last_upload_time NULL is returned whatever last_update_time holds.
   */
  @Override
  public Object getAllNeedUploadData(final List<String> ids, final long userId,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The user filter is its own placeholder ahead of the IN list, which is why the argument count
    // below is one more than the list size.
    _stringBuilder.append("SELECT * FROM ht_photo_album where del_flag = 0 AND create_by=");
    _stringBuilder.append("?");
    // A NULL last_upload_time makes the < comparison yield NULL, which WHERE treats as false. The
    // first branch of the OR is what selects rows that were never uploaded; the second selects
    // rows updated after their last upload.
    _stringBuilder.append(" AND (last_upload_time is null Or (last_upload_time is not  null AND last_upload_time < last_update_time)) AND id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // One fixed parameter plus one per id. For ids [a, b] that is 3, with userId at index 1 and
    // the ids at 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // userId must be bound at index 1 and the ids from index 2 onward, matching the order in which
    // the placeholders were appended above.
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            // The row variable is _item_1 because _item is already used by the loop that binds the
            // ids; the mapping itself matches the other list readers.
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item_1;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item_1 = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * User-wide form of the upload query: every row of the user with del_flag 0 and db_type 0 whose
   * last_upload_time is NULL or older than last_update_time, in no set order. An empty result
   * means nothing is pending for that user.
   */
  @Override
  public Object getAllNeedUploadData(final long userId,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    // This overload needs only one argument, so its SQL is a constant rather than built with a
    // StringBuilder.
    final String _sql = "SELECT * FROM ht_photo_album where del_flag = 0 And create_by=? AND db_type=0 AND (last_upload_time is null Or (last_upload_time is not  null AND last_upload_time < last_update_time)) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "take_photo_time");
            final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "file_width");
            final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "file_height");
            final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_id");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtPhotoAlbum _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final long _tmpTakePhotoTime;
              _tmpTakePhotoTime = _cursor.getLong(_cursorIndexOfTakePhotoTime);
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final String _tmpFileName;
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              final long _tmpFileSize;
              _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
              final int _tmpFileWidth;
              _tmpFileWidth = _cursor.getInt(_cursorIndexOfFileWidth);
              final int _tmpFileHeight;
              _tmpFileHeight = _cursor.getInt(_cursorIndexOfFileHeight);
              final String _tmpWatermarkId;
              if (_cursor.isNull(_cursorIndexOfWatermarkId)) {
                _tmpWatermarkId = null;
              } else {
                _tmpWatermarkId = _cursor.getString(_cursorIndexOfWatermarkId);
              }
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final String _tmpServerUrl;
              if (_cursor.isNull(_cursorIndexOfServerUrl)) {
                _tmpServerUrl = null;
              } else {
                _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
              }
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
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
              _item = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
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

  /**
   * Runs a query built by the caller and maps every row to an HtPhotoAlbum. The SQL text and its
   * bindings come entirely from sortQuery. Columns the query does not select are filled with
   * defaults by the converter below.
   */
  @Override
  public Object runtimeQueryList(final SupportSQLiteQuery sortQuery,
      final Continuation<? super List<HtPhotoAlbum>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false makes CoroutinesRoom run the callable on Room's query dispatcher rather than its
    // transaction dispatcher, and the callable begins no transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HtPhotoAlbum>>() {
      @Override
      public List<HtPhotoAlbum> call() throws Exception {
        // No pooled RoomSQLiteQuery needs releasing here because the query object belongs to the
        // caller; only the cursor is closed.
        final Cursor _tmpCursor = DBUtil.query(__db, sortQuery, false, null);
        try {
          // An empty list is returned when the query matches nothing, and the finally block closes
          // the cursor even if the converter throws.
          final List<HtPhotoAlbum> _result = new ArrayList<HtPhotoAlbum>(_tmpCursor.getCount());
          while (_tmpCursor.moveToNext()) {
            final HtPhotoAlbum _item;
            // The private converter is used instead of fixed column indexes because the caller's
            // query may select any subset of columns, in any order.
            _item = __entityCursorConverter_comCalladorCsDbEntityHtPhotoAlbum(_tmpCursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _tmpCursor.close();
        }
      }
    }, continuation);
  }

  /**
   * Runs a query built by the caller and returns the integer in the first column of its first row,
   * or 0 when the query returns no rows. The query should put the count in its first column,
   * because whatever is there is read with getInt.
   */
  @Override
  public Object runtimeQueryCount(final SupportSQLiteQuery sortQuery,
      final Continuation<? super Integer> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Like runtimeQueryList, this runs without a transaction and never releases sortQuery,
        // which stays owned by the caller.
        final Cursor _tmpCursor = DBUtil.query(__db, sortQuery, false, null);
        try {
          final Integer _result;
          // For a query such as select count(*) from ht_photo_album where del_flag = 0, this reads
          // the single count. A grouped query can return several rows, and only the first of them
          // is read.
          if (_tmpCursor.moveToFirst()) {
            final int _tmp;
            _tmp = _tmpCursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _tmpCursor.close();
        }
      }
    }, continuation);
  }

  /**
   * Sets last_update_time of the row with id photoId to lastUpdateTime and returns the number of
   * rows changed, 0 when no row has that id. If the new timestamp is later than the row's
   * last_upload_time, the row matches getAllNeedUploadData again.
   */
  @Override
  public Object updatePhotoUseCount(final String photoId, final long lastUpdateTime,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoUseCount.acquire();
        int _argIndex = 1;
        // The timestamp is placeholder 1 and the id placeholder 2, following the SET-then-WHERE
        // order of the SQL.
        _stmt.bindLong(_argIndex, lastUpdateTime);
        _argIndex = 2;
        _stmt.bindString(_argIndex, photoId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports how many rows matched photoId, and that count is the
            // result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is released after endTransaction on every path, so the cached statement
          // is free for the next caller.
          __preparedStmtOfUpdatePhotoUseCount.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Lists the type converter classes this DAO needs. The entity holds only primitives, boxed
   * numbers, strings and a boolean, which are bound directly, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the cursor's current row into an HtPhotoAlbum without requiring every column to be
   * present. A missing column leaves its field null for object types, 0 for numbers and false for
   * the flag. Column positions are looked up again for every row, because the method keeps no
   * cached indexes between calls.
   */
  private HtPhotoAlbum __entityCursorConverter_comCalladorCsDbEntityHtPhotoAlbum(
      final Cursor cursor) {
    final String _tmpId;
    // getColumnIndex returns -1 instead of throwing when the name is absent, which is what makes
    // partial result sets work.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      final String _tmp;
      _tmp = cursor.getString(_cursorIndexOfId);
      _tmpId = _tmp;
    }
    final Long _tmpServerId;
    final int _cursorIndexOfServerId = CursorUtil.getColumnIndex(cursor, "server_id");
    if (_cursorIndexOfServerId == -1) {
      _tmpServerId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfServerId)) {
        _tmpServerId = null;
      } else {
        // Nullable numeric columns are checked twice: a missing column and a SQL NULL in the row
        // both give null.
        _tmpServerId = cursor.getLong(_cursorIndexOfServerId);
      }
    }
    final long _tmpTakePhotoTime;
    final int _cursorIndexOfTakePhotoTime = CursorUtil.getColumnIndex(cursor, "take_photo_time");
    // A missing take_photo_time becomes 0, so a row from a query that left it out shows timestamp
    // 0 rather than an unknown value.
    if (_cursorIndexOfTakePhotoTime == -1) {
      _tmpTakePhotoTime = 0;
    } else {
      final long _tmp_1;
      _tmp_1 = cursor.getLong(_cursorIndexOfTakePhotoTime);
      _tmpTakePhotoTime = _tmp_1;
    }
    final long _tmpAddTime;
    final int _cursorIndexOfAddTime = CursorUtil.getColumnIndex(cursor, "add_time");
    if (_cursorIndexOfAddTime == -1) {
      _tmpAddTime = 0;
    } else {
      final long _tmp_2;
      _tmp_2 = cursor.getLong(_cursorIndexOfAddTime);
      _tmpAddTime = _tmp_2;
    }
    final String _tmpFileName;
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(cursor, "file_name");
    // A missing file_name gives null here, whereas the fixed-index readers throw while resolving
    // the column.
    if (_cursorIndexOfFileName == -1) {
      _tmpFileName = null;
    } else {
      final String _tmp_3;
      _tmp_3 = cursor.getString(_cursorIndexOfFileName);
      _tmpFileName = _tmp_3;
    }
    final long _tmpFileSize;
    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(cursor, "file_size");
    if (_cursorIndexOfFileSize == -1) {
      _tmpFileSize = 0;
    } else {
      final long _tmp_4;
      _tmp_4 = cursor.getLong(_cursorIndexOfFileSize);
      _tmpFileSize = _tmp_4;
    }
    final int _tmpFileWidth;
    final int _cursorIndexOfFileWidth = CursorUtil.getColumnIndex(cursor, "file_width");
    if (_cursorIndexOfFileWidth == -1) {
      _tmpFileWidth = 0;
    } else {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfFileWidth);
      _tmpFileWidth = _tmp_5;
    }
    final int _tmpFileHeight;
    final int _cursorIndexOfFileHeight = CursorUtil.getColumnIndex(cursor, "file_height");
    if (_cursorIndexOfFileHeight == -1) {
      _tmpFileHeight = 0;
    } else {
      final int _tmp_6;
      _tmp_6 = cursor.getInt(_cursorIndexOfFileHeight);
      _tmpFileHeight = _tmp_6;
    }
    final String _tmpWatermarkId;
    final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndex(cursor, "watermark_id");
    if (_cursorIndexOfWatermarkId == -1) {
      _tmpWatermarkId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfWatermarkId)) {
        _tmpWatermarkId = null;
      } else {
        _tmpWatermarkId = cursor.getString(_cursorIndexOfWatermarkId);
      }
    }
    // A missing del_flag column defaults to false; a present one follows the same non-zero rule as
    // the fixed-index readers.
    final boolean _tmpDelFlag;
    final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndex(cursor, "del_flag");
    if (_cursorIndexOfDelFlag == -1) {
      _tmpDelFlag = false;
    } else {
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfDelFlag);
      _tmpDelFlag = _tmp_7 != 0;
    }
    final long _tmpCreateBy;
    final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndex(cursor, "create_by");
    if (_cursorIndexOfCreateBy == -1) {
      _tmpCreateBy = 0;
    } else {
      final long _tmp_8;
      _tmp_8 = cursor.getLong(_cursorIndexOfCreateBy);
      _tmpCreateBy = _tmp_8;
    }
    final String _tmpServerUrl;
    final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndex(cursor, "server_url");
    if (_cursorIndexOfServerUrl == -1) {
      _tmpServerUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfServerUrl)) {
        _tmpServerUrl = null;
      } else {
        _tmpServerUrl = cursor.getString(_cursorIndexOfServerUrl);
      }
    }
    final long _tmpLastUpdateTime;
    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndex(cursor, "last_update_time");
    if (_cursorIndexOfLastUpdateTime == -1) {
      _tmpLastUpdateTime = 0;
    } else {
      final long _tmp_9;
      _tmp_9 = cursor.getLong(_cursorIndexOfLastUpdateTime);
      _tmpLastUpdateTime = _tmp_9;
    }
    final int _tmpDbType;
    final int _cursorIndexOfDbType = CursorUtil.getColumnIndex(cursor, "db_type");
    if (_cursorIndexOfDbType == -1) {
      _tmpDbType = 0;
    } else {
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfDbType);
      _tmpDbType = _tmp_10;
    }
    final Long _tmpDeleteTime;
    final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndex(cursor, "delete_time");
    if (_cursorIndexOfDeleteTime == -1) {
      _tmpDeleteTime = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDeleteTime)) {
        _tmpDeleteTime = null;
      } else {
        _tmpDeleteTime = cursor.getLong(_cursorIndexOfDeleteTime);
      }
    }
    final Long _tmpLastUploadTime;
    final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndex(cursor, "last_upload_time");
    // last_upload_time stays null both when the column is absent and when the stored value is
    // NULL.
    if (_cursorIndexOfLastUploadTime == -1) {
      _tmpLastUploadTime = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLastUploadTime)) {
        _tmpLastUploadTime = null;
      } else {
        _tmpLastUploadTime = cursor.getLong(_cursorIndexOfLastUploadTime);
      }
    }
    final String _tmpAppTenantId;
    final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndex(cursor, "app_tenant_id");
    if (_cursorIndexOfAppTenantId == -1) {
      _tmpAppTenantId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAppTenantId)) {
        _tmpAppTenantId = null;
      } else {
        _tmpAppTenantId = cursor.getString(_cursorIndexOfAppTenantId);
      }
    }
    final String _tmpAppDeptId;
    final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndex(cursor, "app_dept_id");
    if (_cursorIndexOfAppDeptId == -1) {
      _tmpAppDeptId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAppDeptId)) {
        _tmpAppDeptId = null;
      } else {
        _tmpAppDeptId = cursor.getString(_cursorIndexOfAppDeptId);
      }
    }
    // All 18 values, defaults included, go into the constructor in column order. Here id and
    // file_name are passed as null when the caller's query left them out, which the fixed-index
    // readers never do.
    final HtPhotoAlbum _result = new HtPhotoAlbum(_tmpId,_tmpServerId,_tmpTakePhotoTime,_tmpAddTime,_tmpFileName,_tmpFileSize,_tmpFileWidth,_tmpFileHeight,_tmpWatermarkId,_tmpDelFlag,_tmpCreateBy,_tmpServerUrl,_tmpLastUpdateTime,_tmpDbType,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId);
    return _result;
  }
}
