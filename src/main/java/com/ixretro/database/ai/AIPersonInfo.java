package com.ixretro.database.ai;

import java.util.List;

/**
 * The people found in one recording, looked up by their label ids.
 */
public class AIPersonInfo {

    private List<AiPersonDataBean> data;

    public List<AiPersonDataBean> getData() {
        return data;
    }

    public void setData(List<AiPersonDataBean> data) {
        this.data = data;
    }
}
