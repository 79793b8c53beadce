/*
 * onCreate starts two independent things: a runnable posted with a delay on a main-looper Handler,
 * and a network request whose reply is written to shared preferences under "CSConfig". When the
 * runnable fires, next reads the stored web token, navigates by route path and finishes the
 * activity. Nothing waits for the request, so its reply can land before or after navigation.
 * onDestroy removes the pending runnable, so a splash closed before the delay does not navigate.
 */
package com.ixretro.abegal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.login.LoginWrapper;
import com.ixretro.abegal.main.BuildConfig;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABPackageInfoUtil;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.database.data.login.CSConfigBean;
import com.ixretro.database.wrapper.ABTokenWrapper;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

/**
 * 启动页：取客服配置，停留片刻后，已保存登录信息则进入首页，否则进入登录页。
 * 退出登录后也回到这里（清空任务栈）。
 */
@Route(path = "/app/SplashActivity")
public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    /**
     * The delay is in milliseconds and counts from onCreate, not from the end of the config
     * request.
     */
    private static final long SPLASH_DELAY = 1500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept in a field so that removeCallbacks in onDestroy matches the
     * object that was posted.
     */
    private final Runnable mNext = this::next;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mHandler.postDelayed(mNext, SPLASH_DELAY);
        obtainCSConfig();
    }

    /**
     * 客服配置: cs_channel 存为 CSConfig, 首页的客服按它打开 ("1" 网页客服, "2" HF 登录后的客服页)
     */
    private void obtainCSConfig() {
        HttpUtil.getInstance().subscribe(LoginWrapper.obtainLoginService().getCSConfig(ABPackageInfoUtil.getPackageName(),
                        ABPackageInfoUtil.getAppVersionName(), "android", BuildConfig.CHANNEL))
                .notLoading()
                .Execute(new HttpResultCallback<CSConfigBean>() {
                    @Override
                    protected void _onError(NetWorkException e) {
                        // A failure is only logged, and any previously stored CSConfig value stays
                        // as it was.
                        ABLogUtil.LOGE(TAG, "cs_config : " + e.getMessage(), false, true);
                    }

                    @Override
                    protected void _onNext(CSConfigBean config) {
                        // The application context is used because this callback can run after the
                        // splash has already finished.
                        ABSharedUtil.setString(getApplicationContext(), "CSConfig", config.getCs_channel());
                    }
                });
    }

    private void next() {
        // A null or empty token counts as not logged in.
        boolean loggedIn = !TextUtils.isEmpty(ABTokenWrapper.getInstance().getWebABToken());
        ABLogUtil.LOGI(TAG, "stored login : " + loggedIn, false);
        // These strings must match the registered route paths exactly, spelling included.
        RouterNavigator.navigate(loggedIn ? "/main/Mainactivity" : "/login/LoginAvtivity");
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the runnable would still fire after the activity was destroyed and
        // navigate anyway.
        mHandler.removeCallbacks(mNext);
    }
}
