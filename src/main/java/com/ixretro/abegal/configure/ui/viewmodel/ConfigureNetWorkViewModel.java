/*
 * Runs the device-configuration requests through HttpUtil: add an address, bind a device, check
 * the network, finish configuration, fetch a bind code and fetch the device command list. Results
 * reach the UI in three ways: toasts, LiveData fields created lazily by their getters, or a local
 * command store. Every LiveData write uses postValue, so a callback can deliver from any thread.
 * Calls that take a FragmentManager pair showViewLoading with LoadingHttpResultCallback(manager);
 * the others use notLoading or a plain HttpResultCallback.
 */
package com.ixretro.abegal.configure.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.ixretro.abegal.configure.ConfigureWrapper;
import com.ixretro.abegal.configure.ui.fragment.bean.BindCodeBean;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.common.callback.LoadingHttpResultCallback;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.address.InsertAddressResultBean;
import com.ixretro.database.data.configure.ABCheckNetWorkBean;
import com.ixretro.database.data.result.ABCommandResultBean;
import com.ixretro.database.wrapper.ABCommandWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigureNetWorkViewModel extends LibViewModel {

    /**
     * Tag for the bind-code log lines.
     */
    private static final String TAG = "ConfigureNetWorkViewMod";
    private MutableLiveData<String> mAddressResult;
    private MutableLiveData<String> mBindingDeviceResult;
    private MutableLiveData<BindCodeBean> mBindCodeBeanResult;

    public ConfigureNetWorkViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 新增地址
     *
     * @param city    城市
     * @param detail  详细地址
     * @param zipcode 邮编
     */
    public void addAddress(String city, String detail, String zipcode) {
        // Sends city, detail and zipcode, with country and province sent as empty strings, and
        // shows no loading view. Observers of getAddressResult get the new addrno on success. They
        // get "" on an error or a null body, so an empty string means failure.
        HttpUtil.getInstance()
                .subscribe(ConfigureWrapper.obtaiConfigureService().addAddress(ABParametersUtil.getInstance()
                        .addParameters("city", city)
                        .addParameters("country", "")
                        .addParameters("detail", detail)
                        .addParameters("province", "")
                        .addParameters("zipcode", zipcode)
                        .build("addresstitle")))
                .notLoading()
                .Execute(new HttpResultCallback<InsertAddressResultBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        getAddressResult().postValue("");
                    }

                    @Override
                    protected void _onNext(InsertAddressResultBean insertAddressResultBean) {
                        if (insertAddressResultBean != null) {
                            getAddressResult().postValue(insertAddressResultBean.getAddrno());
                        } else {
                            getAddressResult().postValue("");
                        }
                    }
                });
    }

    /**
     * 绑定设备
     *
     * @param manager FragmentManager
     */
    public void bindingDevice(String deviceToken, FragmentManager manager) {
        // Metadata is a one-entry map wrapped in a JSONObject and sent next to deviceToken.
        Map<String, String> map = new HashMap<>();
        map.put("address", "123");
        JSONObject jsonObject = new JSONObject(map);


        // The outcome only shows as a toast: the server error code and message on failure, the
        // returned string on success. No LiveData is updated.
        HttpUtil.getInstance()
                .subscribe(ConfigureWrapper.obtaiConfigureService().bindingDevice(ABParametersUtil.getInstance()
                        .addParameters("deviceToken", deviceToken)
                        .addParameters("metadata", jsonObject)
                        .build()))
                .showViewLoading()
                .Execute(new LoadingHttpResultCallback<String>(manager) {
                    @Override
                    protected void _onError(NetWorkException e) {
                        CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                    }

                    @Override
                    protected void _onNext(String string) {
                        CustomToast.showToast(string);
                    }
                });
    }

    public void checkNetWork() {
        HttpUtil.getInstance()
                .subscribe(ConfigureWrapper.obtaiConfigureService().checkNetWork())
                .notLoading()
                .Execute(new HttpResultCallback<ABCheckNetWorkBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {

                    }

                    @Override
                    protected void _onNext(ABCheckNetWorkBean abCheckNetWorkBean) {

                    }
                });
    }


    /**
     * 完成设备配置
     *
     * @param deviceId 设备id
     * @param name     设备名称
     * @param manager  FragmentManager
     */
    public void configureComplete(String deviceId,
                                  String name, FragmentManager manager) {
        // deviceId is passed as its own argument and name goes under "metadata". Success posts ""
        // to the binding-device result, writing the field directly. So getBindingDeviceResult()
        // must have been called before the response arrives.
        HttpUtil.getInstance()
                .subscribe(ConfigureWrapper.obtaiConfigureService().configureComplete(deviceId, ABParametersUtil.getInstance().addParameters("name", name)
                        .build("metadata")))
                .showViewLoading()
                .Execute(new LoadingHttpResultCallback<String>(manager) {
                    @Override
                    protected void _onError(NetWorkException e) {
                        CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                    }

                    @Override
                    protected void _onNext(String string) {
                        mBindingDeviceResult.postValue("");
                    }
                });
    }

    /**
     * Created on first access, so observers and callbacks share one instance per ViewModel.
     */
    public MutableLiveData<String> getAddressResult() {
        if (mAddressResult == null) {
            mAddressResult = new MutableLiveData<>();
        }
        return mAddressResult;
    }

    /**
     * Sends the scanned value under "tz" with a loading view shown. getBindCodeBeanResult receives
     * the bean on success and null on an error or a null body, so observers treat null as failure.
     */
    public void getBindCodeBean(String qrCode) {
        ABLogUtil.LOGI(TAG, " qrCode : getBindCodeBean" + qrCode, false);
        HttpUtil.getInstance().subscribe(ConfigureWrapper.obtaiConfigureService().obtainBindCode(ABParametersUtil.getInstance()
                .addParameters("tz", qrCode).build()))
                .showViewLoading()
                .Execute(new HttpResultCallback<BindCodeBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        ABLogUtil.LOGI(TAG, " qrCode : _onError" + e.getMessage(), false);
                        getBindCodeBeanResult().postValue(null);
                    }

                    @Override
                    protected void _onNext(BindCodeBean bean) {
                        ABLogUtil.LOGI(TAG, " qrCode : _onNext" + (bean != null ? bean.getBindCode() : null), false);
                        if (bean != null) {
                            getBindCodeBeanResult().postValue(bean);
                        } else {
                            getBindCodeBeanResult().postValue(null);
                        }
                    }
                });
    }

    /**
     * Lazily created; null values posted here mean the bind-code request failed.
     */
    public MutableLiveData<BindCodeBean> getBindCodeBeanResult() {
        if (mBindCodeBeanResult == null) {
            mBindCodeBeanResult = new MutableLiveData<>();
        }
        return mBindCodeBeanResult;
    }

    /**
     * Lazily created; an empty string posted here means configuration finished.
     */
    public MutableLiveData<String> getBindingDeviceResult() {
        if (mBindingDeviceResult == null) {
            mBindingDeviceResult = new MutableLiveData<>();
        }
        return mBindingDeviceResult;
    }

    public void obtainDeviceCommand(String deviceId) {
        HttpUtil.getInstance()
                .subscribe(ConfigureWrapper.obtaiConfigureService().obtainDeviceCommandList(deviceId))
                .notLoading()
                .Execute(new HttpResultCallback<ABCommandResultBean>() {
                    @Override
                    protected void _onNext(ABCommandResultBean abCommandResultBean) {
                        // Results are written to the local command store only when the count is
                        // positive, so an empty response leaves stored commands untouched. Errors
                        // are ignored.
                        if (abCommandResultBean.getNumResults() > 0) {
                            ABCommandWrapper.getInstance().insertCommandList(abCommandResultBean.getResults());
                        }
                    }

                    @Override
                    protected void _onError(NetWorkException e) {

                    }
                });
    }
}
