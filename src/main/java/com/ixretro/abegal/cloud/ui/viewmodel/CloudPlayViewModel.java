/*
 * Loads the data needed for cloud playback: a list of credential entries and a device's video
 * list. Each request goes through HttpUtil with an observer built from the caller's
 * FragmentManager. On success the payload is posted to a LiveData, and on failure only a
 * server-error toast is shown, so observers get no value for a failed call. Both LiveData holders
 * are created lazily by their getters, which the success callbacks also use, so whichever runs
 * first creates the instance.
 */
package com.ixretro.abegal.cloud.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.ixretro.abegal.cloud.CloudWrapper;
import com.ixretro.common.http.HttpObserver;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.cloud.CloudOSSAuthBean;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.database.data.cloud.CloudVideoResultBean;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import java.util.List;

public class CloudPlayViewModel extends LibViewModel {

    /**
     * Stays null until getAuthBean is first called, so read it through the getter.
     */
    private MutableLiveData<List<CloudOSSAuthBean>> mAuthBean;
    private MutableLiveData<List<CloudVideoBean>> mVideoList;

    public CloudPlayViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取认证
     */
    public void credential(FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().credential())
                .showViewLoading()
                .Execute(new HttpObserver<List<CloudOSSAuthBean>>(fragmentManager) {

                    @Override
                    protected void _onError(NetWorkException e) {
                        CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                    }

                    @Override
                    protected void _onNext(List<CloudOSSAuthBean> cloudOSSAuthBean) {
                        // Posting through the getter creates the holder if no observer has
                        // requested it yet.
                        getAuthBean().postValue(cloudOSSAuthBean);
                    }
                });
    }

    /**
     * 获取视频列表
     */
    public void obtainVideos(String deviceToken, FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainVideos(deviceToken))
                .showViewLoading()
                .Execute(new HttpObserver<CloudVideoResultBean>(fragmentManager) {

                    @Override
                    protected void _onError(NetWorkException e) {
                        CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                    }

                    @Override
                    protected void _onNext(CloudVideoResultBean result) {
                        // Only the results list is taken out of the wrapper and posted.
                        getVideoList().postValue(result.getResults());
                    }
                });
    }


    public MutableLiveData<List<CloudVideoBean>> getVideoList() {
        // Lazy creation means observers and the success callback share the same instance,
        // whichever asks first.
        if (mVideoList == null) {
            mVideoList = new MutableLiveData<>();
        }
        return mVideoList;
    }

    public MutableLiveData<List<CloudOSSAuthBean>> getAuthBean() {
        if (mAuthBean == null) {
            mAuthBean = new MutableLiveData<>();
        }
        return mAuthBean;
    }
}
