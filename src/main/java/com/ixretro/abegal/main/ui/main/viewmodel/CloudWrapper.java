package com.ixretro.abegal.main.ui.main.viewmodel;

import com.ixretro.abegal.main.api.CloudService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

import java.util.ArrayList;

import okhttp3.a0;

public class CloudWrapper extends RetrofitWrapper {


    public CloudWrapper(String baseUrl) {
        super(baseUrl);
    }

    public CloudWrapper(String baseUrl, ArrayList<a0> interceptor) {
        super(baseUrl, interceptor);
    }

    public static CloudService obtaiCloudService(){
        return getInstance("https://cloud.vendor.example/sitewhere/tenant/api/",AppConfig.INSTANCE.obtainDefaultInterceptor())
            .create(CloudService.class);
    }
}
