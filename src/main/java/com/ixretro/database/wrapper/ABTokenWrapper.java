/*
 * Caches the auth token string in the static ABTOKEN so callers can read it without a query, and
 * keeps it in step with the token row stored through the DAO. findToken does a blocking read on
 * the database pool and refreshes ABTOKEN from the row as a side effect; init relies on this.
 * insertToken, updateToken and setToken change the cache as they write. ABTOKEN() adds a "Bearer "
 * prefix, while ABTOKENNoHeader and getWebABToken return the bare value.
 */
package com.ixretro.database.wrapper;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.dao.TokenDao;
import com.ixretro.database.data.ABToken;

import java.util.concurrent.Future;

public class ABTokenWrapper {
    private static final String TAG = "ABTokenWrapper";

    static ABTokenWrapper INSTANCE;
    static TokenDao mTokenDao;
    /**
     * Static, so it survives clearToken's reset of INSTANCE; null or empty means no token.
     */
    static String ABTOKEN;

    public static ABTokenWrapper getInstance() {

        synchronized (ABTokenWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new ABTokenWrapper();
            }
            if (mTokenDao == null) {
                mTokenDao = ABDatabase.getInstance(Utils.getApp()).obtainTokenDao();
            }
            return INSTANCE;
        }

    }

    /**
     * When there is no row, ABTOKEN is left untouched, so a value set earlier by setToken
     * survives.
     */
    private void refreshToken() {
        if (mTokenDao == null) {
            return;
        }

        ABToken token = findToken();
        if (null == token) {
            return;
        }
        ABTOKEN = token.getAuthToken();

    }

    /**
     * Example: a cached value abc gives "Bearer abc"; null or empty gives an empty string rather
     * than a bare prefix.
     */
    public String ABTOKEN() {
        if (ABTOKEN == null || ABTOKEN.isEmpty()) {
            return "";
        }
        return "Bearer " + ABTOKEN;
    }

    public String ABTOKENNoHeader() {
        if (ABTOKEN == null) {
            return "";
        }
        return ABTOKEN;
    }

    public void clearToken() {
        if (mTokenDao == null) {
            return;
        }
        // The cache and the singleton are cleared in the same pool task, just before the rows are
        // deleted, so ABTOKEN stays readable until that task runs; mTokenDao is kept.
        ABThreadPoolUtil.getDataBase().execute(() -> {
            ABTOKEN = null;

            INSTANCE = null;
            mTokenDao.deleteAll();
        });

    }

    /**
     * No null-DAO guard: without a DAO the task throws, the wait fails and null is returned.
     */
    public ABToken findToken() {
        try {
            Future submit = ABThreadPoolUtil.getDataBase().submit(() -> {
                ABToken token = mTokenDao.findToken();
                if (null != token) {
                    ABTOKEN = token.getAuthToken();
                }
                return token;
            });

            ABToken token = (ABToken) submit.get();
            return token;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;


    }

    public String getWebABToken() {
        if (ABTOKEN == null) {
            return "";
        }
        return ABTOKEN;
    }

    public void init() {
        refreshToken();
    }

    public void insertToken(ABToken token) {
        if (token == null) {
            return;
        }

        if (mTokenDao == null) {
            return;
        }
        // The cache is set inside the task, so a read right after this call returns may still see
        // the old token.
        ABThreadPoolUtil.getDataBase().execute(() -> {
            ABTOKEN = token.getAuthToken();
            mTokenDao.insertToken(token);
        });

    }

    /**
     * No null guard, so mTokenDao must already be set.
     */
    public LiveData<ABToken> obtainToken() {
        LiveData<ABToken> tokenLiveData = mTokenDao.findAllToken();
        return tokenLiveData;
    }

    /**
     * Changes only the in-memory cache; nothing is written to the database.
     */
    public void setToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ABTOKEN = token;
    }

    public void setTokenEmpty() {
        ABTOKEN = null;
    }

    /**
     * Runs on the caller's thread: it blocks on findToken, then writes through the DAO directly.
     * An existing row keeps its other fields and gets the new auth token; otherwise a new ABToken
     * is built from the string.
     */
    public void updateToken(String tokenStr) {

        if (TextUtils.isEmpty(tokenStr)) {
            return;
        }

        if (mTokenDao == null) {
            return;
        }
        ABToken token = findToken();

        // The cache is set before the write, so readers see the new token even if the DAO call
        // throws.
        ABTOKEN = tokenStr;
        if (token != null) {
            token.setAuthToken(tokenStr);
            mTokenDao.updateToken(token);
            ABLogUtil.LOGI(TAG, "updateToken", false);
        } else {
            mTokenDao.insertToken(new ABToken(tokenStr));
            ABLogUtil.LOGI(TAG, "Insert", false);
        }
    }
}
