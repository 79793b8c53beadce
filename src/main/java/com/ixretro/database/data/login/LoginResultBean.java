package com.ixretro.database.data.login;

import com.ixretro.database.data.ABUser;

/**
 * Holds a login result: an int bind value, a user and an auth token.
 */
public class LoginResultBean {

    /**
     * Defaults to 0 when not set.
     */
    private int bind;
    private ABUser user;
    private String AuthToken;

    /**
     * Returns "" in place of a null token.
     */
    public String getAuthToken() {
        return AuthToken == null ? "" : AuthToken;
    }

    public int getBind() {
        return bind;
    }

    /**
     * Returned as stored, possibly null.
     */
    public ABUser getUser() {
        return user;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    public void setUser(ABUser user) {
        this.user = user;
    }
}
