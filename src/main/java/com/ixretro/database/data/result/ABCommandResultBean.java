/*
 * Carries a count and a list of ABCommandBean entries, each set on its own; nothing keeps
 * numResults equal to the list's size, and results stays null until set.
 */
package com.ixretro.database.data.result;

import com.ixretro.database.data.device.ABCommandBean;

import java.util.List;

/**
 * 设备管理命令接口数据bean
 */
public class ABCommandResultBean {

    private int numResults;
    private List<ABCommandBean> results;

    public int getNumResults() {
        return numResults;
    }

    public List<ABCommandBean> getResults() {
        return results;
    }

    public void setNumResults(int numResults) {
        this.numResults = numResults;
    }

    public void setResults(List<ABCommandBean> results) {
        this.results = results;
    }

}
