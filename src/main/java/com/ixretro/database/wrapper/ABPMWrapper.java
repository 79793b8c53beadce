/*
 * Singleton around the push message DAO. Deletes and inserts are queued on the database pool, the
 * row count is read with a blocking wait, and the stored row is exposed as LiveData straight from
 * the DAO. The DAO is a static field set in getInstance; each method returns quietly, null or 0
 * while it is missing.
 */
package com.ixretro.database.wrapper;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.dao.PushMessageDao;
import com.ixretro.database.data.push.PushMessageBean;

import java.util.concurrent.Future;

public class ABPMWrapper {
    static ABPMWrapper INSTANCE;
    static PushMessageDao mPushMessageDao;


    public static ABPMWrapper getInstance() {
        synchronized (ABPMWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new ABPMWrapper();
            }
            if (mPushMessageDao == null) {
                mPushMessageDao = ABDatabase.getInstance(Utils.getApp()).obtainPushMessageDao();
            }
            return INSTANCE;
        }
    }

    public void clearAllPushMessage() {
        if (mPushMessageDao == null) {
            return;
        }

        ABThreadPoolUtil.getDataBase().execute(() -> {
            mPushMessageDao.deleteAll();
        });

    }

    /**
     * A null bean is dropped before the DAO check; the insert is queued, so the caller returns
     * before the row is written.
     */
    public void insertPushMessage(PushMessageBean token) {
        if (token == null) {
            return;
        }

        if (mPushMessageDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mPushMessageDao.insertPushToken(token);
        });

    }

    /**
     * Calls the DAO directly, without the pool; callers must handle null when the DAO is missing.
     */
    public LiveData<PushMessageBean> obtainPushMessageBean() {
        if (mPushMessageDao == null) {
            return null;
        }
        LiveData<PushMessageBean> user = mPushMessageDao.obtainPushMessageBean();
        return user;
    }

    public int obtainPushMessageSize() {
        if (mPushMessageDao == null) {
            return 0;
        }
        try {
            Future submit = ABThreadPoolUtil.getDataBase().submit(() -> {
                int size = mPushMessageDao.obtainPushMessageSize();
                return size;
            });

            // The cast to Integer is unboxed on return; any exception from the task or the wait
            // falls to the catch and gives 0.
            Integer size = (Integer) submit.get();

            return size;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
