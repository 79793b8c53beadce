/*
 * RxJava step that builds the device configuration JSON and sends it over TCP. It resets the
 * shared retry counter and refills ActivityConfigureNetWork's static configMap with fixed values
 * and stored settings. It then serializes the map with JSONObject and returns SocketClient's
 * sendTcp Observable. The Boolean input is ignored.
 */
package com.ixretro.abegal.configure.ui.fragment

import com.blankj.utilcode.util.SPUtils
import com.ixretro.abegal.configure.helper.extend
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.utils.ABStringUtil
import com.ixretro.socket.SocketClient
import io.reactivex.functions.Function
import io.reactivex.Observable
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class SendConfigJsonStep(
    private val retryCount: Ref.IntRef
) : Function<Boolean, Observable<Boolean>> {
    override fun apply(it: Boolean): Observable<Boolean> {
        retryCount.element = 0
        // The map is cleared first because configMap is static and shared, so keys left from an
        // earlier run would otherwise be sent again.
        ConfigureNetWorkActivity.configMap.clear()

        //admin_pwd
        ConfigureNetWorkActivity.configMap.put("admin_pwd", "1")

        //uuid
        val token = SPUtils
            .getInstance("APPCONFIGURE")
            .getString("BIND_TOKEN", extend.obtainDefaultBinToken())
        ConfigureNetWorkActivity.configMap.put(
            "uuid",
            token
        )

        ConfigureNetWorkActivity.configMap.put("tz", "1")

        //mqtt ip
        val mqttIP = SPUtils
            .getInstance("APPCONFIGURE")
            .getString("CONF_HOST", "0.mqtt.vendor.example")
        ConfigureNetWorkActivity.configMap.put("mqtt_server", mqttIP)

        //mqtt port
        val mqttPort = SPUtils
            .getInstance("APPCONFIGURE")
            .getString("CONF_PORT", "8883")
        ConfigureNetWorkActivity.configMap.put("mqtt_port", mqttPort)

        val objStr = JSONObject(ConfigureNetWorkActivity.configMap).toString()
        val msgStr = ABStringUtil.strTrim(objStr.toString())
        return SocketClient.getInstance().sendTcp(msgStr)
    }

}
