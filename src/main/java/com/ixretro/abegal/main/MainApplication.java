/*
 * Application entry point that, after the base class starts up, wires push delivery to
 * PushMessageHandler and registers the device with the push service. A token from a successful
 * registration is saved in the APPCONFIGURE preferences and announced through a local broadcast,
 * so any later reader can use either source. A failed registration is only logged.
 */
package com.ixretro.abegal.main;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.SPUtils;
import com.ixretro.abegal.LibApplication;
import com.ixretro.abegal.main.receiver.PushMessageHandler;
import com.ixretro.abegal.utils.ABLogUtil;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class MainApplication extends LibApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler is set before register runs so that it is already in place when the
        // registration result comes back.
        PushAgent.getInstance(this).setMessageHandler(new PushMessageHandler());
        // 友盟注册: device token 存入 APPCONFIGURE 并广播, 首页上传给服务器
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Stored under umeng_devicetoken_key, which lets code started after the broadcast
                // has fired still read the last token.
                SPUtils.getInstance("APPCONFIGURE").put("umeng_devicetoken_key", deviceToken);
                // LocalBroadcastManager keeps this intent inside the app process, so only
                // receivers registered for this action string through the same manager see it.
                LocalBroadcastManager.getInstance(MainApplication.this).sendBroadcast(
                        new Intent("android.intent.action.UMENG_DEVICE_INIT_SUCCESS").putExtra("umeng_devicetoken", deviceToken));
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                // Nothing is retried and no token is saved, so the preference keeps any earlier
                // value.
                ABLogUtil.LOGE("MainApplication", "umeng register failure : " + errCode + " " + errDesc, false, true);
            }
        });
    }
}
