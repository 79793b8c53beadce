/*
 * Gives the app one shared access point to the stored AI person records, through a DAO taken from
 * the app database. getInstance must run first: it creates the wrapper and fills the static DAO
 * that every other method uses. Lookups are submitted to the database executor, and the caller
 * blocks on the future until they finish. Bulk inserts and the clear are queued without waiting,
 * while single inserts run on the caller's thread. Failures are printed and turned into null or an
 * empty list.
 */
package com.ixretro.database.wrapper;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.ai.AiPersonDataBean;
import com.ixretro.database.dao.AIPersonInfoDao;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ABAIPersonWrapper {
    /**
     * Static, so it outlives INSTANCE: after clearAiPersonInfo drops the wrapper, the next
     * getInstance reuses this DAO.
     */
    static AIPersonInfoDao mAiPersonInfoDao;
    static ABAIPersonWrapper INSTANCE;

    public static ABAIPersonWrapper getInstance() {

        // Locking on the class keeps two threads from each creating their own wrapper or DAO.
        synchronized (ABAIPersonWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new ABAIPersonWrapper();
            }
            if (mAiPersonInfoDao == null) {
                mAiPersonInfoDao = ABDatabase.getInstance(Utils.getApp()).obtainAiPersonInfoDao();
            }
            return INSTANCE;
        }
    }

    public void clearAiPersonInfo(){
        if (mAiPersonInfoDao == null) {
            return;
        }
        // The delete is only queued and may still be pending when this returns; the next
        // getInstance builds a fresh wrapper.
        INSTANCE = null;
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mAiPersonInfoDao.deleteAll();
        });
    }

    public AiPersonDataBean getAiPersonInfo(String id) {
        if (mAiPersonInfoDao == null) {
            return null;
        }
        try {
            // get() blocks until the executor has run the lookup. A missing DAO, an interruption
            // or a failed query all give null.
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                return mAiPersonInfoDao.getAiPersonDataBeanById(id);
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void insertAiPersonDataBean(AiPersonDataBean aibean) {
        if (aibean == null) {
            return;
        }
        if (mAiPersonInfoDao == null) {
            return;
        }
        mAiPersonInfoDao.insertAiPersonInfo(aibean);
    }

    public void insertPersonList(List<AiPersonDataBean> listabean) {
        if (listabean == null) {
            return;
        }
        if (mAiPersonInfoDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mAiPersonInfoDao.insertPersonList(listabean);
        });
    }

    public LiveData<List<AiPersonDataBean>> obtainAiPersonInfo() {
        return mAiPersonInfoDao.obtainAllPersonInfo();
    }

     public List<AiPersonDataBean>  obtainAllAiPersonInfo()  {
         try {
             // A null DAO makes the task throw, which get() reports as an exception, so the catch
             // still yields an empty list; the caller never receives null.
             return ABThreadPoolUtil.getDataBase().submit(() -> {
                 List<AiPersonDataBean> list=    mAiPersonInfoDao.getAllAiPersonInfo();
                 if(list == null)
                 {
                     list  = new ArrayList<>();
                 }
                 ABLogUtil.LOGI("initLiveDataForRoom","getAllInfo ABWRAPPERlist.size="+list.size(),false);
                 return list;
             }).get();
         } catch (Exception e) {
             e.printStackTrace();
         }
         return new ArrayList<>();
    }

    public Single<AiPersonDataBean> singleGetAiPersonInfo(String id) {
        AiPersonDataBean autoRegist = new AiPersonDataBean();
        return mAiPersonInfoDao.singleGetAiPersonDataBeanById(id);
    }

}
