/*
 * Static helpers that switch an activity between immersive full screen and normal layout, set a
 * left or right compound drawable on a TextView, dim or restore a window, and open Wi-Fi settings.
 * setFullScreen combines the system UI flags from hideBottomUIMenu or showBottomUIMenu with the
 * window's FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS, while setWindowFull changes only those
 * window flags.
 */
package com.ixretro.abegal.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;

public class ABUIUtil {

    // 全面屏隐藏底部虚拟按键
    public static void hideBottomUIMenu(AppCompatActivity content) {
        // Sticky immersive mode hides the navigation and status bars; a swipe shows them only
        // transiently, without clearing these flags.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        content.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    // 全面屏退出全屏，恢复显示底部虚拟按键
    public static void showBottomUIMenu(AppCompatActivity content) {
        // 布局延伸到系统栏下，6.0 及以上使用浅色状态栏
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, which is why it is added behind
        // this version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        content.getWindow().getDecorView().setSystemUiVisibility(uiFlags);
    }

    // 切换状态栏的显示与隐藏
    public static void setFullScreen(boolean isFullScreen, AppCompatActivity content) {
        Window window;
        // A null activity is ignored.
        if (content != null) {
            if (isFullScreen) {
                hideBottomUIMenu(content);
                window = content.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // The flag takes effect only once the modified attributes are written back with
                // setAttributes.
                params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                content.getWindow().setAttributes(params);
                content.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                showBottomUIMenu(content);
                window = content.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // Clearing with AND NOT leaves the window's other flags untouched.
                params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                content.getWindow().setAttributes(params);
                content.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }

    public static void setTextDrawableLeft(TextView textView, int leftResId) {
        // The value -1 clears all four compound drawables, not only the left one.
        if (leftResId == -1) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = Utils.getApp().getDrawable(leftResId);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds come from
            // the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public static void setTextDrawableRight(TextView textView, int rightResId) {
        // As with the left variant, -1 removes every compound drawable.
        if (rightResId == -1) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = Utils.getApp().getDrawable(rightResId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Switches the same window flags as setFullScreen but leaves the system UI visibility flags as
     * they are.
     */
    public static void setWindowFull(boolean isFullScreen, AppCompatActivity content) {
        Window window;
        if (content != null) {
            if (isFullScreen) {
                window = content.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                content.getWindow().setAttributes(params);
                content.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                window = content.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                content.getWindow().setAttributes(params);
                content.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }

    /**
     * 弹窗后设置半透明背景
     */
    public static void makeWindowDark(Window window) {
        // Alpha 0.5 makes the whole window half transparent; makeWindowLight restores it to 1.
        final float alpha = 0.5f;//设置透明度
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = alpha;
        window.setAttributes(wl);
    }

    /**
     * 窗口恢复正常
     */
    public static void makeWindowLight(Window window) {
        final float alpha = 1f;//设置透明度
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = alpha;
        window.setAttributes(wl);
    }

    /**
     * 将应用切换到前台（当前为空实现）
     *
     * @param activity 上下文
     */
    public static void activityToFront(Context activity) {
    }

    public static void jump2WifiSetting(Context context) {
        try {
            // Opens the system Wi-Fi settings. If this fails, the PICK_WIFI_NETWORK action is
            // tried instead, and a second failure is only logged.
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent();
                intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }
}
