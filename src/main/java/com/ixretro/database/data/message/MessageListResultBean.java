/*
 * Holds one page of message results: a count and a list of MessageItemBean. The two are set
 * separately, so numResults need not equal the list's size, and results is null until set.
 */
package com.ixretro.database.data.message;

import java.util.List;

public class MessageListResultBean{
    private int numResults;
    private List<MessageItemBean> results;

    public int getNumResults() {
        return numResults;
    }

    public List<MessageItemBean> getResults() {
        return results;
    }

    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }

    public void setResults(List<MessageItemBean> results) {
        this.results = results;
    }
}
