/*
 * Wraps cloud video lists into section entries for a sectioned list adapter, each carrying a date
 * string and a time string.
 */
package com.ixretro.abegal.cloud.data;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.ixretro.database.data.cloud.CloudVideoBean;

import java.util.ArrayList;

public class CloudVideoSectionBean extends SectionEntity<ArrayList<CloudVideoBean>> {
    private String mDate;
    private String mTime;

    /**
     * Header constructor: the date also serves as the header text passed to SectionEntity.
     */
    public CloudVideoSectionBean(boolean isHeader, String mDate, String mTime) {
        super(isHeader, mDate);
        this.mDate = mDate;
        this.mTime = mTime;
    }

    public String getDate() {
        return mDate;
    }

    public String getTime() {
        return mTime;
    }

    /**
     * Item constructor: the video list becomes the entry's content, and the entry is not a header.
     */
    public CloudVideoSectionBean(String mDate, String mTime, ArrayList<CloudVideoBean> mCloudVideoList) {
        super(mCloudVideoList);
        this.mDate = mDate;
        this.mTime = mTime;
    }
}
