/*
 * List entry with a type, a time string and a span size. getItemType, which MultiItemEntity
 * requires, returns the same field as getType, so setType decides the item type an adapter sees.
 */
package com.ixretro.database.data.date;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DateItemBean implements MultiItemEntity {

    private int type = 0;

    /**
     * need for spanSize GridLayout
     */
    private int spanSize;

    @Override
    public int getItemType() {
        return type;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String time;
}
