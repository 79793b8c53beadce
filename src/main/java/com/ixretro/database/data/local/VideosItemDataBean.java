/*
 * Holds a single cover string for a video item. getCover() returns "" when it is unset.
 */
package com.ixretro.database.data.local;

public class VideosItemDataBean {
    private String cover;

    public String getCover() {
        return cover == null ? "" : cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public VideosItemDataBean(){}

    public VideosItemDataBean(String cover){
        this.cover = cover;
    }
}
