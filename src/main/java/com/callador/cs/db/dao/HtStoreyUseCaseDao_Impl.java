package com.callador.cs.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.db.entity.HtStoreyUseCase;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the storey use case table. The constructor prepares the insert,
 * delete, update and raw-update statements; the methods run them inside transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HtStoreyUseCaseDao_Impl implements HtStoreyUseCaseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HtStoreyUseCase> __insertionAdapterOfHtStoreyUseCase;

  private final EntityInsertionAdapter<HtStoreyUseCase> __insertionAdapterOfHtStoreyUseCase_1;

  private final EntityDeletionOrUpdateAdapter<HtStoreyUseCase> __deletionAdapterOfHtStoreyUseCase;

  private final EntityDeletionOrUpdateAdapter<HtStoreyUseCase> __updateAdapterOfHtStoreyUseCase;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptIdBySql;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeptUIdBySql;

  public HtStoreyUseCaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtStoreyUseCase = new EntityInsertionAdapter<HtStoreyUseCase>(__db) {
      @Override
      protected String createQuery() {
        // On an id conflict SQLite deletes the stored row and inserts this one, so every column is
        // overwritten, including ones the caller left null.
        return "INSERT OR REPLACE INTO `ht_storey_use_case` (`id`,`server_id`,`use_place_type`,`use_place_id`,`server_use_place_id`,`storey_id`,`create_time`,`last_update_time`,`create_by`,`server_storey_id`,`last_upload_time`,`delete_time`,`del_flag`,`app_tenant_id`,`app_dept_id`,`relation_use_place_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtStoreyUseCase value) {
        // Placeholder order must match the column list above: sixteen values, with id at index 1.
        // bindString rejects null, so id, use place type, use place id and storey id must be set
        // before inserting.
        stmt.bindString(1, value.getId());
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerId());
        }
        stmt.bindString(3, value.getUsePlaceType());
        stmt.bindString(4, value.getUsePlaceId());
        if (value.getServerUsePlaceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getServerUsePlaceId());
        }
        stmt.bindString(6, value.getStoreyId());
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getLastUpdateTime());
        stmt.bindLong(9, value.getCreateBy());
        if (value.getServerStoreyId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getServerStoreyId());
        }
        if (value.getLastUploadTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLastUploadTime());
        }
        if (value.getDeleteTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDeleteTime());
        }
        // del_flag is stored as an integer: 1 for true, 0 for false.
        final int _tmp = value.getDelFlag() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getAppTenantId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppDeptId());
        }
        if (value.getRelationUsePlaceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRelationUsePlaceId());
        }
      }
    };
    this.__insertionAdapterOfHtStoreyUseCase_1 = new EntityInsertionAdapter<HtStoreyUseCase>(__db) {
      @Override
      protected String createQuery() {
        // Same columns as the replacing insert, but an existing id leaves the stored row
        // untouched. In that case the insert returns -1 instead of a row id.
        return "INSERT OR IGNORE INTO `ht_storey_use_case` (`id`,`server_id`,`use_place_type`,`use_place_id`,`server_use_place_id`,`storey_id`,`create_time`,`last_update_time`,`create_by`,`server_storey_id`,`last_upload_time`,`delete_time`,`del_flag`,`app_tenant_id`,`app_dept_id`,`relation_use_place_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtStoreyUseCase value) {
        stmt.bindString(1, value.getId());
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerId());
        }
        stmt.bindString(3, value.getUsePlaceType());
        stmt.bindString(4, value.getUsePlaceId());
        if (value.getServerUsePlaceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getServerUsePlaceId());
        }
        stmt.bindString(6, value.getStoreyId());
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getLastUpdateTime());
        stmt.bindLong(9, value.getCreateBy());
        if (value.getServerStoreyId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getServerStoreyId());
        }
        if (value.getLastUploadTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLastUploadTime());
        }
        if (value.getDeleteTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDeleteTime());
        }
        final int _tmp = value.getDelFlag() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getAppTenantId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppDeptId());
        }
        if (value.getRelationUsePlaceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRelationUsePlaceId());
        }
      }
    };
    this.__deletionAdapterOfHtStoreyUseCase = new EntityDeletionOrUpdateAdapter<HtStoreyUseCase>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is matched; every other field of the passed entity is ignored.
        return "DELETE FROM `ht_storey_use_case` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtStoreyUseCase value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfHtStoreyUseCase = new EntityDeletionOrUpdateAdapter<HtStoreyUseCase>(__db) {
      @Override
      protected String createQuery() {
        // The key appears twice. id is rewritten with its own value and is also used in the WHERE,
        // so a row's identity never changes. A constraint failure aborts the statement, and the
        // surrounding transaction is rolled back.
        return "UPDATE OR ABORT `ht_storey_use_case` SET `id` = ?,`server_id` = ?,`use_place_type` = ?,`use_place_id` = ?,`server_use_place_id` = ?,`storey_id` = ?,`create_time` = ?,`last_update_time` = ?,`create_by` = ?,`server_storey_id` = ?,`last_upload_time` = ?,`delete_time` = ?,`del_flag` = ?,`app_tenant_id` = ?,`app_dept_id` = ?,`relation_use_place_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HtStoreyUseCase value) {
        stmt.bindString(1, value.getId());
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerId());
        }
        stmt.bindString(3, value.getUsePlaceType());
        stmt.bindString(4, value.getUsePlaceId());
        if (value.getServerUsePlaceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getServerUsePlaceId());
        }
        stmt.bindString(6, value.getStoreyId());
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getLastUpdateTime());
        stmt.bindLong(9, value.getCreateBy());
        if (value.getServerStoreyId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getServerStoreyId());
        }
        if (value.getLastUploadTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLastUploadTime());
        }
        if (value.getDeleteTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getDeleteTime());
        }
        final int _tmp = value.getDelFlag() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getAppTenantId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAppTenantId());
        }
        if (value.getAppDeptId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppDeptId());
        }
        if (value.getRelationUsePlaceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRelationUsePlaceId());
        }
        // Index 17 is the WHERE id and gets the same value as index 1.
        stmt.bindString(17, value.getId());
      }
    };
    this.__preparedStmtOfUpdateBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves ownership: every row created by the second argument gets the first argument as its
        // creator.
        final String _query = "update  ht_storey_use_case SET create_by =?  WHERE create_by=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only fills rows whose department is missing or empty; rows that already have one keep
        // it.
        final String _query = "update  ht_storey_use_case SET  app_dept_id=?   , last_update_time=?  WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeptUIdBySql = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets rows whose creator is 0 and gives them both a department and a real creator in
        // one pass.
        final String _query = "update  ht_storey_use_case SET  app_dept_id=?   , last_update_time=? ,create_by=?   WHERE (app_dept_id IS NULL OR app_dept_id ='') AND create_by=0 ";
        return _query;
      }
    };
  }

  // The result is Object because this is a suspend call; the row id arrives through the
  // continuation. The transaction covers one statement, so a failure leaves the table unchanged.
  @Override
  public Object add(final HtStoreyUseCase htStoreyUseCase,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only after the insert succeeds. If the insert
        // throws, endTransaction in finally rolls the work back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfHtStoreyUseCase.insertAndReturnId(htStoreyUseCase);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Ids come back in array order. One transaction covers the whole array, so a failure on any
  // element rolls back all of them. An empty array yields an empty list.
  @Override
  public Object add(final HtStoreyUseCase[] htStoreyUseCase,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfHtStoreyUseCase.insertAndReturnIdsList(htStoreyUseCase);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // A row already present by id is kept as it is; check for -1 to tell a skip from an insert.
  @Override
  public Object addIgnore(final HtStoreyUseCase htStoreyUseCase,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfHtStoreyUseCase_1.insertAndReturnId(htStoreyUseCase);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the number of rows removed, which is 0 when no row has that id.
  @Override
  public Object delete(final HtStoreyUseCase htStoreyUseCase,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __deletionAdapterOfHtStoreyUseCase.handle(htStoreyUseCase);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the total of deleted rows across the array, all in one transaction.
  @Override
  public Object delete(final HtStoreyUseCase[] htStoreyUseCase,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __deletionAdapterOfHtStoreyUseCase.handleMultiple(htStoreyUseCase);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns 0 when no row has the entity's id; nothing is inserted in that case.
  @Override
  public Object update(final HtStoreyUseCase htStoreyUseCase,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfHtStoreyUseCase.handle(htStoreyUseCase);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the total of updated rows; one failing element rolls back the whole batch.
  @Override
  public Object update(final HtStoreyUseCase[] htStoreyUseCase,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfHtStoreyUseCase.handleMultiple(htStoreyUseCase);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Binding order follows the SQL: uid is the new creator and defaultId is the creator being
  // replaced. Returns the number of rows changed.
  @Override
  public Object updateBySql(final long uid, final long defaultId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is reused across calls, so it must be released in the outer finally
        // for later callers to acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBySql.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, defaultId);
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
  public Object updateDeptIdBySql(final String deptId, final long updateTime, final long uid,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeptIdBySql.acquire();
        int _argIndex = 1;
        // A null deptId writes NULL, so the matched rows still count as unassigned afterwards.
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

  // Unlike updateDeptIdBySql, uid here is written as the new creator rather than used as a filter.
  @Override
  public Object updateDeptUIdBySql(final String deptId, final long updateTime, final long uid,
      Continuation<? super Integer> $completion) {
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

}
