/*
 * Holds several process-wide flags and wraps ARouter's builder for path-based navigation. Every
 * navigate overload builds a postcard for the path, adds a bundle, flags or transition options as
 * given, and starts navigation. The navigation and navigateWithFlags methods are extra names that
 * forward to those overloads.
 */
package com.ixretro.common.router;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 路由跳转：所有页面跳转经 ARouter 完成
 */
public class RouterNavigator {

    /**
     * 固件升级状态，设置页与首页之间共享
     */
    public static boolean isUpgradeSuccess = false;
    /**
     * These are plain mutable statics with no synchronization. Nothing in this class reads or
     * resets them, so their values last for the life of the process.
     */
    public static boolean enabled = true;
    public static boolean otaInterrupted = false;
    public static boolean upgradeCancelled = false;

    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void navigate(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    public static void navigate(String path, int flags) {
        ARouter.getInstance().build(path).withFlags(flags).navigation();
    }

    public static void navigate(String path, Bundle bundle, ActivityOptionsCompat options, Activity activity, int requestCode) {
        // With an activity and a request code, ARouter starts the target for a result delivered
        // back to that activity.
        ARouter.getInstance().build(path).with(bundle).withOptionsCompat(options).navigation(activity, requestCode);
    }

    public static void navigateWithFlags(String path, int flags) {
        navigate(path, flags);
    }

    public static void navigation(String path) {
        navigate(path);
    }

    public static void navigationWithBundle(String path, Bundle bundle) {
        navigate(path, bundle);
    }

    public static void navigationForResult(String path, Activity activity, int requestCode) {
        // Like navigationWithOptions, but with no bundle or transition options.
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }

    public static void navigationWithOptions(String path, Bundle bundle, ActivityOptionsCompat options, Activity activity, int requestCode) {
        navigate(path, bundle, options, activity, requestCode);
    }

    public static void destroy() {
        // Releases ARouter's instance; routing through this class after this call depends on
        // ARouter being set up again.
        ARouter.getInstance().destroy();
    }
}
