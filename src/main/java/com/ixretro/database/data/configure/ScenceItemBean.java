/*
 * Describes one selectable item: a name, a checked flag and two int icon values, one for the
 * selected look and one for the unselected look. The four-argument constructor sets every field
 * except type, which stays 0 until setType is called. The no-argument constructor leaves all
 * fields at their defaults: null name, false flag and zero icons.
 */
package com.ixretro.database.data.configure;

public class ScenceItemBean {

    private int type;
    private String name;
    private boolean isChecked;
    private int selectedIcon, unSelectedIcon;

    public String getName() {

        return name;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getType() {
        return type;
    }

    public int getUnSelectedIcon() {
        return unSelectedIcon;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnSelectedIcon(int unSelectedIcon) {
        this.unSelectedIcon = unSelectedIcon;
    }

    public ScenceItemBean(String name, boolean checked, int selectedIcon, int unSelectedIcon) {
        this.name = name;
        isChecked = checked;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public ScenceItemBean() {
    }
}
