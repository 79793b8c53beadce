/*
 * Builds the CloudService API against the configured cloud base URL with the app's default
 * interceptors; both constructors only pass their arguments on to RetrofitWrapper.
 */
package com.ixretro.abegal.main.ui.main.viewmodel;

import com.ixretro.abegal.main.api.CloudService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

import java.util.ArrayList;

import okhttp3.Interceptor;

public class CloudWrapper extends RetrofitWrapper {


    public CloudWrapper(String baseUrl) {
        super(baseUrl);
    }

    public CloudWrapper(String baseUrl, ArrayList<Interceptor> interceptor) {
        super(baseUrl, interceptor);
    }

    /**
     * Calls create each time, on the instance returned by the inherited static getInstance.
     */
    public static CloudService obtaiCloudService(){
        return getInstance(AppConfig.CLOUD_URL,AppConfig.INSTANCE.obtainDefaultInterceptor())
            .create(CloudService.class);
    }
}
