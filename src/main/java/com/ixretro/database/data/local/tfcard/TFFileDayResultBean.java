/*
 * Holds one page of day entries together with an int end value. getData() may return null, because
 * no fallback is applied.
 */
package com.ixretro.database.data.local.tfcard;

import java.util.List;

public class TFFileDayResultBean {
    private int end;
    private List<TFFileDayBean> data;

    public List<TFFileDayBean> getData() {
        return data;
    }

    public int getEnd() {
        return end;
    }

    public void setData(List<TFFileDayBean> data) {
        this.data = data;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    /**
     * The list part is printed through the list's own toString(), and prints as "null" when no
     * list was set.
     */
    @Override
    public String toString() {
        return "TFFileDayResultBean{" +
                "end=" + end +
                ", data=" + data +
                '}';
    }
}
