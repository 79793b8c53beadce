package com.ixretro.abegal.main.api;

import com.ixretro.database.data.main.ShareQRCodeBean;
import com.ixretro.database.data.main.ShareResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.l;

import okhttp3.g0;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ShareService {

    @GET("assignments/shares/{deviceToken}")
    l<HttpResult<ShareResultBean>> obtainShareList(@Path("deviceToken") String deviceToken);

    @POST("assignments/share/{deviceToken}/qr")
    l<HttpResult<ShareQRCodeBean>> getShareQRCode(@Path("deviceToken") String deviceToken);

    @PUT("assignments/share/bind/{bindId}/remark")
    l<HttpResult<String>> changeMemberRemark(@Path("bindId") String bindId, @Body g0 data);

    //        绑定分享设备
    @POST("assignments/share/bind")
    l<HttpResult<String>> bindShareDevice(@Body g0 data);

    @DELETE("assignments/share/bind/{deviceToken}")
    l<HttpResult<String>> unbindShareDevice(@Path("deviceToken") String deviceToken);

    @DELETE("assignments/share/cancel/{deviceToken}/{assignmentIds}")
    l<HttpResult<String>> unbindMutilShareDevice(@Path("deviceToken") String deviceToken, @Path("assignmentIds") String assignmentIds);

    //     分享设备
    @POST("assignments/share")
    l<HttpResult<String>> createShare(@Body g0 data);

}
