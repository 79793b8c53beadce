package com.ixretro.abegal.main.api;

import com.ixretro.database.data.main.DeviceResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.l;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SidebarService {
    @GET("assignments")
    l<HttpResult<DeviceResultBean>> obtainDeviceList();

    @GET("home/sidebar")
    l<HttpResult<String>> obtainSidebarInfo();

    @GET("vip/devicePackage/{auid}")
    l<HttpResult<String>> obtainDeviceManageServe(@Path("auid") String auid);

    @GET("vip/devices")
    l<HttpResult<String>> obtainAllVipServe();

    @PUT("vip/bind/{auid}/{setId}")
    l<HttpResult<String>> putBindDevice(@Path("auid") String auid, @Path("setId") String setId);

    @DELETE("vip/unbind/{setId}")
    l<HttpResult<String>> unbindDevice(@Path("setId") String setId);

    @GET("vip/purchaseRecord")
    l<HttpResult<String>> obtainPurchaseRecord(@Query("pageNumber") int pageNumber,@Query("pageSize ") int pageSize,
                                                                             @Query("startDate") String startDate, @Query("endDate") String endDate);
}
