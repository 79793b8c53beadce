package com.ixretro.abegal.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 相册通知: tells the system media store about a new picture or video so the gallery shows it.
 */
public class ABAlbumNotifyUtil {

    public static void sendSystemAlbumScanFile(String path) {
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{path}, null, null);
    }

    public static void saveVideo(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"video/mp4"}, null);
    }
}
