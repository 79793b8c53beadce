package com.ixretro.common.callback;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Turns a server status and message into the text to show: the app's own string
 * "server_error_&lt;code&gt;" when it has one, else the server's message.
 */
public class ErrorMessageHelper {

    public static String buildErrorMessage(int code, String msg) {
        Context context = Utils.getApp();
        int id = context.getResources().getIdentifier("server_error_" + code, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : msg;
    }
}
