/*
 * Hosts a web page in a WebView and lets the page's script call back into the app. onCreate first
 * fills the title, URL, product id, auid and toolbar text from the Intent through ARouter
 * injection. It then configures WebView settings and a WebChromeClient, sets up the toolbar
 * button, registers JavascriptBridge under the name injectedAndroid, and finally loads the URL.
 * The page gets device and account data as a JSON string from getIcloudInfo, and other bridge
 * methods can close this screen or log the user out.
 */
package com.ixretro.abegal.cloud.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.databinding.CloudH5VipActivityBinding;
import com.ixretro.abegal.cloud.ui.viewmodel.CloudPayViewModel;
import com.ixretro.abegal.utils.ABActivityUtil;
import com.ixretro.abegal.utils.ABPackageInfoUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.common.config.AppConfig;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.common.service.LoginOutService;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABTokenWrapper;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/album/CloudH5VipActivity")
public class CloudH5VipActivity extends LibBindingActivity<CloudH5VipActivityBinding, CloudPayViewModel> {


    /**
     * These fields are filled by ARouter injection in onCreate. Each one is null when its extra is
     * absent.
     */
    @Autowired(name = "Url")
    String mUrl;
    @Autowired(name = "Title")
    String mTitle;
    @Autowired(name = "PAY_PRODUCT_ID")
    String mProductId;
    @Autowired(name = "PAY_AUID")
    String mAuid;
    @Autowired(name = "ToolbarRight")
    String buttonToolbarRight;


    @Override
    public int initContextLayout() {
        return R.layout.cloud_h5_vip_activity;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the init calls and loadUrl, because setCenterTitle, initView
        // and loadUrl read the injected fields.
        ARouter.getInstance().inject(this);
        initToolBar();
        setCenterTitle(mTitle);
        initSetting();
        initWebChrome();
        initWebClient();
        initLiveData();
        initView();
        // The bridge is added before loadUrl so the first page load can already see
        // window.injectedAndroid.
        binding.wvAbContent.addJavascriptInterface(new JavascriptBridge(), "injectedAndroid");
        binding.wvAbContent.loadUrl(mUrl);
    }

    private void initLiveData() {
    }

    private void initView() {
        // The injected toolbar text is used both as the button label and as the toast shown on
        // click.
        mToolBarRight.setText(buttonToolbarRight);
        mToolBarRight.setTextColor(Color.parseColor("#FF9823"));
        mToolBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomToast.showPlainToast(buttonToolbarRight);
                binding.wvAbContent.loadUrl("javascript:方法名");
            }
        });
    }


    private void initWebClient() {
    }

    class JavascriptBridge {

        @JavascriptInterface
        public void toIcloudDevice(String deviceToken) {
        }

        @JavascriptInterface
        public String getIcloudInfo() {
            // Builds a flat string map and returns it as one JSON object, for example
            // {"deviceToken":"…","isNewDevice":"",…}.
            Map<String, String> map = new HashMap<>();
            // productId is added only when it is non-empty. The other keys are always put.
            if (!TextUtils.isEmpty(mProductId)) {
                map.put("productId", mProductId);
            }
            map.put("deviceToken", mAuid);
            map.put("isNewDevice", "");
            map.put("userToken", ABTokenWrapper.getInstance().ABTOKEN());
            map.put("deviceName", ABDeviceWrapper.getInstance().obtainDeviceNameByTokenNoSub(mAuid));
            map.put("language", ABUtil.getCountryZipCode());
            map.put("siteUrl", AppConfig.CLOUD_URL);
            // Removes every hyphen and the words debug and release from the version name. For
            // example, 2.1.0-debug becomes 2.1.0debug and then 2.1.0.
            map.put("appVersion", ABPackageInfoUtil.getAppVersionName().replace("-", "").replace("debug", "").replace("release", ""));
            map.put("x_appid", "APP_ID_PLACEHOLDER");

            Gson gson = new Gson();
            return gson.toJson(map);
        }

        @JavascriptInterface
        public void toCloudStorage(String deviceId) {
            // Any exception from looking up or calling the refresh service is printed and ignored,
            // so finish still runs.
            try {
                ARouter.getInstance().navigation(IRefreshDeviceService.class).refreshDevice();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }

        @JavascriptInterface
        public void logout() {
            // Logout and the restart happen only when getActivitySpare(5) returns null; otherwise
            // this call does nothing.
            if (ABActivityUtil.getInstance().getActivitySpare(5) == null) {
                ARouter.getInstance().navigation(LoginOutService.class).execute();
                // The flags passed are NEW_TASK with CLEAR_TASK. They ask Android to drop the
                // current task, this screen included, and start the splash screen in a fresh task.
                RouterNavigator.navigate("/app/SplashActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }

    }

    private void initWebChrome() {
        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Progress callbacks are ignored when the binding or its progress bar is null.
                if (binding == null || binding.pbAbProgress == null) {
                    return;
                }
                // At 100 the bar hides. Any lower value shows it again if it was hidden, so a
                // later page load brings the bar back.
                if (newProgress == 100) {
                    binding.pbAbProgress.setVisibility(View.GONE);
                } else {
                    if (binding.pbAbProgress.getVisibility() == View.GONE) {
                        binding.pbAbProgress.setVisibility(View.VISIBLE);
                    }
                    binding.pbAbProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces the Intent title set in onCreate.
                setCenterTitle(title);
            }
        };
        binding.wvAbContent.setWebChromeClient(client);
    }

    private void initSetting() {
        WebSettings webSettings = binding.wvAbContent.getSettings();
        //设置使用够执行JS脚本
        webSettings.setJavaScriptEnabled(true);
        //设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        binding.wvAbContent.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.wvAbContent.setVerticalScrollBarEnabled(false);
        binding.wvAbContent.setHorizontalScrollBarEnabled(false);
        // Hides the on-screen zoom buttons while pinch zoom stays enabled through the built-in
        // zoom controls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        }
    }
}
