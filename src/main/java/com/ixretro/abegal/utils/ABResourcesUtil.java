/*
 * Reads colors and strings from resources through the application context from Utils.getApp(), so
 * callers need no Context of their own.
 */
package com.ixretro.abegal.utils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public class ABResourcesUtil {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }

    public static String getString(int stringRes) {
        return Utils.getApp().getString(stringRes);
    }
}
