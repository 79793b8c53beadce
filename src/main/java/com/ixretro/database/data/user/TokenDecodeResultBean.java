/*
 * Holds the four claims of a decoded token: two int times and two strings. The string setters
 * already turn null into "", and the getters repeat that check, so getIss and getSub never return
 * null. exp and iat read as 0 when they were never set.
 */
package com.ixretro.database.data.user;

public class TokenDecodeResultBean {
    //expire time
    private int exp;
    //issued-at time
    private int iat;
    //issuer
    private String iss;
    //subject
    private String sub;

    public int getExp() {
        return exp;
    }

    public int getIat() {
        return iat;
    }

    public String getIss() {
        return iss == null ? "" : iss;
    }

    public String getSub() {
        return sub == null ? "" : sub;

    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss == null ? "" : iss;
    }

    public void setSub(String sub) {
        this.sub = sub == null ? "" : sub;
    }
}
