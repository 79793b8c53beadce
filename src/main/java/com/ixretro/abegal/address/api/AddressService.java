package com.ixretro.abegal.address.api;

import com.ixretro.database.data.address.ABAddressBean;
import com.ixretro.database.data.address.InsertAddressResultBean;
import com.ixretro.network.HttpResult;

import io.reactivex.l;

import java.util.List;

import okhttp3.g0;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AddressService {

    @GET("appuser/login/addrs")
    l<HttpResult<List<ABAddressBean>>> obtainAddressList();

    @PUT("appuser/login/addaddr")
    l<HttpResult<InsertAddressResultBean>> addAddress(@Body g0 body);

    @PUT("appuser/login/alteraddr")
    l<HttpResult<String>> alterAddress(@Body g0 body);

    @HTTP(method = "DELETE", path = "appuser/login/deladdr", hasBody = false)
    l<HttpResult<String>> deleteAddress(@Query("addrno") String addressid);
}
