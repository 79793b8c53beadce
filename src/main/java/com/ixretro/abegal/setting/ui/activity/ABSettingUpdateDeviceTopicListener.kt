/*
 * Parses each websocket payload into an HttpResult<ABWebSocketBean> and drives the OTA update
 * screen held by factory.activity. Messages for another device are dropped first. A successful
 * "CommandResponse" mentioning ota starts the progress timeout. Successful "OtaStatus" messages
 * are then dispatched on metadata.code to update views and progress, or to tear down timers and
 * disconnect through mController, handing the result to a dialog-showing consumer. The
 * mUpCanCallback, mProgressTotalTime, mProTimoutInit and mTimerSub fields on the activity are read
 * and written here as shared state.
 */
package com.ixretro.abegal.setting.ui.activity

import android.view.View
import com.ixretro.abegal.utils.ABGsonUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.router.RouterNavigator
import com.ixretro.database.data.setting.ABWebSocketBean
import com.ixretro.network.HttpResult
import com.ixretro.socket.SocketManager
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONException

class ABSettingUpdateDeviceTopicListener internal constructor(internal val factory: UpgradeTopicListenerFactory) :
    WebSocketTopicListener {
    override val outer get() = factory.activity

    override fun onTopicNextListener(pyload: String) {
        try {
            val webSocketbean: HttpResult<ABWebSocketBean>? =
                ABGsonUtil.fromJsonUnderScoreStyle<HttpResult<ABWebSocketBean>>(
                    pyload, WebSocketBeanType().type
                )
            // The device filter applies only when data is present and WEBSOCKETID is non-empty, so
            // with an empty id every message passes; with WEBSOCKETID "A" and deviceId "B" the
            // message is dropped.
            if (webSocketbean != null && webSocketbean.data != null && factory.activity.WEBSOCKETID != null && factory.activity.WEBSOCKETID != ""
                && factory.activity.WEBSOCKETID != webSocketbean.data?.deviceId
            ) {
                return
            }

            // The "ota" test is a plain substring match on the raw payload, not on a parsed field.
            if (webSocketbean != null && webSocketbean.data?.status == 0 && webSocketbean.data?.eventType == "CommandResponse" && pyload.contains(
                    "ota"
                )
            ) {
                ABLogUtil.LOGE(factory.activity.TAG, "   dismiss ", false, true)
                factory.activity.dismiss()
                factory.activity.mUpCanCallback = true
                // The progress timeout is started with 30 only when it was not already set up, so
                // repeated command responses do not restart it.
                if (!factory.activity.mProTimoutInit) {
                    factory.activity.mProgressTotalTime = 30
                    factory.activity.initProgressTimeOutListener()
                }
                ABLogUtil.LOGI(factory.activity.TAG, pyload, false)
                return
            }

            // Anything that is not a successful OtaStatus message is only logged.
            if (webSocketbean == null || webSocketbean.data?.status != 0 || webSocketbean.data?.type != "OtaStatus") {
                ABLogUtil.LOGI(factory.activity.TAG, pyload, false)
                return
            }

            factory.activity.mUpCanCallback = true
            ABLogUtil.LOGE(
                factory.activity.TAG,
                "  (webSocketbean?.status == 0 && webSocketbean.data?.message == \"OtaStatus\")    ${webSocketbean.data.metadata.code.toInt()}  ${webSocketbean.data.metadata.progress.toInt()}  ",
                false,
                true
            )

            // Code 0 switches the screen into progress mode, hiding the update button and showing
            // the progress bar and texts.
            if (webSocketbean.data.metadata.code.toInt() == 0) {

                factory.activity.mProgressTotalTime = 30
                factory.activity.binding.pbDeviceToUpdateProgress.visibility =
                    View.VISIBLE
                factory.activity.binding.btnDeviceToUpdate.visibility = View.INVISIBLE
                factory.activity.binding.tvDeviceToUpdateTips.visibility = View.VISIBLE
                factory.activity.binding.tvDeviceToUpdateProgress.visibility = View.VISIBLE
                ABLogUtil.LOGI(factory.activity.TAG, pyload, false)
            } else if (webSocketbean.data.metadata.code.toInt() == 1) {

                val progress = webSocketbean.data.metadata.progress.toInt()
                // Reported progress is capped at 50, so 72 shows 50 and starts the scope once
                // while mTimerSub is false, while 30 shows 30.
                if (progress >= 50) {

                    factory.activity.updateProgress(50)

                    if (!factory.activity.mTimerSub) {
                        factory.activity.initScope()
                    }
                } else {

                    factory.activity.updateProgress(progress)
                }
                ABLogUtil.LOGI(factory.activity.TAG, pyload, false)
            } else if (webSocketbean.data.metadata.code.toInt() == 2) {

                // Code 2 cancels only the update timeout and sets the global otaInterrupted flag
                // before disconnecting, then shows the success dialog.
                factory.activity.cancelUpdateTimeOut()
                factory.activity.mUpCanCallback = false
                RouterNavigator.otaInterrupted = true
                factory.activity.mController!!.disconnect(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SuccessDialogShower(this))
                ABLogUtil.LOGI(factory.activity.TAG, pyload, false)
            } else if (webSocketbean.data.metadata.code.toInt() == 3) {

                // Codes 3 and 4 share the same teardown and differ only in which dialog consumer
                // receives the disconnect result.
                factory.activity.dismiss()
                factory.activity.cancelProgressTimeOut()
                factory.activity.cancelUpdateTimeOut()
                factory.activity.mUpCanCallback = false
                factory.activity.mController!!.disconnect(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LowPowerDialogShower(this))
                ABLogUtil.LOGI(factory.activity.TAG, pyload, false)
            } else if (webSocketbean.data.metadata.code.toInt() == 4) {

                factory.activity.dismiss()
                factory.activity.cancelProgressTimeOut()
                factory.activity.cancelUpdateTimeOut()
                factory.activity.mUpCanCallback = false
                factory.activity.mController!!.disconnect(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NoBatteryDialogShower(this))
                ABLogUtil.LOGI(factory.activity.TAG, pyload, false)
            } else {
                // Any other code disconnects and shows the generic error through
                // TopicNextConsumer.
                factory.activity.mController!!.disconnect(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TopicNextConsumer(this@ABSettingUpdateDeviceTopicListener))
                ABLogUtil.LOGI(factory.activity.TAG, pyload, false)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onTopicErrorListener() {
        factory.activity.dismiss()
    }
}
