/*
 * Stores and reads county rows in the SQLite table county_entity through Room, returning results
 * to Kotlin coroutines. Both add overloads write through one shared insertion adapter that uses
 * INSERT OR REPLACE. The three readers each bind a pooled RoomSQLiteQuery, walk a cursor and copy
 * its five columns into CountyEntity objects. Each DAO method wraps its work in a Callable passed
 * to CoroutinesRoom.execute and runs it inside a transaction that is marked successful only after
 * the work returns, so an exception ends it without commit.
 */
package com.callador.cs.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.db.entity.CountyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class HtCountyDao_Impl implements HtCountyDao {
  private final RoomDatabase db;

  /**
   * Built once in the constructor and shared by both add overloads, so each insert reuses the
   * statement built from createQuery.
   */
  private final EntityInsertionAdapter<CountyEntity> __insertionAdapterOfCountyEntity;

  public HtCountyDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCountyEntity = new EntityInsertionAdapter<CountyEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved entity with id 0 does not write 0 as
        // its key, while any other id is written as given. OR REPLACE makes a row that clashes on
        // a unique or primary key overwrite the existing one instead of failing.
        return "INSERT OR REPLACE INTO `county_entity` (`id`,`county_name`,`county_code`,`city_code`,`sorts`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CountyEntity value) {
        // Positions 1 to 5 must follow the column order in createQuery; reordering either side
        // writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getCountyName());
        stmt.bindString(3, value.getCountyCode());
        stmt.bindString(4, value.getCityCode());
        stmt.bindLong(5, value.getSort());
      }
    };
  }

  @Override
  public Object add(final CountyEntity htAddressInfo, Continuation<? super Long> $completion) {
    // The true flag asks Room to run the Callable inside a transaction context, and the explicit
    // begin and end below make the insert one unit.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the row id of the inserted or replacing row to the suspended caller.
          Long _result = __insertionAdapterOfCountyEntity.insertAndReturnId(htAddressInfo);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object add(final CountyEntity[] htAddressInfo, Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // The ids list follows the order of the array, and because all rows share one
          // transaction, an exception on any row stops the commit of them all.
          List<Long> _result = __insertionAdapterOfCountyEntity.insertAndReturnIdsList(htAddressInfo);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDetail(final String id, Continuation<? super CountyEntity> $completion) {
    final String _sql = "select * from county_entity where id = ?";
    // The statement comes from a shared pool with one bind slot and must go back through release,
    // done in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // This signal goes to CoroutinesRoom.execute so that cancelling the calling coroutine can be
    // tied to the query; the cursor query itself is given null.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<CountyEntity>() {
      @Override
      public CountyEntity call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            // Column indexes are looked up by name once per query, and a missing column throws
            // here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "county_name");
            final int _cursorIndexOfCountyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "county_code");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sorts");
            final CountyEntity _result;
            // Only the first row is read; with no matching id the method returns null instead of
            // throwing.
            if(_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpCountyName;
              // Text columns keep SQL NULL as Java null, while id and sorts are read straight with
              // getInt.
              if (_cursor.isNull(_cursorIndexOfCountyName)) {
                _tmpCountyName = null;
              } else {
                _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
              }
              final String _tmpCountyCode;
              if (_cursor.isNull(_cursorIndexOfCountyCode)) {
                _tmpCountyCode = null;
              } else {
                _tmpCountyCode = _cursor.getString(_cursorIndexOfCountyCode);
              }
              final String _tmpCityCode;
              if (_cursor.isNull(_cursorIndexOfCityCode)) {
                _tmpCityCode = null;
              } else {
                _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
              }
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              _result = new CountyEntity(_tmpId,_tmpCountyName,_tmpCountyCode,_tmpCityCode,_tmpSort);
            } else {
              _result = null;
            }
            // Marks success even though nothing was written, so the read closes as a normal commit
            // instead of being rolled back.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement released even when mapping throws; the pooled
            // statement is released inside the Callable, so each call runs its query once.
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDetailByName(final String name, Continuation<? super CountyEntity> $completion) {
    // Matches county_name exactly with SQLite's default comparison; since there is no ORDER BY,
    // when several rows share a name, which one comes back first is not fixed.
    final String _sql = "select * from county_entity where county_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<CountyEntity>() {
      @Override
      public CountyEntity call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "county_name");
            final int _cursorIndexOfCountyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "county_code");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sorts");
            final CountyEntity _result;
            if(_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpCountyName;
              if (_cursor.isNull(_cursorIndexOfCountyName)) {
                _tmpCountyName = null;
              } else {
                _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
              }
              final String _tmpCountyCode;
              if (_cursor.isNull(_cursorIndexOfCountyCode)) {
                _tmpCountyCode = null;
              } else {
                _tmpCountyCode = _cursor.getString(_cursorIndexOfCountyCode);
              }
              final String _tmpCityCode;
              if (_cursor.isNull(_cursorIndexOfCityCode)) {
                _tmpCityCode = null;
              } else {
                _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
              }
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              _result = new CountyEntity(_tmpId,_tmpCountyName,_tmpCountyCode,_tmpCityCode,_tmpSort);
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
    }, $completion);
  }

  @Override
  public Object getList(Continuation<? super List<CountyEntity>> $completion) {
    // There is no ORDER BY, so the sorts column does not set the order of the list and row order
    // is whatever SQLite returns.
    final String _sql = "select * from county_entity ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<CountyEntity>>() {
      @Override
      public List<CountyEntity> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "county_name");
            final int _cursorIndexOfCountyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "county_code");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "city_code");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sorts");
            // The list is sized from the cursor's row count so that adding every row needs no
            // regrowth.
            final List<CountyEntity> _result = new ArrayList<CountyEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row in turn; an
            // empty table yields an empty list, never null.
            while(_cursor.moveToNext()) {
              final CountyEntity _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpCountyName;
              if (_cursor.isNull(_cursorIndexOfCountyName)) {
                _tmpCountyName = null;
              } else {
                _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
              }
              final String _tmpCountyCode;
              if (_cursor.isNull(_cursorIndexOfCountyCode)) {
                _tmpCountyCode = null;
              } else {
                _tmpCountyCode = _cursor.getString(_cursorIndexOfCountyCode);
              }
              final String _tmpCityCode;
              if (_cursor.isNull(_cursorIndexOfCityCode)) {
                _tmpCityCode = null;
              } else {
                _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
              }
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              // Each row becomes a new CountyEntity with the same five-argument constructor that
              // the single-row readers use.
              _item = new CountyEntity(_tmpId,_tmpCountyName,_tmpCountyCode,_tmpCityCode,_tmpSort);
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
    }, $completion);
  }

  /**
   * The entity needs no Room type converters, so this returns an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
