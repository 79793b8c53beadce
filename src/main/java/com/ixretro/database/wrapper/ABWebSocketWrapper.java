/*
 * Wraps WebSocketDao behind a lazily created singleton. The writers (clearAll, insertUser,
 * updateDataEndVersionByCurrentVersion) queue their work on the database thread pool and return at
 * once. The find methods submit their query to the same pool and block the caller until it
 * finishes, returning null on any failure. The LiveData lookup calls the DAO directly. getInstance
 * must run before anything else, because it is what fills the shared static DAO that every method
 * reads.
 */
package com.ixretro.database.wrapper;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.dao.WebSocketDao;
import com.ixretro.database.data.setting.ABWebSocketBean;

/**
 * The last state each device reported over the websocket, one row per deviceId.
 */
@SuppressWarnings("unused")
public class ABWebSocketWrapper {
    static WebSocketDao mWebSocketDao;
    static ABWebSocketWrapper INSTANCE;

    public static ABWebSocketWrapper getInstance() {
        // Both statics are set under the class lock, so concurrent first calls build one instance
        // and fetch the DAO once.
        synchronized (ABWebSocketWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new ABWebSocketWrapper();
            }
            if (mWebSocketDao == null) {
                mWebSocketDao = ABDatabase.getInstance(Utils.getApp()).obtainWebSocketDao();
            }
            return INSTANCE;
        }
    }

    public void clearAll() {
        if (mWebSocketDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mWebSocketDao.deleteAll();
        });
    }

    public void insertUser(ABWebSocketBean bean) {
        if (bean == null || mWebSocketDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mWebSocketDao.insertWebSocketData(bean);
        });
    }

    public LiveData<ABWebSocketBean> obtainWebSocketByIdLiveData(String deviceId) {
        return mWebSocketDao.findDataByIdLiveData(deviceId);
    }

    public ABWebSocketBean findDataByIdLiveDataSync(String deviceId) {
        try {
            // Blocks the calling thread until the pool has run the query. An interruption or an
            // exception from the query is printed, and the method then falls through to return
            // null.
            return ABThreadPoolUtil.getDataBase().submit(() -> mWebSocketDao.findDataByIdLiveDataSync(deviceId)).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String findDataByHardwareVersion(String deviceId) {
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> mWebSocketDao.findDataByHardwareVersion(deviceId)).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String findDataBySoftwareVersion(String deviceId) {
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> mWebSocketDao.findDataBySoftwareVersion(deviceId)).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** After an upgrade: the device's stored software version becomes the version it was upgraded to. */
    public void updateDataEndVersionByCurrentVersion(String deviceId, String version) {
        if (mWebSocketDao == null) {
            return;
        }
        // The read, the change and the write run in one task on the database pool, so the row is
        // loaded before it is updated. A device with no row, or a row without metadata, is left
        // untouched.
        ABThreadPoolUtil.getDataBase().execute(() -> {
            ABWebSocketBean bean = mWebSocketDao.findDataById(deviceId);
            if (bean == null || bean.getMetadata() == null) {
                return;
            }
            bean.getMetadata().setSoftware_version(version);
            mWebSocketDao.updateWebSocketData(bean);
        });
    }
}
