/*
 * Drives a two-step card payment through the device service. obtainBraintreeToken fetches a client
 * token and an order id, keeps the id in orderId and publishes the token through mBraintreeToken.
 * braintreePay then sends that orderId with a nonce, channel and deviceData, and reports success
 * by posting 0 to the base class's success LiveData. The token request must finish first, or
 * orderId is still the empty string it starts as. Both requests run with notLoading().
 */
package com.ixretro.abegal.main.ui.about.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;

import com.ixretro.abegal.main.MainNetWorkWrapper;
import com.ixretro.abegal.utils.ABParametersUtil;
import com.ixretro.common.callback.HttpResultCallback;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.network.exception.NetWorkException;
import com.ixretro.network.http.HttpUtil;

public class AboutViewModel extends LibViewModel {


    /**
     * postValue is used because the network callback may deliver off the main thread; observers
     * see the most recent token.
     */
    public MediatorLiveData<String> mBraintreeToken = new MediatorLiveData<>();
    public String orderId = "";
    /**
     * Sent unchanged with braintreePay, so the caller has to assign it before paying; it stays
     * empty otherwise.
     */
    public String deviceData = "";//设备客户端数据

    public AboutViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Response body for both requests; only the token and orderId are read from it.
     */
    public class BraintreeResultBean {
        private String orderId;
        private String token;

        public String getOrderId() {
            return orderId;
        }

        public String getToken() {
            return token;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }


    /**
     * The request fields are collected with the ABParametersUtil builder. On failure only the
     * error message is toasted and nothing is posted to success, so observers get no result at
     * all.
     */
    public void braintreePay(String nonce,String channel) {

        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainDeviceService()
                .braintreePay(ABParametersUtil.getInstance().addParameters("orderId", orderId)
                        .addParameters("nonce", nonce)
                        .addParameters("channel", channel)
                        .addParameters("deviceData", deviceData)
                        .build())).notLoading().Execute(new HttpResultCallback<BraintreeResultBean>() {
            @Override
            protected void _onNext(BraintreeResultBean braintreeResultBean) {
                getSuccess().postValue(0);
            }

            @Override
            protected void _onError(NetWorkException e) {
                CustomToast.showToast(e.getMessage());
            }
        });
    }


    public void obtainBraintreeToken() {

        HttpUtil.getInstance().subscribe(MainNetWorkWrapper.obtainDeviceService()
                .obtainBraintreeToken("DEVICE_ID_PLACEHOLDER","SECRET_PLACEHOLDER")).notLoading().Execute(new HttpResultCallback<BraintreeResultBean>() {
            @Override
            protected void _onNext(BraintreeResultBean braintreeResultBean) {
                // orderId is overwritten on every successful token fetch, so braintreePay always
                // sends the id from the latest token. A failed fetch leaves the previous value in
                // place.
                orderId = braintreeResultBean.getOrderId();
                mBraintreeToken.postValue(braintreeResultBean.getToken());
            }

            @Override
            protected void _onError(NetWorkException e) {
            }
        });

    }

}
