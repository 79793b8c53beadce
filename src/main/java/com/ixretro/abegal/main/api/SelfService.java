/*
 * Retrofit declarations for the signed-in user: verification codes, orders, profile and password
 * changes, avatar upload, logout, token refresh, app updates, share binding and the HF login.
 * MainNetWorkWrapper builds this interface three ways: with default interceptors, with login
 * interceptors and no session token, or against HFBaseUrl with a caller's token. Every call is a
 * lazy RxJava Observable of an HttpResult.
 */
package com.ixretro.abegal.main.api;

import com.ixretro.database.data.login.HFLoginBean;
import com.ixretro.database.data.login.LoginResultBean;
import com.ixretro.database.data.main.SelfResultBean;
import com.ixretro.database.data.main.UpdataInfoBean;
import com.ixretro.database.data.pay.PlaceAnOrderResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SelfService {

    /**
     * Five query values; time is a long and mark an int, so both are always sent, while null
     * strings are left out.
     */
    @GET("appuser/verify/mobile")
    Observable<HttpResult<String>> sendSMSCode(@Query("mobile") String mobile, @Query("mark") int mark,
    @Query("method") String method, @Query("tag") String tag, @Query("time") long time);

    @GET("appuser/verify/email")
    Observable<HttpResult<String>> sendEmailCode(@Query("email") String email);

    /**
     * Form-encoded order; the result bean is what the payment calls in CloudService then use by
     * order id.
     */
    @FormUrlEncoded
    @POST("pay/order")
    Observable<HttpResult<PlaceAnOrderResultBean>> placeanOrder(@Field("auid") String auid, @Field("payChannel") String payChannel,
     @Field("products") String products, @Field("desc") String desc);

    /**
     * Like the other PUTs here, it takes a JSON body the caller builds.
     */
    @PUT("appuser/login/update")
    Observable<HttpResult<String>> updateName(@Body RequestBody infoJSON);

    @GET("appuser/logout")
    Observable<HttpResult<String>> loginOut();

    @PUT("appuser/login/alterpwd")
    Observable<HttpResult<String>> alterPassWord(@Body RequestBody infoJSON);

    @PUT("appuser/login/altavatar")
    Observable<HttpResult<String>> updateUserAvatar(@Body RequestBody infoJSON);

    /**
     * Multipart upload with one file part, returning a SelfResultBean; updateUserAvatar is a
     * separate JSON PUT.
     */
    @Multipart
    @POST("appuser/login/uplavatar")
    Observable<HttpResult<SelfResultBean>> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * A GET with no parameters, so the current credentials must come from the interceptors the
     * wrapper attached.
     */
    @GET("auth")
    Observable<HttpResult<LoginResultBean>> refreshToken();

    /**
     * The package name goes in the path; the numeric versionNum and the text version are both sent
     * as queries.
     */
    @GET("ota/app/packages/{packageName}")
    Observable<HttpResult<UpdataInfoBean>> obtainUpdataInfo(@Path("packageName") String packageName,
     @Query("versionNum") int versionNum,
     @Query("platform") String platform,
     @Query("version") String version);

    /**
     * The relative path is resolved against the wrapper's base URL; only obtainSelfServiceForHF
     * points it at HFBaseUrl.
     */
    @POST("apps/v1/user/login")
    Observable<HttpResult<HFLoginBean>> userLoginHF(@Body RequestBody loginJson);

    /**
     * Binds by token in the path; ShareService.bindShareDevice binds with a JSON body on a
     * different path.
     */
    @POST("assignments/share/bind/{token}/qr")
    Observable<HttpResult<String>> bindShareDevice(@Path("token") String token);
}
