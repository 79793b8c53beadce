/*
 * Holds a day string and an int count for that day; count defaults to 0, and the getters return
 * null unchanged.
 */
package com.ixretro.database.data.date;

public class DateEventItem {

    private int count;
    private String day;

    public int getCount() {
        return count;
    }

    public String getDay() {
        return day;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
