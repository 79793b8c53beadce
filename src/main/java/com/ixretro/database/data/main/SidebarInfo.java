/*
 * Holds three counts and a membership value, each with a plain getter and setter.
 */
package com.ixretro.database.data.main;

public class SidebarInfo {
    private int deviceAmount;// 共享设备数量
    private String vip;// 探索会员
    private int bagelAmount; // 贝果数量
    private int labelAmount; // 袋鼠标签数量

    public int getBagelAmount() {
        return bagelAmount;
    }

    public int getDeviceAmount() {
        return deviceAmount;
    }

    public int getLabelAmount() {
        return labelAmount;
    }

    /**
     * Unlike most string getters in these beans, this returns the stored value as it is, so it can
     * be null; the int counts default to 0 when unset.
     */
    public String getVip() {
        return vip;
    }

    public void setBagelAmount(int bagelAmount) {
        this.bagelAmount = bagelAmount;
    }

    public void setDeviceAmount(int deviceAmount) {
        this.deviceAmount = deviceAmount;
    }

    public void setLabelAmount(int labelAmount) {
        this.labelAmount = labelAmount;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
