/*
 * Supplies the Retrofit LongVideoService used by the view model. obtainLongVideoService asks
 * RetrofitWrapper.getInstance for a wrapper on AppConfig.APP_URL with the default interceptors,
 * then creates the service interface from it. The constructors only forward their arguments to
 * RetrofitWrapper.
 */
package com.ixretro.abegal.main.ui.long_video.viewmodel;

import com.ixretro.abegal.main.api.LongVideoService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

import java.util.ArrayList;

import okhttp3.Interceptor;

public class LongVideoWrapper extends RetrofitWrapper {
    public LongVideoWrapper(String baseUrl) {
        super(baseUrl);
    }

    public LongVideoWrapper(String baseUrl, ArrayList<Interceptor> interceptors) {
        super(baseUrl, interceptors);
    }

    public static LongVideoService obtainLongVideoService() {
        return getInstance(AppConfig.APP_URL, AppConfig.INSTANCE.obtainDefaultInterceptor())
                .create(LongVideoService.class);
    }

}
