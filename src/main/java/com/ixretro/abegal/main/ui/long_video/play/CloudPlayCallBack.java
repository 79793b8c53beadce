/*
 * Receives CloudPlay's results: the selected day's event and long-video lists for the timeline,
 * and a year-month label with the day list for the calendar.
 */
package com.ixretro.abegal.main.ui.long_video.play;

import com.ixretro.database.long_video.LongVideoItemBean;
import com.ixretro.database.long_video.LongVideoTimeBean;

import java.util.List;

//长视频的播放器逻辑
public interface CloudPlayCallBack {

    public void updateUITimerShaft(List<LongVideoItemBean> eventVideoList, List<LongVideoItemBean> longVideoList);
    public void updateUICalendar(String timeYM,List<LongVideoTimeBean> longVideoTimeBeans);
}
