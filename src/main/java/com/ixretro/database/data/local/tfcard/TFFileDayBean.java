package com.ixretro.database.data.local.tfcard;

/**
 * One recording on the SD card: file is the time part of its name (appended to the day), last its
 * length, type its event type.
 */
public class TFFileDayBean {

    private String file;
    private String last;
    private String type;

    public String getFile() {
        return file == null ? "" : file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getLast() {
        return last == null ? "" : last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
