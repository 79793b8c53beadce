/*
 * Reacts to socket topic messages during QR-code setup and drives the owning QrCodeScanFragment.
 * Each payload is parsed as JSON, and its status selects the action. Status 20023 saves the SSID
 * and shows a success dialog whose two callbacks both end the activity. Status 20000 refreshes the
 * device list, stores the assignment id on ConfigureNetWorkActivity and, on the QR page, hands the
 * device token to the fragment. Exceptions inside the handler are caught and printed rather than
 * thrown back to the socket caller.
 */
package com.ixretro.abegal.configure.ui.fragment.qrcode

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.helper.extend
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.utils.ABGsonUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.service.IRefreshDeviceService
import com.ixretro.database.data.configure.Conf20025ResultBean
import com.ixretro.database.data.device.ABConfSuccessBean
import com.ixretro.network.HttpResult
import com.ixretro.socket.SocketManager
import org.json.JSONObject

/**
 * 扫码配网接口信息监听
 * */
 class QrConfigureTopicListener(internal val fragment: QrCodeScanFragment) : SocketManager.TopicListener {

    /**
     * Only logs the error; no fragment state changes.
     */
    override fun onTopicErrorListener() {
        ABLogUtil.LOGE(fragment.TAG, "onTopicErrorListener ", false, true)
    }

    @SuppressLint("MissingPermission")
    override fun onTopicNextListener(pyload: String?) {
        try {
            ABLogUtil.LOGI(fragment.TAG, "onTopicNextListener QR pyload : $pyload  ", false)
            ABLogUtil.LOGI(fragment.TAG, "onTopicNextListener QR ASSIGNMENTID : $  " + ConfigureNetWorkActivity.ASSIGNMENTID, false)
            // JSONObject throws on a null or malformed payload, and getJSONObject, getString and
            // getInt throw on a missing key. So every message, whatever its status, needs
            // data.deviceToken, msg and status, or it ends in the catch below.
            val jsonObject = JSONObject(pyload)
            val dataObj = jsonObject.getJSONObject("data")
            val devicetoken = dataObj.getString("deviceToken")
            val msg = jsonObject.getString("msg")
            val status = jsonObject.getInt("status")
            ABLogUtil.LOGE(fragment.TAG, "ABLogUtilmsg : $msg , status : $status , deviceToken: $devicetoken", false, true)
            when (status) {
                // Saves the SSID first, then shows a success dialog with its cancel button hidden.
                20023 -> {
                    fragment.saveSSID()
                    val imgSucess = R.drawable.ic_selected_green
                    val message = fragment.getString(R.string.configure_bind_device_success)
                    // The current time in milliseconds serves as the fragment tag, and the code is
                    // empty, so no status tip appears.
                    extend.confDialogTips(message, imgSucess, null, null, false, BindSuccessDialogConfirm(this), BindSuccessDialogCancel(this), "").show(fragment.childFragmentManager, System.currentTimeMillis().toString())
                    return
                }
                20020 -> {
                    try {
                        val result = ABGsonUtil.gsonToBean(jsonObject.getString("data"), Conf20025ResultBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                20025 -> {
                    try {
                        val result = ABGsonUtil.gsonToBean(jsonObject.getString("data"), Conf20025ResultBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The device refresh is requested before the second parse, so it runs even if that
                // parse fails.
                20000 -> {
                    //开启后台刷新设备列表
                    ARouter.getInstance().navigation(IRefreshDeviceService::class.java).refreshDevice()

                    // Parses the whole payload again, this time into HttpResult<ABConfSuccessBean>
                    // via the TypeToken's type.
                    val resultBean = ABGsonUtil.fromJsonUnderScoreStyle<HttpResult<ABConfSuccessBean>>(
                        pyload,
                        ConfSuccessResultType().type
                    )
                    // A null data throws here, and the catch then skips the QR-page steps below.
                    // The stored id is static, so later messages log it.
                    ConfigureNetWorkActivity.ASSIGNMENTID = resultBean.data.id //获取ASSIGNMENTID ;

                    if (fragment.onWebSocketListener != null) {
                        // A detached fragment has no activity, and the throw ends handling before
                        // the QR-page steps.
                        val activity = fragment.activity
                            ?: throw NullPointerException()
                        val wifiManager = activity.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val multicastLock = wifiManager.createMulticastLock("DeviceConnect")
                        if (multicastLock.isHeld) {
                            multicastLock.release()
                        }
                    }
                    // The device token reaches the fragment only on the QR page, and it is handed
                    // over before the SSID is saved.
                    if (fragment.isQRcodePage) {
                        fragment.sucessQRScan(devicetoken)
                        fragment.saveSSID()
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
