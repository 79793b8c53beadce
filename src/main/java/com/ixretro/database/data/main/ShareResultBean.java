/*
 * Wraps a result count and a list of share records; nothing here keeps numResults equal to the
 * list's size.
 */
package com.ixretro.database.data.main;

import java.util.List;

public class ShareResultBean {
    private int numResults;
    List<ShareAccountBean> results;

    public int getNumResults() {
        return numResults;
    }

    /**
     * Returns null when results was never set.
     */
    public List<ShareAccountBean> getResults() {
        return results;
    }

    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }

    public void setResults(List<ShareAccountBean> results) {
        this.results = results;
    }
}
