/*
 * Main screen that, once created, registers the user's push tokens with the server and closes a
 * leftover login screen. onCreate first uploads a device token saved in the APPCONFIGURE
 * preferences, then initPushToken observes the stored push tokens and also listens on a local
 * broadcast for a newly issued device token. Each of these paths calls a push registration
 * request. The local receiver registered in initPushToken is unregistered in onDestroy. It also
 * reports whether the app is exempt from battery optimizations.
 */
package com.ixretro.abegal.main.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixretro.abegal.main.MainNetWorkWrapper;
import com.ixretro.abegal.utils.ABActivityUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.database.data.ABPushToken;
import com.ixretro.database.data.login.LoginResultBean;
import com.ixretro.database.wrapper.ABPushWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

import org.jetbrains.annotations.Nullable;

@Route(path = "/main/Mainactivity")
public class MainActivity extends MainCommonActivity {
    private static final String TAG = "MainActivity";
    /**
     * Set in initPushToken and unregistered in onDestroy; the null check there covers a destroy
     * that happens before initPushToken has run.
     */
    BroadcastReceiver mBroadcastReceiver;

    /**
     * Replaced in onCreate by the launching intent's carrierCode extra, so it becomes null when
     * that extra is absent; here it is only logged.
     */
    private String carrierCode = "";

    private void initPushToken() {
        // The observer is tied to this activity's lifecycle, so it runs on each change of the
        // stored tokens and stops after destroy.
        ABPushWrapper.getInstance().obtainPushTokenByLivedata().observe(this, new Observer<ABPushToken>() {
            @Override
            public void onChanged(ABPushToken abPushToken) {
                if (abPushToken == null) {
                    ABLogUtil.LOGE(TAG, "obtainPushTokenByLivedata abPushToken is null ", false,true);
                    return;
                }
                ABParametersUtil.Builder builder = ABParametersUtil.getInstance();
                String DPStoken = abPushToken.getDpsPushToken();
                String HUAWEItoken = abPushToken.getHmsPushToken();
                ABLogUtil.LOGI(TAG, " obtainPushTokenByLivedata dpsToken : " + DPStoken + " , hmsToken : " + HUAWEItoken, true);
                // Nothing is sent only when both tokens are empty. Example: DPS "" and HMS "h1" on
                // a Huawei phone send Huawei=h1, AppName=Abegal and DPS="".
                if (DPStoken.equals("") && HUAWEItoken.equals("")) {
                    return;
                }
                // The Huawei key is added only on Huawei ROMs, so on other phones the HMS token is
                // not sent even when it is present.
                if (RomUtils.isHuawei()) {
                    //华为手机
                    builder.addParameters("Huawei", HUAWEItoken);
                }
                subPushToken(builder.addParameters("AppName", "Abegal").addParameters("DPS", DPStoken).build("metadata"));
            }

        });

        //接收友盟 device token 的广播
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String deviceToken = intent.getStringExtra("umeng_devicetoken");
                if (deviceToken != null && !TextUtils.isEmpty(deviceToken)) {
                    uploadDeviceToken(deviceToken);
                }
            }
        };

        //注册本地广播
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // LocalBroadcastManager only delivers broadcasts sent through the same manager inside this
        // app, so a system-wide broadcast with this action does not reach it.
        IntentFilter filter = new IntentFilter("android.intent.action.UMENG_DEVICE_INIT_SUCCESS");
        localBroadcastManager.registerReceiver(mBroadcastReceiver, filter);

    }

    private void uploadDeviceToken(String deviceToken) {
        System.out.println("MainActivityUMengReceiver ：uploadDeviceToken：-------->    ");
        HttpUtil.getInstance()
                .subscribe(MainNetWorkWrapper.obtainDeviceService().registerPushToken(
                        ABParametersUtil.getInstance().
                                addParameters("ANDROID", deviceToken).
                                build("metadata")))
                .notLoading()
                .Execute(new HttpResultCallback<LoginResultBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        System.out.println("MainActivityUMengReceiver ：uploadDeviceToken：--------> _onError  ");
                    }

                    @Override
                    protected void _onNext(LoginResultBean restResultBean) {
                        System.out.println("MainActivityUMengReceiver ：uploadDeviceToken：--------> Success  ");
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean isIgnoringBatteryOptimizations() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
            return isIgnoring;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A missing key yields "", which skips the upload; the try/catch prints any exception
            // and lets onCreate go on to initPushToken.
            String devicetoken = SPUtils.getInstance("APPCONFIGURE").getString("umeng_devicetoken_key", "");
            if (devicetoken != null && !TextUtils.isEmpty(devicetoken)) {
                uploadDeviceToken(devicetoken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the saved-token upload, so the same token can be sent again when the
        // broadcast delivers it.
        initPushToken();

        carrierCode = this.getIntent().getStringExtra("carrierCode");
        ABLogUtil.LOGI(TAG, " abUser ------------------ " + carrierCode, false);

        //异界传送防错判断 登录注册界面进来进行finish activity
        Activity loginActivity = ABActivityUtil.getInstance().getActivitySpare(5);
        // Finishing it here keeps back navigation from returning to that screen once the main
        // screen is up.
        if (loginActivity != null){
            loginActivity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver!=null){
            //注销广播
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
            localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }

    private void startDPS() {
    }
}
