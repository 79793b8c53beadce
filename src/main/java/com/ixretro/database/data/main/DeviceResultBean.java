/*
 * Carries a list of DeviceBean together with a numResults count. Each is set separately and
 * numResults is never derived from the list, so the two can differ.
 */
package com.ixretro.database.data.main;

import java.util.List;

public class DeviceResultBean {
    private int numResults;

    public List<DeviceBean> getResults() {
        return results;
    }

    public int getNumResults() {
        return numResults;
    }

    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }

    public void setResults(List<DeviceBean> results) {
        this.results = results;
    }

    List<DeviceBean> results;

}
