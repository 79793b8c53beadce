/*
 * Carries a single image address, with a getter that reports null as an empty string.
 */
package com.ixretro.database.data.main;

public class SelfResultBean {

    private String avatarUrl; // 图片地址

    public String getAvatarUrl() {
        return avatarUrl == null ? "" : avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Prints the raw field, so an unset address shows as null.
     */
    @Override
    public String toString() {
        return "SelfResultBean{" +
                "avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
