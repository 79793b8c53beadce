/*
 * Holds one device entry with a selection flag, filled either through setters or through one of
 * three constructors that set more fields in turn. Each String getter returns "" in place of null.
 * Fields a constructor skips stay null, so callers reading them through the getters get "" rather
 * than null.
 */
package com.ixretro.database.data.local;

public class DeviceItemBean {
    private String deviceName;
    private String deviceType;
    private String deviceBindingTime;
    private String deviceCsId;
    private String deviceId;
    /**
     * Selection state kept with the device data. It defaults to false with the no-argument
     * constructor and the setters.
     */
    private boolean isChecked;

    /**
     * Leaves every String null, so each getter returns "" until a setter runs.
     */
    public DeviceItemBean(){}

    /**
     * Returns "" when unset, so callers can use the value without a null check. The four getters
     * that follow do the same.
     */
    public String getDeviceBindingTime() {
        return deviceBindingTime == null ? "" : deviceBindingTime;
    }

    public String getDeviceCsId() {
        return deviceCsId == null ? "" : deviceCsId;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setDeviceBindingTime(String deviceBindingTime) {
        this.deviceBindingTime = deviceBindingTime;
    }

    public void setDeviceCsId(String deviceCsId) {
        this.deviceCsId = deviceCsId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Sets name, type, binding time and flag only. deviceCsId and deviceId stay null, and their
     * getters return "".
     */
    public DeviceItemBean(String deviceName, String deviceType, String deviceBindingTime, boolean isChecked){
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceBindingTime = deviceBindingTime;
        this.isChecked = isChecked;
    }

    /**
     * Adds deviceCsId to the shorter form. deviceId stays null, and getDeviceId() returns "".
     */
    public DeviceItemBean(String deviceName, String deviceType, String deviceBindingTime, String deviceCsId, boolean isChecked){
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceBindingTime = deviceBindingTime;
        this.deviceCsId = deviceCsId;
        this.isChecked = isChecked;
    }

    /**
     * Sets every field. Null arguments are stored as given, and the getters turn them into "".
     */
    public DeviceItemBean(String deviceName, String deviceType, String deviceBindingTime, String deviceCsId, String deviceId, boolean isChecked){
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceBindingTime = deviceBindingTime;
        this.deviceCsId = deviceCsId;
        this.deviceId = deviceId;
        this.isChecked = isChecked;
    }
}
