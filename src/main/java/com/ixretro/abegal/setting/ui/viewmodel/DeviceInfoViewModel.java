/*
 * Backs a device information screen: six observable string fields hold device details for data
 * binding. Three methods send device requests through HttpUtil, each with a loading dialog tied to
 * the given FragmentManager. After a successful unbind of an own or shared device, the local
 * device record is deleted by token on the database executor. The inherited success LiveData then
 * receives 0 either when that delete completes or, if it fails, 1000 ms after
 * IRefreshDeviceService.refreshDevice is called. Renaming reads the new name from mDeviceName, so
 * the view must have written it there before updateDeviceName is called.
 */
package com.ixretro.abegal.setting.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;

import thread.pool.core.ThreadCallback;
import thread.pool.core.ThreadExecutor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.SettingWrapper;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.common.observer.LoadingDialogObserver;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

/**
 * 设备信息页面对应的ViewModel类
 *
 */
public class DeviceInfoViewModel extends LibViewModel {

    /**
     * Each field starts as an empty string, so bound views show an empty text rather than null
     * before values are set.
     */
    public ObservableField<String> mDeviceName           = new ObservableField<>("");
    public ObservableField<String> mDeviceMac            = new ObservableField<>("");
    public ObservableField<String> mDeviceTimeZone       = new ObservableField<>("");
    public ObservableField<String> mDeviceSoftwareVersion= new ObservableField<>("");
    public ObservableField<String> mDeviceSerialNumber   = new ObservableField<>("");
    /**
     * Kept separate from mDeviceTimeZone; no code in this class keeps the two in sync.
     */
    public ObservableField<String> mDeviceTZ             = new ObservableField<>("");

    public DeviceInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The response body string is ignored; only its arrival triggers the local delete. A network
     * error shows a toast and posts nothing, while both outcomes of the local delete end with 0
     * posted to getSuccess.
     */
    public void unBindigDevice(String token, FragmentManager manager) {

        HttpUtil.getInstance().subscribe(SettingWrapper.obtainSettingService().unBindingDevice(token))
                .showViewLoading()
                .Execute( new LoadingDialogObserver<String>(manager) {
                    @Override
                    protected void _onNext(String abSettingBeanABResultBean) {
                        // The executor is fetched and given its callback on every call, and
                        // setCallback comes before execute so the callback is in place when this
                        // delete ends.
                        ThreadExecutor dataBase = ABThreadPoolUtil.getDataBase();
                        dataBase.setCallback(new ThreadCallback() {
                            @Override
                            public void onStart(String currentDataBase) {

                            }

                            @Override
                            public void onCompleted(String currentDataBase) {
                                // postValue is used because it can be called from any thread,
                                // including a worker thread of the executor.
                                getSuccess().postValue(0);
                            }

                            @Override
                            public void onError(String currentDataBase, Throwable e) {
                                // The local delete failed: refresh the devices from the server instead.
                                ARouter.getInstance().navigation(IRefreshDeviceService.class).refreshDevice();
                                // The 0 is posted on the UI thread 1000 ms after refreshDevice is
                                // called, not at once, so the observer reacts the same way as on a
                                // completed delete.
                                ThreadUtils.runOnUiThreadDelayed(() -> getSuccess().postValue(0),1000);
                            }
                        });

                        dataBase.execute(()-> {
                            // Uses the same token that was sent to the server, so the local record
                            // removed is the one just unbound.
                            ABDeviceWrapper.getInstance().deleteDeviceByToken(token);
                        });
                    }
                    @Override
                    protected void _onError(NetWorkException error) {
                        // Shows the server's error code and message; getSuccess is left untouched,
                        // so the screen does not treat the unbind as done.
                        CustomToast.showServerError(error.getErrorCode(), error.getMessage());
                    }
                });

    }

    /**
     * Same flow as unBindigDevice, but calls the service's unBindingShareDevice endpoint; the
     * local record is still removed with deleteDeviceByToken and success is signalled the same
     * way.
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
                                getSuccess().postValue(0);
                            }

                            @Override
                            public void onError(String currentDataBase, Throwable e) {
                                // The local delete failed: refresh the devices from the server instead.
                                ARouter.getInstance().navigation(IRefreshDeviceService.class).refreshDevice();
                                ThreadUtils.runOnUiThreadDelayed(() -> getSuccess().postValue(0),1000);
                            }
                        });

                        // The delete runs on the database executor, whose callback was set just
                        // above.
                        dataBase.execute(()-> {
                            ABDeviceWrapper.getInstance().deleteDeviceByToken(token);
                        });
                    }
                    @Override
                    protected void _onError(NetWorkException error) {
                        CustomToast.showServerError(error.getErrorCode(), error.getMessage());
                    }
                });
    }

    public void updateDeviceName(String deviceToken, FragmentManager manager){
        // The request body is built by ABParametersUtil from one "name" entry holding the current
        // mDeviceName value, then passed to build with "metadata".
        HttpUtil.getInstance().subscribe(SettingWrapper.obtainSettingService().updateDeviceName(
                deviceToken,ABParametersUtil.getInstance().addParameters("name",mDeviceName.get())
                        .build("metadata")
                ))
                .showViewLoading()
                .Execute(new LoadingDialogObserver<String>(manager) {
                    @Override
                    protected void _onError(NetWorkException error) {
                        // Any failure shows one fixed "failed" string instead of the server's code
                        // and message, unlike the unbind methods.
                        CustomToast.showToast(ABResourcesUtil.getString(R.string.failed_modified));
                    }

                    @Override
                    protected void _onNext(String s) {
                        // Posts 0 before showing the success toast; the new name is only sent to
                        // the server here, with no local database write.
                        getSuccess().postValue(0);
                        CustomToast.showToast(ABResourcesUtil.getString(R.string.setting_update_device_name_success));
                    }
                });
    }

}
