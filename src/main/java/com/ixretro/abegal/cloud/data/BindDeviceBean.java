/*
 * Mutable holder for a device's name, image URL and id, plus selection fields that a list screen
 * can set and read back.
 */
package com.ixretro.abegal.cloud.data;

public class BindDeviceBean {
    private String deviceName; //相机名字
    private String imgUrl;  //相机图片
    private String id;
    /**
     * Starts at -1 until setSelectPosition is called. It is not linked to isSelect, which is set
     * separately.
     */
    private int selectPosition = -1;
    private boolean isSelect;

    public String getDeviceName() {
        return deviceName;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
