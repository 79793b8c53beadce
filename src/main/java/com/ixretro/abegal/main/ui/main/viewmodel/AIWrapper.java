/*
 * Retrofit wrapper for the AI endpoints: obtainAIService() creates an AIService proxy from the
 * RetrofitWrapper instance for the cloud base URL with the app's default interceptors; both
 * constructors only pass their arguments on.
 */
package com.ixretro.abegal.main.ui.main.viewmodel;

import com.ixretro.abegal.main.api.AIService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

import java.util.ArrayList;

import okhttp3.Interceptor;

public class AIWrapper extends RetrofitWrapper {
    public AIWrapper(String baseUrl) {
        super(baseUrl);
    }

    public AIWrapper(String baseUrl, ArrayList<Interceptor> interceptors) {
        super(baseUrl, interceptors);
    }

    public static AIService obtainAIService() {
        return RetrofitWrapper.getInstance(AppConfig.CLOUD_URL, AppConfig.INSTANCE.obtainDefaultInterceptor()).create(AIService.class);
    }
}
