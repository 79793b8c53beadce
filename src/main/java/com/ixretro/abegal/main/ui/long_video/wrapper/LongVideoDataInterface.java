/*
 * Callback for a video data request: success gets the long-video list and the event-video list
 * together, and fail reports a failed request.
 */
package com.ixretro.abegal.main.ui.long_video.wrapper;

import com.ixretro.database.long_video.LongVideoItemBean;

import java.util.List;

public interface LongVideoDataInterface {
    void success(List<LongVideoItemBean>longVideoItemBeanList,List<LongVideoItemBean>eventVideoItemBeanList);
    void fail();
}
