/*
 * Holds one camera entry: an image string and a title. Both getters return "" in place of null.
 */
package com.ixretro.database.data.main;

public class CameraBean {
    private String image;
    private String title;

    public CameraBean() {
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Takes the image first and the title second.
     */
    public CameraBean(String image, String title) {
        this.image = image;
        this.title = title;
    }
}
