/*
 * Implements AddressDao on top of a RoomDatabase for the userAddress table, whose six text columns
 * run from addrno to postalCode. Writes go through one insertion adapter and two reusable delete
 * statements built in the constructor. Each write opens its own transaction, commits only after
 * the statement succeeds, and ends the transaction in a finally block. The multi-id delete builds
 * its SQL on each call because the number of placeholders depends on the input. The only read
 * returns LiveData whose query reruns whenever the userAddress table is invalidated, mapping each
 * row into a fresh ABAddressBean.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretro.database.data.address.ABAddressBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AddressDao_Impl implements AddressDao {
  /**
   * Database handle shared by the adapter, the reusable statements and the query; it supplies the
   * transactions and the invalidation tracker used by obtainAllAddress.
   */
  private final RoomDatabase __db;

  /**
   * Binds an ABAddressBean into the six-placeholder INSERT OR REPLACE, and serves both the single
   * and the list insert.
   */
  private final EntityInsertionAdapter<ABAddressBean> __insertionAdapterOfABAddressBean;

  /**
   * Reusable compiled DELETE of every row. Each call acquires it before use and releases it in
   * finally, so later calls can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable DELETE by addrno with one placeholder, rebound on each deleteAddress call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress;

  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfABAddressBean = new EntityInsertionAdapter<ABAddressBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key constraint is removed
        // and the new row is stored, so inserting an address that already exists overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `userAddress` (`addrno`,`country`,`province`,`city`,`detail`,`postalCode`) VALUES (?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list order: 1 addrno, 2 country, 3 province, 4
      // city, 5 detail, 6 postalCode. A null getter result binds SQL NULL, not an empty string.
      // Reordering either the columns or these blocks would store values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ABAddressBean value) {
        if (value.getAddrno() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddrno());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetail());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPostalCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userAddress";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userAddress WHERE addrno=?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert in its own transaction. If insert throws, setTransactionSuccessful is skipped
   * and endTransaction rolls the write back.
   */
  @Override
  public void insertAddress(final ABAddressBean address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfABAddressBean.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAddressList(final List<ABAddressBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are written inside one transaction, so a failure on any element rolls back
      // the ones written before it. An empty list commits with no change.
      __insertionAdapterOfABAddressBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and returned in finally after it ends,
    // so it is released even when the delete throws.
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
  public void deleteAddress(final String addrNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress.acquire();
    int _argIndex = 1;
    // A null addrNo binds NULL, and addrno = NULL is never true in SQL, so that call deletes
    // nothing.
    if (addrNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, addrNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAddress.release(_stmt);
    }
  }

  /**
   * Removes every address whose addrno is in the array, as one statement in one transaction. A
   * null array throws NullPointerException when its length is read, before any SQL is built.
   */
  @Override
  public void deleteAddressByIds(final String[] addrNo) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM userAddress WHERE addrno in (");
    final int _inputSize = addrNo.length;
    // Appends one comma-separated placeholder per id; for three ids the SQL becomes DELETE FROM
    // userAddress WHERE addrno in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count varies, unlike the shared
    // statements built in the constructor.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in array order; a null element binds NULL and matches no
    // row.
    for (String _item : addrNo) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData, not a list: the query does not run here but each time the LiveData needs a
   * value.
   */
  @Override
  public LiveData<List<ABAddressBean>> obtainAllAddress() {
    final String _sql = "SELECT * FROM userAddress ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the userAddress table registers the LiveData with the invalidation tracker, so any of
    // the writes above make the callable run again and deliver a new list. The false argument
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userAddress"}, false, new Callable<List<ABAddressBean>>() {
      @Override
      public List<ABAddressBean> call() throws Exception {
        // The RoomSQLiteQuery is reused across reruns and is released only when the callable is
        // finalized, so it must not be released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run. getColumnIndexOrThrow throws if the result
          // lacks a mapped column, rather than reading from a wrong index.
          final int _cursorIndexOfAddrno = CursorUtil.getColumnIndexOrThrow(_cursor, "addrno");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<ABAddressBean> _result = new ArrayList<ABAddressBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ABAddressBean _item;
            _item = new ABAddressBean();
            _item.setAddrno(_cursor.getString(_cursorIndexOfAddrno));
            _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
            _item.setProvince(_cursor.getString(_cursorIndexOfProvince));
            _item.setCity(_cursor.getString(_cursorIndexOfCity));
            _item.setDetail(_cursor.getString(_cursorIndexOfDetail));
            _item.setPostalCode(_cursor.getString(_cursorIndexOfPostalCode));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room when the callable is garbage-collected, tying its
      // lifetime to the LiveData that holds this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
