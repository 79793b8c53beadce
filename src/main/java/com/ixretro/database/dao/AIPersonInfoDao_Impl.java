/*
 * Implements AIPersonInfoDao against a RoomDatabase by running explicit SQL on AiPersonInfoTable
 * and mapping each row to and from an AiPersonDataBean. The constructor builds a reusable insert
 * adapter and a shared delete statement. The insert and delete methods run these inside a begin,
 * mark-successful, end transaction sequence. The four read methods share one cursor-to-bean
 * mapping: eleven columns looked up by name, with org_fid and match_lid folded into a nested
 * MetadataBean. The blocking reads close their cursor and release their query in finally. The
 * Single and LiveData reads defer the query into a Callable and release the statement only in
 * finalize.
 */
package com.ixretro.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretro.database.ai.AiPersonDataBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All three fields are set once in the constructor. Each method opens and closes its own cursor or
 * statement, so no query state is carried from one call to the next.
 */
public final class AIPersonInfoDao_Impl implements AIPersonInfoDao {
    /**
     * Database that every query, transaction and statement in this class runs against; supplied by
     * whoever constructs the class.
     */
    private final RoomDatabase __db;

    /**
     * Compiles the insert statement once and binds each bean through bind(); both
     * insertAiPersonInfo and insertPersonList go through it.
     */
    private final EntityInsertionAdapter<AiPersonDataBean> __insertionAdapterOfAiPersonDataBean;

    /**
     * Reusable compiled DELETE statement; each use must acquire() it and hand it back with
     * release(), as deleteAll does.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AIPersonInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The SQL text and bind() must agree column for column, because bind() fills the
        // placeholders by position for each bean before the insert executes.
        this.__insertionAdapterOfAiPersonDataBean = new EntityInsertionAdapter<AiPersonDataBean>(__db) {
            @Override
            public String createQuery() {
                // Column order fixes the bind indexes: date is 1, cover 2, uid 3, and so on up to
                // match_lid at 11. Adding or reordering a column means shifting every index in
                // bind() and matching the placeholder count. OR REPLACE deletes a conflicting row
                // and writes the new one, so a re-insert overwrites instead of failing.
                return "INSERT OR REPLACE INTO `AiPersonInfoTable` (`date`,`cover`,`uid`,`auid`,`lid`,`count`,`label`,`push`,`status`,`org_fid`,`match_lid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AiPersonDataBean value) {
                // date, count, push and status are bound with bindLong and no null check, unlike
                // the text columns that follow.
                stmt.bindLong(1, value.getDate());
                // Each nullable text column branches, because a missing string is written with an
                // explicit bindNull rather than being passed to bindString.
                if (value.getCover() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCover());
                }
                if (value.getUid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUid());
                }
                if (value.getAuid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAuid());
                }
                // lid is accessed as a field rather than through a getter. It is the column that
                // both lookups by id filter on.
                if (value.lid == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.lid);
                }
                stmt.bindLong(6, value.getCount());
                if (value.getLabel() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLabel());
                }
                stmt.bindLong(8, value.getPush());
                stmt.bindLong(9, value.getStatus());
                // The nested meta object is flattened into two columns, org_fid at index 10 and
                // match_lid at index 11. It is read once into a local so both columns come from
                // the same object.
                final AiPersonDataBean.MetadataBean _tmpMeta = value.getMeta();
                if (_tmpMeta != null) {
                    if (_tmpMeta.getOrg_fid() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpMeta.getOrg_fid());
                    }
                    if (_tmpMeta.getMatch_lid() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpMeta.getMatch_lid());
                    }
                } else {
                    // A missing meta stores NULL in both columns. The readers turn a row with both
                    // NULL back into a null meta, so a meta whose two fields were both null also
                    // reads back as null.
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                }
            }
        };
        // The DELETE text is fixed and takes no arguments, so one compiled statement can be shared
        // across calls.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM AiPersonInfoTable";
                return _query;
            }
        };
    }

    @Override
    public void insertAiPersonInfo(AiPersonDataBean bean) {
        // Room check that rejects a blocking call made from inside a suspending transaction,
        // before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAiPersonDataBean.insert(bean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertPersonList(List<AiPersonDataBean> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAiPersonDataBean.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, which this method discards.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public AiPersonDataBean getAiPersonDataBeanById(String lid) {
        final String _sql = "SELECT * FROM AiPersonInfoTable WHERE lid = ?";
        // Takes a pooled query sized for one argument. It must be released, which the finally
        // block does after closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (lid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once per query. getColumnIndexOrThrow fails if
            // the table lacks a column, for example when the schema and this mapping drift apart.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfAuid = CursorUtil.getColumnIndexOrThrow(_cursor, "auid");
            final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfPush = CursorUtil.getColumnIndexOrThrow(_cursor, "push");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfOrgFid = CursorUtil.getColumnIndexOrThrow(_cursor, "org_fid");
            final int _cursorIndexOfMatchLid = CursorUtil.getColumnIndexOrThrow(_cursor, "match_lid");
            final AiPersonDataBean _result;
            if(_cursor.moveToFirst()) {
                final AiPersonDataBean.MetadataBean _tmpMeta;
                // Meta is rebuilt only if at least one of its two columns is non-null. For
                // example, org_fid NULL with match_lid set gives a MetadataBean with a null
                // org_fid, while both NULL gives a null meta.
                if (_cursor.isNull(_cursorIndexOfOrgFid) && _cursor.isNull(_cursorIndexOfMatchLid)) {
                    _tmpMeta = null;
                } else {
                    _tmpMeta = new AiPersonDataBean.MetadataBean();
                    _tmpMeta.setOrg_fid(_cursor.getString(_cursorIndexOfOrgFid));
                    _tmpMeta.setMatch_lid(_cursor.getString(_cursorIndexOfMatchLid));
                }
                _result = new AiPersonDataBean();
                _result.setDate(_cursor.getLong(_cursorIndexOfDate));
                _result.setCover(_cursor.getString(_cursorIndexOfCover));
                _result.setUid(_cursor.getString(_cursorIndexOfUid));
                _result.setAuid(_cursor.getString(_cursorIndexOfAuid));
                _result.lid = _cursor.getString(_cursorIndexOfLid);
                _result.setCount(_cursor.getInt(_cursorIndexOfCount));
                _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
                _result.setPush(_cursor.getInt(_cursorIndexOfPush));
                _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _result.setMeta(_tmpMeta);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor closes before the statement is released, and both steps run even if the
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<AiPersonDataBean> singleGetAiPersonDataBeanById(String lid) {
        final String _sql = "SELECT * FROM AiPersonInfoTable WHERE lid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (lid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lid);
        }
        // The Callable can be run again for each subscription. It therefore keeps the bound
        // statement and closes only its own cursor on each run.
        return RxRoom.createSingle(new Callable<AiPersonDataBean>() {
            @Override
            public AiPersonDataBean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfAuid = CursorUtil.getColumnIndexOrThrow(_cursor, "auid");
                    final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfPush = CursorUtil.getColumnIndexOrThrow(_cursor, "push");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfOrgFid = CursorUtil.getColumnIndexOrThrow(_cursor, "org_fid");
                    final int _cursorIndexOfMatchLid = CursorUtil.getColumnIndexOrThrow(_cursor, "match_lid");
                    final AiPersonDataBean _result;
                    if(_cursor.moveToFirst()) {
                        final AiPersonDataBean.MetadataBean _tmpMeta;
                        if (_cursor.isNull(_cursorIndexOfOrgFid) && _cursor.isNull(_cursorIndexOfMatchLid)) {
                            _tmpMeta = null;
                        } else {
                            _tmpMeta = new AiPersonDataBean.MetadataBean();
                            _tmpMeta.setOrg_fid(_cursor.getString(_cursorIndexOfOrgFid));
                            _tmpMeta.setMatch_lid(_cursor.getString(_cursorIndexOfMatchLid));
                        }
                        _result = new AiPersonDataBean();
                        _result.setDate(_cursor.getLong(_cursorIndexOfDate));
                        _result.setCover(_cursor.getString(_cursorIndexOfCover));
                        _result.setUid(_cursor.getString(_cursorIndexOfUid));
                        _result.setAuid(_cursor.getString(_cursorIndexOfAuid));
                        _result.lid = _cursor.getString(_cursorIndexOfLid);
                        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
                        _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
                        _result.setPush(_cursor.getInt(_cursorIndexOfPush));
                        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _result.setMeta(_tmpMeta);
                    } else {
                        _result = null;
                    }
                    // A missing row becomes an error here rather than a null result, since a
                    // Single cannot emit null; subscribers receive the EmptyResultSetException
                    // through onError.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

    @Override
    public List<AiPersonDataBean> getAllAiPersonInfo() {
        final String _sql = "SELECT * FROM AiPersonInfoTable";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfAuid = CursorUtil.getColumnIndexOrThrow(_cursor, "auid");
            final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfPush = CursorUtil.getColumnIndexOrThrow(_cursor, "push");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfOrgFid = CursorUtil.getColumnIndexOrThrow(_cursor, "org_fid");
            final int _cursorIndexOfMatchLid = CursorUtil.getColumnIndexOrThrow(_cursor, "match_lid");
            // The list is presized from getCount so it does not grow while filling. moveToNext
            // starts before the first row, so the loop visits every row.
            final List<AiPersonDataBean> _result = new ArrayList<AiPersonDataBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AiPersonDataBean _item;
                final AiPersonDataBean.MetadataBean _tmpMeta;
                if (_cursor.isNull(_cursorIndexOfOrgFid) && _cursor.isNull(_cursorIndexOfMatchLid)) {
                    _tmpMeta = null;
                } else {
                    _tmpMeta = new AiPersonDataBean.MetadataBean();
                    _tmpMeta.setOrg_fid(_cursor.getString(_cursorIndexOfOrgFid));
                    _tmpMeta.setMatch_lid(_cursor.getString(_cursorIndexOfMatchLid));
                }
                _item = new AiPersonDataBean();
                _item.setDate(_cursor.getLong(_cursorIndexOfDate));
                _item.setCover(_cursor.getString(_cursorIndexOfCover));
                _item.setUid(_cursor.getString(_cursorIndexOfUid));
                _item.setAuid(_cursor.getString(_cursorIndexOfAuid));
                _item.lid = _cursor.getString(_cursorIndexOfLid);
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
                _item.setPush(_cursor.getInt(_cursorIndexOfPush));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setMeta(_tmpMeta);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<AiPersonDataBean>> obtainAllPersonInfo() {
        final String _sql = "SELECT * FROM AiPersonInfoTable";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The invalidation tracker watches the tables named in this array, so a query reading
        // another table would need that name added. The false argument means the Callable is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"AiPersonInfoTable"}, false, new Callable<List<AiPersonDataBean>>() {
            @Override
            public List<AiPersonDataBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfAuid = CursorUtil.getColumnIndexOrThrow(_cursor, "auid");
                    final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfPush = CursorUtil.getColumnIndexOrThrow(_cursor, "push");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfOrgFid = CursorUtil.getColumnIndexOrThrow(_cursor, "org_fid");
                    final int _cursorIndexOfMatchLid = CursorUtil.getColumnIndexOrThrow(_cursor, "match_lid");
                    // Same row-to-bean mapping as the other three reads; a change to the columns
                    // or to the meta rule must be copied into all four.
                    final List<AiPersonDataBean> _result = new ArrayList<AiPersonDataBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AiPersonDataBean _item;
                        final AiPersonDataBean.MetadataBean _tmpMeta;
                        if (_cursor.isNull(_cursorIndexOfOrgFid) && _cursor.isNull(_cursorIndexOfMatchLid)) {
                            _tmpMeta = null;
                        } else {
                            _tmpMeta = new AiPersonDataBean.MetadataBean();
                            _tmpMeta.setOrg_fid(_cursor.getString(_cursorIndexOfOrgFid));
                            _tmpMeta.setMatch_lid(_cursor.getString(_cursorIndexOfMatchLid));
                        }
                        _item = new AiPersonDataBean();
                        _item.setDate(_cursor.getLong(_cursorIndexOfDate));
                        _item.setCover(_cursor.getString(_cursorIndexOfCover));
                        _item.setUid(_cursor.getString(_cursorIndexOfUid));
                        _item.setAuid(_cursor.getString(_cursorIndexOfAuid));
                        _item.lid = _cursor.getString(_cursorIndexOfLid);
                        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                        _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
                        _item.setPush(_cursor.getInt(_cursorIndexOfPush));
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setMeta(_tmpMeta);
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
}
