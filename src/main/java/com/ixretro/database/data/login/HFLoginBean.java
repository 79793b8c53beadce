/*
 * Holds a token with its expire time as strings. Both getters return the raw value, so either may
 * be null.
 */
package com.ixretro.database.data.login;

public class HFLoginBean {

    private String expire_time;
    private String token;

    public String getExpire_time() {
        return expire_time;
    }

    public String getToken() {
        return token;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
