/*
 * Sets up the application process. The two native libraries are loaded when the instance is
 * constructed, and multidex is installed before onCreate runs. AppConfig is started and
 * RouterNavigator is destroyed only when the process name is null or one of three listed package names.
 * The memory callbacks clear ABGlideUtil's memory cache, and at moderate trim they close the xlog
 * appender.
 */
package com.ixretro.abegal

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context

import androidx.multidex.MultiDex

import com.blankj.utilcode.util.ProcessUtils
import com.tencent.mars.xlog.Log
import com.ixretro.abegal.utils.ABGlideUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.router.RouterNavigator
import com.ixretro.common.config.AppConfig

/**
 * 自定义Application
 */
open class LibApplication : Application() {

    /**
     * Runs at construction, before attachBaseContext. Both loads share one try, so a failure on
     * c++_shared also skips marsxlog, and the error is logged instead of being thrown.
     */
    init {
        try {
            System.loadLibrary("c++_shared")
            System.loadLibrary("marsxlog")
        } catch (e: UnsatisfiedLinkError) {
            ABLogUtil.LOGE("Application", "!!!!! loadLibrary(c++_shared&marsxlog), Error : ${e.message}", false, true)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed right after the base context is attached, so classes in secondary dex files
        // can be reached before onCreate runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        val processName = ProcessUtils.getCurrentProcessName()
        ABLogUtil.LOGI("Application", " ------- curProcessName : $processName", false)

        // A null value counts as a listed process, so config still initialises; any other value
        // skips AppConfig entirely.
        if (processName == null || processName == "com.ixretro.abegal"
            || processName == "com.ixretro.tcloud"
            || processName == "com.ixretro.abegals"
        ) {
            AppConfig.initConfig(this)
            ABLogUtil.LOGI("Application", " ------- AppConfig INSTANCE initConfig", false)
        }
    }

    override fun onLowMemory() {
        ABLogUtil.LOGI("Application", "onLowMemory", false)
        super.onLowMemory()
        ABGlideUtil.clearMemory()
    }

    override fun onTerminate() {
        ABLogUtil.LOGI("Application", "onTerminate", false)
        super.onTerminate()
        val processName = ProcessUtils.getCurrentProcessName()
        ABLogUtil.LOGI("Application", " ------- curProcessName : $processName", false)
        // Same check as in onCreate, so the router is destroyed only in processes where the config
        // was initialised.
        if (processName == null || processName == "com.ixretro.abegal"
            || processName == "com.ixretro.tcloud"
            || processName == "com.ixretro.abegals"
        ) {
            RouterNavigator.destroy()
        }
    }

    override fun onTrimMemory(level: Int) {
        ABLogUtil.LOGI("Application", "onTrimMemory$level", false)
        super.onTrimMemory(level)
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            try {
                /**
                 * 清除glide缓存，释放内存
                 */
                ABGlideUtil.clearMemory()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (level == ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            // Nothing in this class reopens the appender once it has been closed here.
            Log.appenderClose()
        }
    }


}
