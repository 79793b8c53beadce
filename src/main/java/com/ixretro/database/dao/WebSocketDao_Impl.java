/*
 * Stores and reads rows of the `websocket` SQLite table that mirror ABWebSocketBean objects. Each
 * bean's nested MetadataBean is flattened into 18 extra columns next to the 13 top-level ones, for
 * 31 columns in all. The constructor builds four reusable statement holders on the shared
 * RoomDatabase: an insert adapter, an update adapter and two delete statements. The write methods
 * run these inside a transaction, while the read methods build pooled one-argument queries
 * filtered on deviceId. Every lookup reads only the first matching row and rebuilds the bean,
 * leaving metadata null when all 18 metadata columns are NULL; one lookup returns LiveData that
 * re-runs its query whenever the table changes.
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

import com.ixretro.database.data.setting.ABWebSocketBean;

import java.util.concurrent.Callable;

/**
 * Implements WebSocketDao against a single RoomDatabase. All statement holders are created once in
 * the constructor and reused by every call on this instance, so each SQL string here is compiled
 * once and bound again per call.
 */
public final class WebSocketDao_Impl implements WebSocketDao {
  /**
   * Database handle shared by every method: transactions, raw queries, statement compilation and
   * the invalidation tracker behind the LiveData lookup all go through it.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper whose bind method fills the 31 placeholders of the INSERT statement from one
   * bean, metadata included.
   */
  private final EntityInsertionAdapter<ABWebSocketBean> __insertionAdapterOfABWebSocketBean;

  /**
   * Update helper that binds the same 31 column values as the insert and one more placeholder, the
   * deviceId used in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ABWebSocketBean> __updateAdapterOfABWebSocketBean;

  /**
   * Cached DELETE-by-deviceId statement, lent out through acquire and handed back through release,
   * so it is compiled once and bound again on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Cached statement that empties the whole table; it takes no arguments, so it is never bound.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WebSocketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order written in this INSERT fixes the placeholder numbers used in bind below.
    // Moving a column in the SQL without renumbering the matching bindString or bindNull call
    // would store values under the wrong column.
    this.__insertionAdapterOfABWebSocketBean = new EntityInsertionAdapter<ABWebSocketBean>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, SQLite deletes any existing row that the new row would clash
        // with on a unique or primary key constraint, then inserts the new one. A repeated insert
        // therefore overwrites the old row instead of failing.
        return "INSERT OR REPLACE INTO `websocket` (`level`,`eventType`,`source`,`message`,`type`,`deviceId`,`areaId`,`assetId`,`customerId`,`id`,`deviceAssignmentId`,`receivedDate`,`eventDate`,`wakeup_reason`,`usb_state`,`wifi_rssi`,`viewer_num`,`bat_percentage`,`tf_total_size`,`tf_use_size`,`tf_state`,`progress`,`code`,`reason`,`ota`,`mode`,`status`,`lowpower_alert`,`deviceTypeToken`,`software_version`,`hardware_version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ABWebSocketBean value) {
        // Each nullable text field follows the same pattern: a null value is bound as SQL NULL,
        // because bindString takes non-null text. Placeholders 1 to 11 take the eleven string
        // fields in the order of the column list.
        if (value.getLevel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLevel());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventType());
        }
        if (value.getSource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceId());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAreaId());
        }
        if (value.getAssetId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerId());
        }
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
        if (value.getDeviceAssignmentId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceAssignmentId());
        }
        // The two dates are bound as integers at positions 12 and 13, right after the eleven
        // string columns. They are the only numeric columns in the table.
        stmt.bindLong(12, value.getReceivedDate());
        stmt.bindLong(13, value.getEventDate());
        // The metadata is read into a local once, so a single null check decides how all 18
        // metadata placeholders (14 to 31) are bound.
        final ABWebSocketBean.MetadataBean _tmpMetadata = value.getMetadata();
        if (_tmpMetadata != null) {
          // Metadata fields take positions 14 to 31 in column-list order. For example,
          // wakeup_reason is 14, software_version is 30 and hardware_version is 31.
          if (_tmpMetadata.getWakeup_reason() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpMetadata.getWakeup_reason());
          }
          if (_tmpMetadata.getUsb_state() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpMetadata.getUsb_state());
          }
          if (_tmpMetadata.getWifi_rssi() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpMetadata.getWifi_rssi());
          }
          if (_tmpMetadata.getViewer_num() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpMetadata.getViewer_num());
          }
          if (_tmpMetadata.getBat_percentage() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpMetadata.getBat_percentage());
          }
          if (_tmpMetadata.getTf_total_size() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpMetadata.getTf_total_size());
          }
          if (_tmpMetadata.getTf_use_size() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpMetadata.getTf_use_size());
          }
          if (_tmpMetadata.getTf_state() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpMetadata.getTf_state());
          }
          if (_tmpMetadata.getProgress() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpMetadata.getProgress());
          }
          if (_tmpMetadata.getCode() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpMetadata.getCode());
          }
          if (_tmpMetadata.getReason() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpMetadata.getReason());
          }
          if (_tmpMetadata.getOta() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpMetadata.getOta());
          }
          if (_tmpMetadata.getMode() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpMetadata.getMode());
          }
          if (_tmpMetadata.getStatus() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpMetadata.getStatus());
          }
          if (_tmpMetadata.getLowpower_alert() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpMetadata.getLowpower_alert());
          }
          if (_tmpMetadata.getDeviceTypeToken() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpMetadata.getDeviceTypeToken());
          }
          if (_tmpMetadata.getSoftware_version() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpMetadata.getSoftware_version());
          }
          if (_tmpMetadata.getHardware_version() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpMetadata.getHardware_version());
          }
        } else {
          // A missing metadata object stores NULL in all 18 metadata columns. Every placeholder is
          // bound on every call, so no value from an earlier bind of this reused statement is left
          // behind in these columns.
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
      }
    };
    // Update helper keyed on deviceId. Rows whose deviceId equals the bean's deviceId get all 31
    // columns overwritten with the bean's current values.
    this.__updateAdapterOfABWebSocketBean = new EntityDeletionOrUpdateAdapter<ABWebSocketBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE deletes any other row that the new values would clash with on a unique
        // constraint instead of failing. Example: a bean with deviceId "d1" rewrites the row whose
        // deviceId is "d1". A null deviceId matches nothing, because `deviceId = NULL` is never
        // true in SQL.
        return "UPDATE OR REPLACE `websocket` SET `level` = ?,`eventType` = ?,`source` = ?,`message` = ?,`type` = ?,`deviceId` = ?,`areaId` = ?,`assetId` = ?,`customerId` = ?,`id` = ?,`deviceAssignmentId` = ?,`receivedDate` = ?,`eventDate` = ?,`wakeup_reason` = ?,`usb_state` = ?,`wifi_rssi` = ?,`viewer_num` = ?,`bat_percentage` = ?,`tf_total_size` = ?,`tf_use_size` = ?,`tf_state` = ?,`progress` = ?,`code` = ?,`reason` = ?,`ota` = ?,`mode` = ?,`status` = ?,`lowpower_alert` = ?,`deviceTypeToken` = ?,`software_version` = ?,`hardware_version` = ? WHERE `deviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ABWebSocketBean value) {
        // Placeholders 1 to 31 are bound exactly as in the insert adapter, so the SET list and
        // this binding order must change together.
        if (value.getLevel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLevel());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventType());
        }
        if (value.getSource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceId());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAreaId());
        }
        if (value.getAssetId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssetId());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerId());
        }
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
        if (value.getDeviceAssignmentId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceAssignmentId());
        }
        stmt.bindLong(12, value.getReceivedDate());
        stmt.bindLong(13, value.getEventDate());
        // The metadata is flattened the same way as on insert: one null check, then either its 18
        // values or 18 NULLs in positions 14 to 31.
        final ABWebSocketBean.MetadataBean _tmpMetadata = value.getMetadata();
        if (_tmpMetadata != null) {
          if (_tmpMetadata.getWakeup_reason() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpMetadata.getWakeup_reason());
          }
          if (_tmpMetadata.getUsb_state() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpMetadata.getUsb_state());
          }
          if (_tmpMetadata.getWifi_rssi() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpMetadata.getWifi_rssi());
          }
          if (_tmpMetadata.getViewer_num() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpMetadata.getViewer_num());
          }
          if (_tmpMetadata.getBat_percentage() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpMetadata.getBat_percentage());
          }
          if (_tmpMetadata.getTf_total_size() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpMetadata.getTf_total_size());
          }
          if (_tmpMetadata.getTf_use_size() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpMetadata.getTf_use_size());
          }
          if (_tmpMetadata.getTf_state() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpMetadata.getTf_state());
          }
          if (_tmpMetadata.getProgress() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpMetadata.getProgress());
          }
          if (_tmpMetadata.getCode() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpMetadata.getCode());
          }
          if (_tmpMetadata.getReason() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpMetadata.getReason());
          }
          if (_tmpMetadata.getOta() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpMetadata.getOta());
          }
          if (_tmpMetadata.getMode() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpMetadata.getMode());
          }
          if (_tmpMetadata.getStatus() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpMetadata.getStatus());
          }
          if (_tmpMetadata.getLowpower_alert() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpMetadata.getLowpower_alert());
          }
          if (_tmpMetadata.getDeviceTypeToken() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpMetadata.getDeviceTypeToken());
          }
          if (_tmpMetadata.getSoftware_version() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpMetadata.getSoftware_version());
          }
          if (_tmpMetadata.getHardware_version() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpMetadata.getHardware_version());
          }
        } else {
          // A null metadata clears all 18 metadata columns of the matched row instead of leaving
          // their old values in place.
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // Placeholder 32 is the WHERE key. It reuses the bean's deviceId, which is also written to
        // `deviceId` at position 6, so an update never changes a row's deviceId.
        if (value.getDeviceId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDeviceId());
        }
      }
    };
    // The statement's SQL is supplied lazily through createQuery and compiled when the statement
    // is first acquired.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound by deleteById with the caller's id, compared against
        // deviceId.
        final String _query = "DELETE FROM websocket WHERE deviceId=?";
        return _query;
      }
    };
    // Unfiltered delete used by deleteAll; it removes every row of the table in one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM websocket";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row for the bean inside its own transaction.
   */
  @Override
  public void insertWebSocketData(final ABWebSocketBean abWebSocketBean) {
    // Throws when this blocking call is made from inside a suspending (coroutine) transaction on
    // this thread, instead of running against that transaction.
    __db.assertNotSuspendingTransaction();
    // The insert and the commit marker sit in one transaction. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfABWebSocketBean.insert(abWebSocketBean);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed even on failure; otherwise
      // later work on this connection would run inside the still-open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose deviceId matches the bean. The row count returned by handle is
   * discarded, so a caller cannot tell whether any row matched; a bean with an unknown deviceId
   * changes nothing.
   */
  @Override
  public void updateWebSocketData(final ABWebSocketBean abWebSocketBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfABWebSocketBean.handle(abWebSocketBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows whose deviceId equals the given id. It does nothing when id is null, because
   * `deviceId = NULL` matches no row.
   */
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and it is released only
    // after the transaction ends, in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but ignored, so deleting a
      // missing deviceId is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it returns for reuse only once this
      // call is fully done with it.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Empties the websocket table in one transaction. The statement has no placeholders, so nothing
   * is bound before it runs.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
   * Looks up the row by deviceId and returns only its hardware_version column. Null comes back
   * both when no row matches and when the column is NULL, so callers cannot tell those cases
   * apart.
   */
  @Override
  public String findDataByHardwareVersion(final String deviceId) {
    final String _sql = "SELECT hardware_version FROM websocket WHERE deviceId=?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It must be
    // released in finally, after which it may be handed to another query and must not be touched
    // again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument keeps the cursor live instead of copying it into memory, and the null
    // argument means the query cannot be cancelled. The cursor must therefore be closed in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst returns false on an empty result, which gives the null branch. When several
      // rows share a deviceId, only the first one returned is read.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column; an SQL NULL there is returned as a Java null.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works the same way as the hardware lookup, but selects software_version. It returns null for a
   * missing row or a NULL column alike.
   */
  @Override
  public String findDataBySoftwareVersion(final String deviceId) {
    final String _sql = "SELECT software_version FROM websocket WHERE deviceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rebuilds a full ABWebSocketBean from the first row whose deviceId equals id, or returns null
   * when none matches. A null id also yields null, because `deviceId = NULL` matches nothing.
   */
  @Override
  public ABWebSocketBean findDataById(final String id) {
    final String _sql = "SELECT * FROM websocket WHERE deviceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name before any row is read, so the mapping does not depend
      // on the table's physical column order. getColumnIndexOrThrow throws if a named column is
      // absent from the result.
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAssignmentId");
      final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
      final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
      final int _cursorIndexOfWakeupReason = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeup_reason");
      final int _cursorIndexOfUsbState = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_state");
      final int _cursorIndexOfWifiRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_rssi");
      final int _cursorIndexOfViewerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_num");
      final int _cursorIndexOfBatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "bat_percentage");
      final int _cursorIndexOfTfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "tf_total_size");
      final int _cursorIndexOfTfUseSize = CursorUtil.getColumnIndexOrThrow(_cursor, "tf_use_size");
      final int _cursorIndexOfTfState = CursorUtil.getColumnIndexOrThrow(_cursor, "tf_state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfOta = CursorUtil.getColumnIndexOrThrow(_cursor, "ota");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLowpowerAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "lowpower_alert");
      final int _cursorIndexOfDeviceTypeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeToken");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
      final ABWebSocketBean _result;
      // Only the first row is mapped. If no row matches, the method skips all field reads and
      // returns null.
      if(_cursor.moveToFirst()) {
        final ABWebSocketBean.MetadataBean _tmpMetadata;
        // Metadata is rebuilt only if at least one of its 18 columns is non-NULL. Example: a bean
        // stored with a MetadataBean whose fields were all null has 18 NULL columns and reads back
        // with metadata null. A row with only bat_percentage set reads back as a MetadataBean with
        // that one field filled and the rest null.
        if (! (_cursor.isNull(_cursorIndexOfWakeupReason) && _cursor.isNull(_cursorIndexOfUsbState) && _cursor.isNull(_cursorIndexOfWifiRssi) && _cursor.isNull(_cursorIndexOfViewerNum) && _cursor.isNull(_cursorIndexOfBatPercentage) && _cursor.isNull(_cursorIndexOfTfTotalSize) && _cursor.isNull(_cursorIndexOfTfUseSize) && _cursor.isNull(_cursorIndexOfTfState) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfOta) && _cursor.isNull(_cursorIndexOfMode) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLowpowerAlert) && _cursor.isNull(_cursorIndexOfDeviceTypeToken) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion))) {
          _tmpMetadata = new ABWebSocketBean.MetadataBean();
          // Each metadata field is copied as text. getString on an SQL NULL column gives a Java
          // null, so partly filled metadata keeps its gaps.
          _tmpMetadata.setWakeup_reason(_cursor.getString(_cursorIndexOfWakeupReason));
          _tmpMetadata.setUsb_state(_cursor.getString(_cursorIndexOfUsbState));
          _tmpMetadata.setWifi_rssi(_cursor.getString(_cursorIndexOfWifiRssi));
          _tmpMetadata.setViewer_num(_cursor.getString(_cursorIndexOfViewerNum));
          _tmpMetadata.setBat_percentage(_cursor.getString(_cursorIndexOfBatPercentage));
          _tmpMetadata.setTf_total_size(_cursor.getString(_cursorIndexOfTfTotalSize));
          _tmpMetadata.setTf_use_size(_cursor.getString(_cursorIndexOfTfUseSize));
          _tmpMetadata.setTf_state(_cursor.getString(_cursorIndexOfTfState));
          _tmpMetadata.setProgress(_cursor.getString(_cursorIndexOfProgress));
          _tmpMetadata.setCode(_cursor.getString(_cursorIndexOfCode));
          _tmpMetadata.setReason(_cursor.getString(_cursorIndexOfReason));
          _tmpMetadata.setOta(_cursor.getString(_cursorIndexOfOta));
          _tmpMetadata.setMode(_cursor.getString(_cursorIndexOfMode));
          _tmpMetadata.setStatus(_cursor.getString(_cursorIndexOfStatus));
          _tmpMetadata.setLowpower_alert(_cursor.getString(_cursorIndexOfLowpowerAlert));
          _tmpMetadata.setDeviceTypeToken(_cursor.getString(_cursorIndexOfDeviceTypeToken));
          _tmpMetadata.setSoftware_version(_cursor.getString(_cursorIndexOfSoftwareVersion));
          _tmpMetadata.setHardware_version(_cursor.getString(_cursorIndexOfHardwareVersion));
        }  else  {
          _tmpMetadata = null;
        }
        // The top-level bean is filled after its metadata, which is attached last by setMetadata.
        _result = new ABWebSocketBean();
        _result.setLevel(_cursor.getString(_cursorIndexOfLevel));
        _result.setEventType(_cursor.getString(_cursorIndexOfEventType));
        _result.setSource(_cursor.getString(_cursorIndexOfSource));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _result.setAreaId(_cursor.getString(_cursorIndexOfAreaId));
        _result.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
        _result.setCustomerId(_cursor.getString(_cursorIndexOfCustomerId));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setDeviceAssignmentId(_cursor.getString(_cursorIndexOfDeviceAssignmentId));
        // The two dates are the only fields read with getLong, matching the bindLong calls used
        // when writing them.
        _result.setReceivedDate(_cursor.getLong(_cursorIndexOfReceivedDate));
        _result.setEventDate(_cursor.getLong(_cursorIndexOfEventDate));
        _result.setMetadata(_tmpMetadata);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit path, including a throw
      // from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData that runs the same deviceId lookup as findDataById and runs it again whenever
   * the websocket table is reported as changed. While observed, it emits the bean, or null if no
   * row matches.
   */
  @Override
  public LiveData<ABWebSocketBean> findDataByIdLiveData(final String id) {
    final String _sql = "SELECT * FROM websocket WHERE deviceId=?";
    // Unlike the other lookups, the pooled query acquired here outlives this method. The callable
    // below reuses it, still bound to id, on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table-name array is what the invalidation tracker watches, so writes to `websocket`
    // through this database trigger a fresh query. The false argument means each run is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"websocket"}, false, new Callable<ABWebSocketBean>() {
      @Override
      public ABWebSocketBean call() throws Exception {
        // Each run opens a new cursor over the same bound statement and closes it before
        // returning, so repeated emissions do not pile up open cursors.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up again on every run because each run has a new cursor.
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAssignmentId");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
          final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
          final int _cursorIndexOfWakeupReason = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeup_reason");
          final int _cursorIndexOfUsbState = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_state");
          final int _cursorIndexOfWifiRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_rssi");
          final int _cursorIndexOfViewerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_num");
          final int _cursorIndexOfBatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "bat_percentage");
          final int _cursorIndexOfTfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "tf_total_size");
          final int _cursorIndexOfTfUseSize = CursorUtil.getColumnIndexOrThrow(_cursor, "tf_use_size");
          final int _cursorIndexOfTfState = CursorUtil.getColumnIndexOrThrow(_cursor, "tf_state");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfOta = CursorUtil.getColumnIndexOrThrow(_cursor, "ota");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLowpowerAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "lowpower_alert");
          final int _cursorIndexOfDeviceTypeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeToken");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
          final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
          final ABWebSocketBean _result;
          // The row mapping, including the all-NULL rule for metadata, is the same as in
          // findDataById, so both methods return equal beans for the same row.
          if(_cursor.moveToFirst()) {
            final ABWebSocketBean.MetadataBean _tmpMetadata;
            if (! (_cursor.isNull(_cursorIndexOfWakeupReason) && _cursor.isNull(_cursorIndexOfUsbState) && _cursor.isNull(_cursorIndexOfWifiRssi) && _cursor.isNull(_cursorIndexOfViewerNum) && _cursor.isNull(_cursorIndexOfBatPercentage) && _cursor.isNull(_cursorIndexOfTfTotalSize) && _cursor.isNull(_cursorIndexOfTfUseSize) && _cursor.isNull(_cursorIndexOfTfState) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfOta) && _cursor.isNull(_cursorIndexOfMode) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLowpowerAlert) && _cursor.isNull(_cursorIndexOfDeviceTypeToken) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion))) {
              _tmpMetadata = new ABWebSocketBean.MetadataBean();
              _tmpMetadata.setWakeup_reason(_cursor.getString(_cursorIndexOfWakeupReason));
              _tmpMetadata.setUsb_state(_cursor.getString(_cursorIndexOfUsbState));
              _tmpMetadata.setWifi_rssi(_cursor.getString(_cursorIndexOfWifiRssi));
              _tmpMetadata.setViewer_num(_cursor.getString(_cursorIndexOfViewerNum));
              _tmpMetadata.setBat_percentage(_cursor.getString(_cursorIndexOfBatPercentage));
              _tmpMetadata.setTf_total_size(_cursor.getString(_cursorIndexOfTfTotalSize));
              _tmpMetadata.setTf_use_size(_cursor.getString(_cursorIndexOfTfUseSize));
              _tmpMetadata.setTf_state(_cursor.getString(_cursorIndexOfTfState));
              _tmpMetadata.setProgress(_cursor.getString(_cursorIndexOfProgress));
              _tmpMetadata.setCode(_cursor.getString(_cursorIndexOfCode));
              _tmpMetadata.setReason(_cursor.getString(_cursorIndexOfReason));
              _tmpMetadata.setOta(_cursor.getString(_cursorIndexOfOta));
              _tmpMetadata.setMode(_cursor.getString(_cursorIndexOfMode));
              _tmpMetadata.setStatus(_cursor.getString(_cursorIndexOfStatus));
              _tmpMetadata.setLowpower_alert(_cursor.getString(_cursorIndexOfLowpowerAlert));
              _tmpMetadata.setDeviceTypeToken(_cursor.getString(_cursorIndexOfDeviceTypeToken));
              _tmpMetadata.setSoftware_version(_cursor.getString(_cursorIndexOfSoftwareVersion));
              _tmpMetadata.setHardware_version(_cursor.getString(_cursorIndexOfHardwareVersion));
            }  else  {
              _tmpMetadata = null;
            }
            _result = new ABWebSocketBean();
            _result.setLevel(_cursor.getString(_cursorIndexOfLevel));
            _result.setEventType(_cursor.getString(_cursorIndexOfEventType));
            _result.setSource(_cursor.getString(_cursorIndexOfSource));
            _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
            _result.setAreaId(_cursor.getString(_cursorIndexOfAreaId));
            _result.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
            _result.setCustomerId(_cursor.getString(_cursorIndexOfCustomerId));
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setDeviceAssignmentId(_cursor.getString(_cursorIndexOfDeviceAssignmentId));
            _result.setReceivedDate(_cursor.getLong(_cursorIndexOfReceivedDate));
            _result.setEventDate(_cursor.getLong(_cursorIndexOfEventDate));
            _result.setMetadata(_tmpMetadata);
          } else {
            // No matching row makes the LiveData emit null, for example after deleteById or
            // deleteAll removes the observed deviceId.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay bound and unreleased for the
          // next run of this callable.
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable itself is garbage-collected, which is
      // the point at which no further run can use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same blocking lookup and row mapping as findDataById and returns the bean directly,
   * or null when no row has this deviceId.
   */
  @Override
  public ABWebSocketBean findDataByIdLiveDataSync(final String id) {
    final String _sql = "SELECT * FROM websocket WHERE deviceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The suspending-transaction check comes after binding but before the query opens a cursor, as
    // in the other blocking lookups.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAssignmentId");
      final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
      final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
      final int _cursorIndexOfWakeupReason = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeup_reason");
      final int _cursorIndexOfUsbState = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_state");
      final int _cursorIndexOfWifiRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_rssi");
      final int _cursorIndexOfViewerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_num");
      final int _cursorIndexOfBatPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "bat_percentage");
      final int _cursorIndexOfTfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "tf_total_size");
      final int _cursorIndexOfTfUseSize = CursorUtil.getColumnIndexOrThrow(_cursor, "tf_use_size");
      final int _cursorIndexOfTfState = CursorUtil.getColumnIndexOrThrow(_cursor, "tf_state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfOta = CursorUtil.getColumnIndexOrThrow(_cursor, "ota");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLowpowerAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "lowpower_alert");
      final int _cursorIndexOfDeviceTypeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeToken");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
      final ABWebSocketBean _result;
      // Only the first matching row becomes the result; later rows with the same deviceId are
      // ignored.
      if(_cursor.moveToFirst()) {
        final ABWebSocketBean.MetadataBean _tmpMetadata;
        // Metadata stays null only when all 18 metadata columns are NULL; one non-NULL column is
        // enough to build a MetadataBean.
        if (! (_cursor.isNull(_cursorIndexOfWakeupReason) && _cursor.isNull(_cursorIndexOfUsbState) && _cursor.isNull(_cursorIndexOfWifiRssi) && _cursor.isNull(_cursorIndexOfViewerNum) && _cursor.isNull(_cursorIndexOfBatPercentage) && _cursor.isNull(_cursorIndexOfTfTotalSize) && _cursor.isNull(_cursorIndexOfTfUseSize) && _cursor.isNull(_cursorIndexOfTfState) && _cursor.isNull(_cursorIndexOfProgress) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfOta) && _cursor.isNull(_cursorIndexOfMode) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLowpowerAlert) && _cursor.isNull(_cursorIndexOfDeviceTypeToken) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion))) {
          _tmpMetadata = new ABWebSocketBean.MetadataBean();
          _tmpMetadata.setWakeup_reason(_cursor.getString(_cursorIndexOfWakeupReason));
          _tmpMetadata.setUsb_state(_cursor.getString(_cursorIndexOfUsbState));
          _tmpMetadata.setWifi_rssi(_cursor.getString(_cursorIndexOfWifiRssi));
          _tmpMetadata.setViewer_num(_cursor.getString(_cursorIndexOfViewerNum));
          _tmpMetadata.setBat_percentage(_cursor.getString(_cursorIndexOfBatPercentage));
          _tmpMetadata.setTf_total_size(_cursor.getString(_cursorIndexOfTfTotalSize));
          _tmpMetadata.setTf_use_size(_cursor.getString(_cursorIndexOfTfUseSize));
          _tmpMetadata.setTf_state(_cursor.getString(_cursorIndexOfTfState));
          _tmpMetadata.setProgress(_cursor.getString(_cursorIndexOfProgress));
          _tmpMetadata.setCode(_cursor.getString(_cursorIndexOfCode));
          _tmpMetadata.setReason(_cursor.getString(_cursorIndexOfReason));
          _tmpMetadata.setOta(_cursor.getString(_cursorIndexOfOta));
          _tmpMetadata.setMode(_cursor.getString(_cursorIndexOfMode));
          _tmpMetadata.setStatus(_cursor.getString(_cursorIndexOfStatus));
          _tmpMetadata.setLowpower_alert(_cursor.getString(_cursorIndexOfLowpowerAlert));
          _tmpMetadata.setDeviceTypeToken(_cursor.getString(_cursorIndexOfDeviceTypeToken));
          _tmpMetadata.setSoftware_version(_cursor.getString(_cursorIndexOfSoftwareVersion));
          _tmpMetadata.setHardware_version(_cursor.getString(_cursorIndexOfHardwareVersion));
        }  else  {
          _tmpMetadata = null;
        }
        _result = new ABWebSocketBean();
        _result.setLevel(_cursor.getString(_cursorIndexOfLevel));
        _result.setEventType(_cursor.getString(_cursorIndexOfEventType));
        _result.setSource(_cursor.getString(_cursorIndexOfSource));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _result.setAreaId(_cursor.getString(_cursorIndexOfAreaId));
        _result.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
        _result.setCustomerId(_cursor.getString(_cursorIndexOfCustomerId));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setDeviceAssignmentId(_cursor.getString(_cursorIndexOfDeviceAssignmentId));
        // The dates are read as integers, matching how they were bound on insert and update.
        _result.setReceivedDate(_cursor.getLong(_cursorIndexOfReceivedDate));
        _result.setEventDate(_cursor.getLong(_cursorIndexOfEventDate));
        _result.setMetadata(_tmpMetadata);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, so neither
      // stays held after an error.
      _cursor.close();
      _statement.release();
    }
  }
}
