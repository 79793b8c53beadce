/*
 * Maps GifUrlBean objects to rows of gifUrlTable and back through a RoomDatabase, on the caller's
 * thread. The constructor builds an insert-or-replace adapter and a shared delete-all statement on
 * the same handle the reads use. Each write runs in a transaction that commits only if the
 * statement finished. Each read binds a pooled query, copies eventno, url and gifid from cursor
 * rows into new beans, and closes the cursor and releases the query in finally.
 */
package com.ixretro.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretro.database.data.gif_url.GifUrlBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GifUrl_Impl implements GifUrl {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GifUrlBean> __insertionAdapterOfGifUrlBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GifUrl_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds eventno, url and gifid in that order to the three placeholders, and a null field
    // becomes SQL NULL. Under OR REPLACE, a row that clashes on a unique or primary key is removed
    // before the new one goes in.
    this.__insertionAdapterOfGifUrlBean = new EntityInsertionAdapter<GifUrlBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `gifUrlTable` (`eventno`,`url`,`gifid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GifUrlBean value) {
        if (value.eventno == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.eventno);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getGifid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGifid());
        }
      }
    };
    // Compiled once and reused: acquire hands out the cached statement, and it must be released
    // after use so the next caller can take it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gifUrlTable";
        return _query;
      }
    };
  }

  @Override
  public void insertGifUrl(final GifUrlBean gifUrlBean) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGifUrlBean.insert(gifUrlBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released only after it ends, so the statement
    // isn't handed to another caller while still in use.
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
  public List<GifUrlBean> obtainAllGifUrl() {
    final String _sql = "SELECT * FROM gifUrlTable ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventno = CursorUtil.getColumnIndexOrThrow(_cursor, "eventno");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfGifid = CursorUtil.getColumnIndexOrThrow(_cursor, "gifid");
      // Sized from the cursor's row count so adding every row needs no regrowth; an empty table
      // yields an empty list, not null.
      final List<GifUrlBean> _result = new ArrayList<GifUrlBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GifUrlBean _item;
        _item = new GifUrlBean();
        _item.eventno = _cursor.getString(_cursorIndexOfEventno);
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setGifid(_cursor.getString(_cursorIndexOfGifid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GifUrlBean getUserById(String eventno) {
    final String _sql = "SELECT * FROM gifUrlTable WHERE eventno = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventno binds SQL NULL, and since eventno = NULL is never true in SQL, that call
    // finds no row and returns null.
    if (eventno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventno);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventno = CursorUtil.getColumnIndexOrThrow(_cursor, "eventno");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfGifid = CursorUtil.getColumnIndexOrThrow(_cursor, "gifid");
      final GifUrlBean _result;
      // Only the first matching row is read; with none the result is null, so callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        _result = new GifUrlBean();
        _result.eventno = _cursor.getString(_cursorIndexOfEventno);
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setGifid(_cursor.getString(_cursorIndexOfGifid));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
