/*
 * A result page made of a count and a list of LongVideoItemBean. numResults is stored separately
 * rather than taken from the list size, and getResults returns null until a list is set.
 */
package com.ixretro.database.long_video;

import java.util.List;

public class EventVideoBean {
    private int numResults;
    private List<LongVideoItemBean> results;


    public int getNumResults() {
        return numResults;
    }

    public List<LongVideoItemBean> getResults() {
        return results;
    }


    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }

    public void setResults(List<LongVideoItemBean> results) {
        this.results = results;
    }
}
