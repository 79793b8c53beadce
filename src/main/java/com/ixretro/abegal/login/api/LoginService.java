/*
 * Declares the Retrofit HTTP API for the login module. It covers password, one-click, visitor and
 * third-party logins, account binding, SMS and email verification codes, password set and change,
 * customer-service config and the device list. Each method maps to a relative endpoint path, and
 * its arguments go out either as a prebuilt RequestBody or as query parameters. Every call returns
 * an RxJava Observable that wraps the response in HttpResult, so the request runs only when a
 * caller subscribes.
 */
package com.ixretro.abegal.login.api;

import com.ixretro.database.data.login.CSConfigBean;
import com.ixretro.database.data.login.HFLoginBean;
import com.ixretro.database.data.login.LoginResultBean;
import com.ixretro.database.data.main.DeviceResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations and resolves each path
 * against the base URL given when the Retrofit instance is built. Callers serialize POST and PUT
 * bodies themselves into RequestBody. Login-style calls yield LoginResultBean, code and password
 * calls yield a plain String, and userLoginHF alone yields HFLoginBean from the apps/v1 path.
 * Query values such as mark, tag and time are sent exactly as passed. checkVerifyCode sends its
 * sign argument under the query key "code".
 */
public interface LoginService {

    /**
     * User Login
     */
    @POST("auth")
    Observable<HttpResult<LoginResultBean>> userLogin(@Body RequestBody body);

    /**
     * User registration
     */
    @POST("appuser")
    Observable<HttpResult<LoginResultBean>> userRegister(@Body RequestBody body);

    /**
     * Send SMS verification code
     */
    @GET("appuser/verify/mobile")
    Observable<HttpResult<String>> sendSMSCode(@Query("mobile") String mobile, @Query("mark") int mark,
                                               @Query("method") String method, @Query("tag") String tag,
                                               @Query("time") long time);

    /**
     * Verify verification code
     */
    @GET("app/verify/code")
    Observable<HttpResult<String>> checkVerifyCode(@Query("code") String sign);

    //Mailbox interface

    /**
     * Send email verification code
     */
    @GET("appuser/verify/email")
    Observable<HttpResult<String>> sendEmailCode(@Query("email") String email, @Query("mark") int mark);

    /**
     * Get CS configuration
     */
    @GET("app/cs_config")
    Observable<HttpResult<CSConfigBean>> getCSConfig(@Query("appPackage") String appPackage, @Query("appVersion") String appVersion,
                                                     @Query("platform") String platform, @Query("channel") String channel);

    // Device list
    @GET("assignments")
    Observable<HttpResult<DeviceResultBean>> obtainDeviceList();

    //Social platform authorized login
    /**
     * Wechat Login
     */
    @POST("appuser/login3/W")
    Observable<HttpResult<LoginResultBean>> weChatLogin(@Body RequestBody body);

    /**
     * twitter Login
     */
    @POST("appuser/login3/T")
    Observable<HttpResult<LoginResultBean>> twitterLogin(@Body RequestBody body);

    /**
     * facebook Login
     */
    @POST("appuser/login3/F")
    Observable<HttpResult<LoginResultBean>> faceBookLogin(@Body RequestBody body);

    /**
     * User Binding
     */
    @POST("appuser/login3/bind")
    Observable<HttpResult<LoginResultBean>> bindUserInfo(@Body RequestBody body);

    /**
     * One-click Login
     */
    @POST("auth/click")
    Observable<HttpResult<LoginResultBean>> userLoginOneKey(@Body RequestBody body);

    // tourist login
    @POST("appuser/visitor")
    Observable<HttpResult<LoginResultBean>> visitorLogin(@Body RequestBody body);

    // Set Login Password
    @PUT("app/pwd/set")
    Observable<HttpResult<String>> setPassword(@Body RequestBody body);

    // Modify Login Password
    @PUT("app/pwd/upd")
    Observable<HttpResult<String>> updatePassword(@Body RequestBody body);

    // HF User Login
    @POST("apps/v1/user/login")
    Observable<HttpResult<HFLoginBean>> userLoginHF(@Body RequestBody body);

}
