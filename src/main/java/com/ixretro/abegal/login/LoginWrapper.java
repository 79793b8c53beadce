/*
 * Builds the login API client: obtainLoginService gets a RetrofitWrapper instance for
 * AppConfig.HTTPS_URL with the default interceptor and creates a LoginService from it.
 */
package com.ixretro.abegal.login;

import com.ixretro.abegal.login.api.LoginService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

public class LoginWrapper extends RetrofitWrapper {

    public static LoginService obtainLoginService() {
        return getInstance(AppConfig.HTTPS_URL, AppConfig.INSTANCE.obtainDefaultInterceptor()).create(LoginService.class);
    }

    public LoginWrapper(String baseUrl) {
        super(baseUrl);
    }
}
