/*
 * Hands out MessageService proxies built through RetrofitWrapper.getInstance with the default
 * interceptor; both factories create the same interface, so the chosen base URL decides which
 * server the paths resolve against.
 */
package com.ixretro.abegal.message;

import com.ixretro.abegal.message.api.MessageService;
import com.ixretro.common.config.AppConfig;
import com.ixretro.network.http.RetrofitWrapper;

/**
 * 消息模块的接口：消息在云服务地址下，绑定分享设备在主服务地址下
 */
public class MessageWrapper extends RetrofitWrapper {

    public MessageWrapper(String baseUrl) {
        super(baseUrl);
    }

    public static MessageService obtainMessageService() {
        return getInstance(AppConfig.CLOUD_URL, AppConfig.INSTANCE.obtainDefaultInterceptor()).create(MessageService.class);
    }

    /**
     * Relative paths such as assignments/share/bind resolve against HTTPS_URL here.
     */
    public static MessageService obtainShareService() {
        return getInstance(AppConfig.HTTPS_URL, AppConfig.INSTANCE.obtainDefaultInterceptor()).create(MessageService.class);
    }
}
