/*
 * Creates the socket topic listener for the firmware-update tab. Gson parses each payload into
 * HttpResult<ABWebSocketBean>, and a message naming another device is dropped. The rest are
 * routed. An OTA command response starts the progress timeout once. OtaStatus messages branch on
 * metadata.code to show the progress widgets, move the bar, or stop timers, disconnect the
 * controller and show a result dialog on the main thread. It shares state with the fragment and
 * with the static SettingActivity.mUpCanCallback, which UpgradeBackKeyListener reads to decide
 * whether Back is consumed.
 */
package com.ixretro.abegal.setting.ui.fragment

import android.view.View
import com.google.gson.reflect.TypeToken
import com.ixretro.abegal.setting.ui.activity.SettingActivity
import com.ixretro.abegal.utils.ABGsonUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.router.RouterNavigator
import com.ixretro.database.data.setting.ABWebSocketBean
import com.ixretro.network.HttpResult
import com.ixretro.socket.SocketManager
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONException

// long connect topic listener factory
class UpgradeTopicListenerFactory(val fragment: DeviceToUpdateFragment) : () -> SocketManager.TopicListener {
    override fun invoke(): SocketManager.TopicListener {
        // Each invoke builds a new listener object bound to the same fragment.
        return object : WebSocketTopicListener {
            /**
             * Exposes this factory so helpers such as SuccessDialogShower reach the fragment
             * through owner.outer.fragment.
             */
            override val outer = this@UpgradeTopicListenerFactory

            /**
             * @Description: 长连接 返回的结果
             */
            override fun onTopicNextListener(pyload: String) {
                try {
                    // The anonymous TypeToken subclass keeps the full generic type at runtime, so
                    // Gson builds the nested ABWebSocketBean inside HttpResult.
                    val webSocketbean: HttpResult<ABWebSocketBean>? = ABGsonUtil.fromJsonUnderScoreStyle(pyload, object : TypeToken<HttpResult<ABWebSocketBean>>() {}.type)
                    if (webSocketbean != null && webSocketbean.data != null) {
                        // The device filter applies only when WEBSOCKETID is non-empty. With
                        // WEBSOCKETID "A", a message for "B" or with no deviceId returns here.
                        // When WEBSOCKETID is empty or null, any id passes.
                        if (fragment.WEBSOCKETID != null && fragment.WEBSOCKETID != "" && fragment.WEBSOCKETID != webSocketbean.data?.deviceId) {
                            return
                        }
                    }
                    // A command response needs status 0, eventType CommandResponse and the
                    // case-sensitive substring ota anywhere in the raw payload.
                    if (webSocketbean != null && webSocketbean.data != null && webSocketbean.data!!.status == 0 && webSocketbean.data?.eventType == "CommandResponse" && pyload.contains("ota")) {
                        ABLogUtil.LOGE(DeviceToUpdateFragment.TAG, "   dismiss ", false, true)
                        fragment.dismiss()
                        SettingActivity.mUpCanCallback = true
                        // Runs only while mProTimoutInit is false; once that flag is set, later
                        // responses skip the reset to 30 and the listener setup.
                        if (!fragment.mProTimoutInit) {
                            fragment.mProgressTotalTime = 30
                            fragment.initProgressTimeOutListener()
                        }
                        ABLogUtil.LOGI(DeviceToUpdateFragment.TAG, pyload, false)
                    } else if (webSocketbean == null) {
                        ABLogUtil.LOGI(DeviceToUpdateFragment.TAG, pyload, false)
                        return
                    } else if (webSocketbean.data == null || webSocketbean.data!!.status != 0) {
                        ABLogUtil.LOGI(DeviceToUpdateFragment.TAG, pyload, false)
                        return
                    } else if (webSocketbean.data?.type != "OtaStatus") {
                        ABLogUtil.LOGI(DeviceToUpdateFragment.TAG, pyload, false)
                        return
                    } else {
                        // Any OtaStatus message turns the back-key hint on before its code is
                        // examined.
                        SettingActivity.mUpCanCallback = true
                        ABLogUtil.LOGE(DeviceToUpdateFragment.TAG, "  (webSocketbean?.status == 0 && webSocketbean.data?.message == \"OtaStatus\")    "
                                + Integer.parseInt(webSocketbean.data!!.metadata.code) + "  "
                                + Integer.parseInt(webSocketbean.data!!.metadata.progress) + "  ", false, true)
                        // Code 0 resets mProgressTotalTime to 30 and swaps the update button for
                        // the progress bar and the tips and progress text views.
                        if (Integer.parseInt(webSocketbean.data!!.metadata.code) == 0) {
                            fragment.mProgressTotalTime = 30
                            fragment.binding.pbDeviceToUpdateProgress.visibility = View.VISIBLE
                            fragment.binding.btnDeviceToUpdate.visibility = View.INVISIBLE
                            fragment.binding.tvDeviceToUpdateTips.visibility = View.VISIBLE
                            fragment.binding.tvDeviceToUpdateProgress.visibility = View.VISIBLE
                            ABLogUtil.LOGI(DeviceToUpdateFragment.TAG, pyload, false)
                            return
                        } else if (Integer.parseInt(webSocketbean.data!!.metadata.code) == 1) {
                            val progress: Int = Integer.parseInt(webSocketbean.data!!.metadata.progress)
                            // Reported progress is capped at 50. For 73 the bar shows 50, and
                            // initScope is called unless mTimerSub is already set by the progress
                            // observer. For 30 the bar shows 30.
                            if (progress >= 50) {
                                fragment.updateProgress(50)
                                if (!fragment.mTimerSub) {
                                    fragment.initScope()
                                }
                            } else {
                                fragment.updateProgress(progress)
                            }
                            ABLogUtil.LOGI(DeviceToUpdateFragment.TAG, pyload, false)
                            return
                        } else if (Integer.parseInt(webSocketbean.data!!.metadata.code) == 2) {
                            // Code 2 cancels the update timeout, clears the back-key hint and sets
                            // upgradeCancelled. It then hands the disconnect result to
                            // SuccessDialogShower on the main thread.
                            fragment.cancelUpdateTimeOut()
                            SettingActivity.mUpCanCallback = false
                            RouterNavigator.upgradeCancelled = true
                            fragment.mController!!.disconnect(false)
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(SuccessDialogShower(this))
                            ABLogUtil.LOGI(DeviceToUpdateFragment.TAG, pyload, false)
                            return
                        } else if (Integer.parseInt(webSocketbean.data!!.metadata.code) == 3) {
                            // Code 3 stops both timers and clears the hint, then passes the
                            // disconnect result to LowPowerDialogShower.
                            fragment.dismiss()
                            fragment.cancelProgressTimeOut()
                            fragment.cancelUpdateTimeOut()
                            SettingActivity.mUpCanCallback = false
                            fragment.mController!!.disconnect(false)
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(LowPowerDialogShower(this))
                            ABLogUtil.LOGI(DeviceToUpdateFragment.TAG, pyload, false)
                            return
                        } else if (Integer.parseInt(webSocketbean.data!!.metadata.code) == 4) {
                            // Same steps as code 3, ending in NoBatteryDialogShower.
                            fragment.dismiss()
                            fragment.cancelProgressTimeOut()
                            fragment.cancelUpdateTimeOut()
                            SettingActivity.mUpCanCallback = false
                            fragment.mController!!.disconnect(false)
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(NoBatteryDialogShower(this))
                            ABLogUtil.LOGI(DeviceToUpdateFragment.TAG, pyload, false)
                            return
                        } else {
                            // Any other code disconnects and shows error tips whose confirm
                            // finishes the host activity; timers and the hint flag are left as
                            // they were.
                            fragment.mController!!.disconnect(false)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        fragment.errorTips {
                                            fragment.activity?.finish()
                                        }
                                    }
                            ABLogUtil.LOGI(DeviceToUpdateFragment.TAG, pyload, false)
                            return
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return
                }
            }

            override fun onTopicErrorListener() {
                // A topic error only calls dismiss; timers and flags stay as they are.
                fragment.dismiss()
            }
        }
    }
}
