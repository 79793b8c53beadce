/*
 * Fetches the user's cloud device list from the cloud service and exposes it to the UI through one
 * LiveData. Both fetch methods send a CloudService call through HttpUtil and post into the same
 * lazily created holder, so an observer sees whichever request finished last. Errors never change
 * the list. They only show a server-error toast built from the exception's code and message.
 */
package com.ixretro.abegal.main.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.ixretro.common.http.LoadingHttpResultCallback;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.cloud.CloudDeveiceBean;
import com.ixretro.database.data.cloud.CloudDeveiceResultBean;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class CloudCenterViewModel extends LibViewModel {

    public CloudCenterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first use by getDeviceList rather than here. Both fetch callbacks post through
     * that getter, so a holder exists even if no observer asked for it first.
     */
    private MutableLiveData<List<CloudDeveiceBean>> mDeviceList;

    public MutableLiveData<List<CloudDeveiceBean>> getDeviceList() {
        if (mDeviceList == null) {
            mDeviceList = new MutableLiveData<>();
        }
        return mDeviceList;
    }

    public void obtainCloudDevice(FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainCloudDevice())
            .showViewLoading()
            .Execute(new LoadingHttpResultCallback<List<CloudDeveiceBean>>(fragmentManager) {
                @Override
                protected void _onNext(List<CloudDeveiceBean> cloudDeveiceBeans) {
                    // A null or empty response is replaced by a new empty ArrayList, so observers
                    // never receive null from this method; a non-empty list is posted as received.
                    if (cloudDeveiceBeans == null || cloudDeveiceBeans.size() == 0) {
                        getDeviceList().postValue(new ArrayList<>());
                    } else {
                        getDeviceList().postValue(cloudDeveiceBeans);
                    }
                }

                @Override
                protected void _onError(NetWorkException e) {
                    CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                }
            });
    }

    public void obtainCloudRecoder(FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().obtainCloudRecoder())
            .showViewLoading()
            .Execute(new LoadingHttpResultCallback<CloudDeveiceResultBean>(fragmentManager) {
                @Override
                protected void _onError(NetWorkException e) {
                    CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                }

                @Override
                protected void _onNext(CloudDeveiceResultBean cloudDeveiceResultBean) {
                    // Posts the results list of the wrapper bean into the same holder
                    // obtainCloudDevice fills, so the two calls overwrite each other's data.
                    CloudCenterViewModel.this.getDeviceList().postValue(cloudDeveiceResultBean.getResults());
                }
            });
    }
}
