/*
 * Reads and deletes rows of the ht_weather_info table as Room suspend functions. Each method
 * passes a Callable to CoroutinesRoom.execute, which completes the given Continuation with the
 * Callable's result. delete runs the adapter's prepared DELETE once per entity, keyed by id,
 * inside one transaction, and returns the number of rows removed. getAllData maps each row into an
 * HtWeatherInfoOld, where every column except id may be NULL and is kept as null.
 */
package com.callador.cs.dbold.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.dbold.entity.HtWeatherInfoOld;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtWeatherDaoOld_Impl implements HtWeatherDaoOld {
  // The database used by both methods and by the delete adapter, which compiles its statement
  // against it.
  private final RoomDatabase db;

  // One adapter per DAO instance, reused across delete calls.
  private final EntityDeletionOrUpdateAdapter<HtWeatherInfoOld> deletionAdapterOfHtWeatherInfoOld;

  public HtWeatherDaoOld_Impl(final RoomDatabase db) {
    this.db = db;
    this.deletionAdapterOfHtWeatherInfoOld = new EntityDeletionOrUpdateAdapter<HtWeatherInfoOld>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final HtWeatherInfoOld entity) {
        // Fills the query's single placeholder with the id, so only the primary key decides which
        // row is deleted.
        statement.bindString(1, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `ht_weather_info` WHERE `id` = ?";
      }
    };
  }

  @Override
  public Object delete(final HtWeatherInfoOld[] dbInfo,
      final Continuation<? super Integer> $completion) {
    // true tells CoroutinesRoom that the Callable opens a transaction.
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        // If handleMultiple throws partway, setTransactionSuccessful is never reached, and
        // endTransaction in finally undoes the deletes already made.
        db.beginTransaction();
        try {
          // The sum counts matched rows only. Entities whose ids are not in the table add 0, so
          // the result can be smaller than the array length.
          _total += deletionAdapterOfHtWeatherInfoOld.handleMultiple(dbInfo);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllData(final Continuation<? super List<HtWeatherInfoOld>> $completion) {
    final String _sql = "select * from ht_weather_info";
    // Zero bind arguments, because the SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HtWeatherInfoOld>>() {
      @Override
      public List<HtWeatherInfoOld> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indices are resolved by name before the loop. A renamed or missing column
          // throws at once instead of being misread.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReportTime = CursorUtil.getColumnIndexOrThrow(_cursor, "report_time");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfWindDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_direction");
          final int _cursorIndexOfWindPower = CursorUtil.getColumnIndexOrThrow(_cursor, "wind_power");
          final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "max_temperature");
          final int _cursorIndexOfMinTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "min_temperature");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "area_code");
          // Capacity is taken from the row count. No rows gives an empty list rather than null.
          final List<HtWeatherInfoOld> _result = new ArrayList<HtWeatherInfoOld>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HtWeatherInfoOld _item;
            final String _tmpId;
            // id is read without a null check, unlike every other column below.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpReportTime;
            // Each text column is tested with isNull first, so a stored NULL reaches the entity as
            // null. All eight columns after id follow the same pattern.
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
              // Temperature values are kept as text, so no numeric parsing or range check happens
              // here.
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
            // Arguments are positional and must stay in the order of the HtWeatherInfoOld
            // constructor.
            _item = new HtWeatherInfoOld(_tmpId,_tmpReportTime,_tmpWeather,_tmpTemperature,_tmpWindDirection,_tmpWindPower,_tmpMaxTemperature,_tmpMinTemperature,_tmpAreaCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on failure, closing the cursor and handing the pooled query back.
          // _statement is unusable afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because every column maps straight to String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
