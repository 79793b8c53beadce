/*
 * Retrofit interface for the signed-in user's saved addresses: list, add, alter and delete. Each
 * call returns an Observable of HttpResult, and its path is relative to the base URL the service
 * was created with.
 */
package com.ixretro.abegal.address.api;

import com.ixretro.database.data.address.ABAddressBean;
import com.ixretro.database.data.address.InsertAddressResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AddressService {

    @GET("appuser/login/addrs")
    Observable<HttpResult<List<ABAddressBean>>> obtainAddressList();

    @PUT("appuser/login/addaddr")
    Observable<HttpResult<InsertAddressResultBean>> addAddress(@Body RequestBody body);

    @PUT("appuser/login/alteraddr")
    Observable<HttpResult<String>> alterAddress(@Body RequestBody body);

    /**
     * Sends a DELETE with no body; the address number travels as the addrno query parameter.
     */
    @HTTP(method = "DELETE", path = "appuser/login/deladdr", hasBody = false)
    Observable<HttpResult<String>> deleteAddress(@Query("addrno") String addressid);
}
