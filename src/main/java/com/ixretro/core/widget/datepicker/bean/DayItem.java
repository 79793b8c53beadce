/*
 * Holds one calendar cell: the full date used for matching, the day text shown, and a checked
 * flag. The getters replace null with "" for the date and "0" for the day.
 */
package com.ixretro.core.widget.datepicker.bean;

public class DayItem {
    private String day;
    private String date;
    private boolean isChecked = false;

    public DayItem() {
    }

    /**
     * 年 月 日
     */
    public String getDate() {
        return date == null ? "" : date;
    }

    /**
     * 日
     */
    public String getDay() {
        return day == null ? "0" : day;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    @Override
    public String toString() {
        return "VideoDaysItemBean{" +
                "day='" + day + '\'' +
                ", date='" + date + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }


    /**
     * Takes date before day, the reverse of the field order, so swapping the arguments would show
     * the full date in the cell.
     */
    public DayItem(String date, String day, boolean isChecked) {
        this.day = day;
        this.date = date;
        this.isChecked = isChecked;
    }
}
