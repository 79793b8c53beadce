/*
 * Three strings whose getters return "" for null. An object built by the no-argument or
 * two-argument constructor therefore reports the fields it never set as "" rather than null.
 */
package com.ixretro.database.data.main;

public class DoorBellBean {
    private String image;
    private String title;
    private String videoUrl;

    public DoorBellBean() {
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Leaves videoUrl null, so getVideoUrl gives "" until setVideoUrl is called.
     */
    public DoorBellBean(String image, String title) {
        this.image = image;
        this.title = title;
    }

    public DoorBellBean(String image, String title, String videoUrl) {
        this.image = image;
        this.title = title;
        this.videoUrl = videoUrl;
    }

}
