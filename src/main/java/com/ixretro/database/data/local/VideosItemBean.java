/*
 * Groups a list of video cover items under one time line label.
 */
package com.ixretro.database.data.local;

import java.util.ArrayList;

public class VideosItemBean {
    private String timeLine;

    private ArrayList<VideosItemDataBean> mDatas;

    public VideosItemBean() {
    }

    /**
     * When no list was set, each call returns a new empty list that is not stored. Additions to it
     * are kept only after setDatas() supplies a list.
     */
    public ArrayList<VideosItemDataBean> getDatas() {
        if (mDatas == null){
            return new ArrayList<>();
        }
        return mDatas;
    }

    public String getTimeLine() {
        return timeLine == null ? "" : timeLine;
    }

    /**
     * Stores the given list reference as is. Null is allowed, and getDatas() then falls back to an
     * empty list.
     */
    public void setDatas(ArrayList<VideosItemDataBean> datas) {
        mDatas = datas;
    }

    public void setTimeLine(String timeLine) {
        this.timeLine = timeLine;
    }

    public VideosItemBean(String timeLine, ArrayList<VideosItemDataBean> datas) {
        this.timeLine = timeLine;
        mDatas = datas;
    }
}
