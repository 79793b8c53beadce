/*
 * Shared string keys held as public static fields and grouped by blank lines: three ending in _rg,
 * a reset key and a pir setting key, ten setting keys, and four push switch keys. Each value is
 * its constant name in lowercase; for example, PUSH_PIR_SWITCH holds "push_pir_switch".
 */
package com.ixretro.database.data.setting;

public class SocketFieldHelp {
    public static String DATA_RG = "data_rg";
    public static String SW_RG = "sw_rg";
    public static String PU_RG = "pu_rg";

    public static String RESET = "reset";
    public static String PIR_SETTING="pir_setting";

    public static String RESOLUTION = "resolution";
    public static String DTIM_SETTING = "dtim_setting";
    public static String NIGHT_MODE = "night_mode";
    public static String LED_CFG = "led_cfg";
    public static String VIDEO_FLIP = "video_flip";
    public static String SCENE_SETTING = "scene_setting";
    public static String CLOUD_LONG = "cloud_long";
    public static String CLOUD_VIDEO = "cloud_video";
    public static String ANTI_FREQUENCE = "anti_frequence";
    public static String LOOP_TIME = "loop_time";

    public static String PUSH_ALL_SWITCH = "push_all_switch";
    public static String PUSH_LOW_BATTERY_SWITCH = "push_low_battery_switch";
    public static String PUSH_PIR_SWITCH = "push_pir_switch";
    public static String PUSH_BUTTON_SWITCH = "push_button_switch";
}
