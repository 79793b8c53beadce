/*
 * Hands out Retrofit service proxies for the account, device and share APIs, each built through
 * the inherited getInstance from a base URL and a list of OkHttp interceptors. The factories
 * differ only in which interceptors AppConfig supplies and, for the HF variant, which host is
 * used. Callers get a ready proxy and never touch the wrapper instance.
 */
package com.ixretro.abegal.main;

import com.ixretro.abegal.main.api.DeviceService;
import com.ixretro.abegal.main.api.SelfService;
import com.ixretro.abegal.main.api.ShareService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

import java.util.ArrayList;

import okhttp3.Interceptor;

public class MainNetWorkWrapper extends RetrofitWrapper {


    public MainNetWorkWrapper(String baseUrl) {
        super(baseUrl);
    }

    public MainNetWorkWrapper(String baseUrl, ArrayList<Interceptor> interceptors) {
        super(baseUrl, interceptors);
    }

    /**
     * Uses AppConfig's default interceptors on HTTPS_URL; the share and SelfService factories
     * below use the same pair.
     */
    public static DeviceService obtainDeviceService() {
        return  getInstance(AppConfig.HTTPS_URL,AppConfig.INSTANCE.obtainDefaultInterceptor()).create(DeviceService.class);
    }

    public static ShareService obtainShareService() {
        return  getInstance(AppConfig.HTTPS_URL,AppConfig.INSTANCE.obtainDefaultInterceptor()).create(ShareService.class);
    }

    public static SelfService obtainSelfService() {
        return  getInstance(AppConfig.HTTPS_URL,AppConfig.INSTANCE.obtainDefaultInterceptor()).create(SelfService.class);
    }

    /**
     * Same SelfService as obtainSelfService but with AppConfig's login interceptors, for calls
     * made before a session token exists.
     */
    public static SelfService obtainSelfServiceNoToken() {
        return  getInstance(AppConfig.HTTPS_URL,AppConfig.INSTANCE.obtainLoginInterceptor()).create(SelfService.class);
    }

    /**
     * The only factory that targets AppConfig.HFBaseUrl; the passed token goes into the
     * interceptor set that AppConfig builds for that host.
     */
    public static SelfService obtainSelfServiceForHF(String token) {
        return  getInstance(AppConfig.HFBaseUrl,AppConfig.INSTANCE.obtainHFServiceInterceptor(token)).create(SelfService.class);
    }


}
