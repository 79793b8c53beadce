/*
 * A menu entry holding a title, a message count kept as a String and an int icon value. The two
 * string getters map null to "", and valueType stays 0 unless it is set.
 */
package com.ixretro.database.data.main;

public class MainMenuItemBean {
    private String title;
    private String messageNum;

    private int checkedIcon;

    private int valueType = 0;

    public MainMenuItemBean() {
    }

    public int getCheckedIcon() {
        return checkedIcon;
    }

    public String getMessageNum() {
        return messageNum == null ? "" : messageNum;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getValueType() {
        return valueType;
    }

    public void setCheckedIcon(int checkedIcon) {
        this.checkedIcon = checkedIcon;
    }

    public void setMessageNum(String messageNum) {
        this.messageNum = messageNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    /**
     * Sets only title and checkedIcon, so getMessageNum gives "" and getValueType gives 0 until
     * their setters run.
     */
    public MainMenuItemBean(String title, int checkedIcon) {
        this.title = title;
        this.checkedIcon = checkedIcon;
    }
}
