/*
 * Holds one year label with its month beans. Beans order by year.
 */
package com.ixretro.database.data.local.tfcard;

import java.util.List;

public class TFFileMonthResultBean implements Comparable<TFFileMonthResultBean>{
    private List<TFFileMonthBean> datelist;
    private String year;

    public List<TFFileMonthBean> getDatelist() {
        return datelist;
    }

    /**
     * Returns "" for a null year, unlike compareTo, which reads the field directly.
     */
    public String getYear() {
        return year == null ? "" : year;
    }

    public void setDatelist(List<TFFileMonthBean> datelist) {
        this.datelist = datelist;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Compares the raw year strings in string order, so both years must be set. Equal-length years
     * such as "2023" and "2024" sort numerically.
     */
    @Override
    public int compareTo(TFFileMonthResultBean o) {
        return year.compareTo(o.year);
    }
}
