/*
 * Persists ABPushToken records, a row id plus eight token strings, in the push table and reads the
 * first row back either once or as LiveData. The constructor prepares three reusable writers on
 * the shared database handle: an insert-or-replace adapter, an update-or-replace adapter keyed on
 * id, and a delete-all statement. Each write opens its own transaction and commits only if the
 * statement completed. Both reads run the same LIMIT 0,1 query and fill a new ABPushToken column
 * by column; the blocking read releases its pooled query at once, while the LiveData read keeps it
 * for reruns on each change to push.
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

import com.ixretro.database.data.ABPushToken;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PushTokenDao_Impl implements PushTokenDao {
  /**
   * Shared by every adapter, statement and query below; writes through it are what the
   * invalidation tracker sees when it refreshes the LiveData read.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ABPushToken> __insertionAdapterOfABPushToken;

  private final EntityDeletionOrUpdateAdapter<ABPushToken> __updateAdapterOfABPushToken;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PushTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the nine columns in the order listed in the INSERT, id first, and each null field is
    // written as SQL NULL. If the new row clashes with an existing key, the old row is removed and
    // this one inserted instead of the insert failing.
    this.__insertionAdapterOfABPushToken = new EntityInsertionAdapter<ABPushToken>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `push` (`id`,`fcmPushToken`,`hmsPushToken`,`dpsPushToken`,`oppoPushToken`,`miPushToken`,`other1PushToken`,`other2PushToken`,`other3PushToken`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ABPushToken value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFcmPushToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFcmPushToken());
        }
        if (value.getHmsPushToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHmsPushToken());
        }
        if (value.getDpsPushToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDpsPushToken());
        }
        if (value.getOppoPushToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOppoPushToken());
        }
        if (value.getMiPushToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMiPushToken());
        }
        if (value.getOther1PushToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOther1PushToken());
        }
        if (value.getOther2PushToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOther2PushToken());
        }
        if (value.getOther3PushToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOther3PushToken());
        }
      }
    };
    // Placeholders 1 to 9 set every column and placeholder 10 is the WHERE id. Both take getId(),
    // so the id column keeps its value and the row is matched by the bean's current id. With no
    // matching row the statement changes nothing, and a null id matches nothing because id = NULL
    // is never true. Under OR REPLACE, a unique clash from the new values deletes the clashing row
    // rather than aborting.
    this.__updateAdapterOfABPushToken = new EntityDeletionOrUpdateAdapter<ABPushToken>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `push` SET `id` = ?,`fcmPushToken` = ?,`hmsPushToken` = ?,`dpsPushToken` = ?,`oppoPushToken` = ?,`miPushToken` = ?,`other1PushToken` = ?,`other2PushToken` = ?,`other3PushToken` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ABPushToken value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFcmPushToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFcmPushToken());
        }
        if (value.getHmsPushToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHmsPushToken());
        }
        if (value.getDpsPushToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDpsPushToken());
        }
        if (value.getOppoPushToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOppoPushToken());
        }
        if (value.getMiPushToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMiPushToken());
        }
        if (value.getOther1PushToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOther1PushToken());
        }
        if (value.getOther2PushToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOther2PushToken());
        }
        if (value.getOther3PushToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOther3PushToken());
        }
        // Index 10 is the WHERE clause's id; it reads the same getter as index 1, matching the
        // trailing placeholder in createQuery.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    // Compiled once and handed out by acquire; it must be released after each use so later
    // deleteAll calls can reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM push";
        return _query;
      }
    };
  }

  @Override
  public void insertPushToken(final ABPushToken pushToken) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfABPushToken.insert(pushToken);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePushToken(final ABPushToken pushTokens) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update for this one bean and returns how many rows changed; that count is
      // discarded, so callers get no sign of whether a row matched.
      __updateAdapterOfABPushToken.handle(pushTokens);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement isn't reused mid-run.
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
  public ABPushToken obtainPushToken() {
    // LIMIT 0,1 with no ORDER BY returns at most one row, and if several exist the query doesn't
    // fix which one.
    final String _sql = "SELECT * FROM push LIMIT 0,1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if one of these nine columns is
      // absent; the finally block still closes the cursor and releases the query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFcmPushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmPushToken");
      final int _cursorIndexOfHmsPushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "hmsPushToken");
      final int _cursorIndexOfDpsPushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "dpsPushToken");
      final int _cursorIndexOfOppoPushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "oppoPushToken");
      final int _cursorIndexOfMiPushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "miPushToken");
      final int _cursorIndexOfOther1PushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "other1PushToken");
      final int _cursorIndexOfOther2PushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "other2PushToken");
      final int _cursorIndexOfOther3PushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "other3PushToken");
      final ABPushToken _result;
      // An empty table yields null rather than an empty ABPushToken, so callers must check before
      // reading tokens.
      if(_cursor.moveToFirst()) {
        _result = new ABPushToken();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setFcmPushToken(_cursor.getString(_cursorIndexOfFcmPushToken));
        _result.setHmsPushToken(_cursor.getString(_cursorIndexOfHmsPushToken));
        _result.setDpsPushToken(_cursor.getString(_cursorIndexOfDpsPushToken));
        _result.setOppoPushToken(_cursor.getString(_cursorIndexOfOppoPushToken));
        _result.setMiPushToken(_cursor.getString(_cursorIndexOfMiPushToken));
        _result.setOther1PushToken(_cursor.getString(_cursorIndexOfOther1PushToken));
        _result.setOther2PushToken(_cursor.getString(_cursorIndexOfOther2PushToken));
        _result.setOther3PushToken(_cursor.getString(_cursorIndexOfOther3PushToken));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ABPushToken> obtainPushTokenByLivedata() {
    final String _sql = "SELECT * FROM push LIMIT 0,1 ";
    // Kept alive with the Callable instead of released after one read, because call() reruns this
    // same query on every change the invalidation tracker reports for push; it goes back to the
    // pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument marks the query as not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"push"}, false, new Callable<ABPushToken>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ABPushToken call() throws Exception {
        // Runs on Room's query executor for each refresh; it closes only the cursor, leaving the
        // statement for the next rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFcmPushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmPushToken");
          final int _cursorIndexOfHmsPushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "hmsPushToken");
          final int _cursorIndexOfDpsPushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "dpsPushToken");
          final int _cursorIndexOfOppoPushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "oppoPushToken");
          final int _cursorIndexOfMiPushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "miPushToken");
          final int _cursorIndexOfOther1PushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "other1PushToken");
          final int _cursorIndexOfOther2PushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "other2PushToken");
          final int _cursorIndexOfOther3PushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "other3PushToken");
          final ABPushToken _result;
          // With no row the LiveData emits null, for example right after deleteAll.
          if(_cursor.moveToFirst()) {
            _result = new ABPushToken();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setFcmPushToken(_cursor.getString(_cursorIndexOfFcmPushToken));
            _result.setHmsPushToken(_cursor.getString(_cursorIndexOfHmsPushToken));
            _result.setDpsPushToken(_cursor.getString(_cursorIndexOfDpsPushToken));
            _result.setOppoPushToken(_cursor.getString(_cursorIndexOfOppoPushToken));
            _result.setMiPushToken(_cursor.getString(_cursorIndexOfMiPushToken));
            _result.setOther1PushToken(_cursor.getString(_cursorIndexOfOther1PushToken));
            _result.setOther2PushToken(_cursor.getString(_cursorIndexOfOther2PushToken));
            _result.setOther3PushToken(_cursor.getString(_cursorIndexOfOther3PushToken));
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
}
