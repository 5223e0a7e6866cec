package com.callador.cs.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callador.cs.db.entity.KeyBoardEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HtKeyBoardDao_Impl implements HtKeyBoardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KeyBoardEntity> __insertionAdapterOfKeyBoardEntity_REPLACE;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HtKeyBoardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyBoardEntity_REPLACE = new EntityInsertionAdapter<KeyBoardEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `key_board_entity` (`id`,`level`,`cols`,`label_name`,`keyword`,`text_content`,`type`,`image_path`,`sort`,`parent_sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KeyBoardEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLevel());
        statement.bindLong(3, entity.getCols());
        if (entity.getLabelName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLabelName());
        }
        if (entity.getKeyword() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKeyword());
        }
        if (entity.getTextContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTextContent());
        }
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        if (entity.getImagePath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImagePath());
        }
        statement.bindLong(9, entity.getSort());
        statement.bindLong(10, entity.getParentSort());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from key_board_entity";
        return _query;
      }
    };
  }

  @Override
  public Object add(final KeyBoardEntity[] keyBoardEntity, 
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfKeyBoardEntity_REPLACE.insertAndReturnIdsList(keyBoardEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(
      final Continuation<? super List<KeyBoardEntity>> $completion) {
    final String _sql = "select * from key_board_entity order by parent_sort, level, sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<KeyBoardEntity>>() {
      @Override
      @NonNull
      public List<KeyBoardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<KeyBoardEntity> _result = new ArrayList<KeyBoardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_KeyBoardEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private KeyBoardEntity __entityCursorConverter_KeyBoardEntity(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfLevel = CursorUtil.getColumnIndex(cursor, "level");
    final int _cursorIndexOfCols = CursorUtil.getColumnIndex(cursor, "cols");
    final int _cursorIndexOfLabelName = CursorUtil.getColumnIndex(cursor, "label_name");
    final int _cursorIndexOfKeyword = CursorUtil.getColumnIndex(cursor, "keyword");
    final int _cursorIndexOfTextContent = CursorUtil.getColumnIndex(cursor, "text_content");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndex(cursor, "image_path");
    final int _cursorIndexOfSort = CursorUtil.getColumnIndex(cursor, "sort");
    final int _cursorIndexOfParentSort = CursorUtil.getColumnIndex(cursor, "parent_sort");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpLevel;
    if (_cursorIndexOfLevel == -1) {
      _tmpLevel = 0;
    } else {
      _tmpLevel = cursor.getInt(_cursorIndexOfLevel);
    }
    final int _tmpCols;
    if (_cursorIndexOfCols == -1) {
      _tmpCols = 0;
    } else {
      _tmpCols = cursor.getInt(_cursorIndexOfCols);
    }
    final String _tmpLabelName;
    if (_cursorIndexOfLabelName == -1 || cursor.isNull(_cursorIndexOfLabelName)) {
      _tmpLabelName = null;
    } else {
      _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
    }
    final String _tmpKeyword;
    if (_cursorIndexOfKeyword == -1 || cursor.isNull(_cursorIndexOfKeyword)) {
      _tmpKeyword = null;
    } else {
      _tmpKeyword = cursor.getString(_cursorIndexOfKeyword);
    }
    final String _tmpTextContent;
    if (_cursorIndexOfTextContent == -1 || cursor.isNull(_cursorIndexOfTextContent)) {
      _tmpTextContent = null;
    } else {
      _tmpTextContent = cursor.getString(_cursorIndexOfTextContent);
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = cursor.getString(_cursorIndexOfType);
    }
    final String _tmpImagePath;
    if (_cursorIndexOfImagePath == -1 || cursor.isNull(_cursorIndexOfImagePath)) {
      _tmpImagePath = null;
    } else {
      _tmpImagePath = cursor.getString(_cursorIndexOfImagePath);
    }
    final int _tmpSort;
    if (_cursorIndexOfSort == -1) {
      _tmpSort = 0;
    } else {
      _tmpSort = cursor.getInt(_cursorIndexOfSort);
    }
    final int _tmpParentSort;
    if (_cursorIndexOfParentSort == -1) {
      _tmpParentSort = 0;
    } else {
      _tmpParentSort = cursor.getInt(_cursorIndexOfParentSort);
    }
    return new KeyBoardEntity(_tmpId,_tmpLevel,_tmpCols,_tmpLabelName,_tmpKeyword,_tmpTextContent,_tmpType,_tmpImagePath,_tmpSort,_tmpParentSort);
  }
}
