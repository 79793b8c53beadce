/*
 * Holds a snapshot of device state, mostly as strings: card sizes, battery level and alert
 * threshold, versions, Wi-Fi name and signal, wake-up reason, USB state, plus an int card status.
 * Most getters turn null into a fallback, but the fallback differs. The two card sizes and the
 * battery percentage give "0", so a caller parsing them gets zero instead of a null, while the
 * other strings give an empty string. toString reports only six fields and leaves out battery,
 * card and hardware version details.
 */
package com.ixretro.database.data.device;

public class ABSettingDeviceInfo {

    private String tf_total_size;
    private String tf_use_size;

    private String deviceTypeToken;//设备类型
    private String mode;
    private String code;
    private String usb_state;

    private String reason;
    private String wakeup_reason;
    private String wifi_ssid;

    private String hardware_version;
    private String software_version;

    /**
     * low_power : 是否开启低电量提醒 1:开启 0:关闭
     */
    private String low_power;
    /**
     * 电池百分比 5-99
     */
    private String bat_percentage;

    /**
     * 报警电池阈值 5-99
     */
    private String lowpower_alert;

    public String getBat_percentage() {
        // Falls back to "0", which lies outside the documented 5-99 range, so a caller can tell a
        // missing reading from a real one.
        return bat_percentage == null ? "0" : bat_percentage;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getDeviceTypeToken() {
        return deviceTypeToken == null ? "" : deviceTypeToken;
    }

    public String getHardware_version() {
        return hardware_version == null ? "" : hardware_version;
    }

    public String getLow_power() {
        // Returns "1" or "0" when set, as the field comment says, or an empty string when unset,
        // which matches neither.
        return low_power == null ? "" : low_power;
    }

    public String getLowpower_alert() {
        // Unlike bat_percentage, this falls back to an empty string, not "0", so parsing it as a
        // number needs a check first.
        return lowpower_alert == null ? "" : lowpower_alert;
    }

    public String getMAC() {
        return MAC == null ? "" : MAC;
    }

    public String getMode() {
        return mode == null ? "" : mode;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public String getSoftware_version() {
        return software_version == null ? "" : software_version;
    }

    /**
     * Raw int with no fallback. An unset status reads 0, which the field comment treats as no card
     * present, not as an unknown state.
     */
    public int getStatus() {
        return status;
    }

    /**
     * -1以下异常 0无sdcard 1有sdcard不可读写 2有sdcard可读写不可录 3正常状态可读写
     */
    private int status;

    /**
     * Has no null guard, unlike most getters here, and getWifi_ssid has none either, so both can
     * return null.
     */
    public String getTf_state() {
        return tf_state;
    }

    private String tf_state;

    public String getTf_total_size() {
        return tf_total_size == null ? "0" : tf_total_size;
    }

    public String getTf_use_size() {
        return tf_use_size == null ? "0" : tf_use_size;
    }

    public String getUsb_state() {
        return usb_state == null ? "" : usb_state;
    }

    public String getViewer_num() {
        return viewer_num == null ? "" : viewer_num;
    }

    public String getWakeup_reason() {
        return wakeup_reason == null ? "" : wakeup_reason;
    }

    public String getWifi_rssi() {
        return wifi_rssi == null ? "" : wifi_rssi;
    }

    public String getWifi_ssid() {
        return wifi_ssid;
    }

    public void setBat_percentage(String bat_percentage) {
        this.bat_percentage = bat_percentage;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceTypeToken(String deviceTypeToken) {
        this.deviceTypeToken = deviceTypeToken;
    }

    public void setHardware_version(String hardware_version) {
        this.hardware_version = hardware_version;
    }

    public void setLow_power(String low_power) {
        this.low_power = low_power;
    }

    public void setLowpower_alert(String lowpower_alert) {
        this.lowpower_alert = lowpower_alert;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSoftware_version(String software_version) {
        this.software_version = software_version;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTf_state(String tf_state) {
        this.tf_state = tf_state;
    }

    public void setTf_total_size(String tf_total_size) {
        this.tf_total_size = tf_total_size;
    }

    public void setTf_use_size(String tf_use_size) {
        this.tf_use_size = tf_use_size;
    }

    public void setUsb_state(String usb_state) {
        this.usb_state = usb_state;
    }

    public void setViewer_num(String viewer_num) {
        this.viewer_num = viewer_num;
    }

    public void setWakeup_reason(String wakeup_reason) {
        this.wakeup_reason = wakeup_reason;
    }

    public void setWifi_rssi(String wifi_rssi) {
        this.wifi_rssi = wifi_rssi;
    }

    public void setWifi_ssid(String wifi_ssid) {
        this.wifi_ssid = wifi_ssid;
    }

    private String wifi_rssi;
    private String viewer_num;
    private String MAC;

    @Override
    public String toString() {
        // Built from the raw fields, so an unset value prints as null rather than the fallback the
        // getters give.
        return "ABSettingDeviceInfo{" +
                "usb_state='" + usb_state + '\'' +
                ", wifi_rssi='" + wifi_rssi + '\'' +
                ", wakeup_reason='" + wakeup_reason + '\'' +
                ", software_version='" + software_version + '\'' +
                ", viewer_num='" + viewer_num + '\'' +
                ", MAC='" + MAC + '\'' +
                '}';
    }
}
