/*
 * Holds a month label with its list of date strings. Beans order by month.
 */
package com.ixretro.database.data.local.tfcard;

import java.util.List;

public class TFFileMonthBean implements Comparable<TFFileMonthBean> {
    private List<String> date;
    private String month;
    public List<String> getDate() {
        return date;
    }

    public String getMonth() {
        return month;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Compares the raw month strings in plain string order, so month must be set on both beans.
     * Zero-padded values such as "02" and "11" then sort numerically.
     */
    @Override
    public int compareTo(TFFileMonthBean o) {
        return month.compareTo(o.month);
    }
}
