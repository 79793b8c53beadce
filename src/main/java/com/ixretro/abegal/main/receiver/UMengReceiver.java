/*
 * Sends a push device token carried in a broadcast to the server's push-token registration
 * endpoint. onReceive reads umeng_devicetoken and, only when it is non-empty, puts it under the
 * ANDROID key inside a metadata parameter. The request runs without a loading indicator, and its
 * outcome is only printed to standard output.
 */
package com.ixretro.abegal.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixretro.abegal.main.MainNetWorkWrapper;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.database.data.login.LoginResultBean;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

public class UMengReceiver extends BroadcastReceiver {

    private static final String TAG = "UMengReceiver";
    /**
     * MainActivity.uploadDeviceToken makes the same request; a failure is printed and not retried,
     * and the returned LoginResultBean is not read.
     */
    private void uploadDeviceToken(String deviceToken){
        HttpUtil.getInstance()
                .subscribe(MainNetWorkWrapper.obtainDeviceService().registerPushToken(
                        ABParametersUtil.getInstance().
                                addParameters("ANDROID", deviceToken).
                                build("metadata")))
                .notLoading()
                .Execute(new HttpResultCallback<LoginResultBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        System.out.println("UMengReceiverUMengReceiver ：uploadDeviceToken：--------> _onError  ");
                    }

                    @Override
                    protected void _onNext(LoginResultBean restResultBean) {
                        System.out.println("UMengReceiverUMengReceiver ：uploadDeviceToken：--------> Success  ");
                    }
                });
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String deviceToken = intent.getStringExtra("umeng_devicetoken");
        System.out.println("UMengReceiverUMengReceiver ：deviceToken：-------->  "+deviceToken);
        // A missing or empty token sends nothing.
        if (deviceToken != null && !TextUtils.isEmpty(deviceToken)){
            uploadDeviceToken(deviceToken);
        }
    }
}
