/*
 * A day label with a count and a checked flag. The flag uses isCheck and setCheck as its
 * accessors, and the three fields read as null, 0 and false until they are set.
 */
package com.ixretro.database.long_video;

public class LongVideoTimeBean {
    private String day;
    private int count;
    private boolean isCheck;

    public int getCount() {
        return count;
    }

    public String getDay() {
        return day;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
