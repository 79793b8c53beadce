package com.ixretro.abegal.cloud;

import com.ixretro.abegal.cloud.api.CloudService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

import java.util.ArrayList;

import okhttp3.a0;

public class CloudWrapper extends RetrofitWrapper {

    /**
     * @param baseUrl 请求地址
     */
    public CloudWrapper(String baseUrl) {
        super(baseUrl);
    }

    public CloudWrapper(String baseUrl, ArrayList<a0> interceptors) {
        super(baseUrl, interceptors);
    }

    public static CloudService obtaiCloudService(){
        ArrayList<a0> mInterceptors = AppConfig.INSTANCE.obtainDefaultInterceptor();
        return  RetrofitWrapper.getInstance("https://cloud.vendor.example/sitewhere/tenant/api/", mInterceptors)
                .create(CloudService.class);
    }
}
