/*
 * Wraps the stored command rows behind a lazily created shared instance whose static DAO is set by
 * getInstance. Inserts and the clear are queued on the database executor. Reads block the caller
 * on that executor, either for the full list or for the token of the first row.
 */
package com.ixretro.database.wrapper;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.dao.CommandsDao;
import com.ixretro.database.data.device.ABCommandBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ABCommandWrapper {
    static CommandsDao mCommandsDao;
    static ABCommandWrapper INSTANCE;

    public static ABCommandWrapper getInstance() {

        synchronized (ABCommandWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new ABCommandWrapper();
            }
            if (mCommandsDao == null) {
                mCommandsDao = ABDatabase.getInstance(Utils.getApp()).obtainCommandsDao();
            }
            return INSTANCE;
        }
    }

    /**
     * Unlike the other clear methods, this one keeps INSTANCE, so getInstance returns the same
     * wrapper afterwards.
     */
    public void clearAllCommands(){
        if (mCommandsDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mCommandsDao.deleteAll();
        });
    }

    public void deleteById(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        if (mCommandsDao == null) {
            return;
        }

    }

    public void insertCommandList(List<ABCommandBean> listCommand) {
        // Null and empty lists both return early, so no empty insert task is queued.
        if (listCommand == null ||  listCommand.size() ==0) {
            return;
        }
        if (mCommandsDao == null) {
            return;
        }
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mCommandsDao.insertCommandList(listCommand);
        });
    }

 public List<ABCommandBean>    obtainCommandListNoSubscribe(){
     if (mCommandsDao == null) {
         // Null only when the DAO is missing; a failed or interrupted query gives an empty list
         // instead.
         return null;
     }
     try {
         return ABThreadPoolUtil.getDataBase().submit(() -> {

             return mCommandsDao.obtainAllCommandsNoSubject();
         }).get();
     } catch (Exception e) {
         e.printStackTrace();
     }
     return new ArrayList<>();
 }
    public String    obtainCommandToken() {
        String result = "";
        if (mCommandsDao == null) {
            return result;
        }

        ABThreadPoolUtil.getDataBase().execute(()->{

        });
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {

                // The token comes from the first row of the full command list; for example, rows
                // with tokens "t1" then "t2" give "t1".
                List<ABCommandBean> cmdlist = mCommandsDao.obtainAllCommandsNoSubject();
                String tokenRet ="";
                if(cmdlist != null && cmdlist.size()!=0)
                {
                    ABCommandBean bean= cmdlist.get(0);
                    tokenRet = bean.getToken();
                }
                // An empty or null list, a missing DAO or a failed query all end as "".
                return tokenRet;
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

}
