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

import io.reactivex.l;

import okhttp3.g0;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeviceService {

    @GET("assignments")
    l<HttpResult<DeviceResultBean>> obtainDeviceList();

    @GET("home/sidebar")
    l<HttpResult<SidebarInfo>> obtainSidebarInfo();

    @GET("assignments/summary/alerts")
    l<HttpResult<MessageResult>> obtainMessageNum();

    @GET("commands")
    l<HttpResult<ABCommandResultBean>> obtainDeviceCommandList(@Query("deviceTypeToken") String deviceTypeToken);

//    订阅push的token给服务器
    @POST("appuser/login/sub")
    l<HttpResult<String>> subPushToken(@Body g0 subJSON);

//    订阅push的token给服务器
    @POST("push")
    l<HttpResult<LoginResultBean>> registerPushToken(@Body g0 subJSON);

    @POST("push")
    l<HttpResult<SubTokenBean>> fcmPushToken(@Body g0 subJSON);

    @GET("network/device/mqtt/host")
    l<HttpResult<ConfServerHostBean>> obtainConfHost();

        @FormUrlEncoded
    @POST("pay/bt/token")
    l<HttpResult<AboutViewModel.BraintreeResultBean>> obtainBraintreeToken(@Field("auid") String auid, @Field("products") String products);

    @POST("pay/bt")
    l<HttpResult<AboutViewModel.BraintreeResultBean>> braintreePay(@Body g0 subJSON);

}
