/*
 * Gives shared access to stored GIF URL records, looked up by device id, through a static DAO that
 * getInstance must set before use. Clearing drops INSTANCE and queues the delete on the database
 * executor, while lookups and inserts run on the caller's thread.
 */
package com.ixretro.database.wrapper;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.dao.GifUrl;
import com.ixretro.database.data.gif_url.GifUrlBean;

@SuppressWarnings("unused")
public class ABGifUrlWrapper {
    static GifUrl mGifUrlDao;
    static ABGifUrlWrapper INSTANCE;

    public static ABGifUrlWrapper getInstance() {

        synchronized (ABGifUrlWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new ABGifUrlWrapper();
            }
            if (mGifUrlDao == null) {
                mGifUrlDao = ABDatabase.getInstance(Utils.getApp()).obtainGifUrlDao();
            }
            return INSTANCE;
        }
    }

    public void clearAddress(){
        if (mGifUrlDao == null) {
            return;
        }
        INSTANCE = null;
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mGifUrlDao.deleteAll();
        });
    }

    public GifUrlBean getGifUrl(String deviceId) {
       // Relies on the DAO set by getInstance and returns whatever the DAO lookup gives for this
       // device id.
       return mGifUrlDao.getUserById(deviceId);
    }

    public void insertGifUrl(GifUrlBean gifUrl) {
        // A null record and a missing DAO are both skipped without any error.
        if (gifUrl == null) {
            return;
        }
        if (mGifUrlDao == null) {
            return;
        }

        mGifUrlDao.insertGifUrl(gifUrl);


    }
}
