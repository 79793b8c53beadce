package com.ixretro.abegal.main.api;

import com.ixretro.database.data.login.HFLoginBean;
import com.ixretro.database.data.login.LoginResultBean;
import com.ixretro.database.data.main.SelfResultBean;
import com.ixretro.database.data.main.UpdataInfoBean;
import com.ixretro.database.data.pay.PlaceAnOrderResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.l;

import okhttp3.c0;
import okhttp3.g0;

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

    @GET("appuser/verify/mobile")
    l<HttpResult<String>> sendSMSCode(@Query("mobile") String mobile, @Query("mark") int mark,
    @Query("method") String method, @Query("tag") String tag, @Query("time") long time);

    @GET("appuser/verify/email")
    l<HttpResult<String>> sendEmailCode(@Query("email") String email);

    @FormUrlEncoded
    @POST("pay/order")
    l<HttpResult<PlaceAnOrderResultBean>> placeanOrder(@Field("auid") String auid, @Field("payChannel") String payChannel,
     @Field("products") String products, @Field("desc") String desc);

    @PUT("appuser/login/update")
    l<HttpResult<String>> updateName(@Body g0 infoJSON);

    @GET("appuser/logout")
    l<HttpResult<String>> loginOut();

    @PUT("appuser/login/alterpwd")
    l<HttpResult<String>> alterPassWord(@Body g0 infoJSON);

    @PUT("appuser/login/altavatar")
    l<HttpResult<String>> updateUserAvatar(@Body g0 infoJSON);

    @Multipart
    @POST("appuser/login/uplavatar")
    l<HttpResult<SelfResultBean>> uploadAvatar(@Part c0.b_2 file);

    @GET("auth")
    l<HttpResult<LoginResultBean>> refreshToken();

    @GET("ota/app/packages/{packageName}")
    l<HttpResult<UpdataInfoBean>> obtainUpdataInfo(@Path("packageName") String packageName,
     @Query("versionNum") int versionNum,
     @Query("platform") String platform,
     @Query("version") String version);

    @POST("apps/v1/user/login")
    l<HttpResult<HFLoginBean>> userLoginHF(@Body g0 loginJson);

    @POST("assignments/share/bind/{token}/qr")
    l<HttpResult<String>> bindShareDevice(@Path("token") String token);
}
