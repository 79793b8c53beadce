/*
 * Thin wrappers over Android logging under one fixed tag. Each call writes only while the
 * HttpDownLoardUtil.enableLog flag is set, and the flag is read again on every call.
 */
package com.ixretro.network.downlorad.utils;

import android.util.Log;

import com.ixretro.network.downlorad.HttpDownLoardUtil;

public class LogUtils {
    private static final String TAG = "RxNet";

    public static void d(String msg) {
        if (HttpDownLoardUtil.enableLog) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (HttpDownLoardUtil.enableLog) {
            Log.e(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (HttpDownLoardUtil.enableLog) {
            Log.i(TAG, msg);
        }
    }
}
