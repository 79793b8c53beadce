/*
 * Declares the Retrofit HTTP endpoints for device settings: a device type's configuration, the
 * assignment list, unbinding own or shared devices, renaming an assignment and OTA firmware
 * lookup. Each method returns an RxJava Observable of HttpResult, and its relative path resolves
 * against the base URL of the Retrofit instance that creates this interface.
 */
package com.ixretro.abegal.setting.api;

import com.ixretro.database.data.main.DeviceResultBean;
import com.ixretro.database.data.setting.ABOTAInfoBean;
import com.ixretro.database.data.setting.ABSettingBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SettingService {

    @GET("devicetypes/{deviceTypeToken}")
    Observable<HttpResult<ABSettingBean>> obtainSettingConfigure(@Path("deviceTypeToken") String deviceTypeToken);

    @GET("assignments")
    Observable<HttpResult<DeviceResultBean>> obtainDeviceList();

    @HTTP(method = "DELETE", path = "assignments/bind/{deviceToken}")
    Observable<HttpResult<String>> unBindingDevice(@Path("deviceToken") String deviceToken);

    /**
     * The body is sent as given, so the caller builds the RequestBody and picks its content and
     * media type.
     */
    @PUT("assignments/{assignmentId}")
    Observable<HttpResult<String>> updateDeviceName(@Path("assignmentId") String assignmentId, @Body RequestBody body);

    /**
     * Every argument becomes a query parameter whose key differs from the Java name; for example
     * deviceId is sent as deviceToken and lang as lang_code.
     */
    @GET("ota/device")
    Observable<HttpResult<ABOTAInfoBean>> obtainOTAInfo(@Query("deviceToken") String deviceId, @Query("deviceTypeToken") String deviceTypeId,
                                               @Query("hardwareVer") String hardwareVer, @Query("softwareVer") String softwareVer,
                                               @Query("lang_code") String lang, @Query("appVersion") String appVersion);


    @HTTP(method = "DELETE", path = "assignments/share/bind/{deviceToken}")
    Observable<HttpResult<String>> unBindingShareDevice(@Path("deviceToken") String deviceToken);
}
