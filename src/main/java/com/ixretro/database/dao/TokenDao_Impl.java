/*
 * Room-style implementation of TokenDao over the token table, which holds a userid and an
 * AuthToken. The constructor builds the insert and update adapters and one shared DELETE statement
 * once. The write methods run these inside a transaction. The two readers run the same one-row
 * SELECT: findToken runs it once on the calling thread, and findAllToken returns LiveData that
 * reruns it whenever the token table changes.
 */
package com.ixretro.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretro.database.data.ABToken;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TokenDao_Impl implements TokenDao {
  /**
   * The database that every statement here runs against; the adapters below are built from this
   * same instance.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every insertToken call; INSERT OR REPLACE makes a token whose
   * userid is already stored overwrite that row instead of failing.
   */
  private final EntityInsertionAdapter<ABToken> __insertionAdapterOfABToken;

  private final EntityDeletionOrUpdateAdapter<ABToken> __updateAdapterOfABToken;

  /**
   * Reused DELETE statement; each use must pair acquire with release, as deleteAll does, or later
   * callers compile fresh copies.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfABToken = new EntityInsertionAdapter<ABToken>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `token` (`userid`,`AuthToken`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ABToken value) {
        // Placeholders bind in the order of the column list above: 1 is userid, 2 is AuthToken.
        // The id is bound as a long and read back with getInt.
        stmt.bindLong(1, value.getId());
        // A null token is stored as SQL NULL because bindString rejects null.
        if (value.getAuthToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthToken());
        }
      }
    };
    this.__updateAdapterOfABToken = new EntityDeletionOrUpdateAdapter<ABToken>(__db) {
      @Override
      public String createQuery() {
        // The new userid and the WHERE key are the same id, so the row keeps its key; if no row
        // has that userid, nothing changes and no row is added.
        return "UPDATE OR REPLACE `token` SET `userid` = ?,`AuthToken` = ? WHERE `userid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ABToken value) {
        stmt.bindLong(1, value.getId());
        if (value.getAuthToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthToken());
        }
        // Placeholder 3 fills the WHERE clause, which picks the row to update by its current
        // userid.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM token";
        return _query;
      }
    };
  }

  @Override
  public void insertToken(final ABToken tokenBean) {
    // Fails fast when called inside a suspending transaction's coroutine context, where this
    // blocking access is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfABToken.insert(tokenBean);
      // Marks the work to be committed; if insert throws, this is skipped and endTransaction in
      // finally rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateToken(final ABToken tokenBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one row and returns the changed-row count, which is
      // dropped here, so the caller cannot tell that no row matched.
      __updateAdapterOfABToken.handle(tokenBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after it closes, so
    // no other caller shares it while it runs.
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
  public LiveData<ABToken> findAllToken() {
    // LIMIT 0,1 means offset 0 and at most one row; with no ORDER BY, SQLite decides which row
    // comes first when the table holds more than one.
    final String _sql = "SELECT * FROM token LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns the Callable whenever the token table is invalidated and posts the new
    // result; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"token"}, false, new Callable<ABToken>() {
      @Override
      public ABToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthToken");
          final ABToken _result;
          // An empty table yields null, so observers receive a null value rather than no emission.
          if(_cursor.moveToFirst()) {
            _result = new ABToken();
            _result.setId(_cursor.getInt(_cursorIndexOfUserid));
            _result.setAuthToken(_cursor.getString(_cursorIndexOfAuthToken));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is reused on every rerun, so it can go back to the pool only once the
        // Callable itself is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public ABToken findToken() {
    final String _sql = "SELECT * FROM token LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike findAllToken, this runs the query once and blocks the calling thread. It returns null
    // when the table is empty.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "AuthToken");
      final ABToken _result;
      if(_cursor.moveToFirst()) {
        _result = new ABToken();
        _result.setId(_cursor.getInt(_cursorIndexOfUserid));
        _result.setAuthToken(_cursor.getString(_cursorIndexOfAuthToken));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query runs only once here, so it goes back to the pool as soon as the cursor closes.
      _statement.release();
    }
  }
}
