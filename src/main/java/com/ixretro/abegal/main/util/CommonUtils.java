/*
 * Holds static state shared across the main module: a Context used to look up the audio service, a
 * cached list height, the device token to cs_did map, and the last screenshot, which activityShot
 * stores and getBitmap returns. It also has helpers that convert dp to pixels and reduce a name to
 * an index letter.
 */
package com.ixretro.abegal.main.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.view.View;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 主模块公用的小工具：应用 Context、尺寸换算、首字母、设备 token 与 cs_did 的对应表、截屏。
 */
public class CommonUtils {

    private static Context sContext;
    private static int sMainCameraRecyclerviewHeight;
    private static Map<String, String> sMapCSDID = new HashMap<>();
    private static Bitmap sBitmap;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setMainCameraRecyclerviewHeight(int height) {
        sMainCameraRecyclerviewHeight = height;
    }

    public static int getMainCameraRecyclerviewHeight() {
        return sMainCameraRecyclerviewHeight;
    }

    /** 设备 token -> cs_did */
    public static void setMapCSDID(Map<String, String> map) {
        // Replaces the map reference rather than copying entries, so a caller holding the previous
        // map no longer sees what getMapCSDID returns.
        sMapCSDID = map;
    }

    public static Map<String, String> getMapCSDID() {
        return sMapCSDID;
    }

    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before truncating so the value is rounded. For example, 10 dp at density 2.75
        // is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static AudioManager getAudioManager() {
        // Returns null until setContext has been called.
        return sContext == null ? null : (AudioManager) sContext.getSystemService(Context.AUDIO_SERVICE);
    }

    /** 名字的首字母（汉字取拼音首字母），不是字母的为 "#" */
    public static String getLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        String first = Pinyin.isChinese(c) ? Pinyin.toPinyin(c).substring(0, 1) : String.valueOf(c);
        first = first.toUpperCase(Locale.ROOT);
        // Anything outside A-Z after upper-casing maps to "#". For example, "bob" gives "B" and
        // "9lives" gives "#".
        return first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
    }

    /** 当前界面的截图 */
    public static void activityShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // A view that has not been laid out yet has zero size, which Bitmap.createBitmap rejects.
        // In that case the earlier screenshot is kept.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        sBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        view.draw(new Canvas(sBitmap));
    }

    public static Bitmap getBitmap() {
        return sBitmap;
    }
}
