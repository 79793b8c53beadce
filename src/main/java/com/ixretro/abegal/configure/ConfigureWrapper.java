/*
 * Extends RetrofitWrapper with a static network-configuration mode flag and a factory for the
 * configuration API service, which targets the app's HTTPS base URL with the default interceptors.
 */
package com.ixretro.abegal.configure;

import com.ixretro.abegal.configure.api.ConfigureNetWorkService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

import java.util.ArrayList;

import okhttp3.Interceptor;

public class ConfigureWrapper extends RetrofitWrapper {

    public ConfigureWrapper(String baseUrl) {
        super(baseUrl);
    }

    public ConfigureWrapper(String baseUrl,ArrayList<Interceptor> interceptor) {
        super(baseUrl, interceptor);
    }

    /**
     * Process-wide flag; it is public, so it can be changed directly as well as through the
     * setter.
     */
    public static boolean isApConfigureNet = false;

    /**
     * 是否一直是默认ap 配网方式
     * @return
     */
    public static boolean isApConfigureNet() {
        return isApConfigureNet;
    }

    /**
     * 是否一直是默认ap 配网方式
     */
    public static void setApConfigureNet(boolean apConfigureNet) {
        isApConfigureNet = apConfigureNet;
    }


    /**
     * 获取配网接口服务
     *
     * @return ConfigureNetWorkService
     */
    public static ConfigureNetWorkService obtaiConfigureService() {
        String baseUrl = AppConfig.HTTPS_URL;
        if (!baseUrl.contains("/sitewhere/toco/api/")) {
            baseUrl = baseUrl + "/sitewhere/toco/api/";
        }

        return RetrofitWrapper.getInstance(baseUrl, AppConfig.INSTANCE.obtainDefaultInterceptor())
                .create(ConfigureNetWorkService.class);
    }


}
