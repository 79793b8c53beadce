package com.ixretro.abegal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.database.wrapper.ABTokenWrapper;

/**
 * 启动页：停留片刻后，已保存登录信息则进入首页，否则进入登录页。
 * 退出登录后也回到这里（清空任务栈）。
 */
@Route(path = "/app/SplashActivity")
public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    private static final long SPLASH_DELAY = 1500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = this::next;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mHandler.postDelayed(mNext, SPLASH_DELAY);
    }

    private void next() {
        boolean loggedIn = !TextUtils.isEmpty(ABTokenWrapper.getInstance().getWebABToken());
        ABLogUtil.LOGI(TAG, "stored login : " + loggedIn, false);
        RouterNavigator.navigate(loggedIn ? "/main/Mainactivity" : "/login/LoginAvtivity");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mNext);
    }
}
