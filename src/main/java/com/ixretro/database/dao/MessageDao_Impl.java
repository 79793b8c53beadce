/*
 * Stores message records in one SQLite table through Room and reads them back as MessageItemBean
 * objects. Each bean maps to 39 columns: 19 top-level fields, two of them list fields held as
 * strings through converters, plus a nested metadata object spread over 20 columns. Inserts
 * replace conflicting rows, and deletes work by id, by assignment id, or on the whole table; each
 * write runs in its own transaction. Reads come either as a blocking list or as an RxJava Flowable
 * that queries again whenever the table changes. The three row-mapping loops are identical copies,
 * so any column change must be made in all of them and in the insert binding.
 */
package com.ixretro.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretro.database.data.message.AIPersonDataBeanTypeConverter;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.database.data.message.StringTypeConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MessageDao over a RoomDatabase. It holds one insertion adapter, two converters and
 * three reusable delete statements, all created once in the constructor. Every public method
 * asserts that it is not running inside a suspending transaction before it touches the database.
 */
public final class MessageDao_Impl implements MessageDao {
    /**
     * The database that every statement, transaction and cursor in this class goes through, and
     * that the Flowable watches for invalidation.
     */
    private final RoomDatabase __db;

    /**
     * Compiles the insert statement and binds all 39 columns of one bean. insertMessage and
     * insertMessageList both use it, always inside a transaction they open themselves.
     */
    private final EntityInsertionAdapter<MessageItemBean> __insertionAdapterOfMessageItemBean;

    /**
     * Used in both directions for the lables column: list to string when binding, string to list
     * when reading. One instance is shared across all calls.
     */
    private final StringTypeConverter __stringTypeConverter = new StringTypeConverter();

    /**
     * Does the same list/string conversion for the someInfoBeanList column. Inserts and all three
     * read loops share this one instance.
     */
    private final AIPersonDataBeanTypeConverter __aIPersonDataBeanTypeConverter = new AIPersonDataBeanTypeConverter();

    /**
     * Reusable compiled statement for deleting a single row by id. It is acquired and released
     * around each deleteMessage call so the compiled SQL can be used again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

    /**
     * Reusable compiled statement with no parameters that empties the whole table.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Reusable compiled statement that deletes every row whose deviceAssignmentId equals its one
     * parameter.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByAssignmentId;

    /**
     * Builds the insertion adapter and the three shared delete statements against the given
     * database. Their SQL is only compiled later, when each one is first acquired or used.
     */
    public MessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Its createQuery supplies the SQL and its bind fills the placeholders. The placeholder
        // numbers in bind must follow the column order in the INSERT text exactly, or values land
        // in the wrong columns.
        this.__insertionAdapterOfMessageItemBean = new EntityInsertionAdapter<MessageItemBean>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means an incoming row that clashes with an existing row on a
                // primary or unique key removes that row first and then writes the new one.
                // Inserting a bean whose key is already stored therefore overwrites it rather than
                // failing. There are 39 placeholders, one per listed column.
                return "INSERT OR REPLACE INTO `cacheMessage` (`type`,`id`,`eventType`,`deviceId`,`deviceAssignmentId`,`customerId`,`areaId`,`assetId`,`eventDate`,`receivedDate`,`status`,`source`,`level`,`message`,`previewPath`,`triggeredDate`,`lables`,`someInfoBeanList`,`alternateId`,`userImageUrl`,`shareToken`,`username`,`nickName`,`deviceName`,`shareStatus`,`image_1`,`recfile`,`mode`,`utct`,`endtime`,`starttime`,`msg_id`,`trid`,`video_length`,`streamId`,`deviceTypeToken`,`software_version`,`hardware_version`,`rf`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageItemBean value) {
                // Binds one bean in column order. Each nullable String field binds SQL NULL when
                // it is null and its text otherwise. Binding null explicitly matters because the
                // statement is reused between rows, so a slot left unbound could keep the previous
                // row's value.
                if (value.getType() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getType());
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getEventType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEventType());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDeviceId());
                }
                if (value.getDeviceAssignmentId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDeviceAssignmentId());
                }
                if (value.getCustomerId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCustomerId());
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
                if (value.getEventDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEventDate());
                }
                if (value.getReceivedDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getReceivedDate());
                }
                // status has no null branch and is always bound as an integer, so this column is
                // never NULL for rows written here.
                stmt.bindLong(11, value.getStatus());
                if (value.getSource() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSource());
                }
                if (value.getLevel() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLevel());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMessage());
                }
                if (value.getPreviewPath() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPreviewPath());
                }
                // triggeredDate is also bound as a plain integer with no null branch.
                // obtainAllMessageSync sorts by this column.
                stmt.bindLong(16, value.getTriggeredDate());
                final String _tmp;
                // The label list is turned into one string before binding. If the converter
                // returns null, the column is stored as NULL, and on read that NULL is handed back
                // to the converter's reverse method.
                _tmp = __stringTypeConverter.someObjectListToString(value.getLables());
                if (_tmp == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp);
                }
                final String _tmp_1;
                // Same pattern for the second list field, using its own converter. A null result
                // is stored as SQL NULL.
                _tmp_1 = __aIPersonDataBeanTypeConverter.someObjectListToString(value.getSomeInfoBeanList());
                if (_tmp_1 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_1);
                }
                if (value.getAlternateId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getAlternateId());
                }
                // The nested metadata object has no table of its own. Its fields fill placeholders
                // 20 to 39 of the same row, so its values are always written and read together
                // with the parent bean.
                final MessageItemBean.MetadataBean _tmpMetadata = value.getMetadata();
                if (_tmpMetadata != null) {
                    if (_tmpMetadata.getUserImageUrl() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpMetadata.getUserImageUrl());
                    }
                    if (_tmpMetadata.getShareToken() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpMetadata.getShareToken());
                    }
                    if (_tmpMetadata.getUsername() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpMetadata.getUsername());
                    }
                    if (_tmpMetadata.getNickName() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, _tmpMetadata.getNickName());
                    }
                    if (_tmpMetadata.getDeviceName() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpMetadata.getDeviceName());
                    }
                    if (_tmpMetadata.getShareStatus() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpMetadata.getShareStatus());
                    }
                    if (_tmpMetadata.getImage_1() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmpMetadata.getImage_1());
                    }
                    if (_tmpMetadata.getRecfile() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpMetadata.getRecfile());
                    }
                    if (_tmpMetadata.getMode() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpMetadata.getMode());
                    }
                    if (_tmpMetadata.getUtct() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpMetadata.getUtct());
                    }
                    if (_tmpMetadata.getEndtime() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmpMetadata.getEndtime());
                    }
                    if (_tmpMetadata.getStarttime() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpMetadata.getStarttime());
                    }
                    if (_tmpMetadata.getMsg_id() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmpMetadata.getMsg_id());
                    }
                    if (_tmpMetadata.getTrid() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpMetadata.getTrid());
                    }
                    // video_length is the only metadata value bound as an integer with no null
                    // branch. A present metadata object therefore always puts a number in column
                    // 34, even when every one of its string fields is null.
                    stmt.bindLong(34, _tmpMetadata.getVideo_length());
                    if (_tmpMetadata.getStreamId() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpMetadata.getStreamId());
                    }
                    if (_tmpMetadata.getDeviceTypeToken() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmpMetadata.getDeviceTypeToken());
                    }
                    if (_tmpMetadata.getSoftware_version() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, _tmpMetadata.getSoftware_version());
                    }
                    if (_tmpMetadata.getHardware_version() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, _tmpMetadata.getHardware_version());
                    }
                    if (_tmpMetadata.getRf() == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindString(39, _tmpMetadata.getRf());
                    }
                } else {
                    // With no metadata object, all 20 metadata columns are set to NULL, including
                    // video_length. This all-NULL pattern is what the read loops check to rebuild
                    // a null metadata.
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
                }
            }
        };
        // Statement used by deleteMessage. The SharedSQLiteStatement wrapper hands out one
        // compiled statement and reuses it across calls that acquire and then release it.
        this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The lowercase table name refers to the same table as the cacheMessage used in
                // the insert, because SQLite matches table names without regard to case.
                final String _query = "DELETE FROM cachemessage WHERE id=?";
                return _query;
            }
        };
        // Statement used by deleteAll. It has no WHERE clause, so it removes every cached row at
        // once.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM cachemessage";
                return _query;
            }
        };
        // Statement used by deleteMessageByAssignmentId. It can remove any number of rows that
        // share one assignment id, and removes none if no row matches.
        this.__preparedStmtOfDeleteMessageByAssignmentId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM cachemessage WHERE deviceAssignmentId=? ";
                return _query;
            }
        };
    }

    @Override
    public void insertMessage(final MessageItemBean bean) {
        // Room throws here if the call comes from inside a suspending transaction, where a
        // blocking call like this one is not allowed.
        __db.assertNotSuspendingTransaction();
        // The insert commits only if setTransactionSuccessful is reached. If the adapter throws,
        // endTransaction in the finally block rolls the write back.
        __db.beginTransaction();
        try {
            // Binds the bean through the adapter's bind and runs the insert once. The row's return
            // value is discarded.
            __insertionAdapterOfMessageItemBean.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertMessageList(final List<MessageItemBean> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter inserts every element of the list inside this single transaction. If any
            // element fails, none of the list is committed. An empty list commits nothing.
            __insertionAdapterOfMessageItemBean.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteMessage(final String id) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It must be given back through release in the
        // finally block, or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
        int _argIndex = 1;
        // A null id is bound as SQL NULL. Because NULL = NULL is never true in SQL, a null id
        // deletes no rows instead of deleting rows whose id is NULL.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // Binding happens before the transaction opens. Only the execution of the delete runs
        // inside the transaction, so it commits on success and rolls back if it throws.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were removed, but that count is ignored,
            // so callers cannot tell whether anything matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after the transaction has ended, and this happens on
            // both the success and the exception path.
            __preparedStmtOfDeleteMessage.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Same acquire, transaction and release pattern as deleteMessage, but there is nothing to
        // bind because the statement has no placeholder.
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
    public void deleteMessageByAssignmentId(final String assignmentID) {
        __db.assertNotSuspendingTransaction();
        // Uses its own shared statement, so this call and deleteMessage each reuse a separate
        // compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByAssignmentId.acquire();
        int _argIndex = 1;
        if (assignmentID == null) {
            // As with deleteMessage, a null assignment id matches nothing, so rows with a NULL
            // deviceAssignmentId are never removed through this method.
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, assignmentID);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteMessageByAssignmentId.release(_stmt);
        }
    }

    @Override
    public Flowable<List<MessageItemBean>> obtainAllMessage() {
        // There is no ORDER BY here, so the row order in each emitted list is whatever SQLite
        // returns. Unlike obtainAllMessageSync, it is not sorted by triggeredDate.
        final String _sql = "SELECT * FROM cachemessage ";
        // The query takes zero arguments. It is acquired once for the life of the Flowable and
        // reused on every re-query, so it is released in finalize rather than after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom runs the callable once when the Flowable is subscribed to, then again each time
        // Room reports a change to cachemessage, and emits a fresh list every time. The false
        // means the query is not wrapped in a transaction. Writes made through this class's insert
        // and delete methods all touch this table and so cause a new emission.
        return RxRoom.createFlowable(__db, false, new String[]{"cachemessage"}, new Callable<List<MessageItemBean>>() {
            @Override
            public List<MessageItemBean> call() throws Exception {
                // Each emission opens a new cursor on the shared statement, and the finally block
                // closes it. The cursor therefore lives only for one mapping pass.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if a name is missing from the result, so a
                    // column renamed in the table but not here fails at once instead of returning
                    // wrong data.
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final int _cursorIndexOfDeviceAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAssignmentId");
                    final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
                    final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
                    final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
                    final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
                    final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfPreviewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewPath");
                    final int _cursorIndexOfTriggeredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "triggeredDate");
                    final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "lables");
                    final int _cursorIndexOfSomeInfoBeanList = CursorUtil.getColumnIndexOrThrow(_cursor, "someInfoBeanList");
                    final int _cursorIndexOfAlternateId = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateId");
                    final int _cursorIndexOfUserImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userImageUrl");
                    final int _cursorIndexOfShareToken = CursorUtil.getColumnIndexOrThrow(_cursor, "shareToken");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shareStatus");
                    final int _cursorIndexOfImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_1");
                    final int _cursorIndexOfRecfile = CursorUtil.getColumnIndexOrThrow(_cursor, "recfile");
                    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    final int _cursorIndexOfUtct = CursorUtil.getColumnIndexOrThrow(_cursor, "utct");
                    final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
                    final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
                    final int _cursorIndexOfTrid = CursorUtil.getColumnIndexOrThrow(_cursor, "trid");
                    final int _cursorIndexOfVideoLength = CursorUtil.getColumnIndexOrThrow(_cursor, "video_length");
                    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
                    final int _cursorIndexOfDeviceTypeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeToken");
                    final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
                    final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
                    final int _cursorIndexOfRf = CursorUtil.getColumnIndexOrThrow(_cursor, "rf");
                    // The list is sized from the cursor's row count so it does not grow while rows
                    // are added. An empty table gives an empty list, never null.
                    final List<MessageItemBean> _result = new ArrayList<MessageItemBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MessageItemBean _item;
                        final MessageItemBean.MetadataBean _tmpMetadata;
                        // Metadata is rebuilt only when at least one of its 20 columns is not
                        // NULL. A row written with null metadata has all 20 NULL, so it reads back
                        // as null. A metadata object whose strings were all null still wrote a
                        // number to video_length, for example 0, so isNull on that column is false
                        // and a non-null MetadataBean with null strings comes back.
                        if (! (_cursor.isNull(_cursorIndexOfUserImageUrl) && _cursor.isNull(_cursorIndexOfShareToken) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfNickName) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfImage1) && _cursor.isNull(_cursorIndexOfRecfile) && _cursor.isNull(_cursorIndexOfMode) && _cursor.isNull(_cursorIndexOfUtct) && _cursor.isNull(_cursorIndexOfEndtime) && _cursor.isNull(_cursorIndexOfStarttime) && _cursor.isNull(_cursorIndexOfMsgId) && _cursor.isNull(_cursorIndexOfTrid) && _cursor.isNull(_cursorIndexOfVideoLength) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfDeviceTypeToken) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfRf))) {
                            _tmpMetadata = new MessageItemBean.MetadataBean();
                            _tmpMetadata.setUserImageUrl(_cursor.getString(_cursorIndexOfUserImageUrl));
                            _tmpMetadata.setShareToken(_cursor.getString(_cursorIndexOfShareToken));
                            _tmpMetadata.setUsername(_cursor.getString(_cursorIndexOfUsername));
                            _tmpMetadata.setNickName(_cursor.getString(_cursorIndexOfNickName));
                            _tmpMetadata.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
                            _tmpMetadata.setShareStatus(_cursor.getString(_cursorIndexOfShareStatus));
                            _tmpMetadata.setImage_1(_cursor.getString(_cursorIndexOfImage1));
                            _tmpMetadata.setRecfile(_cursor.getString(_cursorIndexOfRecfile));
                            _tmpMetadata.setMode(_cursor.getString(_cursorIndexOfMode));
                            _tmpMetadata.setUtct(_cursor.getString(_cursorIndexOfUtct));
                            _tmpMetadata.setEndtime(_cursor.getString(_cursorIndexOfEndtime));
                            _tmpMetadata.setStarttime(_cursor.getString(_cursorIndexOfStarttime));
                            _tmpMetadata.setMsg_id(_cursor.getString(_cursorIndexOfMsgId));
                            _tmpMetadata.setTrid(_cursor.getString(_cursorIndexOfTrid));
                            // video_length is read with getInt and no null check, matching the
                            // integer bind on insert.
                            _tmpMetadata.setVideo_length(_cursor.getInt(_cursorIndexOfVideoLength));
                            _tmpMetadata.setStreamId(_cursor.getString(_cursorIndexOfStreamId));
                            _tmpMetadata.setDeviceTypeToken(_cursor.getString(_cursorIndexOfDeviceTypeToken));
                            _tmpMetadata.setSoftware_version(_cursor.getString(_cursorIndexOfSoftwareVersion));
                            _tmpMetadata.setHardware_version(_cursor.getString(_cursorIndexOfHardwareVersion));
                            _tmpMetadata.setRf(_cursor.getString(_cursorIndexOfRf));
                        }  else  {
                            _tmpMetadata = null;
                        }
                        // The parent bean is built after the metadata so that the finished
                        // metadata, or null, can be attached to it at the end.
                        _item = new MessageItemBean();
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setEventType(_cursor.getString(_cursorIndexOfEventType));
                        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
                        _item.setDeviceAssignmentId(_cursor.getString(_cursorIndexOfDeviceAssignmentId));
                        _item.setCustomerId(_cursor.getString(_cursorIndexOfCustomerId));
                        _item.setAreaId(_cursor.getString(_cursorIndexOfAreaId));
                        _item.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
                        _item.setEventDate(_cursor.getString(_cursorIndexOfEventDate));
                        _item.setReceivedDate(_cursor.getString(_cursorIndexOfReceivedDate));
                        // status and triggeredDate are read as primitives straight from the
                        // cursor, matching the integer binds on insert.
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setLevel(_cursor.getString(_cursorIndexOfLevel));
                        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
                        _item.setPreviewPath(_cursor.getString(_cursorIndexOfPreviewPath));
                        _item.setTriggeredDate(_cursor.getLong(_cursorIndexOfTriggeredDate));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfLables);
                        // The stored string, which may be NULL, is passed to the converter's
                        // reverse method. The list the bean receives is whatever that converter
                        // returns for the string.
                        _item.setLables(__stringTypeConverter.stringToSomeObjectList(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfSomeInfoBeanList);
                        _item.setSomeInfoBeanList(__aIPersonDataBeanTypeConverter.stringToSomeObjectList(_tmp_1));
                        _item.setAlternateId(_cursor.getString(_cursorIndexOfAlternateId));
                        // Attaches the metadata decided above. Callers must allow for getMetadata
                        // returning null on rows whose metadata columns were all NULL.
                        _item.setMetadata(_tmpMetadata);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The statement stays acquired for the next
                    // invalidation, so the Flowable can query again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the shared query only when the callable is garbage-collected, since
                // every re-query needs the statement and there is no earlier point at which the
                // last use is known.
                _statement.release();
            }
        });
    }

    @Override
    public List<MessageItemBean> obtainAllMessageSync() {
        // Rows come back newest first by triggeredDate, largest value first. For stored values
        // 100, 300 and 200 the list order is 300, 200, 100. Rows with equal triggeredDate have no
        // defined order among themselves.
        final String _sql = "SELECT * FROM cachemessage ORDER BY   triggeredDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This is a blocking read on the calling thread. It returns one snapshot and does not
        // follow later changes, unlike obtainAllMessage.
        __db.assertNotSuspendingTransaction();
        // The same column lookup and row mapping as in the Flowable loop follows. Any change to
        // the row mapping must be copied into all three loops.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfDeviceAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAssignmentId");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
            final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
            final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfPreviewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewPath");
            final int _cursorIndexOfTriggeredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "triggeredDate");
            final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "lables");
            final int _cursorIndexOfSomeInfoBeanList = CursorUtil.getColumnIndexOrThrow(_cursor, "someInfoBeanList");
            final int _cursorIndexOfAlternateId = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateId");
            final int _cursorIndexOfUserImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userImageUrl");
            final int _cursorIndexOfShareToken = CursorUtil.getColumnIndexOrThrow(_cursor, "shareToken");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shareStatus");
            final int _cursorIndexOfImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_1");
            final int _cursorIndexOfRecfile = CursorUtil.getColumnIndexOrThrow(_cursor, "recfile");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfUtct = CursorUtil.getColumnIndexOrThrow(_cursor, "utct");
            final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
            final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
            final int _cursorIndexOfTrid = CursorUtil.getColumnIndexOrThrow(_cursor, "trid");
            final int _cursorIndexOfVideoLength = CursorUtil.getColumnIndexOrThrow(_cursor, "video_length");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
            final int _cursorIndexOfDeviceTypeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeToken");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
            final int _cursorIndexOfRf = CursorUtil.getColumnIndexOrThrow(_cursor, "rf");
            // Sized from the row count. If the table is empty, the method returns an empty list.
            final List<MessageItemBean> _result = new ArrayList<MessageItemBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageItemBean _item;
                final MessageItemBean.MetadataBean _tmpMetadata;
                // Same all-NULL test as in obtainAllMessage: metadata becomes null only when all
                // 20 of its columns are NULL in this row.
                if (! (_cursor.isNull(_cursorIndexOfUserImageUrl) && _cursor.isNull(_cursorIndexOfShareToken) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfNickName) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfImage1) && _cursor.isNull(_cursorIndexOfRecfile) && _cursor.isNull(_cursorIndexOfMode) && _cursor.isNull(_cursorIndexOfUtct) && _cursor.isNull(_cursorIndexOfEndtime) && _cursor.isNull(_cursorIndexOfStarttime) && _cursor.isNull(_cursorIndexOfMsgId) && _cursor.isNull(_cursorIndexOfTrid) && _cursor.isNull(_cursorIndexOfVideoLength) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfDeviceTypeToken) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfRf))) {
                    _tmpMetadata = new MessageItemBean.MetadataBean();
                    _tmpMetadata.setUserImageUrl(_cursor.getString(_cursorIndexOfUserImageUrl));
                    _tmpMetadata.setShareToken(_cursor.getString(_cursorIndexOfShareToken));
                    _tmpMetadata.setUsername(_cursor.getString(_cursorIndexOfUsername));
                    _tmpMetadata.setNickName(_cursor.getString(_cursorIndexOfNickName));
                    _tmpMetadata.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
                    _tmpMetadata.setShareStatus(_cursor.getString(_cursorIndexOfShareStatus));
                    _tmpMetadata.setImage_1(_cursor.getString(_cursorIndexOfImage1));
                    _tmpMetadata.setRecfile(_cursor.getString(_cursorIndexOfRecfile));
                    _tmpMetadata.setMode(_cursor.getString(_cursorIndexOfMode));
                    _tmpMetadata.setUtct(_cursor.getString(_cursorIndexOfUtct));
                    _tmpMetadata.setEndtime(_cursor.getString(_cursorIndexOfEndtime));
                    _tmpMetadata.setStarttime(_cursor.getString(_cursorIndexOfStarttime));
                    _tmpMetadata.setMsg_id(_cursor.getString(_cursorIndexOfMsgId));
                    _tmpMetadata.setTrid(_cursor.getString(_cursorIndexOfTrid));
                    _tmpMetadata.setVideo_length(_cursor.getInt(_cursorIndexOfVideoLength));
                    _tmpMetadata.setStreamId(_cursor.getString(_cursorIndexOfStreamId));
                    _tmpMetadata.setDeviceTypeToken(_cursor.getString(_cursorIndexOfDeviceTypeToken));
                    _tmpMetadata.setSoftware_version(_cursor.getString(_cursorIndexOfSoftwareVersion));
                    _tmpMetadata.setHardware_version(_cursor.getString(_cursorIndexOfHardwareVersion));
                    _tmpMetadata.setRf(_cursor.getString(_cursorIndexOfRf));
                }  else  {
                    _tmpMetadata = null;
                }
                _item = new MessageItemBean();
                _item.setType(_cursor.getString(_cursorIndexOfType));
                _item.setId(_cursor.getString(_cursorIndexOfId));
                _item.setEventType(_cursor.getString(_cursorIndexOfEventType));
                _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
                _item.setDeviceAssignmentId(_cursor.getString(_cursorIndexOfDeviceAssignmentId));
                _item.setCustomerId(_cursor.getString(_cursorIndexOfCustomerId));
                _item.setAreaId(_cursor.getString(_cursorIndexOfAreaId));
                _item.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
                _item.setEventDate(_cursor.getString(_cursorIndexOfEventDate));
                _item.setReceivedDate(_cursor.getString(_cursorIndexOfReceivedDate));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setSource(_cursor.getString(_cursorIndexOfSource));
                _item.setLevel(_cursor.getString(_cursorIndexOfLevel));
                _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
                _item.setPreviewPath(_cursor.getString(_cursorIndexOfPreviewPath));
                _item.setTriggeredDate(_cursor.getLong(_cursorIndexOfTriggeredDate));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfLables);
                _item.setLables(__stringTypeConverter.stringToSomeObjectList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfSomeInfoBeanList);
                _item.setSomeInfoBeanList(__aIPersonDataBeanTypeConverter.stringToSomeObjectList(_tmp_1));
                _item.setAlternateId(_cursor.getString(_cursorIndexOfAlternateId));
                _item.setMetadata(_tmpMetadata);
                _result.add(_item);
            }
            // The list is returned before the finally block runs, so the caller gets fully built
            // beans that do not depend on the closed cursor.
            return _result;
        } finally {
            // The cursor is closed first and then the statement is given back to Room's pool. Both
            // happen even if the mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MessageItemBean> obtainMessageByAssignmentId(final String assignmentID) {
        // Matching rows are returned in no particular order, since the query has no ORDER BY.
        final String _sql = "SELECT * FROM cachemessage WHERE deviceAssignmentId=? ";
        // The 1 reserves a single argument slot for the assignment id bound just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null assignment id binds NULL, which never matches in SQL equality, so the result is
        // an empty list rather than the rows that have no assignment id.
        if (assignmentID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, assignmentID);
        }
        __db.assertNotSuspendingTransaction();
        // This read is blocking, like obtainAllMessageSync, and maps rows with the same logic as
        // the other two read methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfDeviceAssignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAssignmentId");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
            final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
            final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfPreviewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewPath");
            final int _cursorIndexOfTriggeredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "triggeredDate");
            final int _cursorIndexOfLables = CursorUtil.getColumnIndexOrThrow(_cursor, "lables");
            final int _cursorIndexOfSomeInfoBeanList = CursorUtil.getColumnIndexOrThrow(_cursor, "someInfoBeanList");
            final int _cursorIndexOfAlternateId = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateId");
            final int _cursorIndexOfUserImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userImageUrl");
            final int _cursorIndexOfShareToken = CursorUtil.getColumnIndexOrThrow(_cursor, "shareToken");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shareStatus");
            final int _cursorIndexOfImage1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_1");
            final int _cursorIndexOfRecfile = CursorUtil.getColumnIndexOrThrow(_cursor, "recfile");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfUtct = CursorUtil.getColumnIndexOrThrow(_cursor, "utct");
            final int _cursorIndexOfEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "endtime");
            final int _cursorIndexOfStarttime = CursorUtil.getColumnIndexOrThrow(_cursor, "starttime");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
            final int _cursorIndexOfTrid = CursorUtil.getColumnIndexOrThrow(_cursor, "trid");
            final int _cursorIndexOfVideoLength = CursorUtil.getColumnIndexOrThrow(_cursor, "video_length");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
            final int _cursorIndexOfDeviceTypeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeToken");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
            final int _cursorIndexOfRf = CursorUtil.getColumnIndexOrThrow(_cursor, "rf");
            // With no matching rows the loop never runs and an empty list is returned.
            final List<MessageItemBean> _result = new ArrayList<MessageItemBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageItemBean _item;
                final MessageItemBean.MetadataBean _tmpMetadata;
                // Same rule as the other loops: metadata is rebuilt only if at least one of its 20
                // columns is not NULL.
                if (! (_cursor.isNull(_cursorIndexOfUserImageUrl) && _cursor.isNull(_cursorIndexOfShareToken) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfNickName) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfShareStatus) && _cursor.isNull(_cursorIndexOfImage1) && _cursor.isNull(_cursorIndexOfRecfile) && _cursor.isNull(_cursorIndexOfMode) && _cursor.isNull(_cursorIndexOfUtct) && _cursor.isNull(_cursorIndexOfEndtime) && _cursor.isNull(_cursorIndexOfStarttime) && _cursor.isNull(_cursorIndexOfMsgId) && _cursor.isNull(_cursorIndexOfTrid) && _cursor.isNull(_cursorIndexOfVideoLength) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfDeviceTypeToken) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfRf))) {
                    _tmpMetadata = new MessageItemBean.MetadataBean();
                    _tmpMetadata.setUserImageUrl(_cursor.getString(_cursorIndexOfUserImageUrl));
                    _tmpMetadata.setShareToken(_cursor.getString(_cursorIndexOfShareToken));
                    _tmpMetadata.setUsername(_cursor.getString(_cursorIndexOfUsername));
                    _tmpMetadata.setNickName(_cursor.getString(_cursorIndexOfNickName));
                    _tmpMetadata.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
                    _tmpMetadata.setShareStatus(_cursor.getString(_cursorIndexOfShareStatus));
                    _tmpMetadata.setImage_1(_cursor.getString(_cursorIndexOfImage1));
                    _tmpMetadata.setRecfile(_cursor.getString(_cursorIndexOfRecfile));
                    _tmpMetadata.setMode(_cursor.getString(_cursorIndexOfMode));
                    _tmpMetadata.setUtct(_cursor.getString(_cursorIndexOfUtct));
                    _tmpMetadata.setEndtime(_cursor.getString(_cursorIndexOfEndtime));
                    _tmpMetadata.setStarttime(_cursor.getString(_cursorIndexOfStarttime));
                    _tmpMetadata.setMsg_id(_cursor.getString(_cursorIndexOfMsgId));
                    _tmpMetadata.setTrid(_cursor.getString(_cursorIndexOfTrid));
                    _tmpMetadata.setVideo_length(_cursor.getInt(_cursorIndexOfVideoLength));
                    _tmpMetadata.setStreamId(_cursor.getString(_cursorIndexOfStreamId));
                    _tmpMetadata.setDeviceTypeToken(_cursor.getString(_cursorIndexOfDeviceTypeToken));
                    _tmpMetadata.setSoftware_version(_cursor.getString(_cursorIndexOfSoftwareVersion));
                    _tmpMetadata.setHardware_version(_cursor.getString(_cursorIndexOfHardwareVersion));
                    _tmpMetadata.setRf(_cursor.getString(_cursorIndexOfRf));
                }  else  {
                    _tmpMetadata = null;
                }
                _item = new MessageItemBean();
                _item.setType(_cursor.getString(_cursorIndexOfType));
                _item.setId(_cursor.getString(_cursorIndexOfId));
                _item.setEventType(_cursor.getString(_cursorIndexOfEventType));
                _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
                _item.setDeviceAssignmentId(_cursor.getString(_cursorIndexOfDeviceAssignmentId));
                _item.setCustomerId(_cursor.getString(_cursorIndexOfCustomerId));
                _item.setAreaId(_cursor.getString(_cursorIndexOfAreaId));
                _item.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
                _item.setEventDate(_cursor.getString(_cursorIndexOfEventDate));
                _item.setReceivedDate(_cursor.getString(_cursorIndexOfReceivedDate));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setSource(_cursor.getString(_cursorIndexOfSource));
                _item.setLevel(_cursor.getString(_cursorIndexOfLevel));
                _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
                _item.setPreviewPath(_cursor.getString(_cursorIndexOfPreviewPath));
                _item.setTriggeredDate(_cursor.getLong(_cursorIndexOfTriggeredDate));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfLables);
                _item.setLables(__stringTypeConverter.stringToSomeObjectList(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfSomeInfoBeanList);
                _item.setSomeInfoBeanList(__aIPersonDataBeanTypeConverter.stringToSomeObjectList(_tmp_1));
                _item.setAlternateId(_cursor.getString(_cursorIndexOfAlternateId));
                _item.setMetadata(_tmpMetadata);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the statement to the pool on every exit path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int obtainMessageCount(final String assignmentID) {
        // COUNT(id) counts only rows with a non-NULL id, so a matching row whose id is NULL is
        // left out of the total.
        final String _sql = "SELECT COUNT(id) FROM cachemessage WHERE deviceAssignmentId=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (assignmentID == null) {
            // A null assignment id binds NULL, which matches no row, so the count is 0.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, assignmentID);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate query with no GROUP BY always yields one row, so the else branch only
            // runs if the cursor is empty for some other reason. In that case the count falls back
            // to 0.
            if (_cursor.moveToFirst()) {
                // The count is read from column 0, the only column the query produces.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released whether the count was read or an
            // exception was thrown.
            _cursor.close();
            _statement.release();
        }
    }
}
