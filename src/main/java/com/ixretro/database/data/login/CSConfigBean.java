/*
 * Holds one channel string for a configuration. The getter returns it as stored, possibly null.
 */
package com.ixretro.database.data.login;

public class CSConfigBean {

    private String cs_channel;


    public String getCs_channel() {
        return cs_channel;
    }

    public void setCs_channel(String cs_channel) {
        this.cs_channel = cs_channel;
    }
}
