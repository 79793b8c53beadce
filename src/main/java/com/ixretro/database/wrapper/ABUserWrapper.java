/*
 * Caches the stored user row in the static USER, so getters can return its fields without a query,
 * and mirrors writes to that row through the user DAO. init fills the cache with a blocking read
 * on the database pool. insertUser and updateUserInfo set the cache and write the row in the same
 * pool task, and clearAllUser deletes the rows and empties the cache. The field getters read only
 * USER, so they return empty values until init or a write task has run.
 */
package com.ixretro.database.wrapper;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.dao.UserDao;
import com.ixretro.database.data.ABUser;

import java.util.concurrent.Future;

public class ABUserWrapper {

    static ABUserWrapper INSTANCE;
    static UserDao mUserDao;
    /**
     * Static cache read by every getter; null means not loaded, cleared or failed to load.
     */
    static ABUser USER;

    public static ABUserWrapper getInstance() {
        synchronized (ABUserWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new ABUserWrapper();
            }
            if (mUserDao == null) {
                mUserDao = ABDatabase.getInstance(Utils.getApp()).obtainUserDao();
            }
            return INSTANCE;
        }
    }

    /**
     * Whatever the DAO's obtainUserFlowable returns, including null, replaces USER; any exception
     * from the task or the wait also sets USER to null.
     */
    private void refreshUser() {
        if (mUserDao == null) {
            return;
        }

        try {

            Future submit = ABThreadPoolUtil.getDataBase().submit(() -> {
                ABUser user = mUserDao.obtainUserFlowable();
                return user;
            });

            ABUser user = (ABUser) submit.get();
            USER = user;
        } catch (Exception e) {
            e.printStackTrace();
            USER = null;
        }

    }

    public void clearAllUser() {
        if (mUserDao == null) {
            return;
        }

        // The rows are deleted before the cache is emptied, in the same pool task.
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mUserDao.deleteAll();
            USER = null;
        });

    }

    /**
     * Needs both the DAO and the cache; the cached user's value is returned as is.
     */
    public String getUserId() {
        if (mUserDao == null) {
            return "";
        }

        if (USER == null) {
            return "";
        }
        return USER.getId();
    }

    public String getUserToken() {
        if (mUserDao == null) {
            return "";
        }
        if (USER == null) {
            return "";
        }
        return USER.getToken();
    }

    public void init() {
        refreshUser();
    }

    public void insertUser(ABUser user) {
        if (user == null) {
            return;
        }

        if (mUserDao == null) {
            return;
        }

        // The cache is updated inside the task, so a getter called right after this returns may
        // still see the old user.
        ABThreadPoolUtil.getDataBase().execute(() -> {
            USER = user;
            mUserDao.insertUser(user);
        });

    }

    /**
     * Returns the DAO's LiveData directly; null when the DAO is missing.
     */
    public LiveData<ABUser> obtainUser() {

        if (mUserDao == null) {
            return null;
        }
        LiveData<ABUser> user = mUserDao.obtainUser();
        return user;
    }

    public String obtainUserEmail() {
        if (mUserDao == null) {
            return "";
        }

        if (USER == null) {
            return "";
        }
        return USER.getEmail();
    }


    public String obtainUserFace() {
        if (mUserDao == null) {
            return "";
        }

        if (USER == null) {
            return "";
        }
        return USER.getImageUrl();
    }

    /**
     * Returns the cached object itself, not a copy, so changes a caller makes to it are seen by
     * the other getters.
     */
    public ABUser obtainUserInfo() {
        if (mUserDao == null) {
            return null;
        }

        if (USER == null) {
            return null;
        }
        return USER;
    }

    public String obtainUserMobile() {
        if (mUserDao == null) {
            return "";
        }

        if (USER == null) {
            return "";
        }
        return USER.getMobile();
    }

    /**
     * Does the same work as insertUser, writing through mUserDao.insertUser in a queued task.
     */
    public void updateUserInfo(ABUser user) {
        if (user == null) {
            return;
        }

        if (mUserDao == null) {
            return;
        }

        ABThreadPoolUtil.getDataBase().execute(() -> {
            USER = user;
            mUserDao.insertUser(user);
        });

    }
}
