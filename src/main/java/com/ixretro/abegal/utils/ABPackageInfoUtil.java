/*
 * Static pass-throughs to AppUtils for the running app's version name, package name and version
 * code, returned unchanged.
 */
package com.ixretro.abegal.utils;

import com.blankj.utilcode.util.AppUtils;

public class ABPackageInfoUtil {

    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}
