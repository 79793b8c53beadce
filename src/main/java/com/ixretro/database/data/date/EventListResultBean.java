/*
 * Wraps a list of per-day counts; the accessors are named results but read and write the field
 * data.
 */
package com.ixretro.database.data.date;

import java.util.List;

public class EventListResultBean {
    private List<DateEventItem> data;

    public List<DateEventItem> getResults() {
        return data;
    }

    public void setResults(List<DateEventItem> results) {
        this.data = results;
    }

}
