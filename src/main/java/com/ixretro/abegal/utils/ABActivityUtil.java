/*
 * Keeps one Activity per integer key in a single instance that is created on the first getInstance
 * call; adding under a key already in use finishes the Activity stored there.
 */
package com.ixretro.abegal.utils;

import android.app.Activity;
import android.util.SparseArray;

public class ABActivityUtil {
    private final SparseArray<Activity>  mActivitySparseArray = new SparseArray<>();
    private static ABActivityUtil sActivityUtils;

    private ABActivityUtil() {

    }

    public static ABActivityUtil getInstance() {
        if (sActivityUtils == null) {
            sActivityUtils = new ABActivityUtil();
        }
        return sActivityUtils;
    }

    /**
     * 添加集合
     */
    public void addActivitySpare(int key, Activity activity) {
        // If the same Activity is added again under its own key, it is finished here and then
        // stored again.
        Activity temp = mActivitySparseArray.get(key);
        if(temp != null){
            temp.finish();
        }
        mActivitySparseArray.put(key, activity);
    }

    public Activity getActivitySpare(int key) {
        return mActivitySparseArray.get(key);
    }

    public int getSize() {
        return mActivitySparseArray.size();
    }

    /**
     * 移除指定对象并且从集合清除
     */
    public Activity removeActivitySpare(int key) {
        // Returns null and changes nothing when the key has no entry.
        Activity activity= getActivitySpare(key);
        if (activity != null){
            mActivitySparseArray.remove(key);
        }
        return activity;
    }
}
