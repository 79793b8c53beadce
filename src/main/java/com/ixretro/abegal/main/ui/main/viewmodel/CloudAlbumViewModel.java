/*
 * Backs the cloud album screens. It loads OTA information, a device's time status, the index of
 * event messages, per-date event items and the paged event message list, and it deletes messages
 * or unbinds a shared device. Results are posted to lazily created MutableLiveData fields, except
 * for cloud video info and message deletion, whose results go straight to a callback the caller
 * passes in. The message list pages with the inherited PAGE, PAGE_TOTAL and TOTAL_NUM fields and
 * falls back to the local message cache when a request fails. mStartTime, mEndTime, mModel and
 * EVENT are public state that callers read and set.
 */
package com.ixretro.abegal.main.ui.main.viewmodel;

import android.app.Application;
import com.blankj.utilcode.util.ThreadUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import thread.pool.core.ThreadCallback;
import thread.pool.core.ThreadPool;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABPackageInfoUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.common.callback.ErrorMessageHelper;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.common.callback.LoadingHttpCallback;
import com.ixretro.common.core.LibPageViewModel;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.database.data.date.DateEventItem;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.database.data.message.MessageListResultBean;
import com.ixretro.database.data.setting.ABOTAInfoBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABMessageWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;
import com.ixretro.network.subscribe.BaseObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CloudAlbumViewModel extends LibPageViewModel {
    /**
     * Filled by obtainTimeStatus.
     */
    private MutableLiveData<MessageTimeStatusBean>    mTimeStatus;
    /**
     * Filled by obtainAllMessageIndex with the index strings the server returns.
     */
    private MutableLiveData<List<String>>             mIndexArr;
    /**
     * Filled by obtainTotalEventList through the field itself, so getmDateIndexData() must have
     * been called before a reply arrives.
     */
    private MutableLiveData<List<DateEventItem>>      mDateIndexData;
    /**
     * Filled by obtainMessageList with one page of messages, an empty list once paging has run
     * out, or cached messages after a failure. It is written through the field, so
     * getMessageData() must run first.
     */
    private MutableLiveData<List<MessageItemBean>>    mMessageData;
    private MutableLiveData<CloudVideoBean>           mVideoPlayInfo;
    /**
     * Filled by obtainOTAInfo.
     */
    private MutableLiveData<ABOTAInfoBean>            mOTALiveData;
    private MutableLiveData<ABOTAInfoBean>            mAIPersonData;


    public int EVENT = 0;
    public long mStartTime = 0;
    /**
     * Marks the last second of today: today's date as yyyy-MM-dd with 23:59:59 appended, parsed
     * back into milliseconds.
     */
    public long mEndTime   = ABTimeUtil.string2Millis(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")) + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
    public String mModel   = "0";





    public CloudAlbumViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Like every getter here, creates its LiveData on first call and returns the same instance
     * afterwards.
     */
    public MutableLiveData<MessageTimeStatusBean> getTimeStatus() {
        if (mTimeStatus == null) {
            mTimeStatus = new MutableLiveData<>();
        }
        return mTimeStatus;
    }


    public MutableLiveData<List<DateEventItem>> getmDateIndexData() {
        if (mDateIndexData == null) {
            mDateIndexData = new MutableLiveData<>();
        }
        return mDateIndexData;
    }

    public MutableLiveData<List<MessageItemBean>> getMessageData() {
        if (mMessageData == null) {
            mMessageData = new MutableLiveData<>();
        }
        return mMessageData;
    }

    public MutableLiveData<List<String>> getIndexArr() {
        if (mIndexArr == null) {
            mIndexArr = new MutableLiveData<>();
        }
        return mIndexArr;
    }

    /**
     * 获取云视频播放地址
     */
    public MutableLiveData<CloudVideoBean> getVideoPlayInfo() {
        if (mVideoPlayInfo == null) {
            mVideoPlayInfo = new MutableLiveData<>();
        }
        return mVideoPlayInfo;
    }


    public MutableLiveData<ABOTAInfoBean> getOTALiveData() {
        if (mOTALiveData == null) {
            mOTALiveData = new MutableLiveData<>();
        }
        return mOTALiveData;
    }

    public MutableLiveData<ABOTAInfoBean> getAIPersonData() {
        if (mAIPersonData == null) {
            mAIPersonData = new MutableLiveData<>();
        }
        return mAIPersonData;
    }



    /**
     * Does nothing when encode is null or empty. Otherwise it also sends the country code from
     * ABUtil and the app version name, and posts the OTA bean to getOTALiveData().
     */
    public void obtainOTAInfo(String productToken, String customize, String encode, String info) {
        if (TextUtils.isEmpty(encode)) return;
        HttpUtil.getInstance().subscribe(
                CloudWrapper.obtaiCloudService().obtainOTAInfo(productToken, customize, encode, info, ABUtil.getCountryZipCode(), ABPackageInfoUtil.getAppVersionName()))
                .showViewLoading()
                .Execute(new HttpResultCallback<ABOTAInfoBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        CustomToast.showServerError(e.getErrorCode(),
                                ErrorMessageHelper.buildErrorMessage(e.getErrorCode(), e.getMessage()));
                    }

                    @Override
                    protected void _onNext(ABOTAInfoBean o) {
                        getOTALiveData().postValue(o);
                    }
                });
    }


    /**
     * Posts the device's time status; an error shows a toast whose text ErrorMessageHelper builds
     * from the code and message.
     */
    public void obtainTimeStatus(String deviceId) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainTimeStatus(deviceId)).Execute(
                new HttpResultCallback<MessageTimeStatusBean>() {
                    @Override protected void _onError(NetWorkException e) {
                        CustomToast.showServerError(e.getErrorCode(),
                                ErrorMessageHelper.buildErrorMessage(e.getErrorCode(), e.getMessage()));
                    }

                    @Override protected void _onNext(MessageTimeStatusBean o) {
                        getTimeStatus().postValue(o);
                    }
                });
    }

    /**
     * Recomputes mEndTime the same way as its initializer, so a view model still alive after
     * midnight can move the range end to the new day.
     */
    public void endTimeReset() {
        mEndTime = ABTimeUtil.string2Millis(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")) + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Requests the index of Event messages from Device sources, including cloud video. The
     * deviceAssignmentId filter is added only when assignmentId is non-empty, so an empty id sends
     * the request without that filter.
     */
    public void obtainAllMessageIndex(String assignmentId) {

        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(assignmentId)) {
            params.put("deviceAssignmentId", assignmentId);
        }
        params.put("messageType", "Event");
        params.put("source", "Device");
        params.put("includeCVideo", "1");
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainMessageIndex(params))
                .Execute(new HttpResultCallback<List<String>>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        CustomToast.showServerError(e.getErrorCode(), ErrorMessageHelper.buildErrorMessage(e.getErrorCode(), e.getMessage()));
                    }

                    @Override
                    protected void _onNext(List<String> o) {
                        getIndexArr().postValue(o);
                    }
                });
    }

    /**
     * Loads event items for one date, year and month of an assignment with the view loading shown;
     * a failure also posts an empty string to getException() so observers learn of it.
     */
    public void obtainTotalEventList(String assignmentId, String date1, String year, String mouth) {

        ABLogUtil.LOGI("obtainTotalEventList", "GETDATE=" + year, false);

        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().getTotalEventList(assignmentId, date1, year, mouth))
                .showViewLoading()
                .Execute(new HttpResultCallback<List<DateEventItem>>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        ABLogUtil.LOGI("obtainTotalEventList", "_onError", false);
                        CustomToast.showServerError(e.getErrorCode(), ErrorMessageHelper.buildErrorMessage(e.getErrorCode(), e.getMessage()));
                        getException().postValue("");
                    }

                    @Override
                    protected void _onNext(List<DateEventItem> o) {
                        ABLogUtil.LOGI("obtainTotalEventList", "_onNext" + o.size(), false);
                        mDateIndexData.postValue(o);
                    }
                });
    }

    /**
     * The result goes only to the caller's callback, with no loading view, and no LiveData is
     * touched.
     */
    public void obtainCloudVideoInfo(String videoId, LoadingHttpCallback<CloudVideoBean> callback) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainCloudVideoInfo(videoId))
                .notLoading()
                .Execute(callback);
    }



    /**
     * Sends the same request as obtainCloudVideoInfo, but applies notLoading() to HttpUtil before
     * subscribe instead of after it.
     */
    public void obtainCloudVideoInfoForGif(String videoId, LoadingHttpCallback<CloudVideoBean> callback) {
        HttpUtil.getInstance().notLoading().subscribe(CloudWrapper.obtaiCloudService().obtainCloudVideoInfo(videoId))
                .Execute(callback);
    }



    /**
     * Loads the current PAGE of messages, PAGE_TOTAL per page, for assignmentId, filtered by
     * messageType, getDate, ebilityType and type. Page 1 clears TOTAL_NUM, so the guard always
     * lets the first request through.
     */
    public void obtainMessageList(String assignmentId, String messageType, String getDate,
                                  String ebilityType, String type) {
        ABLogUtil.LOGI("obtainMessageList", "GETDATE=" + getDate, false);
        if (PAGE == 1) TOTAL_NUM = 0;
        // All pages already loaded: post an empty list instead of requesting again
        if (TOTAL_NUM < PAGE_TOTAL * (PAGE > 1 ? PAGE - 1 : 1) && TOTAL_NUM != 0) {
            // With PAGE_TOTAL 10 and PAGE 2, the limit is 10: a stored TOTAL_NUM of 7 posts an
            // empty list here, while 12 goes on to the request.
            mMessageData.postValue(new ArrayList<>());
            return;
        }

        // An empty ebilityType is sent as null instead of an empty string.
        String tempEabilityType = TextUtils.isEmpty(ebilityType) ? null : ebilityType;
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainCloudList(PAGE, PAGE_TOTAL, assignmentId, messageType, getDate, tempEabilityType, type))
                .notLoading()
                .Execute(new HttpResultCallback<MessageListResultBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        // On failure the screen gets the messages cached for this assignment, PAGE
                        // steps back by one but not below 1, and an empty string is posted to
                        // getException().
                        mMessageData.postValue(ABMessageWrapper.getInstance().obtainMessageByAssignmentId(assignmentId));
                        PAGE = PAGE > 1 ? PAGE - 1 : 1;
                        CustomToast.showServerError(e.getErrorCode(), ErrorMessageHelper.buildErrorMessage(e.getErrorCode(), e.getMessage()));
                        getException().postValue("");
                    }

                    @Override
                    protected void _onNext(MessageListResultBean o) {
                        // Keeps the reply's count for the next guard check, posts the page, and
                        // caches it under assignmentId so the failure path can fall back to it.
                        TOTAL_NUM = o.getNumResults();
                        ABLogUtil.LOGI("obtainMessageList", "_onNext", false);
                        mMessageData.postValue(o.getResults());
                        ABMessageWrapper.getInstance().insertMessageToCache(assignmentId, o.getResults());
                    }

                    @Override
                    public void doMain() {
                        super.doMain();
                        ABLogUtil.LOGI("obtainMessageList", "doMain", false);
                    }
                });
    }

    /**
     * The deletion result goes to the caller's observer; no loading option is set and no LiveData
     * is posted.
     */
    public void deleteMessage(String messageId, BaseObserver callback) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().deleteMessage(messageId)).Execute(callback);
    }



    /**
     * Unbinds the shared device identified by token; on success the local device row for that
     * token is deleted on the database thread pool, and getSuccess() is posted 0 afterwards.
     */
    public void unBindingShareDevice(String token, FragmentManager fm) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().unBindingShareDevice(token)).showViewLoading()
                .Execute(new LoadingHttpCallback<String>(fm) {
                    @Override protected void _onError(NetWorkException e) {
                        CustomToast.showServerError(e.getErrorCode(), ErrorMessageHelper.buildErrorMessage(e.getErrorCode(), e.getMessage()));
                    }

                    @Override protected void _onNext(String o) {
                        ThreadPool dataBase = ABThreadPoolUtil.getDataBase();
                        // The callback is set before execute so that it sees this task finish.
                        // Completion posts 0 at once; an error instead asks the device refresh
                        // service to reload devices and posts the same 0 one second later on the
                        // UI thread.
                        dataBase.setCallback(new ThreadCallback() {
                            @Override
                            public void onStart(String key) {
                            }

                            @Override
                            public void onCompleted(String key) {
                                getSuccess().postValue(0);
                            }

                            @Override
                            public void onError(String key,Throwable error) {
                                ARouter.getInstance().navigation(IRefreshDeviceService.class).refreshDevice();
                                ThreadUtils.runOnUiThreadDelayed(() -> getSuccess().postValue(0),1000);
                            }
                        });
                        // deleteDeviceByToken runs on the pool's thread, not inside the HTTP
                        // callback.
                        dataBase.execute(() -> ABDeviceWrapper.getInstance().deleteDeviceByToken(token));
                    }
                });
    }
}
