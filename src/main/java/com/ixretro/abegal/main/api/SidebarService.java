/*
 * Retrofit declarations for the sidebar and the VIP device plans: list, bind, unbind and purchase
 * history. Except for the device list, replies are read as raw Strings, so the caller parses the
 * payload. Each call returns a lazy RxJava Observable of an HttpResult.
 */
package com.ixretro.abegal.main.api;

import com.ixretro.database.data.main.DeviceResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SidebarService {
    @GET("assignments")
    Observable<HttpResult<DeviceResultBean>> obtainDeviceList();

    /**
     * Same path as DeviceService.obtainSidebarInfo, but the payload is left as a String instead of
     * a SidebarInfo.
     */
    @GET("home/sidebar")
    Observable<HttpResult<String>> obtainSidebarInfo();

    /**
     * The auid path value picks the device whose plan is returned.
     */
    @GET("vip/devicePackage/{auid}")
    Observable<HttpResult<String>> obtainDeviceManageServe(@Path("auid") String auid);

    @GET("vip/devices")
    Observable<HttpResult<String>> obtainAllVipServe();

    /**
     * Binds by two path values, so both must be set or the URL cannot be built.
     */
    @PUT("vip/bind/{auid}/{setId}")
    Observable<HttpResult<String>> putBindDevice(@Path("auid") String auid, @Path("setId") String setId);

    /**
     * Only the setId is sent, with no auid.
     */
    @DELETE("vip/unbind/{setId}")
    Observable<HttpResult<String>> unbindDevice(@Path("setId") String setId);

    /**
     * The page key here is pageNumber, not page as in the other services, and the dates are
     * strings.
     */
    @GET("vip/purchaseRecord")
    Observable<HttpResult<String>> obtainPurchaseRecord(@Query("pageNumber") int pageNumber,@Query("pageSize") int pageSize,
                                                                             @Query("startDate") String startDate, @Query("endDate") String endDate);
}
