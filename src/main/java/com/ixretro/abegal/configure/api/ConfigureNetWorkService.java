/*
 * Declares, as a Retrofit interface, the HTTP endpoints for a network check, binding codes and
 * assignments, device command lists, and address storage. Each method maps one verb and relative
 * path to an RxJava Observable that wraps the server reply in HttpResult. Callers build each
 * RequestBody themselves.
 */
package com.ixretro.abegal.configure.api;

import com.ixretro.abegal.configure.ui.fragment.bean.BindCodeBean;
import com.ixretro.database.data.address.InsertAddressResultBean;
import com.ixretro.database.data.configure.ABCheckNetWorkBean;
import com.ixretro.database.data.result.ABCommandResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit supplies the implementation. Through the RxJava adapter, a request is sent when the
 * Observable is subscribed, not when the method is called. configureComplete fills its
 * {assignmentId} segment from its argument, URL-encoded.
 */
public interface ConfigureNetWorkService {

    /**
     * 检查网络
     *
     * @return
     */
    @PUT("network/check")
    Observable<HttpResult<ABCheckNetWorkBean>> checkNetWork();

    /**
     * 获取绑定验证码
     *
     * @param json
     * @return
     */
    @POST("assignments/bind_code")

    Observable<HttpResult<BindCodeBean>> obtainBindCode(@Body RequestBody json);

    /**
     * 绑定设备
     *
     * @return
     */
    @POST("assignments")
    Observable<HttpResult<String>> bindingDevice(@Body RequestBody json);

    /**
     * 获取设备指令列表
     *
     * @param deviceTypeToken 设备 TypeToken
     * @return
     */
    @GET("commands")
    Observable<HttpResult<ABCommandResultBean>> obtainDeviceCommandList(@Query("deviceTypeToken") String deviceTypeToken);

    /**
     * 配网完成
     *
     * @return
     */
    @PUT("assignments/{assignmentId}")
    Observable<HttpResult<String>> configureComplete(@Path("assignmentId") String assignmentId, @Body RequestBody json);

    /**
     * 地址入库
     *
     * @return
     */
    @PUT("appuser/login/addaddr")
    Observable<HttpResult<InsertAddressResultBean>> addAddress(@Body RequestBody json);
}
