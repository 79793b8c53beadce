/*
 * Wraps the address DAO behind a lazily created shared instance; getInstance fills the static DAO
 * that each other method relies on. Deleting by an id array, inserting a list and clearing are
 * queued on the database executor. Single inserts and deletes by address run on the caller's
 * thread.
 */
package com.ixretro.database.wrapper;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.dao.AddressDao;
import com.ixretro.database.data.address.ABAddressBean;

import java.util.List;

@SuppressWarnings("unused")
public class ABAddressWrapper {
    static AddressDao mAddressDao;
    static ABAddressWrapper INSTANCE;

    public static ABAddressWrapper getInstance() {

        synchronized (ABAddressWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new ABAddressWrapper();
            }
            if (mAddressDao == null) {
                mAddressDao = ABDatabase.getInstance(Utils.getApp()).obtainAddressDao();
            }
            return INSTANCE;
        }
    }

    public void clearAddress(){
        if (mAddressDao == null) {
            return;
        }
        // Drops the wrapper but keeps the static DAO, so the next getInstance returns a new
        // wrapper over the same DAO. The table is emptied later, on the executor.
        INSTANCE = null;
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mAddressDao.deleteAll();
        });
    }

    public void deleteAddress(String adress) {
        // Null and empty strings are both skipped.
        if (TextUtils.isEmpty(adress)) {
            return;
        }
        if (mAddressDao == null) {
            return;
        }
        mAddressDao.deleteAddress(adress);
    }

    public void deleteAddressByIds(String[] ids) {
        // An empty array is ignored. The queued task holds the same array object, so changes made
        // to it before the task runs reach the query.
        if (ids.length ==0) {
            return;
        }
        if (mAddressDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mAddressDao.deleteAddressByIds(ids);
        });
    }

    public void insertAddress(ABAddressBean userBean) {
        if (userBean == null) {
            return;
        }
        if (mAddressDao == null) {
            return;
        }
        mAddressDao.insertAddress(userBean);
    }

    public void insertAddressList(List<ABAddressBean> listUser) {
        if (listUser == null) {
            return;
        }
        if (mAddressDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mAddressDao.insertAddressList(listUser);
        });
    }

    public LiveData<List<ABAddressBean>> obtainAddress() {
        // No DAO check here, so getInstance must have run first.
        return mAddressDao.obtainAllAddress();
    }


}
