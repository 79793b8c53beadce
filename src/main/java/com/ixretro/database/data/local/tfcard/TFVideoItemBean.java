/*
 * Describes one recorded video file with its type, date parts, record time, duration, file name
 * and a selection flag. Every value is stored as a String. Each getter returns "" for null, except
 * getRecordDuration(), which returns "00:00".
 */
package com.ixretro.database.data.local.tfcard;

public class TFVideoItemBean {
    private String type;

    private String year;

    private String month;

    private String day;

    private String recordTime;

    private String recordDuration;

    private String fileName;

    /**
     * Selection state, false until setChecked(true) is called.
     */
    private boolean isChecked = false;

    public String getDay() {
        return day == null ? "" : day;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public String getMonth() {
        return month == null ? "" : month;
    }

    /**
     * Falls back to "00:00" instead of "" so that a missing duration still reads as a time value.
     */
    public String getRecordDuration() {
        return recordDuration == null ? "00:00" : recordDuration;
    }

    public String getRecordTime() {
        return recordTime == null ? "" : recordTime;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getYear() {
        return year == null ? "" : year;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setRecordDuration(String recordDuration) {
        this.recordDuration = recordDuration;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
