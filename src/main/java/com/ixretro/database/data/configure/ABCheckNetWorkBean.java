/*
 * Holds one IP string, and its getter returns an empty string in place of null.
 */
package com.ixretro.database.data.configure;

public class ABCheckNetWorkBean {

    private String ip;

    public String getIp() {
        return ip == null ? "" : ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
