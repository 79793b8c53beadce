/*
 * Runs the cloud-storage purchase flows for three payment channels: Alipay, WeChat and Braintree.
 * Each method sends one request through HttpUtil, with an HttpObserver built from the caller's
 * FragmentManager, and turns the outcome into a value posted to one of the public LiveData fields
 * that the UI observes. Alipay and WeChat each have a start call and a separate result check.
 * Braintree has a pay call and a check call that share one result field. weChatPay records the
 * order ID only on success, and braintreePay reads the public deviceData field, so callers set
 * that field before paying.
 */
package com.ixretro.abegal.cloud.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.ixretro.abegal.cloud.CloudWrapper;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.common.http.HttpObserver;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.pay.WeCharPayResultBean;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

/**
 * @Description {云存服务购买}
 **/
public class CloudPayViewModel extends LibViewModel {
    private static final String TAG = "CloudPayViewModel";
    /**
     * Receives the string returned by the Alipay order request, or an empty string after a
     * failure, so observers treat an empty value as failure.
     */
    public MutableLiveData<String> mAliPay;//支付宝
    /**
     * Posts true whenever the result call completes without a network error and false otherwise;
     * the response body is never inspected.
     */
    public MutableLiveData<Boolean> mAliPayResult;//支付宝支付结果

    /**
     * Holds the WeChat payment response, or null after a failed request.
     */
    public MutableLiveData<WeCharPayResultBean> mWeChat;//微信
    public MutableLiveData<Boolean> mWeChatResult;//微信校验

    /**
     * Written by both braintreeCheck and braintreePay, so an observer cannot tell which of the two
     * calls posted a given true or false.
     */
    public MutableLiveData<Boolean> mBraintreePay;//Braintree
    /**
     * Written only by a successful weChatPay.
     */
    public String mOrderId = "";//订单ID
    /**
     * Sent as the deviceData parameter by braintreePay. It is separate from the device_data
     * argument, which is sent as channel.
     */
    public String deviceData = "";

    public CloudPayViewModel(@NonNull Application application) {
        super(application);

        mAliPay = new MutableLiveData<>();
        mAliPayResult = new MutableLiveData<>();
        mWeChat = new MutableLiveData<>();
        mWeChatResult = new MutableLiveData<>();
        mBraintreePay = new MutableLiveData<>();
    }

    /**
     * 支付宝支付
     */
    public void aliPay(String orderId, FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().aliPay(orderId))
                .showViewLoading()
                .Execute(new HttpObserver<String>(fragmentManager) {

                    @Override
                    protected void _onError(NetWorkException e) {
                        // Posting an empty string rather than nothing lets observers of mAliPay
                        // react to the failure, in addition to the toast carrying the server error
                        // code and message.
                        mAliPay.postValue("");
                        CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                    }

                    @Override
                    protected void _onNext(String s) {
                        // Logs the raw response before it is published.
                        ABLogUtil.LOGI(TAG, s, false);
                        mAliPay.postValue(s);
                    }
                });
    }

    /**
     * 支付宝支付结果
     */
    public void aliPayResult(String orderId, FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().aliPayResult(orderId))
                .showViewLoading()
                .Execute(new HttpObserver<String>(fragmentManager) {
                    @Override
                    protected void _onError(NetWorkException e) {
                        // Failure posts false and shows no toast, unlike aliPay.
                        mAliPayResult.postValue(false);
                    }

                    @Override
                    protected void _onNext(String aBoolean) {
                        // Any successful response counts as paid; the string parameter is ignored
                        // despite its name.
                        mAliPayResult.postValue(true);
                    }
                });
    }

    /**
     * Braintree 支付校验
     */
    public void braintreeCheck(String orderId, FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().braintreeCheck(orderId))
                .showViewLoading()
                .Execute(new HttpObserver<String>(fragmentManager) {
                    @Override
                    protected void _onError(NetWorkException e) {
                        mBraintreePay.postValue(false);
                        // Only the message is shown here, not the error code that aliPay passes to
                        // showServerError.
                        CustomToast.showToast(e.getMessage());
                    }

                    @Override
                    protected void _onNext(String aBoolean) {
                        mBraintreePay.postValue(true);
                    }
                });
    }

    /**
     * braintree付款
     *
     * @param orderId         订单ID
     * @param payment_methodv 支付 nonce
     * @param device_data     支付渠道
     * @param fragmentManager
     */
    public void braintreePay(String orderId, String payment_methodv,
                             String device_data, FragmentManager fragmentManager) {
        // The body carries four named parameters: the order ID, the payment nonce, the device_data
        // argument under "channel", and the deviceData field under "deviceData".
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().braintreePay(ABParametersUtil.getInstance()
                .addParameters("orderId", orderId)
                .addParameters("nonce", payment_methodv)
                .addParameters("channel", device_data)
                .addParameters("deviceData", deviceData)
                .build()))
                .showViewLoading()
                .Execute(new HttpObserver<String>(fragmentManager) {
                    @Override
                    protected void _onError(NetWorkException e) {
                        mBraintreePay.postValue(false);
                        CustomToast.showToast(e.getMessage());
                    }

                    @Override
                    protected void _onNext(String aBoolean) {
                        mBraintreePay.postValue(true);
                    }
                });
    }

    /**
     * 微信支付
     *
     * @param orderId         订单ID
     * @param fragmentManager
     */
    public void weChatPay(String orderId, FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().weChatPay(orderId))
                .showViewLoading()
                .Execute(new HttpObserver<WeCharPayResultBean>(fragmentManager) {
                    @Override
                    protected void _onError(NetWorkException e) {
                        // The message also goes to the base class's exception LiveData, so generic
                        // error observers see it as well as the WeChat-specific null.
                        getException().postValue(e.getMessage());
                        mWeChat.postValue(null);
                        CustomToast.showServerError(e.getErrorCode(), e.getMessage());
                    }

                    @Override
                    protected void _onNext(WeCharPayResultBean weCharPayResultBean) {
                        // The order ID is stored only after the server accepts the request; a
                        // failure keeps whatever ID was stored before.
                        mOrderId = orderId;
                        mWeChat.postValue(weCharPayResultBean);
                    }
                });
    }

    /**
     * 微信支付结果
     *
     * @param orderId         订单ID
     * @param fragmentManager
     */
    public void weChatPayResult(String orderId, FragmentManager fragmentManager) {
        HttpUtil.getInstance().subscribe(CloudWrapper.obtaiCloudService().weChatPayResult(orderId))
                .showViewLoading()
                .Execute(new HttpObserver<String>(fragmentManager) {
                    @Override
                    protected void _onError(NetWorkException e) {
                        // As in weChatPay, the message is forwarded to getException, but no toast
                        // is shown here.
                        getException().postValue(e.getMessage());
                        mWeChatResult.postValue(false);
                    }

                    @Override
                    protected void _onNext(String weCharPayResultBean) {
                        mWeChatResult.postValue(true);
                    }
                });
    }
}
