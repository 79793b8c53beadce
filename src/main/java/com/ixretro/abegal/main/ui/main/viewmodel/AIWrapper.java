package com.ixretro.abegal.main.ui.main.viewmodel;

import com.ixretro.abegal.main.api.AIService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

import java.util.ArrayList;

import okhttp3.a0;

public class AIWrapper extends RetrofitWrapper {
    public AIWrapper(String baseUrl) {
        super(baseUrl);
    }

    public AIWrapper(String baseUrl, ArrayList<a0> interceptors) {
        super(baseUrl, interceptors);
    }

    public static AIService obtainAIService() {
        return RetrofitWrapper.getInstance("https://cloud.vendor.example/sitewhere/tenant/api/", AppConfig.INSTANCE.obtainDefaultInterceptor()).create(AIService.class);
    }
}
