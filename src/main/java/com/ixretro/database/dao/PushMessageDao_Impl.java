/*
 * Stores PushMessageBean objects in the pushmessage table and reads them back, with one LiveData
 * read that follows table changes. Writes use a reusable insert-or-replace adapter and a shared
 * delete statement, each committed in its own transaction. The size query and the observed read
 * copy cursor rows into results and close the cursor in a finally block.
 */
package com.ixretro.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretro.database.data.push.PushMessageBean;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PushMessageDao_Impl implements PushMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PushMessageBean> __insertionAdapterOfPushMessageBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PushMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id, type and content to the three placeholders; the string fields become SQL NULL when
    // null, while type always goes through bindLong as a number.
    this.__insertionAdapterOfPushMessageBean = new EntityInsertionAdapter<PushMessageBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pushmessage` (`id`,`type`,`content`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushMessageBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pushmessage";
        return _query;
      }
    };
  }

  @Override
  public void insertPushToken(final PushMessageBean pushMessageBean) {
    __db.assertNotSuspendingTransaction();
    // An exception from insert skips setTransactionSuccessful, so endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushMessageBean.insert(pushMessageBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before and released after the transaction so the shared compiled statement isn't
    // handed out while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<PushMessageBean> obtainPushMessageBean() {
    final String _sql = "SELECT * FROM pushmessage LIMIT 0,1 ";
    // The pooled query is kept by the Callable rather than released after one read, because call()
    // reruns it each time the invalidation tracker reports a change to pushmessage; it returns to
    // the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pushmessage"}, false, new Callable<PushMessageBean>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public PushMessageBean call() throws Exception {
        // Called by the LiveData on Room's query executor for each refresh; only the cursor is
        // closed here, since the statement is reused on the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final PushMessageBean _result;
          if(_cursor.moveToFirst()) {
            _result = new PushMessageBean();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            _result.setContent(_cursor.getString(_cursorIndexOfContent));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int obtainPushMessageSize() {
    final String _sql = "SELECT COUNT(*) FROM pushmessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the 0 branch is only a fallback for an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
