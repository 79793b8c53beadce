/*
 * Builds the Retrofit-backed CloudService used by the cloud module. obtaiCloudService gets a
 * RetrofitWrapper for AppConfig.CLOUD_URL, carrying the app's default interceptors, and asks it to
 * create the service interface.
 */
package com.ixretro.abegal.cloud;

import com.ixretro.abegal.cloud.api.CloudService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

import java.util.ArrayList;

import okhttp3.Interceptor;

public class CloudWrapper extends RetrofitWrapper {

    /**
     * @param baseUrl 请求地址
     */
    public CloudWrapper(String baseUrl) {
        super(baseUrl);
    }

    public CloudWrapper(String baseUrl, ArrayList<Interceptor> interceptors) {
        super(baseUrl, interceptors);
    }

    public static CloudService obtaiCloudService(){
        // The default interceptor list comes from AppConfig, so cloud calls share whatever request
        // handling it supplies.
        ArrayList<Interceptor> mInterceptors = AppConfig.INSTANCE.obtainDefaultInterceptor();
        return  RetrofitWrapper.getInstance(AppConfig.CLOUD_URL, mInterceptors)
                .create(CloudService.class);
    }
}
