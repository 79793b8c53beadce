/*
 * Fetches the device list into the shared device store and binds a shared device by token, both
 * through HttpUtil requests. obtainDeviceList posts no LiveData of its own. On success its only
 * effect is to hand the results to ABDeviceWrapper.refreshDevice, so screens see the change
 * through that store. A failure in either method shows a server-error toast built from the
 * exception's code and message.
 */
package com.ixretro.abegal.main.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.ixretro.abegal.main.MainNetWorkWrapper;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.common.http.HttpResultCallback;
import com.ixretro.common.http.LoadingHttpResultCallback;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.main.DeviceResultBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class DoorBellViewModel extends LibViewModel {
    private static final String TAG="DoorBellViewModel";

    public DoorBellViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs with notLoading, although its callback still receives the FragmentManager.
     */
    public void obtainDeviceList(FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainDeviceService().obtainDeviceList())
            .notLoading()
            .Execute(new LoadingHttpResultCallback<DeviceResultBean>(fragmentManager) {
                @Override
                protected void _onError(NetWorkException e) {
                    CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                }

                @Override
                protected void _onNext(DeviceResultBean deviceResultBeans) {
                    // A null response leaves the stored devices as they are instead of refreshing
                    // them with nothing.
                    if (deviceResultBeans == null) {
                        return;
                    }
                    ABDeviceWrapper.getInstance().refreshDevice(deviceResultBeans.getResults());
                }
            });
    }

    /**
     * 绑定sharedevice 设备
     */
    public void bindShareDevice(String shareToken) {
        // The metadata parameter is a JSON object built from this one-entry map, so it serializes
        // as {"mine":"0"}, with the value as the string "0" rather than a number.
        HashMap<String, String> map = new HashMap<>();
        map.put("mine", "0");
        JSONObject jsonObject = new JSONObject(map);
        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainShareService().bindShareDevice(
            ABParametersUtil.getInstance()
                .addParameters("shareToken", shareToken)
                .addParameters("metadata", jsonObject)
                .build()))
            .showViewLoading()
            .Execute(new HttpResultCallback<String>() {
                @Override
                protected void _onNext(String s) {

                }

                @Override
                protected void _onError(NetWorkException e) {
                    CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                }
            });
    }

}
