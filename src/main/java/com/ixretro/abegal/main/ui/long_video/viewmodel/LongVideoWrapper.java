package com.ixretro.abegal.main.ui.long_video.viewmodel;

import com.ixretro.abegal.main.api.LongVideoService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

import java.util.ArrayList;

import okhttp3.a0;

public class LongVideoWrapper extends RetrofitWrapper {
    public LongVideoWrapper(String baseUrl) {
        super(baseUrl);
    }

    public LongVideoWrapper(String baseUrl, ArrayList<a0> interceptors) {
        super(baseUrl, interceptors);
    }

    public static LongVideoService obtainLongVideoService() {
        return getInstance("https://api.example/sitewhere/app/api/", AppConfig.INSTANCE.obtainDefaultInterceptor())
                .create(LongVideoService.class);
    }

}
