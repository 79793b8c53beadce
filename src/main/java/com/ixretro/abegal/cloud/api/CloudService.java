/*
 * Declares the cloud-service REST endpoints as a Retrofit interface, so callers never build HTTP
 * requests themselves: Retrofit generates an implementation whose methods each return an RxJava
 * Observable of HttpResult wrapping the parsed body. Each relative path is resolved against the
 * base URL of the Retrofit instance that creates the implementation. With the RxJava call adapter,
 * the request is sent when the Observable is subscribed, not when the method is called. Path
 * arguments replace the braces in the URL, Query and QueryMap arguments become query parameters,
 * Field arguments form a url-encoded body, and Body sends the given RequestBody unchanged.
 */
package com.ixretro.abegal.cloud.api;

import com.ixretro.abegal.cloud.data.ManageServiceBean;
import com.ixretro.abegal.cloud.data.MessageTimeStatusBean;
import com.ixretro.database.data.cloud.BuyPackageBean;
import com.ixretro.database.data.cloud.CloudDeveiceBean;
import com.ixretro.database.data.cloud.CloudDeveiceResultBean;
import com.ixretro.database.data.cloud.CloudOSSAuthBean;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.database.data.cloud.CloudVideoResultBean;
import com.ixretro.database.data.cloud.CloudVipDeviceBean;
import com.ixretro.database.data.main.DeviceResultBean;
import com.ixretro.database.data.message.MessageListResultBean;
import com.ixretro.database.data.pay.WeCharPayResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The methods share no state. With the RxJava adapter, each subscription to a returned Observable
 * sends a new request, so subscribing twice repeats the call.
 */
public interface CloudService {

    /**
     * Reads a list of CloudDeveiceBean from pay/set and sends no parameters.
     */
    @GET("pay/set")
    Observable<HttpResult<List<CloudDeveiceBean>>> obtainCloudDevice();

    /**
     * Takes no arguments and returns a list of CloudOSSAuthBean entries from cloud/credential.
     */
    @GET("cloud/credential")
    Observable<HttpResult<List<CloudOSSAuthBean>>> credential();

    /**
     * Uses the same path as obtainCloudVideo but sends only the deviceToken query parameter. A
     * null token drops the parameter, because Retrofit omits null Query values.
     */
    @GET("cloud/video")
    Observable<HttpResult<CloudVideoResultBean>> obtainVideos(@Query("deviceToken") String token);

    /**
     * Requests the assignments result with no filter parameters.
     */
    @GET("assignments")
    Observable<HttpResult<DeviceResultBean>> obtainDeviceList();

    /**
     * The auid is encoded into the URL as a path segment. A null value is rejected by Retrofit
     * instead of sending a request.
     */
    @GET("vip/devicePackage/{auid}")
    Observable<HttpResult<List<ManageServiceBean>>> obtainDeviceManageServe(@Path("auid") String auid);

    //获取所有vip服务列表
    @GET("vip/devices")
    Observable<HttpResult<List<CloudVipDeviceBean>>> obtainAllVipServe();

    //解绑设备
    @DELETE("vip/unbind/{setId}")
    Observable<HttpResult<String>> unbindDevice(@Path("setId") String setId);

    //绑定设备
    @PUT("vip/bind/{auid}/{setId}")
    Observable<HttpResult<String>> putBindDevice(@Path("auid") String auid, @Path("setId") String setId);

    //获取购买记录
    @GET("vip/purchaseRecord")
    Observable<HttpResult<List<BuyPackageBean>>> obtainPurchaseRecord();

    //获取总的云服务购买情况
    @GET("pay/records")
    Observable<HttpResult<CloudDeveiceResultBean>> obtainCloudRecoder();

    //获取消息列表
    @GET("assignments/alerts")
    Observable<HttpResult<MessageListResultBean>> obtainCloudMessageList(@Query("source") String source,
                                                                @Query("startDate") long startDate,
                                                                @Query("endDate") long endDate,
                                                                @Query("page") int page,
                                                                @Query("pageSize") int pageSize,
                                                                @Query("mode") String mode,
                                                                @Query("messageType") String messageType,
                                                                @Query("deviceAssignmentId") String deviceAssignmentId,
                                                                @Query("includeCVideo") String includeCVideo);

    /**
     * Each map entry becomes one query parameter, so the caller chooses which filters are sent.
     * Retrofit rejects null keys or values, and the reply is a list of strings.
     */
    @GET("assignments/count/alerts")
    Observable<HttpResult<List<String>>> obtainMessageIndex(@QueryMap Map<String, String> map);

    //删除消息
    @DELETE("assignments/alerts/{eventIds}")
    Observable<HttpResult<String>> deleteMessage(@Path("eventIds") String ids);

    //标记消息
    @PUT("assignments/alerts/{eventIds}")
    Observable<HttpResult<String>> updateMessageStatus(@Path("eventIds") String ids);

    //清理消息
    @DELETE("assignments/alerts/all")
    Observable<HttpResult<String>> clearMessage(@Query("source") String source);

    /**
     * Shares the cloud/video path with obtainVideos but takes every query parameter from the map,
     * so callers can send parameters other than deviceToken.
     */
    @GET("cloud/video")
    Observable<HttpResult<CloudVideoResultBean>> obtainCloudVideo(@QueryMap Map<String, String> map);

    /**
     * Returns a single CloudVideoBean selected by the streamId placed as the last path segment.
     */
    @GET("cloud/video/{streamId}")
    Observable<HttpResult<CloudVideoBean>> obtainCloudVideoInfo(@Path("streamId") String streamId);

    //微信支付
    @GET("pay/wxpay/{orderId}")
    Observable<HttpResult<WeCharPayResultBean>> weChatPay(@Path("orderId") String orderId);

    //微信支付结果返回
    @POST("pay/wxResult")
    @FormUrlEncoded
    Observable<HttpResult<String>> weChatPayResult(@Field("outTradeNo") String outTradeNo);


    //支付宝支付
    @GET("pay/alipay/{orderId}")
    Observable<HttpResult<String>> aliPay(@Path("orderId") String orderId);

    //支付宝支付结果返回
    @POST("pay/aliResult")
    @FormUrlEncoded
    Observable<HttpResult<String>> aliPayResult(@Field("payOrderResult") String payOrderResult);

    /**
     * Sends auid as a query parameter and returns a MessageTimeStatusBean holding a productIds
     * string and an int reminder.
     */
    @GET("pay/reminder")
    Observable<HttpResult<MessageTimeStatusBean>> obtainTimeStatus(@Query("auid") String auid);

    //全球支付pay
    @POST("pay/bt")
    Observable<HttpResult<String>> braintreePay(@Body RequestBody body);

    //全球支付check
    @POST("pay/bt/check")
    @FormUrlEncoded
    Observable<HttpResult<String>> braintreeCheck(@Field("orderId") String orderId);

    //线上删除event
    @DELETE("alarm/delete/{eventId}")
    Observable<HttpResult<String>> alarmDeleteEvent(@Path("eventId") String eventId);
}
