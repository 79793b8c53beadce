/*
 * Pairs a Wi-Fi name with a checked flag for a choice list.
 */
package com.ixretro.database.data.configure;

public class WifiChooseItemBean {

    private String wifiName;

    /**
     * Returns an empty string instead of null, so callers can compare or show the name without
     * checking for null.
     */
    public String getWifiName() {
        return wifiName == null ? "" : wifiName;
    }

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public WifiChooseItemBean(String wifiName, boolean isChecked) {
        this.wifiName = wifiName;
        this.isChecked = isChecked;
    }

    public WifiChooseItemBean() {
    }
}
