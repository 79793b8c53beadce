/*
 * Implements DeviceDao over the device table, storing each DeviceBean flattened into 55 text
 * columns: eight top-level fields, a nested DeviceInfoBean with its DeviceMetadata, DeviceTypeBean
 * and MetadataBeanXX, an AssetBean, two asset fields and a MetadataBean. The insertion adapter
 * writes that object graph into placeholders 1 to 55, and the private cursor converter rebuilds it
 * from a row. The INSERT column order, the bind positions and the converter's column names must
 * therefore change together. Each write runs in its own transaction; reads either return once on
 * the calling thread or query again through LiveData or Observable after any write to device.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretro.database.data.main.DeviceBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DeviceDao_Impl implements DeviceDao {
  /**
   * Database handle shared by the adapter, the four reusable statements and all queries. It
   * supplies transactions, the invalidation tracker and statement compilation.
   */
  private final RoomDatabase __db;

  /**
   * Flattens a DeviceBean into the 55-placeholder INSERT OR REPLACE; insertDeviceList is its only
   * user.
   */
  private final EntityInsertionAdapter<DeviceBean> __insertionAdapterOfDeviceBean;

  /**
   * Reusable UPDATE of dev_info by deviceId, rebound with two arguments on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceInfo_Conf;

  /**
   * Reusable DELETE of every device row.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable DELETE that matches the top-level id column.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceById;

  /**
   * Reusable DELETE that matches deveiceInfotoken, the column filled from DeviceInfoBean, not the
   * top-level token column.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceByToken;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL and bind maps one DeviceBean onto it; the adapter calls bind
    // once for each entity it inserts.
    this.__insertionAdapterOfDeviceBean = new EntityInsertionAdapter<DeviceBean>(__db) {
      @Override
      public String createQuery() {
        // The 55 columns listed here stay in the same order as the positions bound below: 1 to 8
        // top-level, 9 to 40 DeviceInfoBean, 41 to 48 AssetBean, 49 and 50 the asset name and
        // image, 51 to 55 MetadataBean. With OR REPLACE, a row that conflicts on a unique or
        // primary key constraint is replaced, so a refreshed device list overwrites older copies.
        return "INSERT OR REPLACE INTO `device` (`id`,`token`,`deviceCreatedDate`,`deviceId`,`assetId`,`status`,`activeDate`,`releasedDate`,`deviceInfoId`,`deveiceInfotoken`,`deviveInfoCreatedDate`,`w`,`h`,`cs_did`,`cs_key`,`cs_pk`,`cs_is_app`,`dev_conf_invalid`,`dev_info`,`dev_conf`,`deviceupdatedDate`,`deviceTypeId`,`deviceAssignmentId`,`deviceTypeInfoId`,`deviceTypeToken`,`deviceTypeName`,`icon`,`imageUrl`,`backgroundColor`,`foregroundColor`,`borderColor`,`dynamic_conf`,`all_cfg`,`quick_setting`,`default_cfg`,`containerPolicy`,`createdDate`,`updatedDate`,`description`,`comments`,`asseInfoId`,`assetTypeId`,`role`,`name`,`mobile`,`asseCreatedDate`,`asseImageUrl`,`devicetoken`,`assetName`,`assetImageUrl`,`address`,`mine`,`deviceName`,`default_timezone`,`addressid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nested object is read once into a local. When it is null, every column it owns is
      // bound to NULL explicitly, so all 55 placeholders get a value for every row. A nested
      // object whose fields are all null is stored the same way as a null object, and so reads
      // back as null.
      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceBean value) {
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
        if (value.getDeviceCreatedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceCreatedDate());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        if (value.getAssetId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssetId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getActiveDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActiveDate());
        }
        if (value.getReleasedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReleasedDate());
        }
        // DeviceInfoBean owns positions 9 to 40, which include its nested DeviceMetadata (12 to
        // 20) and DeviceTypeBean (24 to 39).
        final DeviceBean.DeviceInfoBean _tmpDevice = value.getDevice();
        if(_tmpDevice != null) {
          if (_tmpDevice.getDeviceInfoId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpDevice.getDeviceInfoId());
          }
          if (_tmpDevice.getDeveiceInfotoken() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpDevice.getDeveiceInfotoken());
          }
          if (_tmpDevice.getDeviveInfoCreatedDate() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpDevice.getDeviveInfoCreatedDate());
          }
          // Positions 12 to 20 hold w, h, the cs_ fields and the dev_ fields. cs_did at 14 is the
          // column the cs_did queries filter on, and dev_info at 19 is the one
          // updateDeviceInfo_Conf overwrites and obtainDeviceInfoByDeviceId reads.
          final DeviceBean.DeviceInfoBean.DeviceMetadata _tmpDeviceMetadata = _tmpDevice.getDeviceMetadata();
          if(_tmpDeviceMetadata != null) {
            if (_tmpDeviceMetadata.getW() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpDeviceMetadata.getW());
            }
            if (_tmpDeviceMetadata.getH() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpDeviceMetadata.getH());
            }
            if (_tmpDeviceMetadata.getCs_did() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpDeviceMetadata.getCs_did());
            }
            if (_tmpDeviceMetadata.getCs_key() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpDeviceMetadata.getCs_key());
            }
            if (_tmpDeviceMetadata.getCs_pk() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpDeviceMetadata.getCs_pk());
            }
            if (_tmpDeviceMetadata.getCs_is_app() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpDeviceMetadata.getCs_is_app());
            }
            if (_tmpDeviceMetadata.getDev_conf_invalid() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpDeviceMetadata.getDev_conf_invalid());
            }
            if (_tmpDeviceMetadata.getDev_info() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpDeviceMetadata.getDev_info());
            }
            if (_tmpDeviceMetadata.getDev_conf() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpDeviceMetadata.getDev_conf());
            }
          } else {
            // With no metadata, all nine of its positions are cleared, so the row stores NULL in
            // each.
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
          // These three DeviceInfoBean fields sit after the metadata block, at 21 to 23, so they
          // are bound whether or not the metadata was null.
          if (_tmpDevice.getDeviceupdatedDate() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDevice.getDeviceupdatedDate());
          }
          if (_tmpDevice.getDeviceTypeId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpDevice.getDeviceTypeId());
          }
          if (_tmpDevice.getDeviceAssignmentId() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpDevice.getDeviceAssignmentId());
          }
          // DeviceTypeBean owns 24 to 39; deviceTypeToken at 25 is the column obtainDeviceByType
          // and obtainDeviceByTypeCount filter on.
          final DeviceBean.DeviceInfoBean.DeviceTypeBean _tmpDeviceType = _tmpDevice.getDeviceType();
          if(_tmpDeviceType != null) {
            if (_tmpDeviceType.getDeviceTypeInfoId() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpDeviceType.getDeviceTypeInfoId());
            }
            if (_tmpDeviceType.getDeviceTypeToken() == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmpDeviceType.getDeviceTypeToken());
            }
            if (_tmpDeviceType.getDeviceTypeName() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpDeviceType.getDeviceTypeName());
            }
            if (_tmpDeviceType.getIcon() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpDeviceType.getIcon());
            }
            if (_tmpDeviceType.getImageUrl() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpDeviceType.getImageUrl());
            }
            if (_tmpDeviceType.getBackgroundColor() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpDeviceType.getBackgroundColor());
            }
            if (_tmpDeviceType.getForegroundColor() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpDeviceType.getForegroundColor());
            }
            if (_tmpDeviceType.getBorderColor() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpDeviceType.getBorderColor());
            }
            // The type's own metadata sits inside the type block at 32 to 35, between borderColor
            // at 31 and containerPolicy at 36.
            final DeviceBean.DeviceInfoBean.DeviceTypeBean.MetadataBeanXX _tmpMetadata = _tmpDeviceType.getMetadata();
            if(_tmpMetadata != null) {
              if (_tmpMetadata.getDynamic_conf() == null) {
                stmt.bindNull(32);
              } else {
                stmt.bindString(32, _tmpMetadata.getDynamic_conf());
              }
              if (_tmpMetadata.getAll_cfg() == null) {
                stmt.bindNull(33);
              } else {
                stmt.bindString(33, _tmpMetadata.getAll_cfg());
              }
              if (_tmpMetadata.getQuick_setting() == null) {
                stmt.bindNull(34);
              } else {
                stmt.bindString(34, _tmpMetadata.getQuick_setting());
              }
              if (_tmpMetadata.getDefault_cfg() == null) {
                stmt.bindNull(35);
              } else {
                stmt.bindString(35, _tmpMetadata.getDefault_cfg());
              }
            } else {
              // With no type metadata, only 32 to 35 are cleared; the type's other columns are
              // still bound above and below.
              stmt.bindNull(32);
              stmt.bindNull(33);
              stmt.bindNull(34);
              stmt.bindNull(35);
            }
            if (_tmpDeviceType.getContainerPolicy() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpDeviceType.getContainerPolicy());
            }
            if (_tmpDeviceType.getCreatedDate() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpDeviceType.getCreatedDate());
            }
            if (_tmpDeviceType.getUpdatedDate() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpDeviceType.getUpdatedDate());
            }
            if (_tmpDeviceType.getDescription() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpDeviceType.getDescription());
            }
          } else {
            // A null type clears all sixteen of its positions, including the four metadata
            // positions nested inside it.
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
          // comments is the last DeviceInfoBean column, at 40, bound after the type block whether
          // or not the type was null.
          if (_tmpDevice.getComments() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpDevice.getComments());
          }
        } else {
          // A null DeviceInfoBean clears its whole range, 9 to 40, which also covers the metadata
          // and type blocks nested inside it. Such a row has NULL deveiceInfotoken and cs_did, so
          // no token or cs_did lookup can find it.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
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
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
        // AssetBean owns 41 to 48. Its devicetoken at 48 is a separate column from
        // deveiceInfotoken at 10, and no query here filters on it.
        final DeviceBean.AssetBean _tmpAsset = value.getAsset();
        if(_tmpAsset != null) {
          if (_tmpAsset.getAsseInfoId() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpAsset.getAsseInfoId());
          }
          if (_tmpAsset.getAssetTypeId() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpAsset.getAssetTypeId());
          }
          if (_tmpAsset.getRole() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpAsset.getRole());
          }
          if (_tmpAsset.getName() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpAsset.getName());
          }
          if (_tmpAsset.getMobile() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpAsset.getMobile());
          }
          if (_tmpAsset.getAsseCreatedDate() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpAsset.getAsseCreatedDate());
          }
          if (_tmpAsset.getAsseImageUrl() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpAsset.getAsseImageUrl());
          }
          if (_tmpAsset.getDevicetoken() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpAsset.getDevicetoken());
          }
        } else {
          // A null asset clears all eight asset positions; the two asset fields at 49 and 50 are
          // handled separately below.
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
        }
        // assetName and assetImageUrl are top-level DeviceBean fields, bound at 49 and 50 whether
        // or not the AssetBean is null.
        if (value.getAssetName() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getAssetName());
        }
        if (value.getAssetImageUrl() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getAssetImageUrl());
        }
        // The top-level MetadataBean fills the last five positions; mine at 52 and deviceName at
        // 53 are the columns read by obtainDeviceByMine and the name lookups.
        final DeviceBean.MetadataBean _tmpMetadata = value.getMetadata();
        if(_tmpMetadata != null) {
          if (_tmpMetadata.getAddress() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpMetadata.getAddress());
          }
          if (_tmpMetadata.getMine() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpMetadata.getMine());
          }
          if (_tmpMetadata.getDeviceName() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpMetadata.getDeviceName());
          }
          if (_tmpMetadata.getDefault_timezone() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpMetadata.getDefault_timezone());
          }
          if (_tmpMetadata.getAddressid() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmpMetadata.getAddressid());
          }
        } else {
          // A null MetadataBean stores NULL in all five positions, so such a device never matches
          // obtainDeviceByMine and its name lookups return null.
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
      }
    };
    // Placeholder 1 is the new dev_info value and placeholder 2 is the deviceId filter.
    this.__preparedStmtOfUpdateDeviceInfo_Conf = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device SET dev_info=? WHERE deviceId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device";
        return _query;
      }
    };
    // Matches the top-level id column, bound at position 1 of the insert.
    this.__preparedStmtOfDeleteDeviceById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device WHERE id=?";
        return _query;
      }
    };
    // Matches the DeviceInfoBean token stored at position 10 of the insert.
    this.__preparedStmtOfDeleteDeviceByToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device WHERE deveiceInfotoken=?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction: if any element fails, the earlier ones roll back.
   * After commit, the invalidation tracker marks device as changed, so active LiveData and
   * Observable queries run again.
   */
  @Override
  public void insertDeviceList(final List<DeviceBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeviceInfo_Conf(final String devInfo, final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceInfo_Conf.acquire();
    // Bind order matches the SQL, dev_info first and then deviceId. A null deviceId matches no
    // row, so nothing changes; a null devInfo stores NULL in dev_info for the matching rows.
    int _argIndex = 1;
    if (devInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, devInfo);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    // The statement is bound before the transaction opens and released in finally after it ends,
    // so it returns to the shared slot even if the update throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceInfo_Conf.release(_stmt);
    }
  }

  /**
   * Empties the device table in one statement; observers of device then query again and receive an
   * empty list.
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
   * Removes the row whose top-level id equals id, in its own transaction, and releases the shared
   * statement afterwards.
   */
  @Override
  public void deleteDeviceById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so nothing is deleted.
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
      __preparedStmtOfDeleteDeviceById.release(_stmt);
    }
  }

  /**
   * Deletes by deveiceInfotoken, the DeviceInfoBean token column, not by the top-level token
   * column.
   */
  @Override
  public void deleteDeviceByToken(final String deviceToken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceByToken.acquire();
    int _argIndex = 1;
    if (deviceToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceToken);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeviceByToken.release(_stmt);
    }
  }

  /**
   * Deletes every row whose id is in the list, as one statement. A null list throws
   * NullPointerException at size() before any SQL is built.
   */
  @Override
  public void deleteDeviceByIdArr(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM device WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per id; for three ids the SQL becomes DELETE FROM device WHERE id IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the placeholder count depends on the list size, so it cannot
    // use a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are bound from 1 in list order; a null element binds NULL and matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in its own transaction, so observers see either none or all of the listed
    // rows removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing is queried here. The callable runs when the LiveData becomes active and again after
   * each invalidation of the device table while it is observed, yielding a fresh list each time.
   */
  @Override
  public LiveData<List<DeviceBean>> obtainAllDevice() {
    final String _sql = "SELECT * FROM device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registering the table name ties this LiveData to writes on device; the false argument means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<List<DeviceBean>>() {
      @Override
      public List<DeviceBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<DeviceBean> _result = new ArrayList<DeviceBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceBean _item;
            // Each row goes through the shared converter, which rebuilds the nested objects and
            // sets each one to null when all of its columns are NULL.
            _item = __entityCursorConverter_comIxretroDatabaseDataMainDeviceBean(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected, because every
      // rerun of the LiveData reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking snapshot taken on the caller's thread; it does not follow later changes.
   */
  @Override
  public List<DeviceBean> obtainAllDeviceNoLiveData() {
    final String _sql = "SELECT * FROM device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DeviceBean> _result = new ArrayList<DeviceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceBean _item;
        _item = __entityCursorConverter_comIxretroDatabaseDataMainDeviceBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, in finally, so both happen even if row conversion
      // throws.
      _statement.release();
    }
  }

  /**
   * Same query and row mapping as obtainAllDeviceNoLiveData.
   */
  @Override
  public List<DeviceBean> obtainAllDeviceNoSync() {
    final String _sql = "SELECT * FROM device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DeviceBean> _result = new ArrayList<DeviceBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceBean _item;
        _item = __entityCursorConverter_comIxretroDatabaseDataMainDeviceBean(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every device row on the calling thread, without building any DeviceBean.
   */
  @Override
  public int obtainAllDeviceSize() {
    final String _sql = "SELECT COUNT(*) FROM device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even on an empty table, where its value is 0. The fallback only
      // applies if the cursor has no row at all.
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

  /**
   * type is bound once, before the LiveData is created, so every rerun filters on the same
   * deviceTypeToken. A null type matches no row, so the list stays empty.
   */
  @Override
  public LiveData<List<DeviceBean>> obtainDeviceByType(final String type) {
    final String _sql = "SELECT * FROM device WHERE deviceTypeToken=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Any write to device, even to rows of other types, makes this query run again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<List<DeviceBean>>() {
      @Override
      public List<DeviceBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceBean> _result = new ArrayList<DeviceBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceBean _item;
            _item = __entityCursorConverter_comIxretroDatabaseDataMainDeviceBean(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking count of rows whose deviceTypeToken equals type; 0 when none match or type is null.
   */
  @Override
  public int obtainDeviceByTypeCount(final String type) {
    final String _sql = "SELECT COUNT(*) FROM device WHERE deviceTypeToken=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @Override
  public LiveData<List<DeviceBean>> obtainDeviceByMine(final String mine) {
    // mine is a text column, so the argument is compared as a string; rows stored with a null
    // MetadataBean have NULL there and never match.
    final String _sql = "SELECT * FROM device WHERE mine=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mine == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mine);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<List<DeviceBean>>() {
      @Override
      public List<DeviceBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DeviceBean> _result = new ArrayList<DeviceBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceBean _item;
            _item = __entityCursorConverter_comIxretroDatabaseDataMainDeviceBean(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits one device for the cs_did, or null when no row matches. It emits again whenever device
   * changes, including after the row is deleted, when the value becomes null.
   */
  @Override
  public LiveData<DeviceBean> obtainDeviceByCsDid(final String csDid) {
    final String _sql = "SELECT * FROM device WHERE cs_did=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (csDid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, csDid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<DeviceBean>() {
      @Override
      public DeviceBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DeviceBean _result;
          // Only the first matching row is used. If cs_did values are duplicated, which row comes
          // first is not fixed, because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comIxretroDatabaseDataMainDeviceBean(_cursor);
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
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of obtainDeviceByCsDid that returns the first matching row or null.
   */
  @Override
  public DeviceBean obtainDeviceByDeviceCsDid(final String csDid) {
    final String _sql = "SELECT * FROM device WHERE cs_did=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (csDid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, csDid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DeviceBean _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comIxretroDatabaseDataMainDeviceBean(_cursor);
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
   * Despite its name, this returns only the deviceName column for the cs_did, read on the calling
   * thread.
   */
  @Override
  public String obtainDeviceByDeviceCsDidSync(final String csDid) {
    final String _sql = "SELECT deviceName FROM device WHERE cs_did=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (csDid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, csDid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Null is returned both for a NULL deviceName and, in the branch below, when no row
        // matches, so callers cannot tell the two cases apart from the result.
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
   * LiveData of just the device name for a cs_did, recomputed after any change to device.
   */
  @Override
  public LiveData<String> obtainDeviceNameByCsDid(final String csDid) {
    final String _sql = "SELECT deviceName FROM device WHERE cs_did=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (csDid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, csDid);
    }
    // The callable yields a String, or null, instead of a bean, so observers receive only the name
    // column.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Filters on deveiceInfotoken, which the insert fills from DeviceInfoBean, so a device stored
   * with a null DeviceInfoBean is never found here.
   */
  @Override
  public LiveData<DeviceBean> obtainDeviceByDeviceToken(final String deviceToken) {
    final String _sql = "SELECT * FROM device WHERE deveiceInfotoken=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceToken);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<DeviceBean>() {
      @Override
      public DeviceBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DeviceBean _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comIxretroDatabaseDataMainDeviceBean(_cursor);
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
        _statement.release();
      }
    });
  }

  /**
   * RxJava form of obtainDeviceByDeviceToken: RxRoom runs the callable again when device is
   * invalidated and emits the new result.
   */
  @Override
  public Observable<DeviceBean> obtainDeviceByDeviceTokenObservable(final String deviceToken) {
    final String _sql = "SELECT * FROM device WHERE deveiceInfotoken=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceToken);
    }
    // The table array names what to observe, and the false argument again means no wrapping
    // transaction; the statement bound above is shared by every rerun.
    return RxRoom.createObservable(__db, false, new String[]{"device"}, new Callable<DeviceBean>() {
      @Override
      public DeviceBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DeviceBean _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comIxretroDatabaseDataMainDeviceBean(_cursor);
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
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup by deveiceInfotoken that returns the first match or null.
   */
  @Override
  public DeviceBean obtainDeviceByToken(final String deviceToken) {
    final String _sql = "SELECT * FROM device WHERE deveiceInfotoken=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DeviceBean _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comIxretroDatabaseDataMainDeviceBean(_cursor);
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
   * Returns deviceName for the token, or null when no row matches or the name is NULL.
   */
  @Override
  public String obtainDeviceNameByTokenNoSub(final String deviceToken) {
    final String _sql = "SELECT deviceName FROM device WHERE deveiceInfotoken=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceToken);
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
   * Blocking lookup by the top-level deviceId column that returns the first match or null.
   */
  @Override
  public DeviceBean obtainDeviceByDeviceIdSync(final String deviceId) {
    final String _sql = "SELECT * FROM device WHERE deviceId=?";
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
      final DeviceBean _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comIxretroDatabaseDataMainDeviceBean(_cursor);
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
   * Reads the raw dev_info text for a deviceId without building a DeviceBean; it is the same
   * column updateDeviceInfo_Conf writes.
   */
  @Override
  public String obtainDeviceInfoByDeviceId(final String deviceId) {
    final String _sql = "SELECT dev_info FROM device WHERE deviceId=?";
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
   * Builds a DeviceBean from the cursor's current row; the caller positions the cursor and keeps
   * ownership of it. Each query here uses SELECT *, but lookups go through getColumnIndex, which
   * gives -1 for a missing column, so a narrower projection leaves those fields unset instead of
   * throwing.
   */
  private DeviceBean __entityCursorConverter_comIxretroDatabaseDataMainDeviceBean(Cursor cursor) {
    final DeviceBean _entity;
    // Indexes are resolved again for every row, and each -1 counts as a NULL column in the checks
    // below.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfToken = CursorUtil.getColumnIndex(cursor, "token");
    final int _cursorIndexOfDeviceCreatedDate = CursorUtil.getColumnIndex(cursor, "deviceCreatedDate");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfAssetId = CursorUtil.getColumnIndex(cursor, "assetId");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfActiveDate = CursorUtil.getColumnIndex(cursor, "activeDate");
    final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndex(cursor, "releasedDate");
    final int _cursorIndexOfDeviceInfoId = CursorUtil.getColumnIndex(cursor, "deviceInfoId");
    final int _cursorIndexOfDeveiceInfotoken = CursorUtil.getColumnIndex(cursor, "deveiceInfotoken");
    final int _cursorIndexOfDeviveInfoCreatedDate = CursorUtil.getColumnIndex(cursor, "deviveInfoCreatedDate");
    final int _cursorIndexOfW = CursorUtil.getColumnIndex(cursor, "w");
    final int _cursorIndexOfH = CursorUtil.getColumnIndex(cursor, "h");
    final int _cursorIndexOfCsDid = CursorUtil.getColumnIndex(cursor, "cs_did");
    final int _cursorIndexOfCsKey = CursorUtil.getColumnIndex(cursor, "cs_key");
    final int _cursorIndexOfCsPk = CursorUtil.getColumnIndex(cursor, "cs_pk");
    final int _cursorIndexOfCsIsApp = CursorUtil.getColumnIndex(cursor, "cs_is_app");
    final int _cursorIndexOfDevConfInvalid = CursorUtil.getColumnIndex(cursor, "dev_conf_invalid");
    final int _cursorIndexOfDevInfo = CursorUtil.getColumnIndex(cursor, "dev_info");
    final int _cursorIndexOfDevConf = CursorUtil.getColumnIndex(cursor, "dev_conf");
    final int _cursorIndexOfDeviceupdatedDate = CursorUtil.getColumnIndex(cursor, "deviceupdatedDate");
    final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndex(cursor, "deviceTypeId");
    final int _cursorIndexOfDeviceAssignmentId = CursorUtil.getColumnIndex(cursor, "deviceAssignmentId");
    final int _cursorIndexOfDeviceTypeInfoId = CursorUtil.getColumnIndex(cursor, "deviceTypeInfoId");
    final int _cursorIndexOfDeviceTypeToken = CursorUtil.getColumnIndex(cursor, "deviceTypeToken");
    final int _cursorIndexOfDeviceTypeName = CursorUtil.getColumnIndex(cursor, "deviceTypeName");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(cursor, "icon");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(cursor, "imageUrl");
    final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndex(cursor, "backgroundColor");
    final int _cursorIndexOfForegroundColor = CursorUtil.getColumnIndex(cursor, "foregroundColor");
    final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndex(cursor, "borderColor");
    final int _cursorIndexOfDynamicConf = CursorUtil.getColumnIndex(cursor, "dynamic_conf");
    final int _cursorIndexOfAllCfg = CursorUtil.getColumnIndex(cursor, "all_cfg");
    final int _cursorIndexOfQuickSetting = CursorUtil.getColumnIndex(cursor, "quick_setting");
    final int _cursorIndexOfDefaultCfg = CursorUtil.getColumnIndex(cursor, "default_cfg");
    final int _cursorIndexOfContainerPolicy = CursorUtil.getColumnIndex(cursor, "containerPolicy");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(cursor, "createdDate");
    final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndex(cursor, "updatedDate");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfComments = CursorUtil.getColumnIndex(cursor, "comments");
    final int _cursorIndexOfAsseInfoId = CursorUtil.getColumnIndex(cursor, "asseInfoId");
    final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndex(cursor, "assetTypeId");
    final int _cursorIndexOfRole = CursorUtil.getColumnIndex(cursor, "role");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfMobile = CursorUtil.getColumnIndex(cursor, "mobile");
    final int _cursorIndexOfAsseCreatedDate = CursorUtil.getColumnIndex(cursor, "asseCreatedDate");
    final int _cursorIndexOfAsseImageUrl = CursorUtil.getColumnIndex(cursor, "asseImageUrl");
    final int _cursorIndexOfDevicetoken = CursorUtil.getColumnIndex(cursor, "devicetoken");
    final int _cursorIndexOfAssetName = CursorUtil.getColumnIndex(cursor, "assetName");
    final int _cursorIndexOfAssetImageUrl = CursorUtil.getColumnIndex(cursor, "assetImageUrl");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    final int _cursorIndexOfMine = CursorUtil.getColumnIndex(cursor, "mine");
    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndex(cursor, "deviceName");
    final int _cursorIndexOfDefaultTimezone = CursorUtil.getColumnIndex(cursor, "default_timezone");
    final int _cursorIndexOfAddressid = CursorUtil.getColumnIndex(cursor, "addressid");
    final DeviceBean.DeviceInfoBean _tmpDevice;
    // A DeviceInfoBean is created only if at least one of its 32 columns, counting those of its
    // nested metadata and type, exists and is non-NULL. For example, a row where only cs_did is
    // set still yields a DeviceInfoBean holding a DeviceMetadata, with a null DeviceTypeBean.
    if (! ((_cursorIndexOfDeviceInfoId == -1 || cursor.isNull(_cursorIndexOfDeviceInfoId)) && (_cursorIndexOfDeveiceInfotoken == -1 || cursor.isNull(_cursorIndexOfDeveiceInfotoken)) && (_cursorIndexOfDeviveInfoCreatedDate == -1 || cursor.isNull(_cursorIndexOfDeviveInfoCreatedDate)) && (_cursorIndexOfW == -1 || cursor.isNull(_cursorIndexOfW)) && (_cursorIndexOfH == -1 || cursor.isNull(_cursorIndexOfH)) && (_cursorIndexOfCsDid == -1 || cursor.isNull(_cursorIndexOfCsDid)) && (_cursorIndexOfCsKey == -1 || cursor.isNull(_cursorIndexOfCsKey)) && (_cursorIndexOfCsPk == -1 || cursor.isNull(_cursorIndexOfCsPk)) && (_cursorIndexOfCsIsApp == -1 || cursor.isNull(_cursorIndexOfCsIsApp)) && (_cursorIndexOfDevConfInvalid == -1 || cursor.isNull(_cursorIndexOfDevConfInvalid)) && (_cursorIndexOfDevInfo == -1 || cursor.isNull(_cursorIndexOfDevInfo)) && (_cursorIndexOfDevConf == -1 || cursor.isNull(_cursorIndexOfDevConf)) && (_cursorIndexOfDeviceupdatedDate == -1 || cursor.isNull(_cursorIndexOfDeviceupdatedDate)) && (_cursorIndexOfDeviceTypeId == -1 || cursor.isNull(_cursorIndexOfDeviceTypeId)) && (_cursorIndexOfDeviceAssignmentId == -1 || cursor.isNull(_cursorIndexOfDeviceAssignmentId)) && (_cursorIndexOfDeviceTypeInfoId == -1 || cursor.isNull(_cursorIndexOfDeviceTypeInfoId)) && (_cursorIndexOfDeviceTypeToken == -1 || cursor.isNull(_cursorIndexOfDeviceTypeToken)) && (_cursorIndexOfDeviceTypeName == -1 || cursor.isNull(_cursorIndexOfDeviceTypeName)) && (_cursorIndexOfIcon == -1 || cursor.isNull(_cursorIndexOfIcon)) && (_cursorIndexOfImageUrl == -1 || cursor.isNull(_cursorIndexOfImageUrl)) && (_cursorIndexOfBackgroundColor == -1 || cursor.isNull(_cursorIndexOfBackgroundColor)) && (_cursorIndexOfForegroundColor == -1 || cursor.isNull(_cursorIndexOfForegroundColor)) && (_cursorIndexOfBorderColor == -1 || cursor.isNull(_cursorIndexOfBorderColor)) && (_cursorIndexOfDynamicConf == -1 || cursor.isNull(_cursorIndexOfDynamicConf)) && (_cursorIndexOfAllCfg == -1 || cursor.isNull(_cursorIndexOfAllCfg)) && (_cursorIndexOfQuickSetting == -1 || cursor.isNull(_cursorIndexOfQuickSetting)) && (_cursorIndexOfDefaultCfg == -1 || cursor.isNull(_cursorIndexOfDefaultCfg)) && (_cursorIndexOfContainerPolicy == -1 || cursor.isNull(_cursorIndexOfContainerPolicy)) && (_cursorIndexOfCreatedDate == -1 || cursor.isNull(_cursorIndexOfCreatedDate)) && (_cursorIndexOfUpdatedDate == -1 || cursor.isNull(_cursorIndexOfUpdatedDate)) && (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfComments == -1 || cursor.isNull(_cursorIndexOfComments)))) {
      final DeviceBean.DeviceInfoBean.DeviceMetadata _tmpDeviceMetadata;
      // DeviceMetadata follows the same rule over its nine columns, w through dev_conf: if all are
      // NULL it stays null, even though its parent exists.
      if (! ((_cursorIndexOfW == -1 || cursor.isNull(_cursorIndexOfW)) && (_cursorIndexOfH == -1 || cursor.isNull(_cursorIndexOfH)) && (_cursorIndexOfCsDid == -1 || cursor.isNull(_cursorIndexOfCsDid)) && (_cursorIndexOfCsKey == -1 || cursor.isNull(_cursorIndexOfCsKey)) && (_cursorIndexOfCsPk == -1 || cursor.isNull(_cursorIndexOfCsPk)) && (_cursorIndexOfCsIsApp == -1 || cursor.isNull(_cursorIndexOfCsIsApp)) && (_cursorIndexOfDevConfInvalid == -1 || cursor.isNull(_cursorIndexOfDevConfInvalid)) && (_cursorIndexOfDevInfo == -1 || cursor.isNull(_cursorIndexOfDevInfo)) && (_cursorIndexOfDevConf == -1 || cursor.isNull(_cursorIndexOfDevConf)))) {
        _tmpDeviceMetadata = new DeviceBean.DeviceInfoBean.DeviceMetadata();
        // Each setter runs only when its column exists in the cursor; a missing column leaves the
        // field at its default.
        if (_cursorIndexOfW != -1) {
          _tmpDeviceMetadata.setW(cursor.getString(_cursorIndexOfW));
        }
        if (_cursorIndexOfH != -1) {
          _tmpDeviceMetadata.setH(cursor.getString(_cursorIndexOfH));
        }
        if (_cursorIndexOfCsDid != -1) {
          _tmpDeviceMetadata.setCs_did(cursor.getString(_cursorIndexOfCsDid));
        }
        if (_cursorIndexOfCsKey != -1) {
          _tmpDeviceMetadata.setCs_key(cursor.getString(_cursorIndexOfCsKey));
        }
        if (_cursorIndexOfCsPk != -1) {
          _tmpDeviceMetadata.setCs_pk(cursor.getString(_cursorIndexOfCsPk));
        }
        if (_cursorIndexOfCsIsApp != -1) {
          _tmpDeviceMetadata.setCs_is_app(cursor.getString(_cursorIndexOfCsIsApp));
        }
        if (_cursorIndexOfDevConfInvalid != -1) {
          _tmpDeviceMetadata.setDev_conf_invalid(cursor.getString(_cursorIndexOfDevConfInvalid));
        }
        if (_cursorIndexOfDevInfo != -1) {
          _tmpDeviceMetadata.setDev_info(cursor.getString(_cursorIndexOfDevInfo));
        }
        if (_cursorIndexOfDevConf != -1) {
          _tmpDeviceMetadata.setDev_conf(cursor.getString(_cursorIndexOfDevConf));
        }
      } else {
        _tmpDeviceMetadata = null;
      }
      final DeviceBean.DeviceInfoBean.DeviceTypeBean _tmpDeviceType;
      // A DeviceTypeBean is created if any of its sixteen columns, including its four metadata
      // columns, holds a value.
      if (! ((_cursorIndexOfDeviceTypeInfoId == -1 || cursor.isNull(_cursorIndexOfDeviceTypeInfoId)) && (_cursorIndexOfDeviceTypeToken == -1 || cursor.isNull(_cursorIndexOfDeviceTypeToken)) && (_cursorIndexOfDeviceTypeName == -1 || cursor.isNull(_cursorIndexOfDeviceTypeName)) && (_cursorIndexOfIcon == -1 || cursor.isNull(_cursorIndexOfIcon)) && (_cursorIndexOfImageUrl == -1 || cursor.isNull(_cursorIndexOfImageUrl)) && (_cursorIndexOfBackgroundColor == -1 || cursor.isNull(_cursorIndexOfBackgroundColor)) && (_cursorIndexOfForegroundColor == -1 || cursor.isNull(_cursorIndexOfForegroundColor)) && (_cursorIndexOfBorderColor == -1 || cursor.isNull(_cursorIndexOfBorderColor)) && (_cursorIndexOfDynamicConf == -1 || cursor.isNull(_cursorIndexOfDynamicConf)) && (_cursorIndexOfAllCfg == -1 || cursor.isNull(_cursorIndexOfAllCfg)) && (_cursorIndexOfQuickSetting == -1 || cursor.isNull(_cursorIndexOfQuickSetting)) && (_cursorIndexOfDefaultCfg == -1 || cursor.isNull(_cursorIndexOfDefaultCfg)) && (_cursorIndexOfContainerPolicy == -1 || cursor.isNull(_cursorIndexOfContainerPolicy)) && (_cursorIndexOfCreatedDate == -1 || cursor.isNull(_cursorIndexOfCreatedDate)) && (_cursorIndexOfUpdatedDate == -1 || cursor.isNull(_cursorIndexOfUpdatedDate)) && (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)))) {
        final DeviceBean.DeviceInfoBean.DeviceTypeBean.MetadataBeanXX _tmpMetadata;
        // MetadataBeanXX is built before its parent type so it can be attached to it. It is null
        // when dynamic_conf, all_cfg, quick_setting and default_cfg are all NULL.
        if (! ((_cursorIndexOfDynamicConf == -1 || cursor.isNull(_cursorIndexOfDynamicConf)) && (_cursorIndexOfAllCfg == -1 || cursor.isNull(_cursorIndexOfAllCfg)) && (_cursorIndexOfQuickSetting == -1 || cursor.isNull(_cursorIndexOfQuickSetting)) && (_cursorIndexOfDefaultCfg == -1 || cursor.isNull(_cursorIndexOfDefaultCfg)))) {
          _tmpMetadata = new DeviceBean.DeviceInfoBean.DeviceTypeBean.MetadataBeanXX();
          if (_cursorIndexOfDynamicConf != -1) {
            _tmpMetadata.setDynamic_conf(cursor.getString(_cursorIndexOfDynamicConf));
          }
          if (_cursorIndexOfAllCfg != -1) {
            _tmpMetadata.setAll_cfg(cursor.getString(_cursorIndexOfAllCfg));
          }
          if (_cursorIndexOfQuickSetting != -1) {
            _tmpMetadata.setQuick_setting(cursor.getString(_cursorIndexOfQuickSetting));
          }
          if (_cursorIndexOfDefaultCfg != -1) {
            _tmpMetadata.setDefault_cfg(cursor.getString(_cursorIndexOfDefaultCfg));
          }
        } else {
          _tmpMetadata = null;
        }
        // The type is created only after the non-empty check, so its fields come from the same row
        // the check tested.
        _tmpDeviceType = new DeviceBean.DeviceInfoBean.DeviceTypeBean();
        if (_cursorIndexOfDeviceTypeInfoId != -1) {
          _tmpDeviceType.setDeviceTypeInfoId(cursor.getString(_cursorIndexOfDeviceTypeInfoId));
        }
        if (_cursorIndexOfDeviceTypeToken != -1) {
          _tmpDeviceType.setDeviceTypeToken(cursor.getString(_cursorIndexOfDeviceTypeToken));
        }
        if (_cursorIndexOfDeviceTypeName != -1) {
          _tmpDeviceType.setDeviceTypeName(cursor.getString(_cursorIndexOfDeviceTypeName));
        }
        if (_cursorIndexOfIcon != -1) {
          _tmpDeviceType.setIcon(cursor.getString(_cursorIndexOfIcon));
        }
        if (_cursorIndexOfImageUrl != -1) {
          _tmpDeviceType.setImageUrl(cursor.getString(_cursorIndexOfImageUrl));
        }
        if (_cursorIndexOfBackgroundColor != -1) {
          _tmpDeviceType.setBackgroundColor(cursor.getString(_cursorIndexOfBackgroundColor));
        }
        if (_cursorIndexOfForegroundColor != -1) {
          _tmpDeviceType.setForegroundColor(cursor.getString(_cursorIndexOfForegroundColor));
        }
        if (_cursorIndexOfBorderColor != -1) {
          _tmpDeviceType.setBorderColor(cursor.getString(_cursorIndexOfBorderColor));
        }
        // Attaches the metadata built above, which may be null.
        _tmpDeviceType.setMetadata(_tmpMetadata);
        if (_cursorIndexOfContainerPolicy != -1) {
          _tmpDeviceType.setContainerPolicy(cursor.getString(_cursorIndexOfContainerPolicy));
        }
        if (_cursorIndexOfCreatedDate != -1) {
          _tmpDeviceType.setCreatedDate(cursor.getString(_cursorIndexOfCreatedDate));
        }
        if (_cursorIndexOfUpdatedDate != -1) {
          _tmpDeviceType.setUpdatedDate(cursor.getString(_cursorIndexOfUpdatedDate));
        }
        if (_cursorIndexOfDescription != -1) {
          _tmpDeviceType.setDescription(cursor.getString(_cursorIndexOfDescription));
        }
      } else {
        _tmpDeviceType = null;
      }
      // The parent is created after its children, so the finished DeviceMetadata and
      // DeviceTypeBean can be set on it.
      _tmpDevice = new DeviceBean.DeviceInfoBean();
      if (_cursorIndexOfDeviceInfoId != -1) {
        _tmpDevice.setDeviceInfoId(cursor.getString(_cursorIndexOfDeviceInfoId));
      }
      if (_cursorIndexOfDeveiceInfotoken != -1) {
        _tmpDevice.setDeveiceInfotoken(cursor.getString(_cursorIndexOfDeveiceInfotoken));
      }
      if (_cursorIndexOfDeviveInfoCreatedDate != -1) {
        _tmpDevice.setDeviveInfoCreatedDate(cursor.getString(_cursorIndexOfDeviveInfoCreatedDate));
      }
      // The DeviceMetadata attached here may be null even though the parent exists, for example
      // when only deviceInfoId is set.
      _tmpDevice.setDeviceMetadata(_tmpDeviceMetadata);
      if (_cursorIndexOfDeviceupdatedDate != -1) {
        _tmpDevice.setDeviceupdatedDate(cursor.getString(_cursorIndexOfDeviceupdatedDate));
      }
      if (_cursorIndexOfDeviceTypeId != -1) {
        _tmpDevice.setDeviceTypeId(cursor.getString(_cursorIndexOfDeviceTypeId));
      }
      if (_cursorIndexOfDeviceAssignmentId != -1) {
        _tmpDevice.setDeviceAssignmentId(cursor.getString(_cursorIndexOfDeviceAssignmentId));
      }
      _tmpDevice.setDeviceType(_tmpDeviceType);
      if (_cursorIndexOfComments != -1) {
        _tmpDevice.setComments(cursor.getString(_cursorIndexOfComments));
      }
    } else {
      // All 32 columns were NULL or absent, so getDevice returns null for this row. A stored
      // DeviceInfoBean whose fields were all null reads back this way as well.
      _tmpDevice = null;
    }
    final DeviceBean.AssetBean _tmpAsset;
    // An AssetBean is created only if at least one of its eight columns holds a value; otherwise
    // getAsset is null.
    if (! ((_cursorIndexOfAsseInfoId == -1 || cursor.isNull(_cursorIndexOfAsseInfoId)) && (_cursorIndexOfAssetTypeId == -1 || cursor.isNull(_cursorIndexOfAssetTypeId)) && (_cursorIndexOfRole == -1 || cursor.isNull(_cursorIndexOfRole)) && (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfMobile == -1 || cursor.isNull(_cursorIndexOfMobile)) && (_cursorIndexOfAsseCreatedDate == -1 || cursor.isNull(_cursorIndexOfAsseCreatedDate)) && (_cursorIndexOfAsseImageUrl == -1 || cursor.isNull(_cursorIndexOfAsseImageUrl)) && (_cursorIndexOfDevicetoken == -1 || cursor.isNull(_cursorIndexOfDevicetoken)))) {
      _tmpAsset = new DeviceBean.AssetBean();
      if (_cursorIndexOfAsseInfoId != -1) {
        _tmpAsset.setAsseInfoId(cursor.getString(_cursorIndexOfAsseInfoId));
      }
      if (_cursorIndexOfAssetTypeId != -1) {
        _tmpAsset.setAssetTypeId(cursor.getString(_cursorIndexOfAssetTypeId));
      }
      if (_cursorIndexOfRole != -1) {
        _tmpAsset.setRole(cursor.getString(_cursorIndexOfRole));
      }
      if (_cursorIndexOfName != -1) {
        _tmpAsset.setName(cursor.getString(_cursorIndexOfName));
      }
      if (_cursorIndexOfMobile != -1) {
        _tmpAsset.setMobile(cursor.getString(_cursorIndexOfMobile));
      }
      if (_cursorIndexOfAsseCreatedDate != -1) {
        _tmpAsset.setAsseCreatedDate(cursor.getString(_cursorIndexOfAsseCreatedDate));
      }
      if (_cursorIndexOfAsseImageUrl != -1) {
        _tmpAsset.setAsseImageUrl(cursor.getString(_cursorIndexOfAsseImageUrl));
      }
      if (_cursorIndexOfDevicetoken != -1) {
        _tmpAsset.setDevicetoken(cursor.getString(_cursorIndexOfDevicetoken));
      }
    } else {
      _tmpAsset = null;
    }
    final DeviceBean.MetadataBean _tmpMetadata;
    // The top-level MetadataBean is null unless address, mine, deviceName, default_timezone or
    // addressid holds a value.
    if (! ((_cursorIndexOfAddress == -1 || cursor.isNull(_cursorIndexOfAddress)) && (_cursorIndexOfMine == -1 || cursor.isNull(_cursorIndexOfMine)) && (_cursorIndexOfDeviceName == -1 || cursor.isNull(_cursorIndexOfDeviceName)) && (_cursorIndexOfDefaultTimezone == -1 || cursor.isNull(_cursorIndexOfDefaultTimezone)) && (_cursorIndexOfAddressid == -1 || cursor.isNull(_cursorIndexOfAddressid)))) {
      _tmpMetadata = new DeviceBean.MetadataBean();
      if (_cursorIndexOfAddress != -1) {
        _tmpMetadata.setAddress(cursor.getString(_cursorIndexOfAddress));
      }
      if (_cursorIndexOfMine != -1) {
        _tmpMetadata.setMine(cursor.getString(_cursorIndexOfMine));
      }
      if (_cursorIndexOfDeviceName != -1) {
        _tmpMetadata.setDeviceName(cursor.getString(_cursorIndexOfDeviceName));
      }
      if (_cursorIndexOfDefaultTimezone != -1) {
        _tmpMetadata.setDefault_timezone(cursor.getString(_cursorIndexOfDefaultTimezone));
      }
      if (_cursorIndexOfAddressid != -1) {
        _tmpMetadata.setAddressid(cursor.getString(_cursorIndexOfAddressid));
      }
    } else {
      _tmpMetadata = null;
    }
    // The top-level bean is always created, even when every column is NULL, and receives the three
    // nested objects built above, each of which may be null.
    _entity = new DeviceBean();
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getString(_cursorIndexOfId));
    }
    if (_cursorIndexOfToken != -1) {
      _entity.setToken(cursor.getString(_cursorIndexOfToken));
    }
    if (_cursorIndexOfDeviceCreatedDate != -1) {
      _entity.setDeviceCreatedDate(cursor.getString(_cursorIndexOfDeviceCreatedDate));
    }
    if (_cursorIndexOfDeviceId != -1) {
      _entity.setDeviceId(cursor.getString(_cursorIndexOfDeviceId));
    }
    if (_cursorIndexOfAssetId != -1) {
      _entity.setAssetId(cursor.getString(_cursorIndexOfAssetId));
    }
    if (_cursorIndexOfStatus != -1) {
      _entity.setStatus(cursor.getString(_cursorIndexOfStatus));
    }
    if (_cursorIndexOfActiveDate != -1) {
      _entity.setActiveDate(cursor.getString(_cursorIndexOfActiveDate));
    }
    if (_cursorIndexOfReleasedDate != -1) {
      _entity.setReleasedDate(cursor.getString(_cursorIndexOfReleasedDate));
    }
    // setDevice and setAsset receive null when their column groups were empty, so callers must
    // null-check getDevice before reading cs_did or deviceTypeToken through it.
    _entity.setDevice(_tmpDevice);
    _entity.setAsset(_tmpAsset);
    if (_cursorIndexOfAssetName != -1) {
      _entity.setAssetName(cursor.getString(_cursorIndexOfAssetName));
    }
    if (_cursorIndexOfAssetImageUrl != -1) {
      _entity.setAssetImageUrl(cursor.getString(_cursorIndexOfAssetImageUrl));
    }
    // getMetadata is null for rows whose five metadata columns are NULL, for example a device
    // stored with a null MetadataBean.
    _entity.setMetadata(_tmpMetadata);
    return _entity;
  }
}
