/*
 * Holder for one settings row: id and title are fixed by the constructor, and only checked can
 * change, through setChecked.
 */
package com.ixretro.database.data.setting;

/**
 * One push switch of the message settings page.
 */
public class ABMessageStrategyItemBean {

    /**
     * Plain int key supplied by the caller; nothing here checks that it is unique.
     */
    private int id;
    private String title;
    private boolean checked;

    public ABMessageStrategyItemBean(int id, String title, boolean checked) {
        this.id = id;
        this.title = title;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
