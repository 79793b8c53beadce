/*
 * Typed get and set wrappers over one private SharedPreferences file named by NAME. Each call
 * looks the file up again through sp(context). Setters use apply(), so a value can be read back at
 * once from memory but is written to disk later.
 */
package com.ixretro.abegal.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in SharedPreferences. A flag that was never set reads as true (a tip shows
 * until it is turned off).
 */
public class ABSharedUtil {
    private static final String NAME = "ABShared";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key) {
        // A key that was never set reads as 0.
        return sp(context).getLong(key, 0L);
    }

    public static void setLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, true);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A key that was never set reads as an empty string rather than null.
        return sp(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
