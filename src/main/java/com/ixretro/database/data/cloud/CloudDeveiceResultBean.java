/*
 * Wraps a list of CloudDeveiceBean results plus a numResults count that is set on its own, not
 * derived from the list; getResults gives a fresh, unstored empty list when results is null.
 */
package com.ixretro.database.data.cloud;

import java.util.ArrayList;
import java.util.List;

public class CloudDeveiceResultBean {

    private int numResults;
    private List<CloudDeveiceBean> results;

    public int getNumResults() {
        return numResults;
    }

    public List<CloudDeveiceBean> getResults() {
        return results==null ? new ArrayList<>() : results;
    }

    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }

    public void setResults(List<CloudDeveiceBean> results) {
        this.results = results;
    }
}
