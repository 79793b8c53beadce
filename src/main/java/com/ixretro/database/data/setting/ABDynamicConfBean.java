/*
 * Pairs a group of int fields, all starting at 0, with an optional nested QuickSettingBean that
 * holds values for individual settings. The nested bean starts every int at -1 and every string at
 * an empty string, so -1 stays distinct from any 0 that was set, unlike ABDefaultBean, where most
 * fields start at 0. Getters and setters copy values in and out with no checks, and toString
 * embeds the quick setting's own dump.
 */
package com.ixretro.database.data.setting;

public class ABDynamicConfBean {
    /**
     * Starts at 0, like every int field of the outer class.
     */
    private int device_info = 0;

    public int getDevice_info() {
        return device_info;
    }

    public int getDevice_version() {
        return device_version;
    }

    public int getDtim() {
        return dtim;
    }

    public int getPir() {
        return pir;
    }

    public int getPush() {
        return push;
    }

    /**
     * Returns null until setQuick_setting is called; none of the outer int fields depend on it.
     */
    public QuickSettingBean getQuick_setting() {
        return quick_setting;
    }

    public int getRecord() {
        return record;
    }

    public int getScene() {
        return scene;
    }

    public int getSd_card() {
        return sd_card;
    }

    public int getWifi_change() {
        return wifi_change;
    }

    /**
     * Stores any int; no range is checked.
     */
    public void setDevice_info(int device_info) {
        this.device_info = device_info;
    }

    public void setDevice_version(int device_version) {
        this.device_version = device_version;
    }

    public void setDtim(int dtim) {
        this.dtim = dtim;
    }

    public void setPir(int pir) {
        this.pir = pir;
    }

    public void setPush(int push) {
        this.push = push;
    }

    /**
     * Stores the given reference, so later changes to that QuickSettingBean show in this bean.
     */
    public void setQuick_setting(QuickSettingBean quick_setting) {
        this.quick_setting = quick_setting;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setSd_card(int sd_card) {
        this.sd_card = sd_card;
    }

    public void setWifi_change(int wifi_change) {
        this.wifi_change = wifi_change;
    }

    /**
     * These fields are declared after the accessors; Java still gives them their initial values on
     * construction wherever they sit.
     */
    private int device_version = 0;
    /**
     * Null until set; toString then prints it as null.
     */
    private QuickSettingBean quick_setting;
    private int record = 0;
    private int push = 0;
    private int sd_card = 0;
    private int pir = 0;
    private int wifi_change = 0;
    private int scene = 0;
    private int dtim = 0;

    @Override
    public String toString() {
        // The concatenation calls QuickSettingBean.toString when quick_setting is set and prints
        // null otherwise.
        return "ABDynamicConfBean{" +
                "device_info=" + device_info +
                ", device_version=" + device_version +
                ", quick_setting=" + quick_setting +
                ", record=" + record +
                ", push=" + push +
                ", sd_card=" + sd_card +
                ", pir=" + pir +
                ", wifi_change=" + wifi_change +
                ", scene=" + scene +
                ", dtim=" + dtim +
                '}';
    }

    /**
     * Mirrors the fields of ABDefaultBean, adds voice_change and cloud_video, and has no keepalive
     * server list. As a static nested class it can be built on its own, without an outer
     * ABDynamicConfBean.
     */
    public static class QuickSettingBean {
        /**
         * Each int starts at -1, below the 0-based values listed on the scales in ABDefaultBean,
         * so an untouched field can be told from one set to 0.
         */
        private int video_flip = -1;
        private int night_mode = -1;
        private int anti_frequence = -1;
        /**
         * Like cloud_video, has no counterpart in ABDefaultBean.
         */
        private int voice_change = -1;
        private int led_cfg = -1;
        private int dtim_setting = -1;
        private int scene_setting = -1;
        /**
         * Strings start empty rather than null, unlike ABDefaultBean, where the timezone starts
         * null.
         */
        private String default_timezone = "";
        private int keepalive_server_port = -1;
        private int debug_log = -1;
        private int record_type = -1;
        private int record_duration = -1;
        private int push_all_switch = -1;
        private int push_pir_switch = -1;
        private int pir_setting = -1;
        private int cloud_video = -1;
        private int push_low_battery_switch = -1;
        private int resolution = -1;
        private int push_button_switch = -1;
        private String data_rg = "";
        private int pu_rg = -1;
        private int sw_rg = -1;

        public int getAnti_frequence() {
            return anti_frequence;
        }

        public int getCloud_video() {
            return cloud_video;
        }

        /**
         * Returns whatever was set, including null; only the timezone getter replaces null.
         */
        public String getData_rg() {
            return data_rg;
        }

        public int getDebug_log() {
            return debug_log;
        }

        /**
         * The null check only matters after setDefault_timezone(null), since the field starts as
         * an empty string.
         */
        public String getDefault_timezone() {
            return default_timezone == null ? "" : default_timezone;
        }

        /**
         * -1 until set, below the 0 and 1 to 10 values listed for ABDefaultBean's dtim_setting.
         */
        public int getDtim_setting() {
            return dtim_setting;
        }

        /**
         * Reads -1 until set, a value no port number takes.
         */
        public int getKeepalive_server_port() {
            return keepalive_server_port;
        }

        /**
         * -1 until set, neither the off nor the on value listed for ABDefaultBean's led_cfg.
         */
        public int getLed_cfg() {
            return led_cfg;
        }

        /**
         * Returns -1 until set, outside the 0 to 2 scale listed for ABDefaultBean's night mode.
         */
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
         * -1 until set, outside the 0 to 2 range listed for ABDefaultBean's resolution.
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

        /**
         * -1 until set; the note on ABQuickSettingItemBean's flip item lists 0 as not flipped.
         */
        public int getVideo_flip() {
            return video_flip;
        }

        public int getVoice_change() {
            return voice_change;
        }

        public void setAnti_frequence(int anti_frequence) {
            this.anti_frequence = anti_frequence;
        }

        public void setCloud_video(int cloud_video) {
            this.cloud_video = cloud_video;
        }

        public void setData_rg(String data_rg) {
            this.data_rg = data_rg;
        }

        public void setDebug_log(int debug_log) {
            this.debug_log = debug_log;
        }

        /**
         * Accepts null; the getter then turns it back into an empty string, while toString prints
         * null.
         */
        public void setDefault_timezone(String default_timezone) {
            this.default_timezone = default_timezone;
        }

        public void setDtim_setting(int dtim_setting) {
            this.dtim_setting = dtim_setting;
        }

        public void setKeepalive_server_port(int keepalive_server_port) {
            this.keepalive_server_port = keepalive_server_port;
        }

        public void setLed_cfg(int led_cfg) {
            this.led_cfg = led_cfg;
        }

        /**
         * Takes any int, so values outside the listed scale pass through.
         */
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

        public void setVoice_change(int voice_change) {
            this.voice_change = voice_change;
        }

        @Override
        public String toString() {
            // Builds the nested dump that the outer toString embeds; unset ints show as -1.
            return "QuickSettingBean{" +
                    "video_flip=" + video_flip +
                    ", night_mode=" + night_mode +
                    ", anti_frequence=" + anti_frequence +
                    ", voice_change=" + voice_change +
                    ", led_cfg=" + led_cfg +
                    ", dtim_setting=" + dtim_setting +
                    ", scene_setting=" + scene_setting +
                    ", default_timezone='" + default_timezone + '\'' +
                    ", keepalive_server_port=" + keepalive_server_port +
                    ", debug_log=" + debug_log +
                    ", record_type=" + record_type +
                    ", record_duration=" + record_duration +
                    ", push_all_switch=" + push_all_switch +
                    ", push_pir_switch=" + push_pir_switch +
                    ", pir_setting=" + pir_setting +
                    ", push_low_battery_switch=" + push_low_battery_switch +
                    ", resolution=" + resolution +
                    ", push_button_switch=" + push_button_switch +
                    '}';
        }
    }
}
