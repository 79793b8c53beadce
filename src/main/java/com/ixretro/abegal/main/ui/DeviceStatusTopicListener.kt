/*
 * Turns device events arriving on a socket topic into ABWebSocketBean records. A payload is
 * classed by plain substring tests, parsed into HttpResult<ABWebSocketBean>, given a
 * metadata.reason that depends on its event type, and stored with ABWebSocketWrapper.insertUser.
 * Payloads containing alternateId anywhere are skipped by both branches, and an exception while
 * parsing or storing is logged instead of reaching the socket.
 */
package com.ixretro.abegal.main.ui

import com.ixretro.abegal.utils.ABGsonUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.database.data.setting.ABWebSocketBean
import com.ixretro.database.wrapper.ABWebSocketWrapper
import com.ixretro.network.HttpResult
import com.ixretro.socket.SocketManager

class DeviceStatusTopicListener internal constructor() : SocketManager.TopicListener {
    override fun onTopicNextListener(pyload: String) {
        ABLogUtil.LOGI(MainCommonActivity.TAG + "-Stomp", pyload, true)
        try {
            // The match is on the exact text "eventType":"Alert" with no space after the colon, so
            // differently formatted JSON is not recognised.
            if (pyload.contains("\"eventType\":\"Alert\"") && !pyload.contains("alternateId")) {
                val httpResult = ABGsonUtil.fromJsonUnderScoreStyle<HttpResult<ABWebSocketBean>>(pyload, AlertWebSocketBeanType().type)
                // Only the first matching alert type is handled; the StateChange check below still runs
                run alert@{
                    if (httpResult != null && httpResult.data != null) {
                        if (httpResult.data.type == "DeviceInfo") {
                            // The safe calls let a null status pass this test too, so reason is
                            // then set to null; only an empty status leaves the parsed reason.
                            if (httpResult.data?.metadata?.status != "") {
                                httpResult.data.metadata.reason = httpResult.data.metadata.status
                            }
                            ABLogUtil.LOGI(MainCommonActivity.TAG, " initWebSocket=tf_state=" + httpResult.data.metadata.tf_state, false)
                            ABWebSocketWrapper.getInstance().insertUser(httpResult.data)
                            return@alert
                        }
                    }
                    if (httpResult != null && httpResult.data != null) {
                        if (httpResult.data.type == "Hibernate") {
                            // Hibernate and Login overwrite reason with the fixed values "2" and
                            // "1" whatever the payload carried.
                            httpResult.data.metadata.reason = "2"
                            ABWebSocketWrapper.getInstance().insertUser(httpResult.data)
                            return@alert
                        }
                    }
                    if (httpResult != null && httpResult.data != null) {
                        if (httpResult.data.type == "Login") {
                            httpResult.data.metadata.reason = "1"
                            ABWebSocketWrapper.getInstance().insertUser(httpResult.data)
                            return@alert
                        }
                    }
                    if (httpResult != null && httpResult.data != null) {
                        if (httpResult.data.type == "PowerOff") {
                            ABLogUtil.LOGI(MainCommonActivity.TAG, "  statusUpdate abWebSocketBean?.data?.metadata?.code    " + httpResult.data?.metadata?.code, false)
                            // Code "1" maps to reason "5" and "2" to "6"; any other code keeps the
                            // parsed reason, but the event is still stored.
                            if (httpResult.data?.metadata?.code == "1") {
                                httpResult.data.metadata.reason = "5"
                            } else if (httpResult.data?.metadata?.code == "2") {
                                httpResult.data.metadata.reason = "6"
                            }
                            ABWebSocketWrapper.getInstance().insertUser(httpResult.data)
                            return@alert
                        }
                    }
                    // OtaStatus is the only case that also requires status 0, and only code 1 is
                    // stored, with reason "4"; other codes are dropped.
                    if (httpResult != null && httpResult.data != null && httpResult.status == 0) {
                        if (httpResult.data?.type == "OtaStatus") {
                            // parseInt throws on a null or non-numeric code; the inner try does
                            // not cover it, so the outer catch logs it as a Gson exception.
                            if (Integer.parseInt(httpResult.data.metadata.code) == 1) {
                                try {
                                    httpResult.data.metadata.reason = "4"
                                    ABWebSocketWrapper.getInstance().insertUser(httpResult.data)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }

            // Checked independently of the Alert branch, so a payload carrying both markers goes
            // through both; only type "offLine", matched case-sensitively, is stored, with reason
            // "3".
            if (pyload.contains("\"eventType\":\"StateChange\"") && !pyload.contains("alternateId")) {
                val abWebSocketBean = ABGsonUtil.fromJsonUnderScoreStyle<HttpResult<ABWebSocketBean>>(pyload, StateChangeWebSocketBeanType().type)
                if (abWebSocketBean != null && abWebSocketBean.data != null) {
                    if (abWebSocketBean.data.type == "offLine") {
                        abWebSocketBean.data.metadata.reason = "3"
                        ABWebSocketWrapper.getInstance().insertUser(abWebSocketBean.data)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ABLogUtil.LOGE(MainCommonActivity.TAG, "pyload Gson Exception", false, true)
        }

    }

    /**
     * Topic errors are ignored.
     */
    override fun onTopicErrorListener() {
    }
}
