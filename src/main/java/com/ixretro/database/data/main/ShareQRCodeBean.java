package com.ixretro.database.data.main;

/**
 * 分享二维码: the share token put in the code and its expiry time (ms).
 */
public class ShareQRCodeBean {

    private String token;
    private long exp;

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }
}
