/*
 * Holds one candidate person and its similarity score for a pick list, with a selection flag.
 */
package com.ixretro.database.ai;

/**
 * A marked person that looks like a new face; similarity runs from 0 to 1.
 */
public class AISimilarityDataBean {

    private String lid;
    private String label;
    private String cover;
    /**
     * Stored as given, because setSimilarity does not clamp it to the 0 to 1 range, so callers
     * must keep it there.
     */
    private double similarity;
    /**
     * Private here, unlike the public flag in AIAllPeopleItemBean, so it changes only through
     * setChecked.
     */
    private boolean checked;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public double getSimilarity() {
        return similarity;
    }

    public void setSimilarity(double similarity) {
        this.similarity = similarity;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
