/*
 * Holds the service base URLs and request-header interceptors, and runs the startup sequence from
 * the Application. The URLs are mutable @JvmField vars, so Java reads and writes them as static
 * fields. initConfig loads the saved login before any request goes out. The default interceptor
 * reads that token on every call and adds ABUtil's locale string as accept-language.
 */
package com.ixretro.common.config

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.ixretro.abegal.utils.ABUtil
import com.ixretro.common.receiver.ABNetworkStatusReceiver
import com.ixretro.database.wrapper.ABTokenWrapper
import com.ixretro.database.wrapper.ABUserWrapper

import okhttp3.Interceptor

/**
 * 应用配置：服务地址、请求头拦截器与启动时的初始化。
 * Each address can be pointed elsewhere with a Java system property (abegal.api.url,
 * abegal.ws.url, abegal.cloud.url, abegal.app.url, abegal.hf.url), e.g. at a server on this machine.
 */
object AppConfig {

    /** 主服务接口地址（配网服务会在缺少时补上 /sitewhere/toco/api/） */
    @JvmField
    var HTTPS_URL: String = System.getProperty("abegal.api.url", "https://api.pinned-host.example/sitewhere/toco/api/")

    /** STOMP websocket 地址，后接用户 token */
    @JvmField
    var WEBSOCKET_URL: String = System.getProperty("abegal.ws.url", "wss://api.pinned-host.example/sitewhere/toco/websocket?token=")

    /** 云存储与 AI 接口地址 */
    @JvmField
    var CLOUD_URL: String = System.getProperty("abegal.cloud.url", "https://cloud.vendor.example/sitewhere/tenant/api/")

    /** 长视频接口地址 */
    @JvmField
    var APP_URL: String = System.getProperty("abegal.app.url", "https://api.example/sitewhere/app/api/")

    /** 客服服务地址 */
    @JvmField
    var HFBaseUrl: String = System.getProperty("abegal.hf.url", "https://service.vendor.example/")

    /** 客服服务签名用的 key 与 secret */
    const val kHFAccessKey = "abegal-hf-key"
    const val kHFAccessSecret = "abegal-hf-secret"

    @JvmStatic
    fun initConfig(application: Application) {
        // Runs first because helpers such as ABResourcesUtil and ErrorMessageHelper reach the
        // application only through Utils.getApp().
        Utils.init(application)
        ARouter.init(application)
        // 读取已保存的登录信息
        ABTokenWrapper.getInstance().init()
        ABUserWrapper.getInstance().init()
        // Registered on the application context with CONNECTIVITY_ACTION, so the receiver is tied
        // to the application rather than to any one screen.
        application.registerReceiver(ABNetworkStatusReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** 带用户 token 的请求头 */
    fun obtainDefaultInterceptor(): ArrayList<Interceptor> = arrayListOf(Interceptor { chain ->
        val builder = chain.request().newBuilder().header("accept-language", ABUtil.getCountryZipCode())
        // The token is read on every request, not when the interceptor is built, so a login or
        // logout after creation applies to the next call.
        val token = ABTokenWrapper.getInstance().ABTOKEN()
        // With an empty token the Authorization header is left off, and the request carries only
        // accept-language.
        if (token.isNotEmpty()) {
            builder.header("Authorization", token)
        }
        chain.proceed(builder.build())
    })

    /** 登录前的请求：不带 token */
    fun obtainLoginInterceptor(): ArrayList<Interceptor> = arrayListOf(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("accept-language", ABUtil.getCountryZipCode()).build())
    })

    /** 客服服务请求：Authorization 为签名串 */
    fun obtainHFServiceInterceptor(authorization: String): ArrayList<Interceptor> = arrayListOf(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", authorization).build())
    })
}
