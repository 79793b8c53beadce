package com.ixretro.network.downlorad;

/**
 * Download settings; enableLog switches the download LogUtils on.
 */
public class HttpDownLoardUtil {
    public static boolean enableLog = false;
}
