/*
 * Holds one tab menu entry: a title, an optional tag and a checked flag. Both String getters
 * return "" for null.
 */
package com.ixretro.database.data.local;

public class TabMenuItemBean {
    private String title;

    private String tag;

    private boolean isChecked;

    public TabMenuItemBean(){

    }

    /**
     * Returns "" when no tag was given, for example after the two-argument constructor.
     */
    public String getTag() {
        return tag == null ? "" : tag;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves tag null, so getTag() returns "".
     */
    public TabMenuItemBean(String title, boolean isChecked){
        this.title = title;
        this.isChecked = isChecked;
    }

    public TabMenuItemBean(String title, String tag, boolean isChecked){
        this.title = title;
        this.isChecked = isChecked;
        this.tag = tag;
    }
}
