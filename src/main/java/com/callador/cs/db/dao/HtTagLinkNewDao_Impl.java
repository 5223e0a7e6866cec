package com.callador.cs.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.db.entity.HtTagLinkNew;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtTagLinkNewDao_Impl implements HtTagLinkNewDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HtTagLinkNew> __insertionAdapterOfHtTagLinkNew_REPLACE;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public HtTagLinkNewDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtTagLinkNew_REPLACE = new EntityInsertionAdapter<HtTagLinkNew>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ht_tag_link_new` (`use_place_id`,`use_type`,`title`,`tag_id`,`type`,`source`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HtTagLinkNew entity) {
        statement.bindString(1, entity.getUsePlaceId());
        statement.bindString(2, entity.getUseType());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getTagId());
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getSource() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSource());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from ht_tag_link_new where tag_id = ? AND use_place_id = ? AND use_type = ?";
        return _query;
      }
    };
  }

  @Override
  public Object add(final HtTagLinkNew htTagLinkNew, 
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHtTagLinkNew_REPLACE.insertAndReturnId(htTagLinkNew);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String tagId, final String usePlaceId, final String useType, 
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (tagId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tagId);
        }
        _argIndex++;
        if (usePlaceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, usePlaceId);
        }
        _argIndex++;
        if (useType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, useType);
        }
        _argIndex++;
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
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private HtTagLinkNew __entityCursorConverter_HtTagLinkNew(@NonNull final Cursor cursor) {
    final int _cursorIndexOfUsePlaceId = CursorUtil.getColumnIndex(cursor, "use_place_id");
    final int _cursorIndexOfUseType = CursorUtil.getColumnIndex(cursor, "use_type");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfTagId = CursorUtil.getColumnIndex(cursor, "tag_id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndex(cursor, "source");
    final String _tmpUsePlaceId;
    if (_cursorIndexOfUsePlaceId == -1) {
      _tmpUsePlaceId = null;
    } else {
      _tmpUsePlaceId = cursor.getString(_cursorIndexOfUsePlaceId);
    }
    final String _tmpUseType;
    if (_cursorIndexOfUseType == -1) {
      _tmpUseType = null;
    } else {
      _tmpUseType = cursor.getString(_cursorIndexOfUseType);
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpTagId;
    if (_cursorIndexOfTagId == -1) {
      _tmpTagId = null;
    } else {
      _tmpTagId = cursor.getString(_cursorIndexOfTagId);
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = cursor.getString(_cursorIndexOfType);
    }
    final String _tmpSource;
    if (_cursorIndexOfSource == -1 || cursor.isNull(_cursorIndexOfSource)) {
      _tmpSource = null;
    } else {
      _tmpSource = cursor.getString(_cursorIndexOfSource);
    }
    return new HtTagLinkNew(_tmpUsePlaceId,_tmpUseType,_tmpTitle,_tmpTagId,_tmpType,_tmpSource);
  }
}
