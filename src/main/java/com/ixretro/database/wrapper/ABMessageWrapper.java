/*
 * Wraps the message DAO in a lazily created singleton. Writes are queued on the database pool from
 * ABThreadPoolUtil.getDataBase(), while reads submit a Callable and block on its Future. The DAO
 * lives in a static field that getInstance fills, and all methods except obtainMessageCount do
 * nothing or return an empty list while it is null. insertMessageToCache combines a blocking
 * count, a queued delete and a batch insert to bound how many messages one assignment keeps.
 */
package com.ixretro.database.wrapper;

import android.text.TextUtils;

import thread.pool.core.ThreadCallback;
import thread.pool.core.ThreadPool;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.dao.MessageDao;
import com.ixretro.database.data.message.MessageItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class ABMessageWrapper {

    static ABMessageWrapper INSTANCE;
    /**
     * Static, so it is shared by all callers and outlives INSTANCE; only getInstance assigns it.
     */
    static MessageDao mMessageDao;


    /**
     * Both fields are checked under the class lock on every call, so racing threads get one
     * instance and one DAO lookup.
     */
    public static ABMessageWrapper getInstance() {

        synchronized (ABMessageWrapper.class) {
            if (INSTANCE == null) {
                INSTANCE = new ABMessageWrapper();
            }
            if (mMessageDao == null) {
                mMessageDao = ABDatabase.getInstance(Utils.getApp()).obtainMessageDao();
            }
            return INSTANCE;
        }

    }

    public void clearAllMessage() {
        if (mMessageDao == null) {
            return;
        }

        // Queued on the pool, so this returns before the rows are deleted.
        ABThreadPoolUtil.getDataBase().execute(() -> {
            mMessageDao.deleteAll();
        });
    }

    /**
     * Unlike the other writes, this one runs on the caller's thread, so the caller waits for the
     * DAO delete.
     */
    public void deleteMessage(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (mMessageDao == null) {
            return;
        }
        mMessageDao.deleteMessage(id);
    }

    /**
     * No empty check on id here, so null or empty reaches the DAO query.
     */
    public void deleteMessageByAssignmentId(String id) {
        if (mMessageDao == null) {
            return;
        }

        ABThreadPoolUtil.getDataBase().execute(() -> {
            mMessageDao.deleteMessageByAssignmentId(id);
        });
    }

    public void insertMessage(MessageItemBean modelBean) {
        if (mMessageDao == null) {
            return;
        }

        ABThreadPoolUtil.getDataBase().execute(() -> {
            mMessageDao.insertMessage(modelBean);
        });
    }


    /**
     * Example: with 7 stored rows for id, the count is below 10 and the list is appended. With 10
     * or more, the rows for id are deleted first and the list is inserted from onCompleted. The
     * count read blocks the caller.
     */
    public void insertMessageToCache(String id, List<MessageItemBean> modelBean) {
        if (mMessageDao == null) {
            return;
        }

        if (obtainMessageCount(id) < 10) {
            insertMessage(modelBean);
        } else {
            // Cache is full: clear this assignment's messages first, then insert once that task completes
            ThreadPool executor = ABThreadPoolUtil.getDataBase();
            // insertMessage runs only from onCompleted; onError and onStart are empty, so nothing
            // is inserted when the pool reports an error.
            executor.setCallback(new ThreadCallback() {
                @Override
                public void onCompleted(String result) {
                    insertMessage(modelBean);
                }

                @Override
                public void onError(String result, Throwable error) {

                }

                @Override
                public void onStart(String result) {

                }
            });
            executor.execute(() -> {
                // The outer task only queues the delete as a further task on the same pool.
                deleteMessageByAssignmentId(id);
            });
        }

    }

    public List<MessageItemBean> obtainMessage() {
        if (mMessageDao == null) {
            return new ArrayList<>();
        }

        try {
            // The caller blocks on get() until the query has run; any failure is printed and turns
            // into a new empty list, never null.
            Future submit = ABThreadPoolUtil.getDataBase().submit(() -> {
                List<MessageItemBean> modelBeans = mMessageDao.obtainAllMessageSync();
                return modelBeans;
            });

            List<MessageItemBean> modelBeans = (List<MessageItemBean>) submit.get();
            return modelBeans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


    public List<MessageItemBean> obtainMessageByAssignmentId(String id) {
        if (mMessageDao == null) {
            return new ArrayList<>();
        }

        try {
            // Same blocking pattern as obtainMessage, filtered by assignment id.
            Future submit = ABThreadPoolUtil.getDataBase().submit(() -> {
                List<MessageItemBean> modelBeans = mMessageDao.obtainMessageByAssignmentId(id);
                return modelBeans;
            });

            List<MessageItemBean> modelBeans = (List<MessageItemBean>) submit.get();
            return modelBeans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * No null-DAO guard: with no DAO the task throws, get() wraps the error and the catch returns
     * 0, which insertMessageToCache reads as room to insert.
     */
    public int obtainMessageCount(String id) {
        try {
            Future submit = ABThreadPoolUtil.getDataBase().submit(() -> {
                int count = mMessageDao.obtainMessageCount(id);
                return count;
            });

            // The boxed Integer from the Future is unboxed by the int cast.
            int count = (int) submit.get();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * List overload; the whole batch goes to the DAO in one queued task.
     */
    public void insertMessage(List<MessageItemBean> modelBean) {
        if (mMessageDao == null) {
            return;
        }

        ABThreadPoolUtil.getDataBase().execute(() -> {
            mMessageDao.insertMessageList(modelBean);
        });

    }
}
