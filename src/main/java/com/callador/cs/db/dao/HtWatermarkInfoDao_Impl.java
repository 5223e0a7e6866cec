/*
 * Stores, changes and reads rows of the ht_watermark_info SQLite table through Room, and offers
 * each operation as a Kotlin suspend function that hands a Callable to CoroutinesRoom, which
 * resumes the caller with the result. The constructor prepares reusable statements once: three
 * adapters that bind all fifteen entity fields in one fixed column order, a delete adapter keyed
 * by id, and three shared UPDATE statements that change many rows at once, filtered on create_by
 * and app_dept_id. Every operation, reads included, runs between beginTransaction and
 * endTransaction on the single RoomDatabase held in db, and each pooled statement or query is
 * released in a finally block. The read methods rebuild HtWatermarkInfo objects column by column,
 * turning stored 1/0 integers back into booleans and SQL NULL into null wrappers.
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

import com.callador.cs.db.entity.HtWatermarkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each interface method takes a Continuation and returns Object, which is how a Kotlin suspend
 * function looks from Java. The returned value is either the Callable's result or a marker that
 * the call suspended, in which case the caller's coroutine receives the result later through the
 * Continuation.
 */
@SuppressWarnings("unchecked")
public final class HtWatermarkInfoDao_Impl implements HtWatermarkInfoDao {
  /**
   * Database handle shared by every adapter, shared statement and query in this class. Each method
   * brackets its work with beginTransaction and endTransaction on it, and the work is kept only
   * when setTransactionSuccessful was reached before endTransaction.
   */
  private final RoomDatabase db;

  /**
   * Insert adapter behind both add overloads. Its INSERT OR REPLACE means that a row conflicting
   * with an existing one replaces that row instead of making the call fail.
   */
  private final EntityInsertionAdapter<HtWatermarkInfo> insertionAdapter;

  /**
   * Insert adapter for addIgnore. It binds exactly like insertionAdapter but uses INSERT OR
   * IGNORE, so a conflicting row is skipped and the stored row is left as it was.
   */
  private final EntityInsertionAdapter<HtWatermarkInfo> insertionAdapterOrIgnore;

  /**
   * Deletes by id only. The other fields of the passed entity are never read, so an entity that
   * carries just the right id is enough.
   */
  private final EntityDeletionOrUpdateAdapter<HtWatermarkInfo> deletionAdapter;

  /**
   * Rewrites all fifteen columns of the row whose id matches the entity's id. It binds sixteen
   * parameters, the last being the id for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<HtWatermarkInfo> updateAdapter;

  /**
   * Moves rows from one create_by value to another across every matching row. Used only by
   * updateBySql.
   */
  private final SharedSQLiteStatement updateBySqlStatement;

  /**
   * Fills app_dept_id and last_update_time for one creator's rows that have no department. Used
   * only by updateDeptIdBySql.
   */
  private final SharedSQLiteStatement updateDeptIdBySqlStatement;

  /**
   * Does the same department fill as updateDeptIdBySqlStatement, but for rows whose create_by is
   * 0, and it also writes a new creator. Used only by updateDeptUIdBySql.
   */
  private final SharedSQLiteStatement updateDeptUIdBySqlStatement;

  /**
   * Builds every reusable statement object up front. Each one only supplies its SQL through
   * createQuery, and the SQL text is compiled when the statement is first acquired, so building
   * the DAO runs nothing against the table.
   */
  public HtWatermarkInfoDao_Impl(final RoomDatabase db) {
    this.db = db;
    // The parameter order in bind must match the column list in createQuery exactly: index 1 is
    // id, 2 is server_id, and so on through 15, which is width. Adding or moving a column means
    // changing this bind, the OR IGNORE bind, the update bind and every reader below together.
    this.insertionAdapter = new EntityInsertionAdapter<HtWatermarkInfo>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final HtWatermarkInfo entity) {
        // id has no null branch, unlike the nullable fields below. An entity must therefore carry
        // a non-null id before it is written, and binding a null string here fails instead of
        // storing NULL.
        statement.bindString(1, entity.getId());
        // Nullable Long: SQL NULL is bound when the value is absent, otherwise the value is
        // unboxed. A NULL server_id is what getNoServerDataList selects on and what
        // getAllNeedUpdateServerData excludes.
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        // Booleans are stored as integers, with true as 1 and false as 0. Readers turn any
        // non-zero value back into true.
        final int _tmp = entity.getWatermarkSwitch() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // Primitive int and long getters are bound directly. They cannot be null, so these columns
        // always receive a value, 0 at the least.
        statement.bindLong(4, entity.getWatermarkLocation());
        // is_camera uses the same 1/0 encoding. That is why getCameraWatermarkInfo filters on this
        // column with an int argument.
        final int _tmp_1 = entity.isCamera() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindLong(6, entity.getCreateTime());
        statement.bindLong(7, entity.getLastUpdateTime());
        statement.bindLong(8, entity.getDbType());
        statement.bindLong(9, entity.getCreateBy());
        // last_upload_time stays NULL until it is given a value. getAllNeedUploadData treats NULL
        // here as never uploaded, and getAllNeedUpdateServerData leaves such rows out.
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLastUploadTime());
        }
        // The two string columns bind NULL for a null value rather than an empty string. The
        // department filters in the shared statements accept both NULL and '' as meaning no
        // department.
        if (entity.getAppTenantId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAppDeptId());
        }
        // Float wrappers are widened to double for binding and narrowed again with getFloat when
        // read, so the float value survives a round trip. For example, 0.1f is stored as
        // 0.10000000149011612 and reads back as exactly 0.1f.
        if (entity.getAlpha() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getAlpha().floatValue());
        }
        if (entity.getRatio() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getRatio().floatValue());
        }
        if (entity.getWidth() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getWidth().floatValue());
        }
      }

      // Table and column names are quoted with backticks so they are taken as identifiers.
      @Override
      protected String createQuery() {
        // With OR REPLACE, when the new row violates a uniqueness constraint the old row is
        // deleted before the insert. A repeated key therefore raises no exception, and the stored
        // row ends up holding every value of the new entity.
        return "INSERT OR REPLACE INTO `ht_watermark_info` (`id`,`server_id`,`watermark_switch`,`watermark_location`,`is_camera`,`create_time`,`last_update_time`,`db_type`,`create_by`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`alpha`,`ratio`,`width`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds exactly like insertionAdapter; only the conflict clause in createQuery differs. A
    // change to one bind must be copied to the other.
    this.insertionAdapterOrIgnore = new EntityInsertionAdapter<HtWatermarkInfo>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final HtWatermarkInfo entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        final int _tmp = entity.getWatermarkSwitch() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getWatermarkLocation());
        final int _tmp_1 = entity.isCamera() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindLong(6, entity.getCreateTime());
        statement.bindLong(7, entity.getLastUpdateTime());
        statement.bindLong(8, entity.getDbType());
        statement.bindLong(9, entity.getCreateBy());
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAppDeptId());
        }
        if (entity.getAlpha() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getAlpha().floatValue());
        }
        if (entity.getRatio() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getRatio().floatValue());
        }
        if (entity.getWidth() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getWidth().floatValue());
        }
      }

      @Override
      protected String createQuery() {
        // With OR IGNORE, a row that would violate a constraint is dropped and the existing row is
        // untouched. The insert then reports -1 instead of a new row id.
        return "INSERT OR IGNORE INTO `ht_watermark_info` (`id`,`server_id`,`watermark_switch`,`watermark_location`,`is_camera`,`create_time`,`last_update_time`,`db_type`,`create_by`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`alpha`,`ratio`,`width`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HtWatermarkInfo>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final HtWatermarkInfo entity) {
        // Only parameter 1 is bound, matching the single placeholder in the DELETE.
        statement.bindString(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ht_watermark_info` WHERE `id` = ?";
      }
    };
    // Binds the fifteen SET values in the same order as the insert adapters, then binds the id
    // again as parameter 16 for the WHERE clause. Both id positions get the same value, so a row's
    // id never changes through this adapter.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<HtWatermarkInfo>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final HtWatermarkInfo entity) {
        statement.bindString(1, entity.getId());
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getServerId());
        }
        final int _tmp = entity.getWatermarkSwitch() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getWatermarkLocation());
        final int _tmp_1 = entity.isCamera() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindLong(6, entity.getCreateTime());
        statement.bindLong(7, entity.getLastUpdateTime());
        statement.bindLong(8, entity.getDbType());
        statement.bindLong(9, entity.getCreateBy());
        if (entity.getLastUploadTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLastUploadTime());
        }
        if (entity.getAppTenantId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAppTenantId());
        }
        if (entity.getAppDeptId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAppDeptId());
        }
        if (entity.getAlpha() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getAlpha().floatValue());
        }
        if (entity.getRatio() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getRatio().floatValue());
        }
        if (entity.getWidth() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getWidth().floatValue());
        }
        // Parameter 16 selects the row. An entity whose id is not stored matches no row, and the
        // update then reports 0 and inserts nothing.
        statement.bindString(16, entity.getId());
      }

      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement and undoes its changes. The
        // error propagates out of the update call, and endTransaction then runs without the
        // success mark, so the whole transaction rolls back.
        return "UPDATE OR ABORT `ht_watermark_info` SET `id` = ?,`server_id` = ?,`watermark_switch` = ?,`watermark_location` = ?,`is_camera` = ?,`create_time` = ?,`last_update_time` = ?,`db_type` = ?,`create_by` = ?,`last_upload_time` = ?,`app_tenant_id` = ?,`app_dept_id` = ?,`alpha` = ?,`ratio` = ?,`width` = ? WHERE `id` = ?";
      }
    };
    this.updateBySqlStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new create_by and parameter 2 is the value being replaced;
        // updateBySql binds them in that order.
        final String _query = "update  ht_watermark_info SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.updateDeptIdBySqlStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // A row counts as having no department when app_dept_id is NULL or the empty string.
        // getNoDeptCount uses the same condition, so for the same uid it counts exactly the rows
        // this statement would change at that moment.
        final String _query = "update  ht_watermark_info SET  app_dept_id=?    , last_update_time=? WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
    this.updateDeptUIdBySqlStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Targets rows whose create_by is 0, a value written into the SQL text rather than bound.
        // Only such rows that also lack a department are changed, so a row with create_by 0 and a
        // department keeps its 0 and is still counted by getNoUidCount.
        final String _query = "update  ht_watermark_info SET  app_dept_id=?    , last_update_time=? ,create_by=?  WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row and returns a SQLite row id. That id is a number assigned by the
   * table, not the entity's String id.
   */
  @Override
  public Object add(final HtWatermarkInfo htWatermarkInfo,
      final Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom that the work is transactional, so the Callable runs on
    // Room's transaction dispatcher rather than on the caller's thread. The Callable still opens
    // its own transaction on db.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction wraps a single insert so that it commits as a unit. If insertAndReturnId
        // throws, setTransactionSuccessful is skipped and endTransaction in the finally block
        // rolls back before the exception reaches the caller.
        db.beginTransaction();
        try {
          final Long _result = insertionAdapter.insertAndReturnId(htWatermarkInfo);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole array in one transaction: either every row is written or, if any insert
   * throws, none are. The returned list holds one row id per array element, in array order, and an
   * empty array commits nothing and yields an empty list.
   */
  @Override
  public Object add(final HtWatermarkInfo[] htWatermarkInfo,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(htWatermarkInfo);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Single-row insert that keeps an existing conflicting row. Callers can tell a skipped row from
   * a written one by the returned id, which is -1 when nothing was inserted.
   */
  @Override
  public Object addIgnore(final HtWatermarkInfo htWatermarkInfo,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = insertionAdapterOrIgnore.insertAndReturnId(htWatermarkInfo);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the number of rows deleted: 1 when a row with the entity's id existed and 0 otherwise.
   * _total starts at 0, so the result is exactly the count returned by handle.
   */
  @Override
  public Object delete(final HtWatermarkInfo htWatermarkInfo,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=deletionAdapter.handle(htWatermarkInfo);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns how many rows were changed. A result of 0 means no stored row has the entity's id, and
   * nothing is inserted in that case.
   */
  @Override
  public Object update(final HtWatermarkInfo htWatermarkInfo,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapter.handle(htWatermarkInfo);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * handleMultiple runs the update once per array element and sums the counts, all inside one
   * transaction. For three entities of which one is not stored, the result is 2. An exception from
   * any element rolls back the updates already made for earlier elements.
   */
  @Override
  public Object update(final HtWatermarkInfo[] htWatermarkInfo,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total +=updateAdapter.handleMultiple(htWatermarkInfo);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Moves every row owned by defaultId over to uid. For example, with uid 42 and defaultId 0, all
   * rows whose create_by is 0 get 42, and the result is how many rows matched. If uid equals
   * defaultId, the rows are rewritten unchanged but are still counted.
   */
  @Override
  public Object updateBySql(final long uid, final long defaultId,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is bound before the transaction starts. The release in the outer
        // finally must run even when the update throws; otherwise the statement stays locked and
        // every later call compiles a fresh one instead of reusing it.
        final SupportSQLiteStatement _stmt = updateBySqlStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, defaultId);
        try {
          db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the UPDATE matched, which is boxed
            // into the Integer the caller receives.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          updateBySqlStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Gives deptId to the given creator's rows that have no department and stamps them with
   * updateTime. Because last_update_time is rewritten, a row last uploaded at 100 and updated here
   * with updateTime 200 becomes a result of getAllNeedUploadData, and also of
   * getAllNeedUpdateServerData when it has a server_id.
   */
  @Override
  public Object updateDeptIdBySql(final String deptId, final long updateTime, final long uid,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = updateDeptIdBySqlStatement.acquire();
        int _argIndex = 1;
        // A null deptId binds SQL NULL, so the changed rows still match the no-department filter
        // and are counted again by getNoDeptCount; only their timestamp moves forward.
        if (deptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deptId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, uid);
        try {
          db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          updateDeptIdBySqlStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Claims rows whose creator is still 0 and that have no department: each one gets deptId,
   * updateTime and uid as its creator. For example, with uid 7 a row (create_by 0, app_dept_id '')
   * becomes (create_by 7, app_dept_id deptId), after which getNoDeptCount(7) no longer counts it,
   * unless deptId was null or empty.
   */
  @Override
  public Object updateDeptUIdBySql(final String deptId, final long updateTime, final long uid,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = updateDeptUIdBySqlStatement.acquire();
        int _argIndex = 1;
        if (deptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deptId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 3;
        // Here uid fills parameter 3, the new create_by in the SET list, and is not a WHERE
        // condition as it is in updateDeptIdBySql. The WHERE side is fixed to 0 in the SQL text.
        _stmt.bindLong(_argIndex, uid);
        try {
          db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          updateDeptUIdBySqlStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Counts the uid's rows whose app_dept_id is NULL or empty, the same set that updateDeptIdBySql
   * with that uid would change.
   */
  @Override
  public Object getNoDeptCount(final long uid, final Continuation<? super Integer> continuation) {
    final String _sql = "select count(*) from ht_watermark_info WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=?";
    // The query object comes from a pool, sized for one argument, and goes back to it in the
    // finally block after the cursor closes. Binding happens here on the calling thread, before
    // the Callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Even this read runs inside a transaction, so the count comes from one consistent view of the
    // table. setTransactionSuccessful commits nothing because nothing was written.
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final Integer _result;
            // count(*) always returns one row, even for an empty table where the value is 0. The
            // fallback to 0 therefore applies only if the cursor comes back with no rows at all.
            if(_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Counts rows whose create_by is still 0, whatever their department. updateBySql with defaultId
   * 0 lowers this count to zero; updateDeptUIdBySql lowers it only for rows without a department.
   */
  @Override
  public Object getNoUidCount(final Continuation<? super Integer> continuation) {
    final String _sql = "select count(*) from ht_watermark_info where create_by=0";
    // Acquired with zero arguments because the 0 is part of the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns the first row whose server_id equals serverId, or null when none does. Nothing in this
   * class keeps server_id unique and the query has no ORDER BY, so if several rows share a
   * server_id, which one comes back is not defined.
   */
  @Override
  public Object getByServerId(final long serverId,
      final Continuation<? super HtWatermarkInfo> continuation) {
    final String _sql = "select * from ht_watermark_info WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<HtWatermarkInfo>() {
      @Override
      public HtWatermarkInfo call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            // Column positions are looked up by name once per query rather than once per row.
            // getColumnIndexOrThrow throws if a column is missing from the result, so renaming a
            // table column breaks these reads until the names here change too.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWatermarkSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_switch");
            final int _cursorIndexOfWatermarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_location");
            final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "is_camera");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final HtWatermarkInfo _result;
            // Only the first row is read. moveToFirst returns false on an empty result, which
            // yields null rather than an exception.
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              // Nullable columns are checked with isNull before they are read, because reading a
              // NULL with getLong would not give null. Without the check, a missing server id
              // could not be told apart from a real one.
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final boolean _tmpWatermarkSwitch;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWatermarkSwitch);
              // Any non-zero integer reads as true. A value of 2 written by other SQL would
              // therefore come back as true and be written back as 1 on the next save.
              _tmpWatermarkSwitch = _tmp != 0;
              final int _tmpWatermarkLocation;
              _tmpWatermarkLocation = _cursor.getInt(_cursorIndexOfWatermarkLocation);
              final boolean _tmpCamera;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCamera);
              _tmpCamera = _tmp_1 != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final long _tmpCreateBy;
              // create_by is read as a plain long with no null check. The shared statements above
              // treat 0 in this column as a special value.
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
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
              final Float _tmpAlpha;
              if (_cursor.isNull(_cursorIndexOfAlpha)) {
                _tmpAlpha = null;
              } else {
                _tmpAlpha = _cursor.getFloat(_cursorIndexOfAlpha);
              }
              final Float _tmpRatio;
              if (_cursor.isNull(_cursorIndexOfRatio)) {
                _tmpRatio = null;
              } else {
                _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
              }
              final Float _tmpWidth;
              if (_cursor.isNull(_cursorIndexOfWidth)) {
                _tmpWidth = null;
              } else {
                _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              }
              // The constructor arguments follow the same fifteen-column order as the insert
              // binds. Java accepts a swap of two arguments of the same type, such as createTime
              // and lastUpdateTime, so this order has to be kept aligned by hand.
              _result = new HtWatermarkInfo(_tmpId,_tmpServerId,_tmpWatermarkSwitch,_tmpWatermarkLocation,_tmpCamera,_tmpCreateTime,_tmpLastUpdateTime,_tmpDbType,_tmpCreateBy,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpAlpha,_tmpRatio,_tmpWidth);
            } else {
              _result = null;
            }
            // The cursor close and query release in the inner finally run before endTransaction in
            // the outer one. They run even when building the entity throws, so the pooled query is
            // always returned.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Looks up a row by its String id, the same key that delete and update use. Returns null when no
   * row has that id.
   */
  @Override
  public Object getWatermarkInfo(final String id,
      final Continuation<? super HtWatermarkInfo> continuation) {
    final String _sql = "select * from ht_watermark_info where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<HtWatermarkInfo>() {
      @Override
      public HtWatermarkInfo call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWatermarkSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_switch");
            final int _cursorIndexOfWatermarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_location");
            final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "is_camera");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final HtWatermarkInfo _result;
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final boolean _tmpWatermarkSwitch;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWatermarkSwitch);
              _tmpWatermarkSwitch = _tmp != 0;
              final int _tmpWatermarkLocation;
              _tmpWatermarkLocation = _cursor.getInt(_cursorIndexOfWatermarkLocation);
              final boolean _tmpCamera;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCamera);
              _tmpCamera = _tmp_1 != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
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
              final Float _tmpAlpha;
              if (_cursor.isNull(_cursorIndexOfAlpha)) {
                _tmpAlpha = null;
              } else {
                _tmpAlpha = _cursor.getFloat(_cursorIndexOfAlpha);
              }
              final Float _tmpRatio;
              if (_cursor.isNull(_cursorIndexOfRatio)) {
                _tmpRatio = null;
              } else {
                _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
              }
              final Float _tmpWidth;
              if (_cursor.isNull(_cursorIndexOfWidth)) {
                _tmpWidth = null;
              } else {
                _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              }
              _result = new HtWatermarkInfo(_tmpId,_tmpServerId,_tmpWatermarkSwitch,_tmpWatermarkLocation,_tmpCamera,_tmpCreateTime,_tmpLastUpdateTime,_tmpDbType,_tmpCreateBy,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpAlpha,_tmpRatio,_tmpWidth);
            } else {
              _result = null;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * isCamera is compared with the stored 1/0 form of the flag, so callers pass 1 for true and 0
   * for false; a value such as 2 matches no row written by this class. Returns the first match or
   * null, and when several rows match, which one is returned is not defined.
   */
  @Override
  public Object getCameraWatermarkInfo(final int isCamera,
      final Continuation<? super HtWatermarkInfo> continuation) {
    final String _sql = "select * from ht_watermark_info where is_camera = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isCamera);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<HtWatermarkInfo>() {
      @Override
      public HtWatermarkInfo call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWatermarkSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_switch");
            final int _cursorIndexOfWatermarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_location");
            final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "is_camera");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final HtWatermarkInfo _result;
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final boolean _tmpWatermarkSwitch;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWatermarkSwitch);
              _tmpWatermarkSwitch = _tmp != 0;
              final int _tmpWatermarkLocation;
              _tmpWatermarkLocation = _cursor.getInt(_cursorIndexOfWatermarkLocation);
              final boolean _tmpCamera;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCamera);
              _tmpCamera = _tmp_1 != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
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
              final Float _tmpAlpha;
              if (_cursor.isNull(_cursorIndexOfAlpha)) {
                _tmpAlpha = null;
              } else {
                _tmpAlpha = _cursor.getFloat(_cursorIndexOfAlpha);
              }
              final Float _tmpRatio;
              if (_cursor.isNull(_cursorIndexOfRatio)) {
                _tmpRatio = null;
              } else {
                _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
              }
              final Float _tmpWidth;
              if (_cursor.isNull(_cursorIndexOfWidth)) {
                _tmpWidth = null;
              } else {
                _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              }
              _result = new HtWatermarkInfo(_tmpId,_tmpServerId,_tmpWatermarkSwitch,_tmpWatermarkLocation,_tmpCamera,_tmpCreateTime,_tmpLastUpdateTime,_tmpDbType,_tmpCreateBy,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpAlpha,_tmpRatio,_tmpWidth);
            } else {
              _result = null;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns every row whose server_id is NULL. An empty result gives an empty list, never null.
   */
  @Override
  public Object getNoServerDataList(final Continuation<? super List<HtWatermarkInfo>> continuation) {
    final String _sql = "SELECT * FROM ht_watermark_info where server_id is null ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<HtWatermarkInfo>>() {
      @Override
      public List<HtWatermarkInfo> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWatermarkSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_switch");
            final int _cursorIndexOfWatermarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_location");
            final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "is_camera");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            // The list is presized to the cursor's row count, and rows are appended in cursor
            // order. moveToNext starts from before the first row, so no separate moveToFirst call
            // is needed.
            final List<HtWatermarkInfo> _result = new ArrayList<HtWatermarkInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtWatermarkInfo _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final boolean _tmpWatermarkSwitch;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWatermarkSwitch);
              _tmpWatermarkSwitch = _tmp != 0;
              final int _tmpWatermarkLocation;
              _tmpWatermarkLocation = _cursor.getInt(_cursorIndexOfWatermarkLocation);
              final boolean _tmpCamera;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCamera);
              _tmpCamera = _tmp_1 != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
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
              final Float _tmpAlpha;
              if (_cursor.isNull(_cursorIndexOfAlpha)) {
                _tmpAlpha = null;
              } else {
                _tmpAlpha = _cursor.getFloat(_cursorIndexOfAlpha);
              }
              final Float _tmpRatio;
              if (_cursor.isNull(_cursorIndexOfRatio)) {
                _tmpRatio = null;
              } else {
                _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
              }
              final Float _tmpWidth;
              if (_cursor.isNull(_cursorIndexOfWidth)) {
                _tmpWidth = null;
              } else {
                _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              }
              _item = new HtWatermarkInfo(_tmpId,_tmpServerId,_tmpWatermarkSwitch,_tmpWatermarkLocation,_tmpCamera,_tmpCreateTime,_tmpLastUpdateTime,_tmpDbType,_tmpCreateBy,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpAlpha,_tmpRatio,_tmpWidth);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Selects rows that were never uploaded (last_upload_time is NULL) plus rows changed after their
   * last upload. For example, a row with upload 100 and update 150 is included, while upload 150
   * and update 150 is not, because the comparison is strict.
   */
  @Override
  public Object getAllNeedUploadData(
      final Continuation<? super List<HtWatermarkInfo>> continuation) {
    final String _sql = "SELECT * FROM ht_watermark_info where (last_upload_time is null Or (last_upload_time is not  null AND last_upload_time < last_update_time)) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<HtWatermarkInfo>>() {
      @Override
      public List<HtWatermarkInfo> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWatermarkSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_switch");
            final int _cursorIndexOfWatermarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_location");
            final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "is_camera");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final List<HtWatermarkInfo> _result = new ArrayList<HtWatermarkInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtWatermarkInfo _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final boolean _tmpWatermarkSwitch;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWatermarkSwitch);
              _tmpWatermarkSwitch = _tmp != 0;
              final int _tmpWatermarkLocation;
              _tmpWatermarkLocation = _cursor.getInt(_cursorIndexOfWatermarkLocation);
              final boolean _tmpCamera;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCamera);
              _tmpCamera = _tmp_1 != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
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
              final Float _tmpAlpha;
              if (_cursor.isNull(_cursorIndexOfAlpha)) {
                _tmpAlpha = null;
              } else {
                _tmpAlpha = _cursor.getFloat(_cursorIndexOfAlpha);
              }
              final Float _tmpRatio;
              if (_cursor.isNull(_cursorIndexOfRatio)) {
                _tmpRatio = null;
              } else {
                _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
              }
              final Float _tmpWidth;
              if (_cursor.isNull(_cursorIndexOfWidth)) {
                _tmpWidth = null;
              } else {
                _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              }
              _item = new HtWatermarkInfo(_tmpId,_tmpServerId,_tmpWatermarkSwitch,_tmpWatermarkLocation,_tmpCamera,_tmpCreateTime,_tmpLastUpdateTime,_tmpDbType,_tmpCreateBy,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpAlpha,_tmpRatio,_tmpWidth);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Narrower than getAllNeedUploadData: a row must already have a server_id and a non-NULL
   * last_upload_time that is older than last_update_time. A row with server_id 5, upload 100 and
   * update 150 is returned by both methods; the same row with a NULL upload time is returned only
   * by getAllNeedUploadData.
   */
  @Override
  public Object getAllNeedUpdateServerData(
      final Continuation<? super List<HtWatermarkInfo>> continuation) {
    final String _sql = "SELECT * FROM ht_watermark_info where (server_id is not null AND last_upload_time is not  null AND last_upload_time < last_update_time) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<HtWatermarkInfo>>() {
      @Override
      public List<HtWatermarkInfo> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfWatermarkSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_switch");
            final int _cursorIndexOfWatermarkLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_location");
            final int _cursorIndexOfCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "is_camera");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDbType = CursorUtil.getColumnIndexOrThrow(_cursor, "db_type");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final List<HtWatermarkInfo> _result = new ArrayList<HtWatermarkInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtWatermarkInfo _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final boolean _tmpWatermarkSwitch;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWatermarkSwitch);
              _tmpWatermarkSwitch = _tmp != 0;
              final int _tmpWatermarkLocation;
              _tmpWatermarkLocation = _cursor.getInt(_cursorIndexOfWatermarkLocation);
              final boolean _tmpCamera;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCamera);
              _tmpCamera = _tmp_1 != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              final int _tmpDbType;
              _tmpDbType = _cursor.getInt(_cursorIndexOfDbType);
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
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
              final Float _tmpAlpha;
              if (_cursor.isNull(_cursorIndexOfAlpha)) {
                _tmpAlpha = null;
              } else {
                _tmpAlpha = _cursor.getFloat(_cursorIndexOfAlpha);
              }
              final Float _tmpRatio;
              if (_cursor.isNull(_cursorIndexOfRatio)) {
                _tmpRatio = null;
              } else {
                _tmpRatio = _cursor.getFloat(_cursorIndexOfRatio);
              }
              final Float _tmpWidth;
              if (_cursor.isNull(_cursorIndexOfWidth)) {
                _tmpWidth = null;
              } else {
                _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
              }
              _item = new HtWatermarkInfo(_tmpId,_tmpServerId,_tmpWatermarkSwitch,_tmpWatermarkLocation,_tmpCamera,_tmpCreateTime,_tmpLastUpdateTime,_tmpDbType,_tmpCreateBy,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpAlpha,_tmpRatio,_tmpWidth);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed because every column maps directly to a String, a number or a
   * boolean stored as an integer. The empty list reports that to whoever asks.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
