/*
 * Implements SettingDao on top of a RoomDatabase, turning each ABSettingBean into a sixteen-column
 * row of the setting table and back again. Writes use one insertion adapter and two shared delete
 * statements, all built once in the constructor, and each write runs inside its own transaction.
 * Reads bind the token, or no argument, into a RoomSQLiteQuery and look up every column index by
 * name. They then map each row to a bean, folding the four metadata columns into a nested
 * MetadataBean. The one-shot lookup runs on the calling thread and releases its query at once,
 * while the Flowable and LiveData reads rerun the same query whenever the setting table changes
 * and release it only in finalize.
 */
package com.ixretro.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretro.database.data.setting.ABSettingBean;
import com.ixretro.database.data.setting.ABSettingBean.MetadataBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingDao_Impl implements SettingDao {
  // Every statement, transaction and invalidation observer in this class is bound to this one
  // database.
  private final RoomDatabase __db;

  // Built once and reused for both insert methods; its INSERT OR REPLACE text is what gives the
  // replace-on-conflict rule declared on the interface.
  private final EntityInsertionAdapter<ABSettingBean> __insertionAdapterOfABABSettingBean;

  // Reusable DELETE-by-id statement; each call acquires it, binds the id and releases it after the
  // transaction ends.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSettingInfo;

  // Reusable unconditional DELETE; it has no arguments, so nothing is bound between acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement factories; no SQL runs until one of the DAO methods is called.
  public SettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfABABSettingBean = new EntityInsertionAdapter<ABSettingBean>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders follow the column list in order, and bind fills them by these
        // 1-based positions, so adding or reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `setting` (`id`,`token`,`createdDate`,`updatedDate`,`imageUrl`,`icon`,`backgroundColor`,`foregroundColor`,`borderColor`,`name`,`description`,`containerPolicy`,`all_cfg`,`dynamic_conf`,`quick_setting`,`default_cfg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ABSettingBean value) {
        // Each nullable string getter is bound as SQL NULL when it returns null, so a missing
        // value is stored as NULL rather than handed to bindString.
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
        if (value.getCreatedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedDate());
        }
        if (value.getUpdatedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedDate());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackgroundColor());
        }
        if (value.getForegroundColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getForegroundColor());
        }
        if (value.getBorderColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBorderColor());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getContainerPolicy() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContainerPolicy());
        }
        // The nested metadata bean is flattened into columns 13 to 16, and its getters are read
        // only when the bean itself is present.
        final MetadataBean _tmpMetadata = value.getMetadata();
        if (_tmpMetadata != null) {
          if (_tmpMetadata.getAll_cfg() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpMetadata.getAll_cfg());
          }
          if (_tmpMetadata.getDynamic_conf() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpMetadata.getDynamic_conf());
          }
          if (_tmpMetadata.getQuick_setting() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpMetadata.getQuick_setting());
          }
          if (_tmpMetadata.getDefault_cfg() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpMetadata.getDefault_cfg());
          }
        } else {
          // A null metadata bean stores all four columns as NULL. For example, a bean with
          // metadata set to null writes NULL to columns 13 to 16, and the readers below see all
          // four as null and give back null metadata. A metadata bean whose four fields are all
          // null is stored the same way, so it also comes back as null rather than as an empty
          // bean.
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // Bound with the id at index 1 on each call to deleteSettingInfo.
    this.__preparedStmtOfDeleteSettingInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM setting WHERE id=?";
        return _query;
      }
    };
    // Takes no arguments and clears the whole setting table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM setting";
        return _query;
      }
    };
  }

  @Override
  public void insertSettingInfo(ABSettingBean settingInfoBean) {
    // Runs Room's guard against calling this blocking method while a suspending transaction is
    // open, before any transaction is begun.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfABABSettingBean.insert(settingInfoBean);
      // Marking success before endTransaction is what commits the write; if insert throws, this
      // line is skipped and endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSettingList(List<ABSettingBean> settingInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so one failing row rolls back the entire
      // call; with three beans where the second throws, none of the three are stored.
      __insertionAdapterOfABABSettingBean.insert(settingInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSettingInfo(String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken here and handed back in the finally block, so it is never left
    // acquired after an exception.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSettingInfo.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL is never true in SQL, that call deletes no rows
    // instead of failing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement returns to the shared pool only after the transaction has ended, so it
      // cannot be reused while this delete is still pending.
      __preparedStmtOfDeleteSettingInfo.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement inside its own transaction, and it succeeds on an empty
      // table as well.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ABSettingBean>> obtainAllSettingInfo() {
    final String _sql = "SELECT * FROM setting ";
    // The query has no parameters, so it is acquired with zero bind slots and the same object can
    // be reused on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // False means the callable does not run inside a transaction, and the table array makes the
    // Flowable run the callable again and emit a fresh list each time the setting table is
    // changed.
    return RxRoom.createFlowable(__db, false, new String[]{"setting"}, new Callable<List<ABSettingBean>>() {
      @Override
      public List<ABSettingBean> call() throws Exception {
        // Each run opens a new cursor and closes it in the finally block, while the shared query
        // object stays alive for later reruns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on every run, and a column missing from the
          // result throws here instead of returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundColor");
          final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfContainerPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "containerPolicy");
          final int _cursorIndexOfAllCfg = CursorUtil.getColumnIndexOrThrow(_cursor, "all_cfg");
          final int _cursorIndexOfDynamicConf = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_conf");
          final int _cursorIndexOfQuickSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_setting");
          final int _cursorIndexOfDefaultCfg = CursorUtil.getColumnIndexOrThrow(_cursor, "default_cfg");
          // The list is sized from the row count, so an empty table emits an empty list, never
          // null.
          final List<ABSettingBean> _result = new ArrayList<ABSettingBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ABSettingBean _item;
            final MetadataBean _tmpMetadata;
            // Metadata is set to null only when all four metadata columns are null. If only
            // quick_setting holds a value, a MetadataBean is still built with that value and its
            // other three fields set to null.
            if (_cursor.isNull(_cursorIndexOfAllCfg) && _cursor.isNull(_cursorIndexOfDynamicConf) && _cursor.isNull(_cursorIndexOfQuickSetting) && _cursor.isNull(_cursorIndexOfDefaultCfg)) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = new MetadataBean();
              _tmpMetadata.setAll_cfg(_cursor.getString(_cursorIndexOfAllCfg));
              _tmpMetadata.setDynamic_conf(_cursor.getString(_cursorIndexOfDynamicConf));
              _tmpMetadata.setQuick_setting(_cursor.getString(_cursorIndexOfQuickSetting));
              _tmpMetadata.setDefault_cfg(_cursor.getString(_cursorIndexOfDefaultCfg));
            }
            // The twelve plain columns are copied one by one through their looked-up indices, and
            // a NULL column becomes a null field.
            _item = new ABSettingBean();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setToken(_cursor.getString(_cursorIndexOfToken));
            _item.setCreatedDate(_cursor.getString(_cursorIndexOfCreatedDate));
            _item.setUpdatedDate(_cursor.getString(_cursorIndexOfUpdatedDate));
            _item.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
            _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
            _item.setBackgroundColor(_cursor.getString(_cursorIndexOfBackgroundColor));
            _item.setForegroundColor(_cursor.getString(_cursorIndexOfForegroundColor));
            _item.setBorderColor(_cursor.getString(_cursorIndexOfBorderColor));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setContainerPolicy(_cursor.getString(_cursorIndexOfContainerPolicy));
            _item.setMetadata(_tmpMetadata);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared across every rerun of this callable, so it is released back to
      // Room's pool only when the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ABSettingBean obtainSettingInfoById(String token) {
    // The filter is on the token column, and the call runs synchronously on the caller's thread.
    final String _sql = "SELECT * FROM setting WHERE token=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null token binds NULL, and since token = NULL matches no row in SQL, that call returns
    // null.
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // The guard runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundColor");
      final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfContainerPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "containerPolicy");
      final int _cursorIndexOfAllCfg = CursorUtil.getColumnIndexOrThrow(_cursor, "all_cfg");
      final int _cursorIndexOfDynamicConf = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_conf");
      final int _cursorIndexOfQuickSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_setting");
      final int _cursorIndexOfDefaultCfg = CursorUtil.getColumnIndexOrThrow(_cursor, "default_cfg");
      final ABSettingBean _result;
      // Only the first row is read; if several rows share a token, the rest are ignored, and if
      // there are no rows the method returns null.
      if(_cursor.moveToFirst()) {
        final MetadataBean _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfAllCfg) && _cursor.isNull(_cursorIndexOfDynamicConf) && _cursor.isNull(_cursorIndexOfQuickSetting) && _cursor.isNull(_cursorIndexOfDefaultCfg)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = new MetadataBean();
          _tmpMetadata.setAll_cfg(_cursor.getString(_cursorIndexOfAllCfg));
          _tmpMetadata.setDynamic_conf(_cursor.getString(_cursorIndexOfDynamicConf));
          _tmpMetadata.setQuick_setting(_cursor.getString(_cursorIndexOfQuickSetting));
          _tmpMetadata.setDefault_cfg(_cursor.getString(_cursorIndexOfDefaultCfg));
        }
        _result = new ABSettingBean();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
        _result.setCreatedDate(_cursor.getString(_cursorIndexOfCreatedDate));
        _result.setUpdatedDate(_cursor.getString(_cursorIndexOfUpdatedDate));
        _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
        _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _result.setBackgroundColor(_cursor.getString(_cursorIndexOfBackgroundColor));
        _result.setForegroundColor(_cursor.getString(_cursorIndexOfForegroundColor));
        _result.setBorderColor(_cursor.getString(_cursorIndexOfBorderColor));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setContainerPolicy(_cursor.getString(_cursorIndexOfContainerPolicy));
        _result.setMetadata(_tmpMetadata);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is never run again, so unlike the observable reads it is released as soon as
      // the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<ABSettingBean> obtainSettingInfoByTokenFlowable(String token) {
    // This is the same token query as the one-shot lookup, but it returns LiveData that is
    // refreshed by Room.
    final String _sql = "SELECT * FROM setting WHERE token=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The token is bound once here, so every rerun of the LiveData query uses this same token.
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // The LiveData runs the callable off the main thread while it is observed, and runs it again
    // whenever the setting table changes; false means the callable does not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"setting"}, false, new Callable<ABSettingBean>() {
      @Override
      public ABSettingBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfForegroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundColor");
          final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfContainerPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "containerPolicy");
          final int _cursorIndexOfAllCfg = CursorUtil.getColumnIndexOrThrow(_cursor, "all_cfg");
          final int _cursorIndexOfDynamicConf = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamic_conf");
          final int _cursorIndexOfQuickSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_setting");
          final int _cursorIndexOfDefaultCfg = CursorUtil.getColumnIndexOrThrow(_cursor, "default_cfg");
          final ABSettingBean _result;
          // An empty result posts null to observers, so they must handle a missing row.
          if(_cursor.moveToFirst()) {
            final MetadataBean _tmpMetadata;
            if (_cursor.isNull(_cursorIndexOfAllCfg) && _cursor.isNull(_cursorIndexOfDynamicConf) && _cursor.isNull(_cursorIndexOfQuickSetting) && _cursor.isNull(_cursorIndexOfDefaultCfg)) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = new MetadataBean();
              _tmpMetadata.setAll_cfg(_cursor.getString(_cursorIndexOfAllCfg));
              _tmpMetadata.setDynamic_conf(_cursor.getString(_cursorIndexOfDynamicConf));
              _tmpMetadata.setQuick_setting(_cursor.getString(_cursorIndexOfQuickSetting));
              _tmpMetadata.setDefault_cfg(_cursor.getString(_cursorIndexOfDefaultCfg));
            }
            _result = new ABSettingBean();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            _result.setCreatedDate(_cursor.getString(_cursorIndexOfCreatedDate));
            _result.setUpdatedDate(_cursor.getString(_cursorIndexOfUpdatedDate));
            _result.setImageUrl(_cursor.getString(_cursorIndexOfImageUrl));
            _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
            _result.setBackgroundColor(_cursor.getString(_cursorIndexOfBackgroundColor));
            _result.setForegroundColor(_cursor.getString(_cursorIndexOfForegroundColor));
            _result.setBorderColor(_cursor.getString(_cursorIndexOfBorderColor));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setContainerPolicy(_cursor.getString(_cursorIndexOfContainerPolicy));
            _result.setMetadata(_tmpMetadata);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is reused on every refresh, so it is released only when the callable is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
