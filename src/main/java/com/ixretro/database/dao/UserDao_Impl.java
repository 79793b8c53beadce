/*
 * Room-style implementation of UserDao over the user table, which has ten text columns keyed by
 * userid. The constructor prepares one INSERT OR REPLACE adapter and one shared DELETE statement,
 * and insertUser and deleteAll run them inside a transaction. obtainUser and obtainUserFlowable
 * run the same one-row SELECT and copy each column onto a new ABUser. The first returns LiveData
 * that is refreshed on every change to user; the second runs once.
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

import com.ixretro.database.data.ABUser;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every statement runs on; the LiveData invalidation tracker also comes from it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every insertUser call; its placeholder order follows the column
   * list in createQuery.
   */
  private final EntityInsertionAdapter<ABUser> __insertionAdapterOfABUser;

  /**
   * Reused DELETE statement that must be released after each acquire, as deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfABUser = new EntityInsertionAdapter<ABUser>(__db) {
      @Override
      public String createQuery() {
        // Because userid is the primary key, inserting a user whose id is already stored
        // overwrites that whole row. A new id adds a second row, and the one-row reads below
        // return only one of the rows.
        return "INSERT OR REPLACE INTO `user` (`userid`,`token`,`name`,`nickname`,`email`,`mobile`,`imageUrl`,`passwd`,`role`,`logchannel`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ABUser value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // ABUser's getters for these nine columns turn null into "", so these null checks never
        // fire; a missing value is stored as an empty string, not NULL, and reads give "" back.
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getPasswd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPasswd());
        }
        if (value.getRole() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRole());
        }
        if (value.getLogchannel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLogchannel());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final ABUser user) {
    // Fails fast when called inside a suspending transaction's coroutine context, where blocking
    // access is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfABUser.insert(user);
      // Skipped if insert throws, so endTransaction in finally then rolls the work back instead of
      // committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released only after it ends, so the shared
    // statement is never used by two callers at once.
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
  public LiveData<ABUser> obtainUser() {
    // Offset 0, at most one row; with no ORDER BY, SQLite picks which row comes first when several
    // users are stored.
    final String _sql = "SELECT * FROM user LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the Callable each time the user table is invalidated and posts the result; false
    // means no wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<ABUser>() {
      @Override
      public ABUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on every run, so a missing column throws
          // IllegalArgumentException instead of reading the wrong slot.
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPasswd = CursorUtil.getColumnIndexOrThrow(_cursor, "passwd");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfLogchannel = CursorUtil.getColumnIndexOrThrow(_cursor, "logchannel");
          final ABUser _result;
          // An empty table posts null to observers.
          if(_cursor.moveToFirst()) {
            _result = new ABUser();
            // Each setter gets the raw string, which is null for a NULL column; ABUser's getters
            // then present those nulls as "".
            _result.setId(_cursor.getString(_cursorIndexOfUserid));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
            _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
            _result.setPasswd(_cursor.getString(_cursorIndexOfPasswd));
            _result.setRole(_cursor.getString(_cursorIndexOfRole));
            _result.setLogchannel(_cursor.getString(_cursorIndexOfLogchannel));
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
        // The query is reused by every rerun, so it returns to the pool only when the Callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public ABUser obtainUserFlowable() {
    final String _sql = "SELECT * FROM user LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs once and blocks the calling thread; it returns null when the table is empty.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPasswd = CursorUtil.getColumnIndexOrThrow(_cursor, "passwd");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfLogchannel = CursorUtil.getColumnIndexOrThrow(_cursor, "logchannel");
      final ABUser _result;
      if(_cursor.moveToFirst()) {
        _result = new ABUser();
        _result.setId(_cursor.getString(_cursorIndexOfUserid));
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setMobile(_cursor.getString(_cursorIndexOfMobile));
        _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _result.setPasswd(_cursor.getString(_cursorIndexOfPasswd));
        _result.setRole(_cursor.getString(_cursorIndexOfRole));
        _result.setLogchannel(_cursor.getString(_cursorIndexOfLogchannel));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // A single run, so the query goes back to the pool right after the cursor closes.
      _statement.release();
    }
  }
}
