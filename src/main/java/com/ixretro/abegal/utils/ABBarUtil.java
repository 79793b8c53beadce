/*
 * Static helpers for the system bars. Colour and visibility are delegated to BarUtils, while the
 * immersive flags are set directly on the decor view.
 */
package com.ixretro.abegal.utils;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

public class ABBarUtil {

    public static void setStatusBar(Activity activity, int color) {
        BarUtils.setStatusBarColor(activity, color);
        // Dark status-bar icons apply only for exactly Color.WHITE; a near-white such as
        // 0xFFFEFEFE keeps light icons.
        BarUtils.setStatusBarLightMode(activity, color == android.graphics.Color.WHITE);
    }

    public static void setNavBarVisibility(Activity activity, boolean visible) {
        BarUtils.setNavBarVisibility(activity, visible);
    }

    /** Full screen: the navigation bar is hidden and comes back over the content on a swipe. */
    public static void setNavBarImmersive(Activity activity) {
        // LAYOUT_STABLE with LAYOUT_HIDE_NAVIGATION lays content out under the navigation bar
        // area, so it does not jump when the bar shows or hides.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
