/*
 * Backs the settings screen: it fetches OTA information, the settings configuration and the device
 * list from the setting service through HttpUtil, and unbinds owned or shared devices. OTA data
 * and the device list reach the view through two lazily created MutableLiveData fields. The
 * settings configuration is written straight into local storage through ABSettingWrapper and is
 * not posted to any LiveData. The unbind methods follow DeviceInfoViewModel's: after server
 * success they delete the local record by token on the database executor and post 0 to the
 * inherited success LiveData. That 0 comes right after a completed delete, or 1000 ms after
 * refreshDevice is called when the delete fails.
 */
package com.ixretro.abegal.setting.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import thread.pool.core.ThreadCallback;
import thread.pool.core.ThreadExecutor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixretro.abegal.setting.SettingWrapper;
import com.ixretro.abegal.utils.ABPackageInfoUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.common.observer.BaseObserver;
import com.ixretro.common.observer.LoadingDialogObserver;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.main.DeviceResultBean;
import com.ixretro.database.data.setting.ABOTAInfoBean;
import com.ixretro.database.data.setting.ABSettingBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABSettingWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import java.util.List;

/**
 * 设置页面对应的ViewModel类
 *
 */
public class SettingViewModel extends LibViewModel {

    /**
     * getOTALiveData must be called before a response to obtainOTAInfo arrives, because that
     * response is posted to this field directly.
     */
    private MutableLiveData<ABOTAInfoBean> mOTALiveData;



    /**
     * Creates the LiveData on the first call and returns the same instance afterwards, with no
     * locking around the null check.
     */
    public MutableLiveData<ABOTAInfoBean> getOTALiveData() {
        if (mOTALiveData == null) {
            mOTALiveData = new MutableLiveData<>();
        }
        return mOTALiveData;
    }

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created lazily by getmDeviceList, which refreshDeviceList also goes through, so this field
     * is never posted to while null.
     */
    private MutableLiveData<List<DeviceBean>> mDeviceList;



    public MutableLiveData<List<DeviceBean>> getmDeviceList() {
        if (mDeviceList == null) {
            mDeviceList = new MutableLiveData<>();
        }
        return mDeviceList;
    }

    /**
     * Adds the country zip code from ABUtil and the app version name to the four caller arguments.
     * Unlike the other requests it takes no FragmentManager and uses a BaseObserver; errors show
     * the server's code and message.
     */
    public void obtainOTAInfo(String deviceModel,String productID, String firmwareType, String otaType){
        HttpUtil.getInstance().subscribe(SettingWrapper.obtainSettingService().obtainOTAInfo(deviceModel,productID,firmwareType,otaType, ABUtil.getCountryZipCode(), ABPackageInfoUtil.getAppVersionName()))
                .showViewLoading()
                .Execute(new BaseObserver<ABOTAInfoBean>() {
                    @Override
                    protected void _onError(NetWorkException error) {
                        CustomToast.showServerError(error.getErrorCode(), error.getMessage());
                    }

                    @Override
                    protected void _onNext(ABOTAInfoBean abFileBean) {
                        // Posts to the field itself rather than through getOTALiveData.
                        mOTALiveData.postValue(abFileBean);
                    }
                });
    }

    /**
     * The result is only stored locally; nothing is posted to LiveData and getSuccess is not
     * touched, so the caller gets no signal when it lands.
     */
    public void obtainSettingConfigure(String deviceToken, FragmentManager manager){
        HttpUtil.getInstance().subscribe(SettingWrapper.obtainSettingService().obtainSettingConfigure(deviceToken))
                .showViewLoading()
                .Execute( new LoadingDialogObserver<ABSettingBean>(manager) {
                    @Override
                    protected void _onError(NetWorkException error) {
                        CustomToast.showServerError(error.getErrorCode(), error.getMessage());
                    }
                    @Override
                    protected void _onNext(ABSettingBean abSettingBean) {
                        // Runs on whatever thread _onNext is called on, not on the database
                        // executor the unbind methods use.
                        ABSettingWrapper.getInstance().insertSettingInfo(abSettingBean);
                    }
                });
    }

    public void refreshDeviceList(FragmentManager manager){
        HttpUtil.getInstance().subscribe(SettingWrapper.obtainSettingService().obtainDeviceList())
                .showViewLoading()
                .Execute( new LoadingDialogObserver<DeviceResultBean>(manager) {
                    @Override
                    protected void _onNext(DeviceResultBean abSettingBeanABResultBean) {
                        // A null body posts nothing and leaves the last list in place; a non-null
                        // body posts getResults exactly as returned, without further checks.
                        if(abSettingBeanABResultBean!=null)
                            getmDeviceList().postValue(abSettingBeanABResultBean.getResults());
                    }

                    @Override
                    protected void _onError(NetWorkException error) {
                        CustomToast.showServerError(error.getErrorCode(), error.getMessage());
                    }
                });
    }

    /**
     * Same flow as DeviceInfoViewModel.unBindigDevice: the server unbinds first, and only after
     * that does the local delete run.
     */
    public void unBindigDevice(String token,FragmentManager manager) {

        HttpUtil.getInstance().subscribe(SettingWrapper.obtainSettingService().unBindingDevice(token))
                .showViewLoading()
                .Execute( new LoadingDialogObserver<String>(manager) {
                    @Override
                    protected void _onNext(String abSettingBeanABResultBean) {
                        // The shared database executor gets this callback before execute is
                        // called, so the callback is in place when this delete finishes.
                        ThreadExecutor dataBase = ABThreadPoolUtil.getDataBase();
                        dataBase.setCallback(new ThreadCallback() {
                            @Override
                            public void onStart(String currentDataBase) {

                            }

                            @Override
                            public void onCompleted(String currentDataBase) {
                                // Posts 0 straight away once the local record is gone; postValue
                                // is used because it can be called from any thread.
                                getSuccess().postValue(0);
                            }

                            @Override
                            public void onError(String currentDataBase, Throwable e) {
                                // The local delete failed: refresh the devices from the server instead.
                                ARouter.getInstance().navigation(IRefreshDeviceService.class).refreshDevice();
                                // Success is still signalled after a failed delete: refreshDevice
                                // is called first and 0 follows 1000 ms later on the UI thread.
                                ThreadUtils.runOnUiThreadDelayed(() -> getSuccess().postValue(0),1000);
                            }
                        });

                        dataBase.execute(()-> {
                            // Deletes by the same token that was sent to the server.
                            ABDeviceWrapper.getInstance().deleteDeviceByToken(token);
                        });
                    }
                    @Override
                    protected void _onError(NetWorkException error) {
                        // A server error shows its code and message and posts nothing, so no local
                        // record is deleted.
                        CustomToast.showServerError(error.getErrorCode(), error.getMessage());
                    }
                });

    }

    /**
     * Same as unBindigDevice but calls the unBindingShareDevice endpoint; the local delete,
     * refresh fallback and success signal are identical.
     */
    public void unBindingShareDevice(String token, FragmentManager manager){
        HttpUtil.getInstance().subscribe(SettingWrapper.obtainSettingService().unBindingShareDevice(token))
                .showViewLoading()
                .Execute( new LoadingDialogObserver<String>(manager) {
                    @Override
                    protected void _onNext(String abSettingBeanABResultBean) {
                        ThreadExecutor dataBase = ABThreadPoolUtil.getDataBase();
                        dataBase.setCallback(new ThreadCallback() {
                            @Override
                            public void onStart(String currentDataBase) {

                            }

                            @Override
                            public void onCompleted(String currentDataBase) {
                                // Same signal as a completed delete in unBindigDevice, so the
                                // observer cannot tell the two unbind kinds apart.
                                getSuccess().postValue(0);
                            }

                            @Override
                            public void onError(String currentDataBase, Throwable e) {
                                // The local delete failed: refresh the devices from the server instead.
                                ARouter.getInstance().navigation(IRefreshDeviceService.class).refreshDevice();
                                ThreadUtils.runOnUiThreadDelayed(() -> getSuccess().postValue(0),1000);
                            }
                        });

                        dataBase.execute(()-> {
                            // Removes the local record by token on the database executor.
                            ABDeviceWrapper.getInstance().deleteDeviceByToken(token);
                        });
                    }
                    @Override
                    protected void _onError(NetWorkException error) {
                        // Posts nothing on failure, leaving the device in both the server and
                        // local lists.
                        CustomToast.showServerError(error.getErrorCode(), error.getMessage());
                    }
                });
    }
}
