/*
 * Holds one album entry: its media type, its capture time in milliseconds, its device name and the
 * file path used as its cover. The string getters return an empty string in place of null, and
 * compareTo orders entries by time, earliest first.
 */
package com.ixretro.abegal.local.album.data;

/**
 * 我的相册实际处理item bean
 */
public class LocalAlbumItemDataBean implements Comparable<LocalAlbumItemDataBean>{

    private int type;
    private long time;//毫秒
    private String deviceName;//设备名称
    private String cover;//图片或者视频封面
    /**
     * These constants are static but not final, so code that reassigns them changes what the
     * adapter treats as an image.
     */
    public static int LOCAL_IMAGE = 1;
    public static int LOCAL_VIDEO = 2;

    public LocalAlbumItemDataBean() {
    }

    public String getCover() {
        return this.cover == null ? "" : this.cover;
    }

    public String getDeviceName() {
        return this.deviceName == null ? "" : this.deviceName;
    }

    public long getTime() {
        return this.time;
    }

    public int getType() {
        return this.type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LocalAlbumItemDataBean(int type, String deviceName, long time,String cover) {
        this.cover = cover;
        this.type = type;
        this.deviceName = deviceName;
        this.time = time;
    }

    @Override
    public int compareTo(LocalAlbumItemDataBean o) {
        // Sorts ascending: an entry at 3000 ms comes before one at 5000 ms.
        return Long.valueOf(this.time).compareTo( o.time );
    }
}
