/*
 * obtainSettingService builds a SettingService from RetrofitWrapper.getInstance, using
 * AppConfig.HTTPS_URL and the default interceptor. The constructor only forwards its base URL.
 */
package com.ixretro.abegal.setting;

import com.ixretro.abegal.setting.api.SettingService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

public class SettingWrapper extends RetrofitWrapper {
    public SettingWrapper(String baseUrl) {
        super(baseUrl);
    }

    public static SettingService obtainSettingService(){
        return RetrofitWrapper.getInstance(AppConfig.HTTPS_URL,AppConfig.INSTANCE.obtainDefaultInterceptor()).create(SettingService.class);
    }
}
