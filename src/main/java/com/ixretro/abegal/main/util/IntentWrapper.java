/*
 * Wraps an Intent that can be checked for a handling activity and started for a result. setContext
 * stores the application context and rebuilds the shared static list with one entry: the system
 * request to ignore battery optimizations for this package. doesActivityExists can return true
 * only after setContext has run.
 */
package com.ixretro.abegal.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * 后台运行设置界面（电池优化白名单）：存在时由主界面提示用户打开。
 */
public class IntentWrapper {

    public static final List<IntentWrapper> INTENT_WRAPPER_LIST = new ArrayList<>();
    private static Context sContext;

    private final Intent intent;

    public IntentWrapper(Intent intent) {
        this.intent = intent;
    }

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
        // Clearing first keeps repeated setContext calls from adding duplicate entries.
        INTENT_WRAPPER_LIST.clear();
        INTENT_WRAPPER_LIST.add(new IntentWrapper(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + sContext.getPackageName()))));
    }

    public boolean doesActivityExists() {
        return sContext != null && sContext.getPackageManager().resolveActivity(intent, 0) != null;
    }

    public void startActivityForResult(Activity activity) {
        activity.startActivityForResult(intent, 4369);
    }
}
