/*
 * Implements CommandsDao for the command table, whose eight text columns run from id to
 * deviceTypeId. The constructor builds an insertion adapter and one reusable DELETE statement.
 * Each write opens its own transaction and commits only after the statement succeeds. The read is
 * a blocking call on the caller's thread: it maps every row into an ABCommandBean and releases its
 * pooled query once the cursor is closed.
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

import com.ixretro.database.data.device.ABCommandBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CommandsDao_Impl implements CommandsDao {
  private final RoomDatabase __db;

  /**
   * Binds an ABCommandBean into the eight-placeholder INSERT OR REPLACE.
   */
  private final EntityInsertionAdapter<ABCommandBean> __insertionAdapterOfABCommandBean;

  /**
   * Shared compiled DELETE FROM command, acquired on each call and released in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommandsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfABCommandBean = new EntityInsertionAdapter<ABCommandBean>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique or primary key constraint is replaced, so reinserting a
        // command list refreshes existing rows instead of failing.
        return "INSERT OR REPLACE INTO `command` (`id`,`token`,`name`,`description`,`namespace`,`createdDate`,`updatedDate`,`deviceTypeId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Positions follow the column list: 1 id, 2 token, 3 name, 4 description, 5 namespace, 6
      // createdDate, 7 updatedDate, 8 deviceTypeId. A null getter binds SQL NULL, and the metadata
      // object is not written.
      @Override
      public void bind(SupportSQLiteStatement stmt, ABCommandBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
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
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getNamespace() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNamespace());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedDate());
        }
        if (value.getDeviceTypeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceTypeId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM command";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. A failure on any element rolls back all earlier
   * ones, because setTransactionSuccessful is never reached.
   */
  @Override
  public void insertCommandList(final List<ABCommandBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfABCommandBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released after it ends, so the shared statement
    // is returned even if the delete throws.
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

  /**
   * Runs at once on the calling thread and returns a snapshot that does not update when the table
   * later changes.
   */
  @Override
  public List<ABCommandBean> obtainAllCommandsNoSubject() {
    final String _sql = "SELECT * FROM command";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means no cancellation signal and no wrapping transaction; the cursor is
    // closed in finally whatever happens while mapping.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast if a mapped column is absent from the result, rather than
      // reading from index -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfNamespace = CursorUtil.getColumnIndexOrThrow(_cursor, "namespace");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
      final List<ABCommandBean> _result = new ArrayList<ABCommandBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ABCommandBean _item;
        // Each item gets a new, empty MetadataBean, so getMetadata is non-null after a read, but
        // none of the command table columns are copied into it.
        final ABCommandBean.MetadataBean _tmpMetadata;
        _tmpMetadata = new ABCommandBean.MetadataBean();
        _item = new ABCommandBean();
        _item.setMetadata(_tmpMetadata);
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setToken(_cursor.getString(_cursorIndexOfToken));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setNamespace(_cursor.getString(_cursorIndexOfNamespace));
        _item.setCreatedDate(_cursor.getString(_cursorIndexOfCreatedDate));
        _item.setUpdatedDate(_cursor.getString(_cursorIndexOfUpdatedDate));
        _item.setDeviceTypeId(_cursor.getString(_cursorIndexOfDeviceTypeId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor closes. Both steps are in finally, so they
      // run even if mapping a row throws.
      _statement.release();
    }
  }
}
