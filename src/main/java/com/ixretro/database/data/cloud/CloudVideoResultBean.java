/*
 * Wraps a list of CloudVideoBean results with a numResults count set on its own; getResults
 * returns a new empty list, not stored, when results is null.
 */
package com.ixretro.database.data.cloud;

import java.util.ArrayList;
import java.util.List;

public class CloudVideoResultBean {

    private int numResults;
    private List<CloudVideoBean> results;

    public int getNumResults() {
        return numResults;
    }

    public List<CloudVideoBean> getResults() {
        return results==null ? new ArrayList<>() : results;
    }

    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }

    public void setResults(List<CloudVideoBean> results) {
        this.results = results;
    }
}
