/*
 * Maps HtStoreyInfo objects to and from rows of the SQLite table ht_storey_info through the Room
 * runtime, and implements the HtStoreyInfoDao contract with suspend-style methods that each take a
 * Kotlin Continuation. Every DAO method passes a Callable to CoroutinesRoom.execute with the
 * in-transaction flag set, and each callable also opens its own beginTransaction,
 * setTransactionSuccessful and endTransaction bracket, so reads run inside a transaction just as
 * writes do. Writes go through one of three paths: the three entity adapters built once in the
 * constructor, the three shared reusable UPDATE statements, or one statement compiled on each
 * call. Reads bind their arguments before the work is scheduled and then turn cursor rows into
 * HtStoreyInfo objects using the same 26-column layout that the insert and update adapters write.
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

import com.callador.cs.db.entity.HtStoreyInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Holds one RoomDatabase and six helper objects, all assigned in the constructor and never
 * reassigned afterwards, so one instance serves every call made through the DAO interface. The
 * suppression covers unchecked and deprecation warnings raised by the raw Room runtime types used
 * below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HtStoreyInfoDao_Impl implements HtStoreyInfoDao {
  // The database that every method runs against. It also owns the transaction brackets each
  // callable opens, so every adapter and shared statement below is built against this same
  // instance, and their SQL runs on the connection that holds that transaction.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE over all 26 columns. Both add overloads use it: one
  // returns a single row id and the other returns a list of them. Its bind order has to match its
  // column list position by position.
  private final EntityInsertionAdapter<HtStoreyInfo> __insertionAdapterOfHtStoreyInfo;

  // Deletes rows by matching the entity's id column only. The other 25 fields of the passed object
  // are ignored, so a stale copy of an entity still deletes the current row that has the same id.
  private final EntityDeletionOrUpdateAdapter<HtStoreyInfo> __deletionAdapterOfHtStoreyInfo;

  // Rewrites all 26 columns of the row whose id equals the entity's id, and binds 27 values per
  // entity. It never inserts, so an entity whose id has no row changes nothing and counts as zero.
  private final EntityDeletionOrUpdateAdapter<HtStoreyInfo> __updateAdapterOfHtStoreyInfo;

  // Reusable statement that moves every row from one create_by value to another. Callers acquire
  // it, bind two longs, execute, and release it. updateBySql is its only user here.
  private final SharedSQLiteStatement __updateBySqlStatement;

  // Reusable statement that gives a department value and an update time to rows of one creator
  // that have no app_dept_id yet. updateDeptIdBySql is its only user.
  private final SharedSQLiteStatement __updateDeptIdBySqlStatement;

  // Reusable statement that claims rows whose create_by is 0 and that have no department: it sets
  // the department, the update time and the new creator in one UPDATE. updateDeptUIdBySql is its
  // only user.
  private final SharedSQLiteStatement __updateDeptUIdBySqlStatement;

  // Builds all six helpers against the given database and stores the database. The helpers do not
  // depend on one another, so the order they are built in does not matter. Each one only holds its
  // SQL text and binding logic until a method uses it.
  public HtStoreyInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery supplies the INSERT text, and bind fills its 26 placeholders
    // from one entity. Placeholder indices start at 1, and each index must name the same column as
    // that position in the column list of createQuery.
    this.__insertionAdapterOfHtStoreyInfo = new EntityInsertionAdapter<HtStoreyInfo>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HtStoreyInfo value) {
        // The id, content, type and onOffStatus values are bound with bindString and no null
        // check, so the entity must supply non-null values for them. The primitive fields
        // createBy, sort, createTime and lastUpdateTime are bound directly and cannot be null.
        statement.bindString(1, value.getId());
        // Nullable wrapper fields follow one pattern. A null getter result binds SQL NULL, and any
        // other value is unboxed and bound as a long or a string. Placeholders 8 to 13 and 17 to
        // 26 repeat this check, so none of those columns is written from a Java null by accident.
        if (value.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getServerId());
        }
        statement.bindString(3, value.getContent());
        statement.bindString(4, value.getType());
        // The boolean delete flag is stored as an integer: true binds 1 and false binds 0. The
        // readers below turn any non-zero value back into true, and queries that filter on
        // del_flag=0 therefore return only rows written with false.
        statement.bindLong(5, value.getDelFlag() ? 1L : 0L);
        // create_by is written as a plain long. The value 0 matters elsewhere in this class:
        // getNoUidCount counts rows with create_by=0, and updateDeptUIdBySql reassigns only those
        // rows, so an entity saved with createBy 0 becomes one of them.
        statement.bindLong(6, value.getCreateBy());
        statement.bindLong(7, value.getSort());
        if (value.getDeptId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getDeptId());
        }
        if (value.getDeptName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDeptName());
        }
        if (value.getParentDeptId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getParentDeptId());
        }
        if (value.getParentDeptName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getParentDeptName());
        }
        if (value.getProvinceCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getProvinceCode());
        }
        if (value.getProvinceName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getProvinceName());
        }
        // Fills the column written as `on_Off_Status`. SQLite does not care about the case of
        // column names, but the readers look the column up by this exact spelling, so the INSERT,
        // UPDATE and SELECT mappings should keep the same text.
        statement.bindString(14, value.getOnOffStatus());
        // Both timestamps are primitive longs bound directly. The values are stored exactly as
        // given, so a caller that passes 0 stores 0 rather than NULL. updateDeptIdBySql and
        // updateDeptUIdBySql later overwrite last_update_time with the time their callers supply.
        statement.bindLong(15, value.getCreateTime());
        statement.bindLong(16, value.getLastUpdateTime());
        if (value.getDeleteTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getDeleteTime());
        }
        if (value.getLastUploadTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getLastUploadTime());
        }
        if (value.getAppTenantId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getAppDeptId());
        }
        if (value.getLevel() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.getLevel());
        }
        if (value.getChildStoreyIds() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getChildStoreyIds());
        }
        if (value.getParentServerId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, value.getParentServerId());
        }
        if (value.getParentId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getParentId());
        }
        // The ancestors value goes to placeholder 25, which the column list maps to
        // `senior_server_ids`, not to a column named after ancestors. Every reader below reads
        // `senior_server_ids` back into the ancestors constructor argument, so the two directions
        // match.
        if (value.getAncestors() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getAncestors());
        }
        // Placeholder 26 is the last one and fills `senior_ids` from getSeniorIds. The statement
        // has exactly 26 question marks, so adding a column means adding a placeholder, a bind
        // call here and a matching read in every mapper below.
        if (value.getSeniorIds() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getSeniorIds());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means that when the new row would break a uniqueness constraint, SQLite first
        // deletes the conflicting row and then inserts the new one. A repeated add of the same key
        // therefore overwrites the old row instead of failing, and the row id returned to the
        // caller belongs to the newly inserted row.
        return "INSERT OR REPLACE INTO `ht_storey_info` (`id`,`server_id`,`content`,`type`,`del_flag`,`create_by`,`sort`,`dept_id`,`dept_name`,`parent_dept_id`,`parent_dept_name`,`province_code`,`province_name`,`on_Off_Status`,`create_time`,`last_update_time`,`delete_time`,`last_upload_time`,`app_tenant_id`,`app_dept_id`,`level`,`child_storey_ids`,`parent_server_id`,`parent_id`,`senior_server_ids`,`senior_ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletion adapter: its statement has one placeholder, and handle or handleMultiple bind it
    // once per entity and add up the affected-row counts.
    this.__deletionAdapterOfHtStoreyInfo = new EntityDeletionOrUpdateAdapter<HtStoreyInfo>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HtStoreyInfo value) {
        // Only the id is bound. An entity whose id matches no row makes the DELETE affect zero
        // rows, which adds 0 to the total returned by the delete methods.
        statement.bindString(1, value.getId());
      }

      @Override
      protected String createQuery() {
        // The WHERE clause matches on `id` only. Any row with that id is removed outright, which
        // differs from deleteLocalByServer, where rows stay in the table with del_flag set to 1.
        return "DELETE FROM `ht_storey_info` WHERE `id` = ?";
      }
    };
    // Update adapter: bind fills the 26 SET values and then the WHERE key, so each entity needs 27
    // bindings in total.
    this.__updateAdapterOfHtStoreyInfo = new EntityDeletionOrUpdateAdapter<HtStoreyInfo>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HtStoreyInfo value) {
        // The SET values use the same order and null handling as the insertion adapter, index for
        // index, so a round trip through add and then update writes each field to the same column.
        statement.bindString(1, value.getId());
        if (value.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getServerId());
        }
        statement.bindString(3, value.getContent());
        statement.bindString(4, value.getType());
        statement.bindLong(5, value.getDelFlag() ? 1L : 0L);
        statement.bindLong(6, value.getCreateBy());
        statement.bindLong(7, value.getSort());
        if (value.getDeptId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getDeptId());
        }
        if (value.getDeptName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDeptName());
        }
        if (value.getParentDeptId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getParentDeptId());
        }
        if (value.getParentDeptName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getParentDeptName());
        }
        if (value.getProvinceCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getProvinceCode());
        }
        if (value.getProvinceName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getProvinceName());
        }
        statement.bindString(14, value.getOnOffStatus());
        statement.bindLong(15, value.getCreateTime());
        statement.bindLong(16, value.getLastUpdateTime());
        if (value.getDeleteTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getDeleteTime());
        }
        if (value.getLastUploadTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getLastUploadTime());
        }
        if (value.getAppTenantId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getAppDeptId());
        }
        if (value.getLevel() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.getLevel());
        }
        if (value.getChildStoreyIds() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getChildStoreyIds());
        }
        if (value.getParentServerId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, value.getParentServerId());
        }
        if (value.getParentId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getParentId());
        }
        if (value.getAncestors() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getAncestors());
        }
        if (value.getSeniorIds() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getSeniorIds());
        }
        // Placeholder 27 is the WHERE key and takes the same getId value as placeholder 1. The row
        // is found by the entity's current id, and its id is rewritten to that same value.
        // Example: for an entity with id "a", SET id="a" … WHERE id="a" changes only the other
        // columns.
        statement.bindString(27, value.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop the statement with an exception. The
        // exception leaves handle before setTransactionSuccessful runs, so endTransaction in the
        // caller rolls back every change made in that transaction, including earlier entities of a
        // batch update.
        return "UPDATE OR ABORT `ht_storey_info` SET `id` = ?,`server_id` = ?,`content` = ?,`type` = ?,`del_flag` = ?,`create_by` = ?,`sort` = ?,`dept_id` = ?,`dept_name` = ?,`parent_dept_id` = ?,`parent_dept_name` = ?,`province_code` = ?,`province_name` = ?,`on_Off_Status` = ?,`create_time` = ?,`last_update_time` = ?,`delete_time` = ?,`last_upload_time` = ?,`app_tenant_id` = ?,`app_dept_id` = ?,`level` = ?,`child_storey_ids` = ?,`parent_server_id` = ?,`parent_id` = ?,`senior_server_ids` = ?,`senior_ids` = ? WHERE `id` = ?";
      }
    };
    // Shared statement for updateBySql. Placeholder 1 is the new create_by value and placeholder 2
    // is the old value to match.
    this.__updateBySqlStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only create_by. Example: with rows whose create_by is 0, 0 and 5, calling it
        // with new 9 and old 0 turns the two 0 rows into 9 and returns 2. The row with 5 is not
        // touched.
        final String _query = "update  ht_storey_info SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.__updateDeptIdBySqlStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose app_dept_id is NULL or an empty string and whose create_by matches
        // placeholder 3 are changed. Both app_dept_id and last_update_time are set. Rows that
        // already have a non-empty department keep it, even when their creator matches.
        final String _query = "update  ht_storey_info SET  app_dept_id=?   , last_update_time=?  WHERE (app_dept_id IS NULL OR app_dept_id =\'\') AND create_by=? ";
        return _query;
      }
    };
    this.__updateDeptUIdBySqlStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The creator filter is the literal 0, not a placeholder. Placeholder 3 therefore sets the
        // new create_by in the SET list. Each matching row gets the department, the update time
        // and the new owner together in one statement.
        final String _query = "update  ht_storey_info SET  app_dept_id=?   , last_update_time=? ,create_by=?   WHERE (app_dept_id IS NULL OR app_dept_id =\'\') AND create_by=0 ";
        return _query;
      }
    };
  }

  // Inserts one entity and completes with the row id SQLite gives the inserted row. That is a
  // number, not the entity's string id.
  @Override
  public Object add(final HtStoreyInfo htStoreyInfo, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Opens the transaction inside the callable, so the insert and the commit happen on the
        // thread CoroutinesRoom.execute runs it on. When a transaction is already open, Room runs
        // the callable directly inside it.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the insertion adapter and executes the
          // INSERT OR REPLACE. It returns the row id of the row it wrote, which can differ from
          // the id of a replaced row.
          final Long _result = __insertionAdapterOfHtStoreyInfo.insertAndReturnId(htStoreyInfo);
          // Marks the transaction as successful only after the insert has returned. If the insert
          // throws, this line is skipped and endTransaction in finally rolls the work back instead
          // of committing it.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every element of the array inside one transaction. If any element fails, none of them
  // stay, because setTransactionSuccessful is never reached and endTransaction rolls back.
  @Override
  public Object add(final HtStoreyInfo[] htStoreyInfo,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList returns one row id per array element, in the same order as the
          // array. Two elements that share a key both run, and the later one replaces the earlier
          // row.
          final List<Long> _result = __insertionAdapterOfHtStoreyInfo.insertAndReturnIdsList(htStoreyInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose id matches the entity and completes with the number of rows removed: 1
  // when it existed, 0 when it did not.
  @Override
  public Object delete(final HtStoreyInfo htStoreyInfo, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the affected-row count of a single DELETE. Adding it to a total that
          // starts at 0 gives that count as an Integer.
          _total +=__deletionAdapterOfHtStoreyInfo.handle(htStoreyInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes several entities by id inside one transaction and completes with how many rows were
  // removed in all.
  @Override
  public Object delete(final HtStoreyInfo[] htStoreyInfo,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple runs the DELETE once per element and adds up the counts. Example: three
          // entities where two ids exist in the table gives a total of 2. An empty array gives 0.
          _total +=__deletionAdapterOfHtStoreyInfo.handleMultiple(htStoreyInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the row with the entity's id and completes with the number of rows changed. A
  // result of 0 means no row had that id and nothing was written.
  @Override
  public Object update(final HtStoreyInfo htStoreyInfo, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle binds all 27 values and executes the UPDATE once. An abort from a constraint
          // violation is thrown out of this line, so the result is never returned and the
          // transaction rolls back.
          _total +=__updateAdapterOfHtStoreyInfo.handle(htStoreyInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each array element by id inside one transaction and completes with the sum of rows
  // changed.
  @Override
  public Object update(final HtStoreyInfo[] htStoreyInfo,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple executes the UPDATE once per element. Example: four entities where
          // three ids exist gives 3. If one element aborts on a constraint, the rows already
          // updated are rolled back as well.
          _total +=__updateAdapterOfHtStoreyInfo.handleMultiple(htStoreyInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Moves every row owned by oldUid to uid, across the whole table, and completes with how many
  // rows changed.
  @Override
  public Object updateBySql(final long uid, final long oldUid,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire lends out the shared compiled statement. Every acquire needs a matching release,
        // which the outer finally below provides. The arguments are bound before the transaction
        // opens because binding does not touch the table.
        final SupportSQLiteStatement _stmt = __updateBySqlStatement.acquire();
        int _argIndex = 1;
        // Order matters here. uid goes to placeholder 1 (the SET value) and oldUid to placeholder
        // 2 (the WHERE value). Swapping them would move rows in the opposite direction.
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, oldUid);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the UPDATE changed. That count
            // becomes the method's result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared helper even when the UPDATE or the transaction
          // throws, so the next call can acquire it again.
          __updateBySqlStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Gives a department and an update time to the rows of one creator that still have no
  // app_dept_id, and completes with how many rows changed.
  @Override
  public Object updateDeptIdBySql(final String deptId, final long updateTime, final long oldUid,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateDeptIdBySqlStatement.acquire();
        int _argIndex = 1;
        // A null deptId binds SQL NULL. The matching rows then still have a NULL department and
        // still match the same filter on the next call, but their last_update_time does change.
        if (deptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deptId);
        }
        _argIndex = 2;
        // updateTime fills placeholder 2 (last_update_time) and oldUid fills placeholder 3 (the
        // create_by filter). The department always uses placeholder 1.
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, oldUid);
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
          // Releases the shared statement in the outer finally, after endTransaction has already
          // run, so the statement is handed back whether the transaction committed or rolled back.
          __updateDeptIdBySqlStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Claims rows whose create_by is 0 and that have no department, setting their department, update
  // time and creator in one statement. It completes with the number of rows changed.
  @Override
  public Object updateDeptUIdBySql(final String deptId, final long updateTime, final long uid,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateDeptUIdBySqlStatement.acquire();
        int _argIndex = 1;
        if (deptId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deptId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updateTime);
        _argIndex = 3;
        // uid fills placeholder 3, the SET create_by value. Example: rows (create_by 0, dept
        // NULL), (0, ''), (0, 'A') and (7, NULL), called with deptId 'D', a time t and uid 7,
        // change the first two rows to (7, 'D'). The row (0, 'A') keeps create_by 0, and the
        // result is 2.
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
          __updateDeptUIdBySqlStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Counts one creator's rows whose app_dept_id is NULL or empty. Using the example rows above
  // after the claim, getNoDeptCount(7) returns 1: only the row that was already (7, NULL).
  @Override
  public Object getNoDeptCount(final long uid, Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_storey_info WHERE (app_dept_id IS NULL OR app_dept_id =\'\') AND create_by=?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. The argument is
    // bound here, before scheduling. The object must be released, which happens in the inner
    // finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // The cancellation signal is created on the calling thread and handed to
    // CoroutinesRoom.execute together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the count query on __db. The false flag tells DBUtil not to copy the cursor into
          // memory, and no cancellation signal is passed to the query itself.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // count(*) yields a single row, so moveToFirst normally succeeds and column 0 holds
            // the count. The else branch still gives 0 if the cursor comes back empty, so the
            // result is never null.
            if(_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            // The transaction is marked successful even though this is a read. endTransaction then
            // ends it normally, and that happens whether the count was read from the cursor or
            // fell back to 0.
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

  // Counts rows whose create_by is 0, whatever their department. These are the candidates that
  // updateDeptUIdBySql can claim, although that statement only takes those that also lack a
  // department.
  @Override
  public Object getNoUidCount(Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from ht_storey_info where create_by=0";
    // The query has no placeholders, so the pooled query object is acquired with an argument count
    // of 0 and nothing is bound before it runs.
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
            // Same single-row read as getNoDeptCount: column 0 of the first row is the count, and
            // 0 is used if there is no row. In the example rows before the claim this returns 3.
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

  // Finds a row by server_id and completes with it as an HtStoreyInfo, or with null when no row
  // matches. Deleted rows are not excluded, because del_flag is not part of the filter.
  @Override
  public Object getByServerId(final long sid,
      Continuation<? super HtStoreyInfo> $completion) {
    final String _sql = "select * from ht_storey_info WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // sid is bound as a long, so it compares numerically against server_id. Rows whose server_id
    // is NULL never match any sid.
    _statement.bindLong(_argIndex, sid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtStoreyInfo>() {
      @Override
      public HtStoreyInfo call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before any row is read, because select
            // * returns columns in table order. getColumnIndexOrThrow throws when a name is
            // missing, which stops the method before a half-built object can be returned.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
            final int _cursorIndexOfParentDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_id");
            final int _cursorIndexOfParentDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_name");
            final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
            final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
            final int _cursorIndexOfOnOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "on_Off_Status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfChildStoreyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_storey_ids");
            final int _cursorIndexOfParentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_server_id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            // The ancestors value is read from the `senior_server_ids` column. This mirrors
            // placeholder 25 of the insert and update adapters, so a stored ancestors string comes
            // back into the same constructor slot.
            final int _cursorIndexOfAncestors = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_server_ids");
            final int _cursorIndexOfSeniorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_ids");
            final HtStoreyInfo _result;
            // Only the first row is used. If several rows share the same server_id, the one
            // returned is whichever SQLite produces first, since the query has no ORDER BY. An
            // empty result makes the method complete with null.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              // Nullable numeric columns are checked with isNull before getLong, so a NULL in the
              // table becomes a Java null instead of a number. The same check guards every
              // nullable field that follows.
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpDelFlag;
              // del_flag is read as an int and turned into a boolean by comparing with 0. Example:
              // a stored 1, or even a 2, reads as true, and a stored 0 reads as false.
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpSort;
              // sort is read with getInt into a primitive, with no null check. The column is
              // always bound as a long on insert, but a value outside the int range would not fit
              // after this narrowing read.
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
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
              final String _tmpProvinceCode;
              if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
                _tmpProvinceCode = null;
              } else {
                _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
              }
              final String _tmpProvinceName;
              if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                _tmpProvinceName = null;
              } else {
                _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
              }
              final String _tmpOnOffStatus;
              _tmpOnOffStatus = _cursor.getString(_cursorIndexOfOnOffStatus);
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
              final Integer _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              }
              final String _tmpChildStoreyIds;
              if (_cursor.isNull(_cursorIndexOfChildStoreyIds)) {
                _tmpChildStoreyIds = null;
              } else {
                _tmpChildStoreyIds = _cursor.getString(_cursorIndexOfChildStoreyIds);
              }
              final Long _tmpParentServerId;
              if (_cursor.isNull(_cursorIndexOfParentServerId)) {
                _tmpParentServerId = null;
              } else {
                _tmpParentServerId = _cursor.getLong(_cursorIndexOfParentServerId);
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final String _tmpAncestors;
              if (_cursor.isNull(_cursorIndexOfAncestors)) {
                _tmpAncestors = null;
              } else {
                _tmpAncestors = _cursor.getString(_cursorIndexOfAncestors);
              }
              final String _tmpSeniorIds;
              if (_cursor.isNull(_cursorIndexOfSeniorIds)) {
                _tmpSeniorIds = null;
              } else {
                _tmpSeniorIds = _cursor.getString(_cursorIndexOfSeniorIds);
              }
              // Builds the entity through its 26-argument constructor. The arguments are
              // positional, so their order must follow the constructor's parameter order exactly,
              // with ancestors in slot 25 and seniorIds last.
              _result = new HtStoreyInfo(_tmpId,_tmpServerId,_tmpContent,_tmpType,_tmpDelFlag,_tmpCreateBy,_tmpSort,_tmpDeptId,_tmpDeptName,_tmpParentDeptId,_tmpParentDeptName,_tmpProvinceCode,_tmpProvinceName,_tmpOnOffStatus,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpLevel,_tmpChildStoreyIds,_tmpParentServerId,_tmpParentId,_tmpAncestors,_tmpSeniorIds);
            } else {
              _result = null;
            }
            // Marks the read transaction successful before returning, so endTransaction in the
            // outer finally ends it normally once the cursor has been closed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query is released in a finally, so both happen
            // even when a column lookup throws. The cursor is closed first, and then the query
            // object goes back to the pool.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Finds a row by its string id, the same key used by the delete and update adapters, and
  // completes with the entity or with null.
  @Override
  public Object getVoById(final String id,
      Continuation<? super HtStoreyInfo> $completion) {
    final String _sql = "select * from ht_storey_info where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound with bindString and no null check, so the caller must pass a real string.
    // The comparison is exact text equality against the id column.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtStoreyInfo>() {
      @Override
      public HtStoreyInfo call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
            final int _cursorIndexOfParentDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_id");
            final int _cursorIndexOfParentDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_name");
            final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
            final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
            final int _cursorIndexOfOnOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "on_Off_Status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfChildStoreyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_storey_ids");
            final int _cursorIndexOfParentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_server_id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfAncestors = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_server_ids");
            final int _cursorIndexOfSeniorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_ids");
            final HtStoreyInfo _result;
            // At most one entity is built, from the first row. No row gives null, which tells the
            // caller the id is not stored in the table at all.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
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
              final String _tmpProvinceCode;
              if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
                _tmpProvinceCode = null;
              } else {
                _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
              }
              final String _tmpProvinceName;
              if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                _tmpProvinceName = null;
              } else {
                _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
              }
              final String _tmpOnOffStatus;
              _tmpOnOffStatus = _cursor.getString(_cursorIndexOfOnOffStatus);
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
              final Integer _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              }
              final String _tmpChildStoreyIds;
              if (_cursor.isNull(_cursorIndexOfChildStoreyIds)) {
                _tmpChildStoreyIds = null;
              } else {
                _tmpChildStoreyIds = _cursor.getString(_cursorIndexOfChildStoreyIds);
              }
              final Long _tmpParentServerId;
              if (_cursor.isNull(_cursorIndexOfParentServerId)) {
                _tmpParentServerId = null;
              } else {
                _tmpParentServerId = _cursor.getLong(_cursorIndexOfParentServerId);
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final String _tmpAncestors;
              if (_cursor.isNull(_cursorIndexOfAncestors)) {
                _tmpAncestors = null;
              } else {
                _tmpAncestors = _cursor.getString(_cursorIndexOfAncestors);
              }
              final String _tmpSeniorIds;
              if (_cursor.isNull(_cursorIndexOfSeniorIds)) {
                _tmpSeniorIds = null;
              } else {
                _tmpSeniorIds = _cursor.getString(_cursorIndexOfSeniorIds);
              }
              // The same 26-argument construction as in getByServerId. Every reader in this class
              // shares this column-to-argument mapping, so a change to the entity's constructor
              // must be repeated in each one.
              _result = new HtStoreyInfo(_tmpId,_tmpServerId,_tmpContent,_tmpType,_tmpDelFlag,_tmpCreateBy,_tmpSort,_tmpDeptId,_tmpDeptName,_tmpParentDeptId,_tmpParentDeptName,_tmpProvinceCode,_tmpProvinceName,_tmpOnOffStatus,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpLevel,_tmpChildStoreyIds,_tmpParentServerId,_tmpParentId,_tmpAncestors,_tmpSeniorIds);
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

  // Fetches every row whose id appears in the list and completes with a list, never with null. The
  // SQL is built at call time because the number of placeholders depends on the list size.
  @Override
  public Object getVoByIdList(final List<String> ids,
      Continuation<? super List<HtStoreyInfo>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_storey_info where id in (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes one question mark per element, separated by commas. Example: three
    // ids produce "select * from ht_storey_info where id in (?,?,?) ". An empty list produces no
    // placeholders and binds no arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, since this query has no other placeholders. acquire
    // is given that count so the pooled object can hold every binding.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1. A duplicate id takes up two placeholders
    // but still matches its row once, so the result can be shorter than the input list.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtStoreyInfo>>() {
      @Override
      public List<HtStoreyInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
            final int _cursorIndexOfParentDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_id");
            final int _cursorIndexOfParentDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_name");
            final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
            final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
            final int _cursorIndexOfOnOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "on_Off_Status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfChildStoreyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_storey_ids");
            final int _cursorIndexOfParentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_server_id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfAncestors = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_server_ids");
            final int _cursorIndexOfSeniorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_ids");
            // The list is sized from the cursor's row count, so adding the rows needs no resizing.
            // Its order follows the rows SQLite returns, not the order of the ids passed in.
            final List<HtStoreyInfo> _result = new ArrayList<HtStoreyInfo>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop reads every row exactly once. An
            // empty cursor skips the loop and the method completes with an empty list.
            while(_cursor.moveToNext()) {
              final HtStoreyInfo _item_1;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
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
              final String _tmpProvinceCode;
              if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
                _tmpProvinceCode = null;
              } else {
                _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
              }
              final String _tmpProvinceName;
              if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                _tmpProvinceName = null;
              } else {
                _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
              }
              final String _tmpOnOffStatus;
              _tmpOnOffStatus = _cursor.getString(_cursorIndexOfOnOffStatus);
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
              final Integer _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              }
              final String _tmpChildStoreyIds;
              if (_cursor.isNull(_cursorIndexOfChildStoreyIds)) {
                _tmpChildStoreyIds = null;
              } else {
                _tmpChildStoreyIds = _cursor.getString(_cursorIndexOfChildStoreyIds);
              }
              final Long _tmpParentServerId;
              if (_cursor.isNull(_cursorIndexOfParentServerId)) {
                _tmpParentServerId = null;
              } else {
                _tmpParentServerId = _cursor.getLong(_cursorIndexOfParentServerId);
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final String _tmpAncestors;
              if (_cursor.isNull(_cursorIndexOfAncestors)) {
                _tmpAncestors = null;
              } else {
                _tmpAncestors = _cursor.getString(_cursorIndexOfAncestors);
              }
              final String _tmpSeniorIds;
              if (_cursor.isNull(_cursorIndexOfSeniorIds)) {
                _tmpSeniorIds = null;
              } else {
                _tmpSeniorIds = _cursor.getString(_cursorIndexOfSeniorIds);
              }
              _item_1 = new HtStoreyInfo(_tmpId,_tmpServerId,_tmpContent,_tmpType,_tmpDelFlag,_tmpCreateBy,_tmpSort,_tmpDeptId,_tmpDeptName,_tmpParentDeptId,_tmpParentDeptName,_tmpProvinceCode,_tmpProvinceName,_tmpOnOffStatus,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpLevel,_tmpChildStoreyIds,_tmpParentServerId,_tmpParentId,_tmpAncestors,_tmpSeniorIds);
              // Each built entity is appended in cursor order. No deduplication is needed, because
              // each table row appears only once in the result of the IN query.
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

  // Builds exactly the same "id in (...)" query as getVoByIdList. Every element of idsAndType is
  // bound as an id, and no type column appears in the WHERE clause, so elements are compared only
  // against id.
  @Override
  public Object getVoByIdListAndType(final List<String> idsAndType,
      Continuation<? super List<HtStoreyInfo>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ht_storey_info where id in (");
    final int _inputSize = idsAndType.size();
    // One placeholder per list element. Example: a list of two strings yields "in (?,?)" with both
    // bound as ids.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1 and advances once per element, so the nth element of the list
    // fills the nth placeholder.
    for (String _item : idsAndType) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtStoreyInfo>>() {
      @Override
      public List<HtStoreyInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
            final int _cursorIndexOfParentDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_id");
            final int _cursorIndexOfParentDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_name");
            final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
            final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
            final int _cursorIndexOfOnOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "on_Off_Status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfChildStoreyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_storey_ids");
            final int _cursorIndexOfParentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_server_id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfAncestors = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_server_ids");
            final int _cursorIndexOfSeniorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_ids");
            // The result list has as many entries as there are matching rows, read in SQLite's
            // order. Strings that match no id simply add nothing.
            final List<HtStoreyInfo> _result = new ArrayList<HtStoreyInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtStoreyInfo _item_1;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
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
              final String _tmpProvinceCode;
              if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
                _tmpProvinceCode = null;
              } else {
                _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
              }
              final String _tmpProvinceName;
              if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                _tmpProvinceName = null;
              } else {
                _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
              }
              final String _tmpOnOffStatus;
              _tmpOnOffStatus = _cursor.getString(_cursorIndexOfOnOffStatus);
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
              final Integer _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              }
              final String _tmpChildStoreyIds;
              if (_cursor.isNull(_cursorIndexOfChildStoreyIds)) {
                _tmpChildStoreyIds = null;
              } else {
                _tmpChildStoreyIds = _cursor.getString(_cursorIndexOfChildStoreyIds);
              }
              final Long _tmpParentServerId;
              if (_cursor.isNull(_cursorIndexOfParentServerId)) {
                _tmpParentServerId = null;
              } else {
                _tmpParentServerId = _cursor.getLong(_cursorIndexOfParentServerId);
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final String _tmpAncestors;
              if (_cursor.isNull(_cursorIndexOfAncestors)) {
                _tmpAncestors = null;
              } else {
                _tmpAncestors = _cursor.getString(_cursorIndexOfAncestors);
              }
              final String _tmpSeniorIds;
              if (_cursor.isNull(_cursorIndexOfSeniorIds)) {
                _tmpSeniorIds = null;
              } else {
                _tmpSeniorIds = _cursor.getString(_cursorIndexOfSeniorIds);
              }
              _item_1 = new HtStoreyInfo(_tmpId,_tmpServerId,_tmpContent,_tmpType,_tmpDelFlag,_tmpCreateBy,_tmpSort,_tmpDeptId,_tmpDeptName,_tmpParentDeptId,_tmpParentDeptName,_tmpProvinceCode,_tmpProvinceName,_tmpOnOffStatus,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpLevel,_tmpChildStoreyIds,_tmpParentServerId,_tmpParentId,_tmpAncestors,_tmpSeniorIds);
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

  // Finds a row that is not marked deleted, matching server id, department and creator together.
  // It completes with the first such row or with null.
  @Override
  public Object getVoByServerAndDeptIdAndUid(final String sid, final String did, final String uid,
      Continuation<? super HtStoreyInfo> $completion) {
    // del_flag=0 leaves out rows flagged by deleteLocalByServer. All three arguments are bound as
    // strings, including the server id and creator, which the adapters store from Long and long
    // values.
    final String _sql = "select * from ht_storey_info where server_id = ? AND app_dept_id=? AND create_by=? AND del_flag=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound in the order they appear in the WHERE clause: sid to 1, did to 2, uid to
    // 3. None of them is checked for null before bindString.
    _statement.bindString(_argIndex, sid);
    _argIndex = 2;
    _statement.bindString(_argIndex, did);
    _argIndex = 3;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtStoreyInfo>() {
      @Override
      public HtStoreyInfo call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
            final int _cursorIndexOfParentDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_id");
            final int _cursorIndexOfParentDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_name");
            final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
            final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
            final int _cursorIndexOfOnOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "on_Off_Status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfChildStoreyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_storey_ids");
            final int _cursorIndexOfParentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_server_id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfAncestors = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_server_ids");
            final int _cursorIndexOfSeniorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_ids");
            final HtStoreyInfo _result;
            // Only the first matching row becomes the result. Several rows that share these three
            // values would still return just one of them, with no ORDER BY to decide which.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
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
              final String _tmpProvinceCode;
              if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
                _tmpProvinceCode = null;
              } else {
                _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
              }
              final String _tmpProvinceName;
              if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                _tmpProvinceName = null;
              } else {
                _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
              }
              final String _tmpOnOffStatus;
              _tmpOnOffStatus = _cursor.getString(_cursorIndexOfOnOffStatus);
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
              final Integer _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              }
              final String _tmpChildStoreyIds;
              if (_cursor.isNull(_cursorIndexOfChildStoreyIds)) {
                _tmpChildStoreyIds = null;
              } else {
                _tmpChildStoreyIds = _cursor.getString(_cursorIndexOfChildStoreyIds);
              }
              final Long _tmpParentServerId;
              if (_cursor.isNull(_cursorIndexOfParentServerId)) {
                _tmpParentServerId = null;
              } else {
                _tmpParentServerId = _cursor.getLong(_cursorIndexOfParentServerId);
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final String _tmpAncestors;
              if (_cursor.isNull(_cursorIndexOfAncestors)) {
                _tmpAncestors = null;
              } else {
                _tmpAncestors = _cursor.getString(_cursorIndexOfAncestors);
              }
              final String _tmpSeniorIds;
              if (_cursor.isNull(_cursorIndexOfSeniorIds)) {
                _tmpSeniorIds = null;
              } else {
                _tmpSeniorIds = _cursor.getString(_cursorIndexOfSeniorIds);
              }
              _result = new HtStoreyInfo(_tmpId,_tmpServerId,_tmpContent,_tmpType,_tmpDelFlag,_tmpCreateBy,_tmpSort,_tmpDeptId,_tmpDeptName,_tmpParentDeptId,_tmpParentDeptName,_tmpProvinceCode,_tmpProvinceName,_tmpOnOffStatus,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpLevel,_tmpChildStoreyIds,_tmpParentServerId,_tmpParentId,_tmpAncestors,_tmpSeniorIds);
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

  // Finds a row that is not marked deleted, by its content text, type and creator. The name
  // argument is matched against the content column.
  @Override
  public Object getPersonTagByName(final String name, final String type, final String uid,
      Continuation<? super HtStoreyInfo> $completion) {
    // Every condition must hold together. Example: content "A", type "1" and creator "7" matches a
    // row with those values and del_flag 0, but not a copy of it with del_flag 1.
    final String _sql = "select * from ht_storey_info where content=? AND type=? AND del_flag=0 AND create_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // name, type and uid fill placeholders 1, 2 and 3 in that order, following the WHERE clause.
    _statement.bindString(_argIndex, name);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<HtStoreyInfo>() {
      @Override
      public HtStoreyInfo call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
            final int _cursorIndexOfParentDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_id");
            final int _cursorIndexOfParentDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_name");
            final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
            final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
            final int _cursorIndexOfOnOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "on_Off_Status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfChildStoreyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_storey_ids");
            final int _cursorIndexOfParentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_server_id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfAncestors = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_server_ids");
            final int _cursorIndexOfSeniorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_ids");
            final HtStoreyInfo _result;
            // An empty result completes with null. When several rows match, the first one SQLite
            // returns is used.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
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
              final String _tmpProvinceCode;
              if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
                _tmpProvinceCode = null;
              } else {
                _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
              }
              final String _tmpProvinceName;
              if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                _tmpProvinceName = null;
              } else {
                _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
              }
              final String _tmpOnOffStatus;
              _tmpOnOffStatus = _cursor.getString(_cursorIndexOfOnOffStatus);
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
              final Integer _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              }
              final String _tmpChildStoreyIds;
              if (_cursor.isNull(_cursorIndexOfChildStoreyIds)) {
                _tmpChildStoreyIds = null;
              } else {
                _tmpChildStoreyIds = _cursor.getString(_cursorIndexOfChildStoreyIds);
              }
              final Long _tmpParentServerId;
              if (_cursor.isNull(_cursorIndexOfParentServerId)) {
                _tmpParentServerId = null;
              } else {
                _tmpParentServerId = _cursor.getLong(_cursorIndexOfParentServerId);
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final String _tmpAncestors;
              if (_cursor.isNull(_cursorIndexOfAncestors)) {
                _tmpAncestors = null;
              } else {
                _tmpAncestors = _cursor.getString(_cursorIndexOfAncestors);
              }
              final String _tmpSeniorIds;
              if (_cursor.isNull(_cursorIndexOfSeniorIds)) {
                _tmpSeniorIds = null;
              } else {
                _tmpSeniorIds = _cursor.getString(_cursorIndexOfSeniorIds);
              }
              _result = new HtStoreyInfo(_tmpId,_tmpServerId,_tmpContent,_tmpType,_tmpDelFlag,_tmpCreateBy,_tmpSort,_tmpDeptId,_tmpDeptName,_tmpParentDeptId,_tmpParentDeptName,_tmpProvinceCode,_tmpProvinceName,_tmpOnOffStatus,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpLevel,_tmpChildStoreyIds,_tmpParentServerId,_tmpParentId,_tmpAncestors,_tmpSeniorIds);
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

  // Lists one creator's rows in one department that are not marked deleted, in ascending order of
  // sort. It completes with an empty list when none match.
  @Override
  public Object getListByUDept(final String did, final String uid,
      Continuation<? super List<HtStoreyInfo>> $completion) {
    // order by sort sorts ascending. Rows with equal sort values come out in no defined order.
    // Example: sort values 3, 1, 2 come back as 1, 2, 3.
    final String _sql = "select * from ht_storey_info where app_dept_id=? AND del_flag=0 AND create_by=?  order by sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // did fills the app_dept_id placeholder and uid fills the create_by placeholder. Rows whose
    // app_dept_id is NULL cannot equal a bound string, so they never appear here.
    _statement.bindString(_argIndex, did);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtStoreyInfo>>() {
      @Override
      public List<HtStoreyInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
            final int _cursorIndexOfParentDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_id");
            final int _cursorIndexOfParentDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_name");
            final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
            final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
            final int _cursorIndexOfOnOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "on_Off_Status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfChildStoreyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_storey_ids");
            final int _cursorIndexOfParentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_server_id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfAncestors = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_server_ids");
            final int _cursorIndexOfSeniorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_ids");
            // The list is sized to the cursor's row count and filled in the sorted order the query
            // returns.
            final List<HtStoreyInfo> _result = new ArrayList<HtStoreyInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtStoreyInfo _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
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
              final String _tmpProvinceCode;
              if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
                _tmpProvinceCode = null;
              } else {
                _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
              }
              final String _tmpProvinceName;
              if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                _tmpProvinceName = null;
              } else {
                _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
              }
              final String _tmpOnOffStatus;
              _tmpOnOffStatus = _cursor.getString(_cursorIndexOfOnOffStatus);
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
              final Integer _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              }
              final String _tmpChildStoreyIds;
              if (_cursor.isNull(_cursorIndexOfChildStoreyIds)) {
                _tmpChildStoreyIds = null;
              } else {
                _tmpChildStoreyIds = _cursor.getString(_cursorIndexOfChildStoreyIds);
              }
              final Long _tmpParentServerId;
              if (_cursor.isNull(_cursorIndexOfParentServerId)) {
                _tmpParentServerId = null;
              } else {
                _tmpParentServerId = _cursor.getLong(_cursorIndexOfParentServerId);
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final String _tmpAncestors;
              if (_cursor.isNull(_cursorIndexOfAncestors)) {
                _tmpAncestors = null;
              } else {
                _tmpAncestors = _cursor.getString(_cursorIndexOfAncestors);
              }
              final String _tmpSeniorIds;
              if (_cursor.isNull(_cursorIndexOfSeniorIds)) {
                _tmpSeniorIds = null;
              } else {
                _tmpSeniorIds = _cursor.getString(_cursorIndexOfSeniorIds);
              }
              // Each row becomes an entity through the shared 26-argument constructor, and the
              // list keeps the ascending sort order.
              _item = new HtStoreyInfo(_tmpId,_tmpServerId,_tmpContent,_tmpType,_tmpDelFlag,_tmpCreateBy,_tmpSort,_tmpDeptId,_tmpDeptName,_tmpParentDeptId,_tmpParentDeptName,_tmpProvinceCode,_tmpProvinceName,_tmpOnOffStatus,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpLevel,_tmpChildStoreyIds,_tmpParentServerId,_tmpParentId,_tmpAncestors,_tmpSeniorIds);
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

  // Applies the same filters as getListByUDept, written in a different order. AND does not depend
  // on order, so both methods return the same rows for the same arguments.
  @Override
  public Object getTypeListBySelectDeptId(final String did, final String uid,
      Continuation<? super List<HtStoreyInfo>> $completion) {
    // del_flag=0, department and creator all have to match, and the result is ordered by sort
    // ascending.
    final String _sql = "select * from ht_storey_info where  del_flag=0 AND app_dept_id=? AND create_by=?  order by sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is app_dept_id and placeholder 2 is create_by. The del_flag test uses a
    // literal and needs no binding.
    _statement.bindString(_argIndex, did);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtStoreyInfo>>() {
      @Override
      public List<HtStoreyInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
            final int _cursorIndexOfParentDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_id");
            final int _cursorIndexOfParentDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_name");
            final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
            final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
            final int _cursorIndexOfOnOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "on_Off_Status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfChildStoreyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_storey_ids");
            final int _cursorIndexOfParentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_server_id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfAncestors = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_server_ids");
            final int _cursorIndexOfSeniorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_ids");
            // An empty list, never null, is returned when no row matches. Otherwise rows are added
            // in sort order.
            final List<HtStoreyInfo> _result = new ArrayList<HtStoreyInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtStoreyInfo _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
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
              final String _tmpProvinceCode;
              if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
                _tmpProvinceCode = null;
              } else {
                _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
              }
              final String _tmpProvinceName;
              if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                _tmpProvinceName = null;
              } else {
                _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
              }
              final String _tmpOnOffStatus;
              _tmpOnOffStatus = _cursor.getString(_cursorIndexOfOnOffStatus);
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
              final Integer _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              }
              final String _tmpChildStoreyIds;
              if (_cursor.isNull(_cursorIndexOfChildStoreyIds)) {
                _tmpChildStoreyIds = null;
              } else {
                _tmpChildStoreyIds = _cursor.getString(_cursorIndexOfChildStoreyIds);
              }
              final Long _tmpParentServerId;
              if (_cursor.isNull(_cursorIndexOfParentServerId)) {
                _tmpParentServerId = null;
              } else {
                _tmpParentServerId = _cursor.getLong(_cursorIndexOfParentServerId);
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final String _tmpAncestors;
              if (_cursor.isNull(_cursorIndexOfAncestors)) {
                _tmpAncestors = null;
              } else {
                _tmpAncestors = _cursor.getString(_cursorIndexOfAncestors);
              }
              final String _tmpSeniorIds;
              if (_cursor.isNull(_cursorIndexOfSeniorIds)) {
                _tmpSeniorIds = null;
              } else {
                _tmpSeniorIds = _cursor.getString(_cursorIndexOfSeniorIds);
              }
              _item = new HtStoreyInfo(_tmpId,_tmpServerId,_tmpContent,_tmpType,_tmpDelFlag,_tmpCreateBy,_tmpSort,_tmpDeptId,_tmpDeptName,_tmpParentDeptId,_tmpParentDeptName,_tmpProvinceCode,_tmpProvinceName,_tmpOnOffStatus,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpLevel,_tmpChildStoreyIds,_tmpParentServerId,_tmpParentId,_tmpAncestors,_tmpSeniorIds);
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

  // Like getTypeListBySelectDeptId, but also keeps only rows at one level. Rows whose level column
  // is NULL never match any level value.
  @Override
  public Object getTypeListBySelectDeptIdWithLevel(final String did, final String uid,
      final int level, Continuation<? super List<HtStoreyInfo>> $completion) {
    // level is the first placeholder here, ahead of department and creator. That is why the bind
    // order below starts with it.
    final String _sql = "select * from ht_storey_info where  del_flag=0 AND level=? AND app_dept_id=? AND create_by=? order by sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The int level is widened to a long for binding. did then goes to placeholder 2 and uid to
    // placeholder 3.
    _statement.bindLong(_argIndex, level);
    _argIndex = 2;
    _statement.bindString(_argIndex, did);
    _argIndex = 3;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtStoreyInfo>>() {
      @Override
      public List<HtStoreyInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
            final int _cursorIndexOfParentDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_id");
            final int _cursorIndexOfParentDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_name");
            final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
            final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
            final int _cursorIndexOfOnOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "on_Off_Status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfChildStoreyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_storey_ids");
            final int _cursorIndexOfParentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_server_id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfAncestors = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_server_ids");
            final int _cursorIndexOfSeniorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_ids");
            // The list keeps the ascending sort order. Example: three rows at level 2 with sort
            // values 5, 1, 3 come back as 1, 3, 5.
            final List<HtStoreyInfo> _result = new ArrayList<HtStoreyInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtStoreyInfo _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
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
              final String _tmpProvinceCode;
              if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
                _tmpProvinceCode = null;
              } else {
                _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
              }
              final String _tmpProvinceName;
              if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                _tmpProvinceName = null;
              } else {
                _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
              }
              final String _tmpOnOffStatus;
              _tmpOnOffStatus = _cursor.getString(_cursorIndexOfOnOffStatus);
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
              final Integer _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              }
              final String _tmpChildStoreyIds;
              if (_cursor.isNull(_cursorIndexOfChildStoreyIds)) {
                _tmpChildStoreyIds = null;
              } else {
                _tmpChildStoreyIds = _cursor.getString(_cursorIndexOfChildStoreyIds);
              }
              final Long _tmpParentServerId;
              if (_cursor.isNull(_cursorIndexOfParentServerId)) {
                _tmpParentServerId = null;
              } else {
                _tmpParentServerId = _cursor.getLong(_cursorIndexOfParentServerId);
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final String _tmpAncestors;
              if (_cursor.isNull(_cursorIndexOfAncestors)) {
                _tmpAncestors = null;
              } else {
                _tmpAncestors = _cursor.getString(_cursorIndexOfAncestors);
              }
              final String _tmpSeniorIds;
              if (_cursor.isNull(_cursorIndexOfSeniorIds)) {
                _tmpSeniorIds = null;
              } else {
                _tmpSeniorIds = _cursor.getString(_cursorIndexOfSeniorIds);
              }
              _item = new HtStoreyInfo(_tmpId,_tmpServerId,_tmpContent,_tmpType,_tmpDelFlag,_tmpCreateBy,_tmpSort,_tmpDeptId,_tmpDeptName,_tmpParentDeptId,_tmpParentDeptName,_tmpProvinceCode,_tmpProvinceName,_tmpOnOffStatus,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpLevel,_tmpChildStoreyIds,_tmpParentServerId,_tmpParentId,_tmpAncestors,_tmpSeniorIds);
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

  // Lists all of one creator's rows in one department, ordered by sort, including rows marked
  // deleted. There is no del_flag condition, so rows flagged by deleteLocalByServer are returned
  // too.
  @Override
  public Object getAllTypeListByDeptId(final String did, final String uid,
      Continuation<? super List<HtStoreyInfo>> $completion) {
    // Only department and creator filter the rows. Example: two rows with del_flag 0 and one with
    // del_flag 1 in the department all come back, three in total.
    final String _sql = "select * from ht_storey_info where  app_dept_id=? AND create_by=?  order by sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, did);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<HtStoreyInfo>>() {
      @Override
      public List<HtStoreyInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
            final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "create_by");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_id");
            final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
            final int _cursorIndexOfParentDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_id");
            final int _cursorIndexOfParentDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_dept_name");
            final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "province_code");
            final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "province_name");
            final int _cursorIndexOfOnOffStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "on_Off_Status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
            final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
            final int _cursorIndexOfLastUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_upload_time");
            final int _cursorIndexOfAppTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_tenant_id");
            final int _cursorIndexOfAppDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_dept_id");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfChildStoreyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "child_storey_ids");
            final int _cursorIndexOfParentServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_server_id");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfAncestors = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_server_ids");
            final int _cursorIndexOfSeniorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "senior_ids");
            // Each entity keeps its delFlag value as read, so callers can tell deleted rows apart
            // after the query.
            final List<HtStoreyInfo> _result = new ArrayList<HtStoreyInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final HtStoreyInfo _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final Long _tmpServerId;
              if (_cursor.isNull(_cursorIndexOfServerId)) {
                _tmpServerId = null;
              } else {
                _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
              }
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final boolean _tmpDelFlag;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDelFlag);
              _tmpDelFlag = _tmp != 0;
              final long _tmpCreateBy;
              _tmpCreateBy = _cursor.getLong(_cursorIndexOfCreateBy);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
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
              final String _tmpProvinceCode;
              if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
                _tmpProvinceCode = null;
              } else {
                _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
              }
              final String _tmpProvinceName;
              if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                _tmpProvinceName = null;
              } else {
                _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
              }
              final String _tmpOnOffStatus;
              _tmpOnOffStatus = _cursor.getString(_cursorIndexOfOnOffStatus);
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
              final Integer _tmpLevel;
              if (_cursor.isNull(_cursorIndexOfLevel)) {
                _tmpLevel = null;
              } else {
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
              }
              final String _tmpChildStoreyIds;
              if (_cursor.isNull(_cursorIndexOfChildStoreyIds)) {
                _tmpChildStoreyIds = null;
              } else {
                _tmpChildStoreyIds = _cursor.getString(_cursorIndexOfChildStoreyIds);
              }
              final Long _tmpParentServerId;
              if (_cursor.isNull(_cursorIndexOfParentServerId)) {
                _tmpParentServerId = null;
              } else {
                _tmpParentServerId = _cursor.getLong(_cursorIndexOfParentServerId);
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final String _tmpAncestors;
              if (_cursor.isNull(_cursorIndexOfAncestors)) {
                _tmpAncestors = null;
              } else {
                _tmpAncestors = _cursor.getString(_cursorIndexOfAncestors);
              }
              final String _tmpSeniorIds;
              if (_cursor.isNull(_cursorIndexOfSeniorIds)) {
                _tmpSeniorIds = null;
              } else {
                _tmpSeniorIds = _cursor.getString(_cursorIndexOfSeniorIds);
              }
              _item = new HtStoreyInfo(_tmpId,_tmpServerId,_tmpContent,_tmpType,_tmpDelFlag,_tmpCreateBy,_tmpSort,_tmpDeptId,_tmpDeptName,_tmpParentDeptId,_tmpParentDeptName,_tmpProvinceCode,_tmpProvinceName,_tmpOnOffStatus,_tmpCreateTime,_tmpLastUpdateTime,_tmpDeleteTime,_tmpLastUploadTime,_tmpAppTenantId,_tmpAppDeptId,_tmpLevel,_tmpChildStoreyIds,_tmpParentServerId,_tmpParentId,_tmpAncestors,_tmpSeniorIds);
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

  // Marks rows as deleted by setting del_flag to 1 rather than removing them. It affects rows
  // whose server_id is in the list and whose create_by equals uid, and completes with how many
  // rows changed.
  @Override
  public Object deleteLocalByServer(final List<Long> serverTagIds, final long uid,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is built inside the callable, because its placeholder count depends on the list
        // size and no shared statement can cover every size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("update   ht_storey_info  SET del_flag =1 WHERE server_id in (");
        final int _inputSize = serverTagIds.size();
        // Example: two server ids give "update ht_storey_info SET del_flag =1 WHERE server_id in
        // (?,?) AND create_by=?". An empty list gives an IN clause with no placeholders, and only
        // the creator is bound.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND create_by=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // compileStatement creates a new statement on each call from the built text, instead of
        // borrowing a shared one as the other update methods do.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Each Long element is unboxed into bindLong. A null element in the list would throw a
        // NullPointerException during unboxing, before the transaction opens.
        for (Long _item : serverTagIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        // The creator placeholder follows all the id placeholders, at index 1 plus the list size.
        // Example: two ids put uid at index 3.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
          // The count includes rows that already had del_flag 1, because the UPDATE still touches
          // every row that matches the WHERE clause.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every mapped field is a string, a number or a boolean stored as
  // an integer. None of them needs a type converter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
