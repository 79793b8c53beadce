/*
 * Runs the cloud plan purchase screen: a WebView loads the plan page from the cloud site and talks
 * to native code through a JavaScript object named injectedAndroid. The page reads device and user
 * context through getIcloudInfo and hands an order back through toPay, which parses it and calls
 * pay on the UI thread. pay uses WeChat, Alipay or, for any other pay way, the credit card screen.
 * View model LiveData carries the payment steps, and each WeChat or Alipay result opens the result
 * screen. The result screen and the card screen both use PAY_REQUEST_CODE, and a RESULT_OK from
 * either one closes this screen with RESULT_OK as well.
 */
package com.ixretro.abegal.cloud.ui.activity;

import android.content.Intent;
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
import com.ixretro.abegal.cloud.databinding.CloudH5NativeActivityBinding;
import com.ixretro.abegal.cloud.ui.dialog.CloudCancelDialog;
import com.ixretro.abegal.cloud.ui.viewmodel.CloudPayViewModel;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABPackageInfoUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.common.config.AppConfig;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.database.data.pay.CloudPayResultBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABTokenWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 云存套餐购买：H5 页面列出套餐并下单，经 injectedAndroid.toPay 交给原生支付
 * (微信、支付宝，其余走信用卡页)，支付结果页显示订单是否已付。
 */
@Route(path = "/album/CloudH5NativeProductActivity")
public class CloudH5NativeActivity extends LibBindingActivity<CloudH5NativeActivityBinding, CloudPayViewModel> {
    /**
     * Also used as the fragment tag for the cancel dialog.
     */
    private static final String TAG = "CloudH5NativeActivity";
    /** 请求码：支付结果页与信用卡页，付款成功时返回 RESULT_OK */
    public static final int PAY_REQUEST_CODE = 3001;

    /**
     * Package-private so the injector class in this package can write it directly.
     */
    @Autowired(name = "IS_NEW_DEVICE")
    String mIsNewDevice;
    @Autowired(name = "PAY_PRODUCT_ID")
    String mProductId;
    @Autowired(name = "PAY_AUID")
    String mAuid;

    /**
     * Null until the page calls toPay. pay sets it before any payment step, and showPayResult and
     * the WeChat observer read its order id, so both depend on an earlier pay call.
     */
    private CloudPayResultBean mPayBean;

    @Override
    public int initContextLayout() {
        return R.layout.cloud_h5_native_activity;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the page loads, because getIcloudInfo reads the fields it fills.
        ARouter.getInstance().inject(this);
        initToolBar();
        setCenterTitle(getString(R.string.cloud_product_title));
        initSetting();
        initLiveData();
        // The interface is added before loadUrl, so the injectedAndroid name exists when the
        // page's scripts first run.
        binding.wvAbContent.addJavascriptInterface(new JavascriptBridge(), "injectedAndroid");
        // The page is the cloud site base plus pay/h5; the same base is sent to the page as
        // siteUrl.
        binding.wvAbContent.loadUrl(AppConfig.CLOUD_URL + "pay/h5");
    }

    private void initSetting() {
        WebSettings webSettings = binding.wvAbContent.getSettings();
        // The bridge needs JavaScript enabled, and DOM storage allows the page to use
        // localStorage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        binding.wvAbContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and shows again for any lower value, so a new navigation
                // brings it back.
                binding.pbAbProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                binding.pbAbProgress.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void initLiveData() {
        viewModel.mWeChat.observe(this, bean -> {
            if (bean != null) {
                // A non-null WeChat response starts the result query for the saved order id.
                viewModel.weChatPayResult(mPayBean.getOrderId(), getSupportFragmentManager());
            }
        });
        viewModel.mWeChatResult.observe(this, this::showPayResult);
        viewModel.mAliPay.observe(this, orderInfo -> {
            // Null or empty order info skips aliPayResult.
            if (!TextUtils.isEmpty(orderInfo)) {
                viewModel.aliPayResult(orderInfo, getSupportFragmentManager());
            }
        });
        viewModel.mAliPayResult.observe(this, this::showPayResult);
    }

    /**
     * 按页面选的支付方式付款
     */
    private void pay(CloudPayResultBean bean) {
        ABLogUtil.LOGI(TAG, "pay " + bean.getOrderId() + " by " + bean.getPayWay(), false);
        mPayBean = bean;
        // The constant comes first, so a null pay way falls through to the credit card branch
        // instead of throwing.
        if ("wechat".equals(bean.getPayWay())) {
            viewModel.weChatPay(bean.getOrderId(), getSupportFragmentManager());
        } else if ("alipay".equals(bean.getPayWay())) {
            viewModel.aliPay(bean.getOrderId(), getSupportFragmentManager());
        } else {
            // Started for a result, so a RESULT_OK from the card screen reaches onActivityResult.
            ARouter.getInstance().build("/album/CreditInfoActivity")
                    .withSerializable("PAY_SERIALIZABLE", bean)
                    .navigation(this, PAY_REQUEST_CODE);
        }
    }

    private void showPayResult(Boolean paid) {
        // Null and false both become status 0, so only an explicit true shows as paid. The order
        // id also goes as the query text shown on the result screen.
        ARouter.getInstance().build("/album/CloudPayResultActivity")
                .withSerializable("PAY_SERIALIZABLE", mPayBean)
                .withInt("PAY_RESULT_STATUS", Boolean.TRUE.equals(paid) ? 1 : 0)
                .withString("PAY_RESULT_QUERY", mPayBean.getOrderId())
                .navigation(this, PAY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome keeps this screen open; for example, an unpaid result screen returns
        // RESULT_CANCELED and the user is back on the plan page.
        if (requestCode == PAY_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Before any order exists, back works as usual; once pay has run, the cancel dialog asks
        // first.
        if (mPayBean == null) {
            super.onBackPressed();
            return;
        }
        CloudCancelDialog dialog = new CloudCancelDialog();
        dialog.setPayResultListener(new CloudCancelDialog.PayResultListener() {
            @Override
            public void cancel() {
                // Cancel closes the screen without setting a result. continuePay does nothing, so
                // the screen stays as it is.
                finish();
            }

            @Override
            public void continuePay() {
            }
        });
        dialog.show(getSupportFragmentManager(), TAG);
    }

    class JavascriptBridge {

        @JavascriptInterface
        public String getIcloudInfo() {
            Map<String, String> map = new HashMap<>();
            // productId is added only when it is known, so the page sees the key missing rather
            // than empty. isNewDevice is always sent, as an empty string when it is missing.
            if (!TextUtils.isEmpty(mProductId)) {
                map.put("productId", mProductId);
            }
            map.put("deviceToken", mAuid);
            map.put("isNewDevice", TextUtils.isEmpty(mIsNewDevice) ? "" : mIsNewDevice);
            map.put("userToken", ABTokenWrapper.getInstance().ABTOKEN());
            map.put("deviceName", ABDeviceWrapper.getInstance().obtainDeviceNameByTokenNoSub(mAuid));
            map.put("language", ABUtil.getCountryZipCode());
            map.put("siteUrl", AppConfig.CLOUD_URL);
            // Removes hyphens and the words debug and release from the version name; for example,
            // 2.1.0-debug becomes 2.1.0.
            map.put("appVersion", ABPackageInfoUtil.getAppVersionName().replace("-", "").replace("debug", "").replace("release", ""));
            map.put("x_appid", "APP_ID_PLACEHOLDER");
            // The map goes back to the page as a single JSON object string.
            return new Gson().toJson(map);
        }

        @JavascriptInterface
        public void toPay(String order) {
            // Parsed on the bridge thread, where malformed JSON makes Gson throw before pay is
            // reached. pay then moves to the UI thread because it touches the view model, the
            // fragment manager and navigation.
            CloudPayResultBean bean = new Gson().fromJson(order, CloudPayResultBean.class);
            runOnUiThread(() -> pay(bean));
        }
    }
}
