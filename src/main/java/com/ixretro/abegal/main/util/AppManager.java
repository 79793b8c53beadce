/*
 * Keeps a stack of weak references to the activities registered through addActivity.
 * finishActivity walks that stack from newest to oldest and finishes the first activity that is
 * still alive.
 */
package com.ixretro.abegal.main.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面，finishActivity() 关闭最后记录的、还开着的界面。
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(new WeakReference<>(activity));
    }

    public void finishActivity() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            // Each entry is removed as it is visited, so cleared and already finishing entries are
            // dropped along with the one that is finished.
            Activity activity = mActivities.remove(i).get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
                return;
            }
        }
    }
}
