/*
 * Declares the Retrofit endpoints for alert messages and share binding; each call returns an
 * RxJava Observable of HttpResult, so no request goes out until it is subscribed.
 */
package com.ixretro.abegal.message.api;

import com.ixretro.database.data.message.MessageListResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 消息接口：事件消息与系统消息（分享邀请）
 */
public interface MessageService {

    /**
     * Each entry of the map becomes one query parameter of the request.
     */
    @GET("assignments/alerts")
    Observable<HttpResult<MessageListResultBean>> obtainMessageList(@QueryMap HashMap<String, String> items);

    @GET("assignments/count/alerts")
    Observable<HttpResult<List<String>>> obtainMessageIndex(@QueryMap HashMap<String, String> items);

    /**
     * The eventIds value is placed into the path as one segment; Retrofit percent-encodes
     * characters such as a slash.
     */
    @PUT("assignments/alerts/{eventIds}")
    Observable<HttpResult<String>> updateMessageStatus(@Path("eventIds") String eventIds);

    @DELETE("assignments/alerts/{eventIds}")
    Observable<HttpResult<String>> deleteMessage(@Path("eventIds") String eventIds);

    /**
     * The literal path segment all is matched separately from the eventIds delete above; source is
     * sent as a query parameter.
     */
    @DELETE("assignments/alerts/all")
    Observable<HttpResult<String>> clearMessage(@Query("source") String source);

    //        绑定分享设备
    @POST("assignments/share/bind")
    Observable<HttpResult<String>> bindShareDevice(@Body RequestBody data);
}
