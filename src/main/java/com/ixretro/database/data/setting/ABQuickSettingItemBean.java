/*
 * Describes one entry in a quick settings list: an id matched against the constants below, display
 * text and a checked flag, with getters that turn null text into an empty string.
 */
package com.ixretro.database.data.setting;

public class ABQuickSettingItemBean {

    public final static int QUICK_VIDEO_FLIP = 1;//视频翻转画面参数：0=》摄像头屏幕是否翻转，0-不翻转；+1翻转
    public final static int QUICK_NIGHT_MODE = 2;//hear夜间模式参数：0=》自动、1=》开、2=》关
    public final static int QUICK_ANTI_FREQUENCE = 3;//防频闪设置
    public final static int QUICK_LED_CFG = 4;//指示灯配置 0=关闭 1=打开
    public final static int QUICK_INFLECTION = 5;//0=关闭音加重 1=打开音加重
    public final static int QUICK_FORCED = 6;//强制SSL
    public final static int QUICK_MESAGE_PUSH = 7;//消息推送免打扰
    public final static int QUICK_PERMANENT_VIDEO = 8;//永久录像
    /**
     * The ids are 1 through 9 plus this 16, so they do not form one contiguous range.
     */
    public final static int QUICK_PERMANENT_DEFINITION = 16;//默认录像类型
    /**
     * Has no QUICK_ prefix, yet takes the value 9, which follows QUICK_PERMANENT_VIDEO's 8.
     */
    public final static int DTIM_SETTING = 9;//省电设置

    /**
     * 0 until set, which matches none of the constants, so items built by the two constructors
     * without an id carry an id that no constant names.
     */
    private int id;
    private String title;
    private String descript;
    private String tips;
    private boolean isChecked;

    public ABQuickSettingItemBean() {
    }

    public String getDescript() {
        return descript == null ? "" : descript;
    }

    public int getId() {
        return id;
    }

    public String getTips() {
        return tips == null ? "" : tips;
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

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves id at 0 and tips null, so getTips returns an empty string.
     */
    public ABQuickSettingItemBean(String title, String descript, boolean isChecked) {
        this.title = title;
        this.descript = descript;
        this.isChecked = isChecked;
    }

    /**
     * Leaves id at 0.
     */
    public ABQuickSettingItemBean(String title, String descript, String tips, boolean isChecked) {
        this.title = title;
        this.descript = descript;
        this.tips = tips;
        this.isChecked = isChecked;
    }

    public ABQuickSettingItemBean(int id, String title, String descript, boolean isChecked) {
        this.id = id;
        this.title = title;
        this.descript = descript;
        this.isChecked = isChecked;
    }
}
