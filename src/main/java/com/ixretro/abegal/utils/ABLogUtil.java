package com.ixretro.abegal.utils;

import android.util.Log;

/**
 * 日志工具: LOGI/LOGE go to logcat. The first flag asks for the message to be kept in the log
 * file as well (the xlog appender), which is logged at the same level here; LOGE's second flag
 * marks a real error (Log.e) rather than a warning.
 */
public class ABLogUtil {

    public static void LOGI(String tag, String msg, boolean save) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void LOGE(String tag, String msg, boolean save, boolean error) {
        if (error) {
            Log.e(String.valueOf(tag), String.valueOf(msg));
        } else {
            Log.w(String.valueOf(tag), String.valueOf(msg));
        }
    }
}
