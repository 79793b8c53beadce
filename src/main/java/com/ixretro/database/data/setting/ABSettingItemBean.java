/*
 * One entry of a settings list: a title, two int icon values and a clicked flag, set through
 * constructors or setters; getTitle returns an empty string for null.
 */
package com.ixretro.database.data.setting;

public class ABSettingItemBean {

    private String title;
    private int icon;
    private int selectedIcon;
    private boolean isClicked;

    /**
     * Leaves title null, both icons 0 and the flag false.
     */
    public ABSettingItemBean() {
    }

    public int getIcon() {
        return icon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves selectedIcon at 0, so getSelectedIcon returns 0 for items built this way.
     */
    public ABSettingItemBean(String title, int icon, boolean isClicked) {
        this.title = title;
        this.icon = icon;
        this.isClicked = isClicked;
    }

    public ABSettingItemBean(String title, int icon, int selectedIcon, boolean isClicked) {
        this.title = title;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.isClicked = isClicked;
    }
}
