/*
 * Drives payment for cloud orders through Alipay, WeChat and Braintree requests, each sent through
 * HttpUtil and CloudService, and reports outcomes through public LiveData fields the UI observes.
 * The order calls aliPay and weChatPay deliver payment data, while the result and check calls
 * reduce the response to a Boolean: true on success, false on error. The two Braintree calls share
 * one Boolean holder. braintreePay also reads the public deviceData field, which is an empty
 * string until a caller assigns it.
 */
package com.ixretro.abegal.main.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.common.http.LoadingHttpResultCallback;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.pay.WeCharPayResultBean;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

public class CloudPayViewModel extends LibViewModel {
    private static final String TAG="CloudPayViewModel";

    public CloudPayViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the raw string from aliPay on success and an empty string on failure, so an observer
     * can test for empty to detect the error case.
     */
    public MutableLiveData<String> mAliPay = new MutableLiveData<>();
    /**
     * True when aliPayResult's request succeeds, false on any error; the response body itself is
     * never inspected.
     */
    public MutableLiveData<Boolean> mAliPayResult = new MutableLiveData<>();
    /**
     * Carries the WeChat payment bean on success and null on failure, so observers must handle
     * null.
     */
    public MutableLiveData<WeCharPayResultBean> mWeChat = new MutableLiveData<>();
    public MutableLiveData<Boolean> mWeChatResult = new MutableLiveData<>();
    /**
     * Written by both braintreePay and braintreeCheck; a posted value does not say which of the
     * two requests produced it.
     */
    public MutableLiveData<Boolean> mBraintreePay = new MutableLiveData<>();
    /**
     * Assigned only when weChatPay succeeds. A failed request leaves it unchanged, so it can still
     * hold an earlier order's id.
     */
    public String mOrderId = "";
    /**
     * Sent as the deviceData parameter of braintreePay; stays an empty string unless a caller
     * assigns it before that call.
     */
    public String deviceData = "";

    public void aliPay(String orderId, FragmentManager fragmentManager) {
        HttpUtil.getInstance()
            .subscribe(CloudWrapper.obtaiCloudService().aliPay(orderId))
            .showViewLoading()
            .Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
                @Override
                protected void _onError(NetWorkException e) {
                    // Posting an empty string lets an observer of mAliPay react to the failure, in
                    // addition to the toast shown below.
                    mAliPay.postValue("");
                    CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                }

                @Override
                protected void _onNext(String s) {
                    ABLogUtil.LOGI(TAG, s, false);
                    mAliPay.postValue(s);
                }
            });
    }

    public void aliPayResult(String orderId, FragmentManager fragmentManager) {
        HttpUtil.getInstance()
            .subscribe(CloudWrapper.obtaiCloudService().aliPayResult(orderId))
            .showViewLoading()
            .Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
                @Override
                protected void _onError(NetWorkException e) {
                    // No toast here, unlike aliPay; the false value is the only report of the
                    // failure.
                    mAliPayResult.postValue(false);
                }

                @Override
                protected void _onNext(String s) {
                    mAliPayResult.postValue(true);
                }
            });
    }

    public void weChatPay(String orderId, FragmentManager fragmentManager) {
        HttpUtil.getInstance()
            .subscribe(CloudWrapper.obtaiCloudService().weChatPay(orderId))
            .showViewLoading()
            .Execute(new LoadingHttpResultCallback<WeCharPayResultBean>(fragmentManager) {
                @Override
                protected void _onError(NetWorkException e) {
                    // The error text also goes to the base class's exception LiveData, besides
                    // clearing mWeChat with null and showing a toast.
                    getException().postValue(e.getMessage());
                    mWeChat.postValue(null);
                    CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                }

                @Override
                protected void _onNext(WeCharPayResultBean weCharPayResultBean) {
                    // orderId is captured from the method argument, so mOrderId names the order
                    // whose payment bean is posted on the next line.
                    mOrderId = orderId;
                    mWeChat.postValue(weCharPayResultBean);
                }
            });
    }

    public void weChatPayResult(String orderId, FragmentManager fragmentManager) {
        HttpUtil.getInstance()
            .subscribe(CloudWrapper.obtaiCloudService().weChatPayResult(orderId))
            .showViewLoading()
            .Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
                @Override
                protected void _onError(NetWorkException e) {
                    // The message goes to the base class's exception holder; unlike weChatPay, no
                    // toast is shown.
                    getException().postValue(e.getMessage());
                    mWeChatResult.postValue(false);
                }

                @Override
                protected void _onNext(String s) {
                    mWeChatResult.postValue(true);
                }
            });
    }

    public void braintreePay(String orderId, String nonce, String channel, FragmentManager fragmentManager) {
        // The request body is built from four named parameters. If deviceData was never assigned,
        // the body carries deviceData as an empty string.
        HttpUtil.getInstance()
            .subscribe(CloudWrapper.obtaiCloudService().braintreePay(
                ABParametersUtil.getInstance()
                    .addParameters("orderId", orderId)
                    .addParameters("nonce", nonce)
                    .addParameters("channel", channel)
                    .addParameters("deviceData", deviceData)
                    .build()))
            .showViewLoading()
            .Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
                @Override
                protected void _onError(NetWorkException e) {
                    mBraintreePay.postValue(false);
                    // Shows the plain toast with only the exception message, not the server-error
                    // form with the code that the Alipay and WeChat calls use.
                    CustomToast.showToast(e.getMessage());
                }

                @Override
                protected void _onNext(String s) {
                    mBraintreePay.postValue(true);
                }
            });
    }

    public void braintreeCheck(String orderId, FragmentManager fragmentManager) {
        HttpUtil.getInstance()
            .subscribe(CloudWrapper.obtaiCloudService().braintreeCheck(orderId))
            .showViewLoading()
            .Execute(new LoadingHttpResultCallback<String>(fragmentManager) {
                @Override
                protected void _onError(NetWorkException e) {
                    // Posts to the same holder braintreePay uses, so a failed check after a
                    // successful payment overwrites true with false.
                    mBraintreePay.postValue(false);
                    CustomToast.showToast(e.getMessage());
                }

                @Override
                protected void _onNext(String s) {
                    mBraintreePay.postValue(true);
                }
            });
    }
}
