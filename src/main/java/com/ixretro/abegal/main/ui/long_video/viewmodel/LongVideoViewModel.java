/*
 * Sends the long-video screen's network requests and publishes their results through LiveData.
 * Each list request converts its "yyyy-MM-dd HH:mm:ss" start and end strings with
 * ABTimeUtil.string2LongTime, sends them as strings through the LongVideoService from
 * LongVideoWrapper, and chains showViewLoading before Execute. On a response, it posts the result
 * to the matching LiveData, which observers such as CloudPlay receive on the main thread. Errors
 * also call CustomToast.showServerError with the error code and message. Every LiveData is created
 * lazily on first access, so getters and posts share one instance per view model.
 */
package com.ixretro.abegal.main.ui.long_video.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.common.core.LibPageViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.long_video.EventVideoBean;
import com.ixretro.database.long_video.LongVideoTimeBean;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import java.util.List;

public class LongVideoViewModel extends LibPageViewModel {

    /**
     * Days with event counts; only obtainTotalEventList posts here.
     */
    private MutableLiveData<List<LongVideoTimeBean>> mDateMutableLiveData;

    public MutableLiveData<List<LongVideoTimeBean>> getDateMutableLiveData() {
        if (mDateMutableLiveData == null) {
            mDateMutableLiveData = new MutableLiveData<>();
        }
        return mDateMutableLiveData;
    }


    private MutableLiveData<EventVideoBean> mLongVideoResultBeanMutableLiveData;
    private MutableLiveData<EventVideoBean> mEventVideoResultBeanMutableLiveData;
    /**
     * One failure channel shared by getVideoList and getLongVideoList, so the posted value alone
     * does not tell an observer which request failed.
     */
    private MutableLiveData<Object> mVideoResultBeanMutableFailLiveData;
    private MutableLiveData<String> mDeleteVideo;
    private MutableLiveData<String> mDeleteLongVideo;

    public MutableLiveData<String> getDeleteVideo() {
        if (mDeleteVideo == null) {
            mDeleteVideo = new MutableLiveData<>();
        }
        return mDeleteVideo;
    }
    public MutableLiveData<String> getDeleteLongVideo() {
        if (mDeleteLongVideo == null) {
            mDeleteLongVideo = new MutableLiveData<>();
        }
        return mDeleteLongVideo;
    }
    public LongVideoViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * 统计有事件的日期列表
     */
    public void obtainTotalEventList(String iccid, String startTime, String endTime, String datePartten) {
        ABLogUtil.LOGI("obtainTotalEventList", "GETDATE=" + endTime, false);
        HttpUtil.getInstance().subscribe(LongVideoWrapper.obtainLongVideoService()
                .getTotalEventList(iccid,
                        String.valueOf(ABTimeUtil.string2LongTime(startTime, "yyyy-MM-dd HH:mm:ss")),
                        String.valueOf(ABTimeUtil.string2LongTime(endTime, "yyyy-MM-dd HH:mm:ss")),
                        datePartten))
                .showViewLoading().Execute(new HttpResultCallback<List<LongVideoTimeBean>>() {
            // On failure nothing is posted, so CloudPlay's date observer does not run and the
            // calendar keeps its earlier state; only the toast is shown.
            @Override
            protected void _onError(NetWorkException exception) {
                ABLogUtil.LOGI("obtainTotalEventList", "_onError", false);
                CustomToast.showServerError(exception.getErrorCode(), exception.getMessage());

            }

            @Override
            protected void _onNext(List<LongVideoTimeBean> longVideoTimeBeans) {
                // postValue hands the list to the main thread. If several responses are posted
                // before it runs, observers see only the last one.
                getDateMutableLiveData().postValue(longVideoTimeBeans);
                ABLogUtil.LOGI("obtainTotalEventList", "_onNext" + longVideoTimeBeans.size(), false);

            }
        });
    }
    /**
     * Fetches event videos for the range, passing the fixed arguments 1 and 10000, and posts the
     * response to the event-video LiveData.
     */
    public void getVideoList(String iccid, String startTime, String endTime) {
        ABLogUtil.LOGI("obtainTotalEventList", "GETDATE=" + endTime, false);
        HttpUtil.getInstance().subscribe(LongVideoWrapper.obtainLongVideoService()
                .getVideoList(iccid,
                        String.valueOf(ABTimeUtil.string2LongTime(startTime, "yyyy-MM-dd HH:mm:ss")),
                        String.valueOf(ABTimeUtil.string2LongTime(endTime, "yyyy-MM-dd HH:mm:ss")),
                        1,
                        10000))
                .showViewLoading().Execute(new HttpResultCallback<EventVideoBean>() {
            @Override
            protected void _onError(NetWorkException exception) {
                getVideoResultBeanMutableFailLLiveData().postValue(exception.getMessage());
                ABLogUtil.LOGI("obtainTotalEventList", "_onError", false);
                CustomToast.showServerError(exception.getErrorCode(), exception.getMessage());

            }

            @Override
            protected void _onNext(EventVideoBean longVideoTimeBeans) {
                getEventVideoResultBeanMutableLiveData().postValue(longVideoTimeBeans);
                ABLogUtil.LOGI("obtainTotalEventList", "_onNext" + longVideoTimeBeans.getResults().size(), false);

            }
        });
    }
    /**
     * Same request shape as getVideoList, but success goes to the long-video LiveData; failure
     * goes to the same shared fail LiveData.
     */
    public void getLongVideoList(String iccid, String startTime, String endTime) {
        ABLogUtil.LOGI("obtainTotalEventList", "GETDATE=" + endTime, false);
        HttpUtil.getInstance().subscribe(LongVideoWrapper.obtainLongVideoService()
                .getLongVideoList(iccid,
                        String.valueOf(ABTimeUtil.string2LongTime(startTime, "yyyy-MM-dd HH:mm:ss")),
                        String.valueOf(ABTimeUtil.string2LongTime(endTime, "yyyy-MM-dd HH:mm:ss")),
                        1,
                        10000))
                .showViewLoading().Execute(new HttpResultCallback<EventVideoBean>() {
            @Override
            protected void _onError(NetWorkException exception) {
                getVideoResultBeanMutableFailLLiveData().postValue(exception.getMessage());
                ABLogUtil.LOGI("obtainTotalEventList", "_onError", false);
                CustomToast.showServerError(exception.getErrorCode(), exception.getMessage());

            }

            @Override
            protected void _onNext(EventVideoBean longVideoTimeBeans) {
                getLongVideoResultBeanMutableLiveData().postValue(longVideoTimeBeans);
                ABLogUtil.LOGI("obtainTotalEventList", "_onNext" + longVideoTimeBeans.getResults().size(), false);

            }
        });
    }
    /**
     * Success and failure both post a String to getDeleteLongVideo, either the server's response
     * or the error message, so observers are notified in both cases and must tell the two apart by
     * content.
     */
    public void deleteLongVideo(String id) {
        ABLogUtil.LOGI("obtainTotalEventList", "id=" + id, false);
        HttpUtil.getInstance().subscribe(LongVideoWrapper.obtainLongVideoService()
                .deleteLongVideo(id))
                .showViewLoading().Execute(new HttpResultCallback<String>() {
            @Override
            protected void _onError(NetWorkException exception) {
                getDeleteLongVideo().postValue(exception.getMessage());
                ABLogUtil.LOGI("obtainTotalEventList", "_onError", false);
                CustomToast.showServerError(exception.getErrorCode(), exception.getMessage());

            }

            @Override
            protected void _onNext(String longVideoTimeBeans) {
                getDeleteLongVideo().postValue(longVideoTimeBeans);
                ABLogUtil.LOGI("obtainTotalEventList", "_onNext" + longVideoTimeBeans, false);

            }
        });
    }
    /**
     * Same flow as deleteLongVideo, but results go to getDeleteVideo instead.
     */
    public void deleteVideo(String id) {
        ABLogUtil.LOGI("obtainTotalEventList", "id=" + id, false);
        HttpUtil.getInstance().subscribe(LongVideoWrapper.obtainLongVideoService()
                .deleteVideo(id))
                .showViewLoading().Execute(new HttpResultCallback<String>() {
            @Override
            protected void _onError(NetWorkException exception) {
                getDeleteVideo().postValue(exception.getMessage());
                ABLogUtil.LOGI("obtainTotalEventList", "_onError", false);
                CustomToast.showServerError(exception.getErrorCode(), exception.getMessage());

            }

            @Override
            protected void _onNext(String longVideoTimeBeans) {
                getDeleteVideo().postValue(longVideoTimeBeans);
                ABLogUtil.LOGI("obtainTotalEventList", "_onNext" + longVideoTimeBeans, false);

            }
        });
    }
    /**
     * Only getLongVideoList posts here.
     */
    public MutableLiveData<EventVideoBean> getLongVideoResultBeanMutableLiveData() {
        if(mLongVideoResultBeanMutableLiveData==null){
            mLongVideoResultBeanMutableLiveData=new MutableLiveData();
        }
        return mLongVideoResultBeanMutableLiveData;
    }
    /**
     * Only getVideoList posts here, even though this LiveData holds the same bean type as the
     * long-video one.
     */
    public MutableLiveData<EventVideoBean> getEventVideoResultBeanMutableLiveData() {
        if(mEventVideoResultBeanMutableLiveData==null){
            mEventVideoResultBeanMutableLiveData=new MutableLiveData();
        }
        return mEventVideoResultBeanMutableLiveData;
    }
    /**
     * Typed as Object, but only error message strings are posted to it.
     */
    public MutableLiveData<Object> getVideoResultBeanMutableFailLLiveData() {
        if(mVideoResultBeanMutableFailLiveData==null){
            mVideoResultBeanMutableFailLiveData=new MutableLiveData();
        }
        return mVideoResultBeanMutableFailLiveData;
    }

}
