/*
 * Holds a device name, a head URL, a token and a user name in one-letter fields, which the getters
 * and setters expose under full names. No getter replaces null.
 */
package com.ixretro.database.data.device;

public class ShareDeviceDataBean {

    // short field names are the serialized keys of the shared data
    private String d;
    private String h;
    private String t;
    private String u;

    public String getDeviceName() {
        return d;
    }

    public String getHeadUrl() {
        return h;
    }

    public String getToken() {
        return t;
    }

    public String getUserName() {
        return u;
    }

    public void setDeviceName(String deviceName) {
        this.d = deviceName;
    }

    public void setHeadUrl(String headUrl) {
        this.h = headUrl;
    }

    public void setToken(String token) {
        this.t = token;
    }

    public void setUserName(String userName) {
        this.u = userName;
    }
}
