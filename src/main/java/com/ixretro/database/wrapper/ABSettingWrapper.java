/*
 * Wraps the setting DAO in a singleton and turns a stored setting row into typed configuration.
 * obtainDynamicConfByToken reads the row for a device token on the database pool, takes the
 * dynamic_conf string from its metadata and parses it with ABGsonUtil into ABDynamicConfBean.
 * obtainQuickSetting returns the quick-setting part of that result. Most writes are queued on the
 * pool, but insertSettingList and the LiveData accessor call the DAO on the caller's thread.
 */
package com.ixretro.database.wrapper;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.dao.SettingDao;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.data.setting.ABSettingBean;

import java.util.List;
import java.util.concurrent.Future;

public class ABSettingWrapper {
    private static final String TAG = "ABSettingWrapper";
    static ABSettingWrapper INSTANCE;
    static SettingDao mSettingDao;


    public static ABSettingWrapper getInstance() {

        synchronized (ABSettingWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new ABSettingWrapper();
            }
            if (mSettingDao == null) {
                mSettingDao = ABDatabase.getInstance(Utils.getApp()).obtainSettingDao();
            }
            return INSTANCE;
        }


    }

    public void clearAll() {
        if (mSettingDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mSettingDao.deleteAll();
            // After the delete, the singleton reference is dropped, so the next getInstance builds
            // a new wrapper; mSettingDao is kept and is not looked up again.
            INSTANCE = null;
        });
    }

    /**
     * An empty or null token is ignored; otherwise the delete is queued and this returns at once.
     */
    public void deleteSettingInfo(String deviceToken) {
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        if (mSettingDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mSettingDao.deleteSettingInfo(deviceToken);
        });
    }


    public void insertSettingInfo(ABSettingBean taskBean) {

        if (taskBean == null) {
            return;
        }

        if (mSettingDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mSettingDao.insertSettingInfo(taskBean);
        });

    }

    /**
     * Runs on the caller's thread, so it blocks until the DAO has inserted the list; an empty list
     * still reaches the DAO.
     */
    public void insertSettingList(List<ABSettingBean> taskBean) {
        if (taskBean == null) {
            return;
        }
        if (mSettingDao == null) {
            return;
        }
        mSettingDao.insertSettingList(taskBean);

    }


    /**
     * Returns null for an empty token, a missing DAO, a missing row, a parse that gives null, or
     * any exception, so callers cannot tell these cases apart.
     */
    public ABDynamicConfBean obtainDynamicConfByToken(String deviceToken) {
        if (TextUtils.isEmpty(deviceToken)) {
            return null;
        }

        if (mSettingDao == null) {
            return null;
        }

        try {
            Future submit = ABThreadPoolUtil.getDataBase().submit(() -> {
                ABSettingBean settingBean = mSettingDao.obtainSettingInfoById(deviceToken);
                if (null == settingBean) {
                    return null;
                }
                // getMetadata() is not null-checked; a NullPointerException here reaches the catch
                // through get() and gives null.
                ABDynamicConfBean dynamicConfBean = ABGsonUtil.gsonToBean(settingBean.getMetadata().getDynamic_conf(), ABDynamicConfBean.class);
                if (null == dynamicConfBean) {
                    return null;
                }

                return dynamicConfBean;
            });

            ABDynamicConfBean result = (ABDynamicConfBean) submit.get();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public ABDynamicConfBean.QuickSettingBean obtainQuickSetting(String deviceToken) {

        if (TextUtils.isEmpty(deviceToken)) {
            return null;
        }

        if (mSettingDao == null) {
            return null;
        }


        try {
            // Null from obtainDynamicConfByToken and a missing quick_setting both give null.
            Future submit = ABThreadPoolUtil.getDataBase().submit(() -> {
                ABDynamicConfBean dynamicConfBean = obtainDynamicConfByToken(deviceToken);
                if (null == dynamicConfBean || null == dynamicConfBean.getQuick_setting()) {
                    return null;
                }
                return dynamicConfBean.getQuick_setting();
            });

            ABDynamicConfBean.QuickSettingBean result = (ABDynamicConfBean.QuickSettingBean) submit.get();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * There is no null-DAO guard here, so mSettingDao must already be set by getInstance.
     */
    public LiveData<ABSettingBean> obtainSettingInfoByTokenFlowable(String deviceToken) {

        return mSettingDao.obtainSettingInfoByTokenFlowable(deviceToken);

    }


}
