/*
 * Value holder whose three fields are set once in the constructor and then only read, since it has
 * no setters.
 */
package com.ixretro.database.data.configure;

/**
 * One page of a picture pager: picture, title and text.
 */
public class DeviceChoosePageBean {

    private int icon;
    private String title;
    private String descript;

    public DeviceChoosePageBean(int icon, String title, String descript) {
        this.icon = icon;
        this.title = title;
        this.descript = descript;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Returns the value as given, null included; unlike most beans here, no "" is substituted.
     */
    public String getTitle() {
        return title;
    }

    public String getDescript() {
        return descript;
    }
}
