/*
 * Reloads the stored device list from the server on demand, reached through ARouter at
 * /main/RefreshDevice. refreshDevice requests the device list with no loading indicator and, on
 * success, hands the results to ABDeviceWrapper. init is empty, so the service needs no setup of
 * its own before refreshDevice is called.
 */
package com.ixretro.abegal.main.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.main.MainNetWorkWrapper;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.database.data.main.DeviceResultBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

@Route(path = "/main/RefreshDevice")
public class RefreshDeviceServiceImpl implements IRefreshDeviceService {
    private final static String TAG = "RefreshDeviceServiceImp";

    @Override
    public void init(Context context) {

    }

    @Override
    public void refreshDevice() {
        HttpUtil.getInstance()
                .subscribe(MainNetWorkWrapper.obtainDeviceService().obtainDeviceList())
                .notLoading()
                .Execute(new HttpResultCallback<DeviceResultBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        // A failed request is only logged, and the stored device list stays as it
                        // was.
                        ABLogUtil.LOGE(TAG, "RefreshDeviceServiceImpl" + "   _onError" + e, false,true);
                    }

                    @Override
                    protected void _onNext(DeviceResultBean deviceResultBean) {
                        // A null body leaves the stored list untouched; getNumResults is only
                        // logged, and the stored list comes from getResults.
                        if (deviceResultBean != null){
                            ABLogUtil.LOGI(TAG, "RefreshDeviceServiceImpl" + " " + deviceResultBean.getNumResults(), false);
                            ABDeviceWrapper.getInstance().refreshDevice(deviceResultBean.getResults());
                        }
                    }
                });
    }
}
