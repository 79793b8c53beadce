/*
 * Carries the few fields a row needs about one person, set and read through plain accessors.
 */
package com.ixretro.database.ai;

/**
 * What a message row shows of one person: picture, name and, when matched, the matched label.
 */
public class AIPersonSomeInfoBean {

    private String lid;
    private String label;
    private String imageUrl;
    /**
     * Holds a second label id beside lid. It is kept exactly as stored, with no check that the two
     * differ.
     */
    private String match_lid;
    /**
     * A plain int with no range check here, so any value passed to setStatus is kept.
     */
    private int status;

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMatch_lid() {
        return match_lid;
    }

    public void setMatch_lid(String match_lid) {
        this.match_lid = match_lid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
