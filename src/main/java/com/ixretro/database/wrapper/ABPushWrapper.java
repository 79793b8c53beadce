/*
 * Keeps one stored push token record with one field per numbered token type, and reads or writes a
 * single field by that number. insertTokenByType reads the current record with a blocking call,
 * then in a pool task lets tokenConvert set the chosen field. It inserts a new record when none
 * was read and otherwise updates the existing one. obtainTokenByType reads the record and picks
 * the getter for the type. Types 1 to 8 map to the same fields in both directions; any other
 * number writes to the Other3 field but reads from the Fcm field.
 */
package com.ixretro.database.wrapper;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.dao.PushTokenDao;
import com.ixretro.database.data.ABPushToken;

import java.util.concurrent.Future;

public class ABPushWrapper {
    static ABPushWrapper INSTANCE;
    static PushTokenDao mPushTokenDao;


    public static ABPushWrapper getInstance() {

        synchronized (ABPushWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new ABPushWrapper();
            }
            if (mPushTokenDao == null) {
                mPushTokenDao = ABDatabase.getInstance(Utils.getApp()).obtainPushTokenDao();
            }
            return INSTANCE;
        }


    }


    /**
     * Mutates and returns the same record, leaving the other fields as they were. For example,
     * type 4 calls only setOppoPushToken, and 0 or 9 call setOther3PushToken just as 8 does.
     */
    private ABPushToken tokenConvert(int type, String token, ABPushToken pushToken) {

        switch (type) {
            case 1:
                pushToken.setFcmPushToken(token);
                return pushToken;
            case 2:
                pushToken.setHmsPushToken(token);
                return pushToken;
            case 3:
                pushToken.setDpsPushToken(token);
                return pushToken;
            case 4:
                pushToken.setOppoPushToken(token);
                return pushToken;
            case 5:
                pushToken.setMiPushToken(token);
                return pushToken;
            case 6:
                pushToken.setOther1PushToken(token);
                return pushToken;
            case 7:
                pushToken.setOther2PushToken(token);
                return pushToken;
            case 8:
                pushToken.setOther3PushToken(token);
                return pushToken;
            default:
                pushToken.setOther3PushToken(token);
                return pushToken;
        }
    }

    public void clearAllPushToken() {
        if (mPushTokenDao == null) {
            return;
        }

        ABThreadPoolUtil.getDataBase().execute(() -> {
            mPushTokenDao.deleteAll();
        });

    }

    /**
     * Null or empty tokens are ignored before any read.
     */
    public void insertTokenByType(int type, String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }


        if (mPushTokenDao == null) {
            return;
        }

        // The current record is read here, blocking the caller. The one-element array lets the
        // lambda replace the reference, because captured locals must be effectively final.
        ABPushToken[] abPushToken = {obtainPushToken()};

        ABThreadPoolUtil.getDataBase().execute(() -> {
            // Null means no row was found or the read failed, so a new record holding only this
            // field is inserted; otherwise the existing row is updated and keeps its other fields.
            if (null == abPushToken[0]) {
                abPushToken[0] = new ABPushToken();
                abPushToken[0] = tokenConvert(type, token, abPushToken[0]);
                mPushTokenDao.insertPushToken(abPushToken[0]);
            } else {
                abPushToken[0] = tokenConvert(type, token, abPushToken[0]);
                mPushTokenDao.updatePushToken(abPushToken[0]);

            }
        });

    }

    /**
     * Blocking read that returns null both when no row exists and when the query or the wait
     * throws.
     */
    public ABPushToken obtainPushToken() {
        if (mPushTokenDao == null) {
            return null;
        }

        try {
            Future submit = ABThreadPoolUtil.getDataBase().submit(() -> {
                ABPushToken pushToken = mPushTokenDao.obtainPushToken();

                return pushToken;
            });

            ABPushToken pushToken = (ABPushToken) submit.get();

            return pushToken;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The DAO's LiveData is returned directly; null when the DAO is missing.
     */
    public LiveData<ABPushToken> obtainPushTokenByLivedata() {
        if (mPushTokenDao == null) {
            return null;
        }
        LiveData<ABPushToken> pushToken = mPushTokenDao.obtainPushTokenByLivedata();
        return pushToken;
    }

    /**
     * Returns an empty string when there is no DAO or no record; any type outside 1 to 8 falls
     * back to getFcmPushToken.
     */
    public String obtainTokenByType(int type) {
        if (mPushTokenDao == null) {
            return "";
        }
        ABPushToken pushToken = obtainPushToken();
        if (null == pushToken) {
            return "";
        }

        switch (type) {
            case 1:
                return pushToken.getFcmPushToken();
            case 2:
                return pushToken.getHmsPushToken();
            case 3:
                return pushToken.getDpsPushToken();
            case 4:
                return pushToken.getOppoPushToken();
            case 5:
                return pushToken.getMiPushToken();
            case 6:
                return pushToken.getOther1PushToken();
            case 7:
                return pushToken.getOther2PushToken();
            case 8:
                return pushToken.getOther3PushToken();
            default:
                return pushToken.getFcmPushToken();
        }
    }
}
