/*
 * Retrofit declarations for the cloud side: plans and payment, alert messages, event summaries,
 * storage credentials, shared-device unbinding and device firmware checks. Every call returns an
 * RxJava Observable of an HttpResult, and nothing is sent until it is subscribed. Inputs reach the
 * server in four ways: URL path segments, query strings, form-encoded fields or a caller-built
 * RequestBody. The caller is responsible for the format of date strings and ids.
 */
package com.ixretro.abegal.main.api;

import com.ixretro.abegal.main.ui.main.viewmodel.MessageTimeStatusBean;
import com.ixretro.database.ai.AIPersonInfo;
import com.ixretro.database.data.cloud.CloudDeveiceBean;
import com.ixretro.database.data.cloud.CloudDeveiceResultBean;
import com.ixretro.database.data.cloud.CloudOSSAuthBean;
import com.ixretro.database.data.cloud.CloudOSSAuthBeanVTwo;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.database.data.date.DateEventItem;
import com.ixretro.database.data.message.MessageListResultBean;
import com.ixretro.database.data.pay.WeCharPayResultBean;
import com.ixretro.database.data.setting.ABOTAInfoBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CloudService {

    @GET("pay/set")
    Observable<HttpResult<List<CloudDeveiceBean>>> obtainCloudDevice();

    @GET("pay/records")
    Observable<HttpResult<CloudDeveiceResultBean>> obtainCloudRecoder();

    /**
     * Dates here are strings in the caller's format, unlike the message list below which takes
     * long values; offSet is sent as text too.
     */
    @GET("alarm/summary")
    Observable<HttpResult<List<DateEventItem>>> getTotalEventList(@Query("bindId") String bindId, @Query("startDate") String startDate,
                                                         @Query("endDate") String endDate, @Query("offSet") String offSet);

    @GET("assignments/alerts")
    Observable<HttpResult<MessageListResultBean>> obtainCloudMessageList(@Query("source") String source, @Query("startDate") long startDate,
                                                                @Query("endDate") long endDate, @Query("page") int page, @Query("pageSize") int pageSize,
                                                                @Query("mode") String mode, @Query("messageType") String messageType,
                                                                @Query("deviceAssignmentId") String deviceAssignmentId,
                                                                @Query("includeCVideo")String cVideo);

    /**
     * Free-form filters as a map; a null key or value makes Retrofit throw before the request is
     * built.
     */
    @GET("assignments/count/alerts")
    Observable<HttpResult<List<String>>> obtainMessageIndex(@QueryMap HashMap<String, String> items);

    @PUT("assignments/alerts/{eventIds}")
    Observable<HttpResult<String>> updateMessageStatus(@Path("eventIds") String eventId);

    /**
     * The same URL pattern as clearMessage; passing the literal all as eventIds would produce that
     * endpoint's path.
     */
    @DELETE("assignments/alerts/{eventIds}")
    Observable<HttpResult<String>> deleteMessage(@Path("eventIds") String eventIds);

    /**
     * Fixed all segment with only source as a query, so the call takes no ids.
     */
    @DELETE("assignments/alerts/all")
    Observable<HttpResult<String>> clearMessage(@Query("source") String source);

    /**
     * The query key is spelled lables and must match what the server reads.
     */
    @GET("alarm/search")
    Observable<HttpResult<MessageListResultBean>> obtainCloudList(@Query("page") int page, @Query("pageSize") int pageSize
            , @Query("bindId") String bindId, @Query("startDate") String startDate, @Query("endDate") String endDate
            , @Query("alarmType") String alarmType, @Query("lables") String lables);

    @GET("pay/wxpay/{orderId}")
    Observable<HttpResult<WeCharPayResultBean>> weChatPay(@Path("orderId") String orderId);

    /**
     * Form-encoded body where the caller's orderId is sent under the key outTradeNo.
     */
    @FormUrlEncoded
    @POST("pay/wxResult")
    Observable<HttpResult<String>> weChatPayResult(@Field("outTradeNo") String orderId);

    /**
     * Form-encoded check by orderId; the actual charge goes through braintreePay with a JSON body.
     */
    @FormUrlEncoded
    @POST("pay/bt/check")
    Observable<HttpResult<String>> braintreeCheck(@Field("orderId") String orderId);

    @POST("pay/bt")
    Observable<HttpResult<String>> braintreePay(@Body RequestBody paramsJson);

    /**
     * Unlike weChatPay, the result comes back as a plain String, not a bean.
     */
    @GET("pay/alipay/{orderId}")
    Observable<HttpResult<String>> aliPay(@Path("orderId") String orderId);

    /**
     * Posts the payment result string back as the single form field payOrderResult.
     */
    @FormUrlEncoded
    @POST("pay/aliResult")
    Observable<HttpResult<String>> aliPayResult(@Field("payOrderResult") String orderResult);

    /**
     * Version one returns a list of credential beans; credentialV2 returns a single object of a
     * different type, so the two are not interchangeable.
     */
    @GET("cloud/credential")
    Observable<HttpResult<List<CloudOSSAuthBean>>> credential();

    @GET("cloud/credential/v2")
    Observable<HttpResult<CloudOSSAuthBeanVTwo>> credentialV2();

    @GET("cloud/video/{streamId}")
    Observable<HttpResult<CloudVideoBean>> obtainCloudVideoInfo(@Path("streamId") String streamId);

    @HTTP(method = "DELETE", path = "assignments/share/bind/{deviceToken}", hasBody = false)
    Observable<HttpResult<String>> unBindingShareDevice(@Path("deviceToken") String deviceToken);

    @GET("pay/reminder")
    Observable<HttpResult<MessageTimeStatusBean>> obtainTimeStatus(@Query("auid") String auid);

    /**
     * Six query values, all strings; lang_code is the only snake-case key and must be sent exactly
     * like that.
     */
    @GET("ota/device")
    Observable<HttpResult<ABOTAInfoBean>> obtainOTAInfo(@Query("deviceToken") String deviceToken,
                                                 @Query("deviceTypeToken") String deviceTypeToken,
                                                 @Query("hardwareVer") String hardwareVer,
                                                 @Query("softwareVer") String softwareVer,
                                                 @Query("lang_code") String langCode,
                                                 @Query("appVersion") String appVersion);

    /**
     * The same endpoint and response type as AIService.obtainAIPersonInfo, declared again here.
     */
    @GET("ai/label/{labelIds}")
    Observable<HttpResult<AIPersonInfo>> obtainAIPersonInfo(@Path("labelIds") String labelIds);

}
