/*
 * Holds the state of a cloud event album screen: lazily created LiveData for the message list, an
 * index list, the time status, a single video and a video list, plus the query filters mStartTime,
 * mEndTime and mModel. Each request goes through HttpUtil to the cloud service, posts its result
 * to LiveData, and shows a server-error toast on failure. obtainCloudMessageList pages using PAGE,
 * PAGE_TOTAL and TOTAL_NUM inherited from LibPageViewModel. getMessageData and getIndexArr must be
 * called before the requests that fill them, because those callbacks post to the fields directly.
 */
package com.ixretro.abegal.cloud.ui.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.ixretro.abegal.cloud.CloudWrapper;
import com.ixretro.abegal.cloud.data.MessageTimeStatusBean;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.common.callback.HttpLoadingCallback;
import com.ixretro.common.core.LibPageViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.database.data.cloud.CloudVideoResultBean;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;
import com.ixretro.network.subscribe.BaseObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudAlbumViewModel extends LibPageViewModel {

	private MutableLiveData<CloudVideoBean> mVideoBean;
	private MutableLiveData<MessageTimeStatusBean> mTimeStatus;
	private MutableLiveData<List<CloudVideoBean>> mVideoList;
	public int 	EVENT = 0;
	public long mStartTime = 0;
	/**
	 * Defaults to 23:59:59 today: the current date is formatted as yyyy-MM-dd, the time is
	 * appended, and the string is parsed back to millis.
	 */
	public long mEndTime = ABTimeUtil.string2Millis(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")) + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
	public String mModel = "";//事件类型,不传则查询所有类型
	private MutableLiveData<List<CloudVideoBean>> mMessageData;
	private MutableLiveData<List<String>> mIndexArr;

	public CloudAlbumViewModel(@NonNull Application application) {
		super(application);
	}

	public MutableLiveData<List<CloudVideoBean>> getVideoList(){
		if (mVideoList == null){
			mVideoList = new MutableLiveData<>();
		}
		return mVideoList;
	}

	public MutableLiveData<MessageTimeStatusBean> getTimeStatus(){
		if (mTimeStatus == null){
			mTimeStatus = new MutableLiveData<>();
		}
		return mTimeStatus;
	}

	public MutableLiveData<List<CloudVideoBean>> getMessageData() {
		if (null == mMessageData) {
			mMessageData = new MutableLiveData<>();
		}
		return mMessageData;
    }

	public MutableLiveData<CloudVideoBean> getVideoBean(){
		if (mVideoBean == null){
			mVideoBean = new MutableLiveData<>();
		}
		return mVideoBean;
	}

	public MutableLiveData<List<String>> getIndexArr() {
		if (null == mIndexArr) {
			mIndexArr = new MutableLiveData<>();
		}
		return mIndexArr;
	}

	public void obtainAllMessageIndex(String token) {
		Map<String, String> map = new HashMap<>();
		// deviceAssignmentId is sent only for a non-empty token; an empty token leaves the query
		// without a device filter.
		if (!TextUtils.isEmpty(token)) map.put("deviceAssignmentId", token);
		map.put("messageType", "Event");
		map.put("source", "Device");
		map.put("includeCVideo", "1");
		HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainMessageIndex(map)).Execute(new HttpResultCallback<List<String>>() {
			@Override
			protected void _onError(NetWorkException e) {
				CustomToast.showServerError(e.getErrorCode(), e.getMessage());
			}

			@Override
			protected void _onNext(List<String> result) {
				mIndexArr.postValue(result);
			}
		});

	}

	public void obtainCloudMessageList(FragmentManager fm, String token) {
        // preTotal is the item count the pages before this one should hold. For example, PAGE 3
        // with PAGE_TOTAL 20 gives 40, and if the last reply reported 35 results, no request is
        // made. Page 1 resets TOTAL_NUM to 0, so a first page is always fetched.
        int preTotal = (PAGE > 1 ? (PAGE - 1) : 1) * PAGE_TOTAL;
        if (PAGE == 1) {
            TOTAL_NUM = 0;
        }
        //没有新内容
        if (TOTAL_NUM < preTotal && TOTAL_NUM != 0) {
        	// An empty list tells the observer there is nothing more to append.
        	mMessageData.postValue(new ArrayList<>());
            return;
        }

		Map<String, String> map = new HashMap<>();
		if (!TextUtils.isEmpty(mModel)) map.put("eventType", mModel);
		map.put("deviceToken", token);
		map.put("startDate", mStartTime + "");
		map.put("endDate", mEndTime + "");
		map.put("page", PAGE + "");
		map.put("pageSize", PAGE_TOTAL + "");
		HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainCloudVideo(map)).notLoading().Execute(new HttpLoadingCallback<CloudVideoResultBean>(fm) {
			@Override
			protected void _onError(NetWorkException e) {
				// Steps PAGE back by one, never below 1, so the next load asks for the failed page
				// again. It then posts to the inherited exception LiveData so observers learn the
				// request failed.
				PAGE = PAGE > 1 ? PAGE - 1 : 1;
				CustomToast.showServerError(e.getErrorCode(), e.getMessage());
				getException().postValue("");
			}

			@Override
			protected void _onNext(CloudVideoResultBean result) {
				// The server total is kept for the next call's pre-check.
				TOTAL_NUM = result.getNumResults();
				mMessageData.postValue(result.getResults());
			}
		});
	}

	public void obtainTimeStatus(String token){
		HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainTimeStatus(token)).Execute(new HttpResultCallback<MessageTimeStatusBean>() {
			@Override
			protected void _onError(NetWorkException e) {
				CustomToast.showServerError(e.getErrorCode(),e.getMessage());
			}

			@Override
			protected void _onNext(MessageTimeStatusBean result) {
				// Posts through the getter, so this result is kept even if getTimeStatus has not
				// been called yet.
				getTimeStatus().postValue(result);
			}
		});
	}

	public void endTimeReset() {
        // Same derivation as the field initialiser, moving the end back to 23:59:59 of the current
        // day.
        mEndTime  = ABTimeUtil.string2Millis(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd")) + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
    }

    public void deleteMessage(String messageId, BaseObserver observer) {
        // The caller's observer receives the reply; nothing here removes the message from
        // mMessageData.
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().deleteMessage(messageId)).Execute(observer);
	}
}
