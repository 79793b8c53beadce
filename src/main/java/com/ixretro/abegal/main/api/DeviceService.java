/*
 * Retrofit declarations used from the home screen: device list, sidebar and message counts,
 * per-type commands, push token registration, the MQTT host lookup and Braintree token and payment
 * calls. All return RxJava Observables of an HttpResult, and
 * MainNetWorkWrapper.obtainDeviceService builds this interface with the default interceptors on
 * HTTPS_URL.
 */
package com.ixretro.abegal.main.api;

import com.ixretro.abegal.main.ui.about.viewmodel.AboutViewModel;
import com.ixretro.database.data.login.LoginResultBean;
import com.ixretro.database.data.main.ConfServerHostBean;
import com.ixretro.database.data.main.DeviceResultBean;
import com.ixretro.database.data.main.MessageResult;
import com.ixretro.database.data.main.SidebarInfo;
import com.ixretro.database.data.push.SubTokenBean;
import com.ixretro.database.data.result.ABCommandResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceService {

    /**
     * SidebarService declares the same GET with the same response type.
     */
    @GET("assignments")
    Observable<HttpResult<DeviceResultBean>> obtainDeviceList();

    @GET("home/sidebar")
    Observable<HttpResult<SidebarInfo>> obtainSidebarInfo();

    @GET("assignments/summary/alerts")
    Observable<HttpResult<MessageResult>> obtainMessageNum();

    /**
     * Commands are fetched per device type token, so devices of one type share a single list.
     */
    @GET("commands")
    Observable<HttpResult<ABCommandResultBean>> obtainDeviceCommandList(@Query("deviceTypeToken") String deviceTypeToken);

//    订阅push的token给服务器
    @POST("appuser/login/sub")
    Observable<HttpResult<String>> subPushToken(@Body RequestBody subJSON);

//    订阅push的token给服务器
    @POST("push")
    Observable<HttpResult<LoginResultBean>> registerPushToken(@Body RequestBody subJSON);

    /**
     * Posts to the same push path as registerPushToken but reads the envelope as a SubTokenBean,
     * so which method is called decides how the reply is parsed.
     */
    @POST("push")
    Observable<HttpResult<SubTokenBean>> fcmPushToken(@Body RequestBody subJSON);

    /**
     * Returns the MQTT host as a ConfServerHostBean and takes no parameters.
     */
    @GET("network/device/mqtt/host")
    Observable<HttpResult<ConfServerHostBean>> obtainConfHost();

        /**
         * Form-encoded auid and products; the response type is a class nested in AboutViewModel.
         */
        @FormUrlEncoded
    @POST("pay/bt/token")
    Observable<HttpResult<AboutViewModel.BraintreeResultBean>> obtainBraintreeToken(@Field("auid") String auid, @Field("products") String products);

    /**
     * Same path as CloudService.braintreePay, which reads the reply as a String rather than this
     * bean.
     */
    @POST("pay/bt")
    Observable<HttpResult<AboutViewModel.BraintreeResultBean>> braintreePay(@Body RequestBody subJSON);

}
