/*
 * Retrofit declarations for sharing a device with other accounts: listing members, issuing a QR
 * code, renaming a member, binding and unbinding, and creating a share. Device tokens and bind ids
 * go in URL paths, and edits travel as JSON bodies the caller builds. Each call is a lazy RxJava
 * Observable of an HttpResult.
 */
package com.ixretro.abegal.main.api;

import com.ixretro.database.data.main.ShareQRCodeBean;
import com.ixretro.database.data.main.ShareResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ShareService {

    /**
     * Lists the members of one device's share by its token.
     */
    @GET("assignments/shares/{deviceToken}")
    Observable<HttpResult<ShareResultBean>> obtainShareList(@Path("deviceToken") String deviceToken);

    /**
     * POST with no body; the device token in the path is the only input.
     */
    @POST("assignments/share/{deviceToken}/qr")
    Observable<HttpResult<ShareQRCodeBean>> getShareQRCode(@Path("deviceToken") String deviceToken);

    /**
     * Keyed by bindId, not device token, with the new remark in the JSON body.
     */
    @PUT("assignments/share/bind/{bindId}/remark")
    Observable<HttpResult<String>> changeMemberRemark(@Path("bindId") String bindId, @Body RequestBody data);

    //        绑定分享设备
    @POST("assignments/share/bind")
    Observable<HttpResult<String>> bindShareDevice(@Body RequestBody data);

    /**
     * CloudService.unBindingShareDevice sends the same DELETE to the same path.
     */
    @DELETE("assignments/share/bind/{deviceToken}")
    Observable<HttpResult<String>> unbindShareDevice(@Path("deviceToken") String deviceToken);

    /**
     * Two path values; both are URL-encoded separately, so assignmentIds stays one path segment.
     */
    @DELETE("assignments/share/cancel/{deviceToken}/{assignmentIds}")
    Observable<HttpResult<String>> unbindMutilShareDevice(@Path("deviceToken") String deviceToken, @Path("assignmentIds") String assignmentIds);

    //     分享设备
    @POST("assignments/share")
    Observable<HttpResult<String>> createShare(@Body RequestBody data);

}
