package com.ixretro.abegal.utils.helper;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class ABConstant {
    /** Bundle key of the device token handed between the add-device pages. */
    public static final String TEMP_ASSIGNMENTID = "TEMP_ASSIGNMENTID";
    /** The last frame of each device's video, <cs_did>.jpg, shown as its cover. */
    public static final String VIDEO_LAST_SNAP_DIR = Utils.getApp().getFilesDir() + File.separator + "video_last_snap";
    /** Cloud recordings fetched for playback; cleared when it grows past 100 MB. */
    public static final String CLOUD_STORAGE_DIR = Utils.getApp().getCacheDir() + File.separator + "cloud_storage";
}
