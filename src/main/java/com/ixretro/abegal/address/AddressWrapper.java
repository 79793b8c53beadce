/*
 * Supplies the address API client: it builds a Retrofit instance through the parent wrapper from
 * the app's HTTPS base URL and default interceptor, then creates an AddressService proxy from it.
 */
package com.ixretro.abegal.address;

import com.ixretro.abegal.address.api.AddressService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

import java.util.ArrayList;

import okhttp3.Interceptor;

public class AddressWrapper extends RetrofitWrapper {

    public static AddressService obtainLoginService() {
        return getInstance(AppConfig.HTTPS_URL, AppConfig.INSTANCE.obtainDefaultInterceptor()).create(AddressService.class);
    }

    public AddressWrapper(String baseUrl, ArrayList<Interceptor> interceptors) {
        super(baseUrl, interceptors);
    }

    public AddressWrapper(String baseUrl) {
        super(baseUrl);
    }
}
