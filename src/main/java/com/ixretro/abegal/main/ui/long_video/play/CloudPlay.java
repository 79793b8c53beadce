/*
 * Holds the state of the cloud playback screen: the list of days with their event counts, plus the
 * long-video and event-video lists for the selected day. Each constructor registers two sources
 * through initLiveData. An observer on the view model's date LiveData builds the day list, makes
 * its last day currentCheckTime and sends it to the calendar callback. A listener on the data
 * wrapper accepts a day's video lists only when their date matches currentCheckTime, then sends
 * them to the timeline callback. setCloudPlayCallBackListener must be called before either source
 * delivers, because both call the callback without a null check.
 */
package com.ixretro.abegal.main.ui.long_video.play;

import androidx.lifecycle.LifecycleOwner;

import com.ixretro.abegal.main.ui.long_video.viewmodel.LongVideoViewModel;
import com.ixretro.abegal.main.ui.long_video.wrapper.LongVideoDataInterface;
import com.ixretro.abegal.main.ui.long_video.wrapper.LongVideoDataWrapper;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.database.long_video.LongVideoItemBean;
import com.ixretro.database.long_video.LongVideoTimeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//长视频的播放器逻辑
public class CloudPlay {

    private static final String TAG = CloudPlay.class.getCanonicalName();
    private String startDate;
    private String endDate;

    private String cloudDate = "";
    private String longDate = "";

    public String getCurrentCheckTime() {
        return currentCheckTime;
    }

    private String dateOffset = "0";


    //事件列表
    private List<LongVideoItemBean> mEventVideoList;

    /**
     * Lazily creates an empty list, so callers never get null, even after the setter was given
     * null; the other list getters and getMapDate follow the same pattern.
     */
    public List<LongVideoItemBean> getEventVideoList() {
        if (mEventVideoList == null) {
            mEventVideoList = new ArrayList<>();
        }
        return mEventVideoList;
    }

    public void setEventVideoList(List<LongVideoItemBean> eventVideoList) {
        mEventVideoList = eventVideoList;
    }

    //长视频列表
    private List<LongVideoItemBean> mLongVideoList;

    public List<LongVideoItemBean> getLongVideoList() {
        if (mLongVideoList == null) {
            mLongVideoList = new ArrayList<>();
        }
        return mLongVideoList;
    }

    public void setLongVideoList(List<LongVideoItemBean> longVideoList) {
        mLongVideoList = longVideoList;
    }

    private List<LongVideoTimeBean> mLongVideoTimeBeans;//listview  上的 天列表

    public List<LongVideoTimeBean> getLongVideoTimeBeans() {
        if (mLongVideoTimeBeans == null) {
            mLongVideoTimeBeans = new ArrayList<>();
        }
        return mLongVideoTimeBeans;
    }

    public void setLongVideoTimeBeans(List<LongVideoTimeBean> longVideoTimeBeans) {
        mLongVideoTimeBeans = longVideoTimeBeans;
    }

    private LongVideoViewModel viewModel;


    private Map<String, Integer> mapDate;//天与 事件数量的列表

    /**
     * Maps a day string to its event count. Entries build up across date emissions: a repeated day
     * is overwritten by the newer count, and no entry is ever removed.
     */
    public Map<String, Integer> getMapDate() {
        if (mapDate == null) {
            mapDate = new HashMap<>();
        }
        return mapDate;
    }

    public void setMapDate(Map<String, Integer> mapDate) {
        this.mapDate = mapDate;
    }

    private LifecycleOwner mOwner;
    private CloudPlayCallBack cloudPlayCallBack;//刷新UI等的回调

    private LongVideoDataWrapper longVideoDataWrapper;//长视频数据管理类

    public LongVideoDataWrapper getLongVideoDataWrapper() {
        return longVideoDataWrapper;
    }

    public void setLongVideoDataWrapper(LongVideoDataWrapper longVideoDataWrapper) {
        this.longVideoDataWrapper = longVideoDataWrapper;
    }


    private int currentEventPosition = -1;
    private int currentLongVideoPosition = -1;
    private int currentPlayType = -1;

    private String deviceToken;


    private String videoUrl = "";//播放视频 URl

    private String currentCheckTime = "";

    private int recyclerViewCheckPosition = 0;//记录点击 listVIew的 item 位置

    private boolean isChangePosition = false;

    public void setCloudPlayCallBackListener(CloudPlayCallBack cloudPlayCallBackListener) {
        this.cloudPlayCallBack = cloudPlayCallBackListener;
    }

    public void setCurrentCheckTime(String currentCheckTime) {
        this.currentCheckTime = currentCheckTime;
    }

    public CloudPlay(LongVideoViewModel viewModel, LifecycleOwner owner) {

        this.viewModel = viewModel;
        this.mOwner = owner;
        // This constructor owns a new wrapper. The other constructor takes a wrapper from the
        // caller, so initLiveData installs this object's data listener on that shared wrapper.
        longVideoDataWrapper = new LongVideoDataWrapper(viewModel, owner);
        initLiveData();
    }

    public CloudPlay(LongVideoViewModel viewModel, LifecycleOwner owner, LongVideoDataWrapper longVideoDataWrapper) {

        this.viewModel = viewModel;
        this.mOwner = owner;
        this.longVideoDataWrapper = longVideoDataWrapper;
        initLiveData();
    }

    /**
     * Resets the three lists and registers both listeners. Each call adds one more observer on the
     * date LiveData, bound to mOwner's lifecycle.
     */
    public void initLiveData() {
        mLongVideoTimeBeans = new ArrayList();
        mLongVideoList = new ArrayList<>();
        mEventVideoList = new ArrayList<>();
        //天与 事件数量的列表
        viewModel.getDateMutableLiveData().observe(mOwner, (longVideoTimeBeans) -> {
            ABLogUtil.LOGI(TAG, "DateMutableLiveDatalongVideoTimeBeans.size=" + longVideoTimeBeans.size(), false);
            for (int i = 0; i < longVideoTimeBeans.size(); i++) {
                // Records every reported day's count first, so the loop below can look counts up
                // by day string.
                getMapDate().put(longVideoTimeBeans.get(i).getDay(), longVideoTimeBeans.get(i).getCount());
            }
            // Builds one entry for each i from 0 to dateOffset minus one, dated by
            // ABTimeUtil.getOldDate(-i); for example, "3" gives entries for i = 0, 1 and 2. A day
            // missing from mapDate keeps the bean's default count.
            for (int i = 0; i < Integer.parseInt(dateOffset); i++) {
                LongVideoTimeBean longVideoTimeBean = new LongVideoTimeBean();
                longVideoTimeBean.setDay(ABTimeUtil.getOldDate(-i));
                if (getMapDate().get(longVideoTimeBean.getDay()) != null) {
                    longVideoTimeBean.setCount(getMapDate().get(longVideoTimeBean.getDay()));
                }
                mLongVideoTimeBeans.add(longVideoTimeBean);
            }
            // Reversing puts the entry built for i = 0 at the end, and the block below treats that
            // entry as the selected day.
            Collections.reverse(mLongVideoTimeBeans);
            String timeYMD = "";
            // With no entries, the calendar callback is not called and currentCheckTime keeps its
            // previous value.
            if (mLongVideoTimeBeans.size() > 0) {
                timeYMD = ABTimeUtil.string2Partten(mLongVideoTimeBeans.get(mLongVideoTimeBeans.size() - 1).getDay(), "yyyy-MM-dd", "yyyy.MM");
                // currentCheckTime is stored in the same yyyy-MM-dd form that success() builds
                // from createDate, so the two can be compared as plain strings.
                currentCheckTime = mLongVideoTimeBeans.get(mLongVideoTimeBeans.size() - 1).getDay();

                // Passes the selected day's year and month in yyyy.MM form, together with the full
                // day list.
                cloudPlayCallBack.updateUICalendar(timeYMD, mLongVideoTimeBeans);
            }


        });

        longVideoDataWrapper.setDataCallBackListener(new LongVideoDataInterface() {

            @Override
            public void fail() {
                ABLogUtil.LOGI("SyncNetNum", "SyncNetNumfail", false);
            }


            @Override
            public void success(List<LongVideoItemBean> longVideoList, List<LongVideoItemBean> eventVideoList) {

                ABLogUtil.LOGI(TAG, "SyncNetNumsuccesslongVideoList.size=" + longVideoList.size()
                        + "eventVideoList=" + eventVideoList.size(), false);
                String timeYMD = "";
                // The date comes from the first item's createDate. When both lists are non-empty,
                // the event list's date wins because it is assigned last.
                if (longVideoList.size() > 0) {
                    timeYMD = ABTimeUtil.millis2String(longVideoList.get(0).getCreateDate(), "yyyy-MM-dd");
                }
                if (eventVideoList.size() > 0) {
                    timeYMD = ABTimeUtil.millis2String(eventVideoList.get(0).getCreateDate(), "yyyy-MM-dd");
                }
                ABLogUtil.LOGI("longVideoDataWrapper", "success=timeYMD="
                        + timeYMD + "currentCheckTime=" + currentCheckTime, false);
                // Results for a day other than currentCheckTime are dropped, so a response that
                // arrives after another day was selected cannot overwrite the timeline. If both
                // lists are empty, timeYMD stays "" and the empty lists are still applied and sent
                // to the UI.
                if (!timeYMD.equals("")) {
                    if (!timeYMD.equals(currentCheckTime)) {
                        return;
                    }
                }
                // The received lists are stored by reference, as given.
                mLongVideoList = longVideoList;
                mEventVideoList = eventVideoList;
                cloudPlayCallBack.updateUITimerShaft(mEventVideoList, mLongVideoList);
            }


        });
    }

}
