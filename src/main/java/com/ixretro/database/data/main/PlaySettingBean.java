/*
 * Holds one entry of a play-settings list: a numeric id, a checked flag, and a title and an icon
 * for each of the checked and unchecked states. The SETTING_ constants are the values callers put
 * in id, but nothing in the class checks that id is one of them. Both title getters turn null into
 * an empty string, so a bean built by a shorter constructor still yields text to show.
 */
package com.ixretro.database.data.main;

public class PlaySettingBean {
    private int id;
    private String title;
    private String unselectedTitle;
    private boolean isChecked;
    private int selectedIcon;//选中时候的icon
    private int unselectedIcon;//未选中时候的icon

    public static final int SETTING_VIDEO_FLIP = 1;//视频翻转
    public static final int SETTING_NIGHT_MODE = 2;//夜视模式
    public static final int SETTING_ANTI_FREQUENCE = 3;//抗频闪
    public static final int SETTING_LED_CFG = 4;//Led照明
    public static final int SETTING_INFLECTION = 5;//拐点感应
    public static final int SETTING_FORCED = 6;//强制静音
    public static final int SETTING_MESAGE_PUSH = 7;//消息推送
    public static final int SETTING_PERMANENT_VIDEO = 8;
    public static final int SETTING_PIR_PUSH = 9;//PIR移动推送
    /**
     * The constants are written in hex from here on: 0x10 is 16 and 0x14 is 20, so these five ids
     * are 16 to 20 in decimal, not 10 to 14.
     */
    public static final int SETTING_LOW_POWER_PUSH = 0x10;//低电量推送
    public static final int SETTING_DOORBELL_PUSH = 0x11;//门铃推送
    public static final int SETTING_RESOLUTION = 0x12; //分辨率设置
    public static final int SETTING_SW = 0x13;//门锁报警
    public static final int SETTING_LONG_VIDEO = 0x14;//长录像开关

    /**
     * Leaves id at 0, which matches no SETTING_ constant, both icons at 0 and both titles null.
     */
    public PlaySettingBean() {

    }

    public int getId() {
        return id;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getUnselectedIcon() {
        return unselectedIcon;
    }

    public String getUnselectedTitle() {
        return unselectedTitle == null ? "" : unselectedTitle;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnselectedIcon(int unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }

    public void setUnselectedTitle(String unselectedTitle) {
        this.unselectedTitle = unselectedTitle;
    }

    /**
     * Sets only id, title and checked; both icons stay 0, and getUnselectedTitle returns an empty
     * string because its field stays null.
     */
    public PlaySettingBean(int id, String title, boolean isChecked) {
        this.id = id;
        this.title = title;
        this.isChecked = isChecked;
    }

    public PlaySettingBean(int id, String title, String unselectedTitle, int selectedIcon, int unselectedIcon, boolean isChecked) {
        this.id = id;
        this.title = title;
        this.isChecked = isChecked;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.unselectedTitle = unselectedTitle;
    }

    /**
     * Same as the six-argument form without unselectedTitle, which stays null.
     */
    public PlaySettingBean(int id, String title, int selectedIcon, int unselectedIcon, boolean isChecked) {
        this.id = id;
        this.title = title;
        this.isChecked = isChecked;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }


}
