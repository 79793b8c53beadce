/*
 * Holds a device's default settings as plain fields, with getters and setters that check no
 * ranges. Most int fields start at 0, pu_rg and sw_rg at -1 and data_rg at an empty string, while
 * default_timezone and keepalive_server_ip start null. Only the timezone getter turns null into an
 * empty string; the list comes back as the same reference that was set.
 */
package com.ixretro.database.data.setting;

import java.util.List;

public class ABDefaultBean {

    /**
     * Null until set; getDefault_timezone reports that as an empty string, but toString prints
     * "null".
     */
    private String default_timezone ;//设备的时区
    private String data_rg = "";
    /**
     * With the 0 default, a fresh bean reads as the automatic mode on the scale noted beside the
     * field.
     */
    private int night_mode = 0;//hear夜间模式参数：0=》自动、1=》开、2=》关
    /**
     * Starts at 0, which the scale alongside lists as off.
     */
    private int led_cfg = 0; //指示灯配置 0=关闭 1=打开
    /**
     * The default 0 means power saving is off; any value, inside 1 to 10 or not, passes through
     * the setter unchecked.
     */
    private int dtim_setting = 0; //省电设置 0=关闭省电配置 1-10 范围
    private int anti_frequence = 0;//防频闪设置
    private int debug_log = 0;//调试信息上传 是否需要app传到服务端
    private int video_flip;
    private int record_type;
    private int record_duration;
    private int keepalive_server_port;
    private int pir_setting;
    private int push_all_switch;
    private int push_low_battery_switch;
    private int push_button_switch;
    private int push_pir_switch;
    /**
     * Starts at -1 instead of the 0 used by most other ints, so a fresh bean can be told apart
     * from one set to 0.
     */
    private int pu_rg = -1;
    private int scene_setting;
    /**
     * Same -1 start as pu_rg.
     */
    private int sw_rg = -1;
    /**
     * Null until setKeepalive_server_ip; after that, changes made to the list through its getter
     * show up here and in toString.
     */
    private List<String> keepalive_server_ip ;

    public int getAnti_frequence() {
        return anti_frequence;
    }

    public String getData_rg() {
        return data_rg;
    }

    public int getDebug_log() {
        return debug_log;
    }

    /**
     * Returns an empty string instead of null, unlike the list getter in this class.
     */
    public String getDefault_timezone() {
        return default_timezone == null ? "" : default_timezone;
    }

    public int getDtim_setting() {
        return dtim_setting;
    }

    /**
     * Can return null, so callers must check before iterating.
     */
    public List<String> getKeepalive_server_ip() {
        return keepalive_server_ip;
    }

    public int getKeepalive_server_port() {
        return keepalive_server_port;
    }

    public int getLed_cfg() {
        return led_cfg;
    }

    public int getNight_mode() {
        return night_mode;
    }

    public int getPir_setting() {
        return pir_setting;
    }

    public int getPu_rg() {
        return pu_rg;
    }

    public int getPush_all_switch() {
        return push_all_switch;
    }

    public int getPush_button_switch() {
        return push_button_switch;
    }

    public int getPush_low_battery_switch() {
        return push_low_battery_switch;
    }

    public int getPush_pir_switch() {
        return push_pir_switch;
    }

    public int getRecord_duration() {
        return record_duration;
    }

    public int getRecord_type() {
        return record_type;
    }

    /**
     * Reads the resolution field declared further down; where a field sits in the class does not
     * matter to Java.
     */
    public int getResolution() {
        return resolution;
    }

    public int getScene_setting() {
        return scene_setting;
    }

    public int getSw_rg() {
        return sw_rg;
    }

    public int getVideo_flip() {
        return video_flip;
    }

    /**
     * Declared among the methods but still a normal instance field; its default 0 is the
     * low-definition value on the scale given alongside.
     */
    private int resolution;//恢复出厂默认分辨率（恢复出厂时被恢复的参数） 0=低清，1=高清，2=超高清

    public void setAnti_frequence(int anti_frequence) {
        this.anti_frequence = anti_frequence;
    }

    public void setData_rg(String data_rg) {
        this.data_rg = data_rg;
    }

    public void setDebug_log(int debug_log) {
        this.debug_log = debug_log;
    }

    public void setDefault_timezone(String default_timezone) {
        this.default_timezone = default_timezone;
    }

    /**
     * Takes any int; the 1 to 10 range noted on the field is not checked here.
     */
    public void setDtim_setting(int dtim_setting) {
        this.dtim_setting = dtim_setting;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list change this bean.
     */
    public void setKeepalive_server_ip(List<String> keepalive_server_ip) {
        this.keepalive_server_ip = keepalive_server_ip;
    }

    public void setKeepalive_server_port(int keepalive_server_port) {
        this.keepalive_server_port = keepalive_server_port;
    }

    public void setLed_cfg(int led_cfg) {
        this.led_cfg = led_cfg;
    }

    public void setNight_mode(int night_mode) {
        this.night_mode = night_mode;
    }

    public void setPir_setting(int pir_setting) {
        this.pir_setting = pir_setting;
    }

    public void setPu_rg(int pu_rg) {
        this.pu_rg = pu_rg;
    }

    public void setPush_all_switch(int push_all_switch) {
        this.push_all_switch = push_all_switch;
    }

    public void setPush_button_switch(int push_button_switch) {
        this.push_button_switch = push_button_switch;
    }

    public void setPush_low_battery_switch(int push_low_battery_switch) {
        this.push_low_battery_switch = push_low_battery_switch;
    }

    public void setPush_pir_switch(int push_pir_switch) {
        this.push_pir_switch = push_pir_switch;
    }

    public void setRecord_duration(int record_duration) {
        this.record_duration = record_duration;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setScene_setting(int scene_setting) {
        this.scene_setting = scene_setting;
    }

    public void setSw_rg(int sw_rg) {
        this.sw_rg = sw_rg;
    }

    public void setVideo_flip(int video_flip) {
        this.video_flip = video_flip;
    }

    @Override
    public String toString() {
        // Builds a one-line dump in its own field order; a null timezone or list prints as null.
        return "ABDefaultBean{" +
                "led_cfg=" + led_cfg +
                ", dtim_setting=" + dtim_setting +
                ", scene_setting=" + scene_setting +
                ", default_timezone='" + default_timezone + '\'' +
                ", keepalive_server_port=" + keepalive_server_port +
                ", video_flip=" + video_flip +
                ", night_mode=" + night_mode +
                ", anti_frequence=" + anti_frequence +
                ", debug_log=" + debug_log +
                ", record_type=" + record_type +
                ", record_duration=" + record_duration +
                ", push_all_switch=" + push_all_switch +
                ", push_pir_switch=" + push_pir_switch +
                ", pir_setting=" + pir_setting +
                ", push_low_bat_switch=" + push_low_battery_switch +
                ", push_button_switch=" + push_button_switch +
                ", keepalive_server_ip=" + keepalive_server_ip +
                '}';
    }
}
