/*
 * Logs both outcomes of the push-token request it is passed to: a NetWorkException at error level,
 * the returned string at info level; neither changes any state.
 */
package com.ixretro.abegal.main.ui

import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.callback.HttpResultCallback
import com.ixretro.network.exception.NetWorkException

class PushTokenCallback internal constructor() : HttpResultCallback<String>() {
    override fun _onError(message: NetWorkException) {
        ABLogUtil.LOGE(MainCommonActivity.TAG, "subPushToken _onError : $message", false, true)
    }

    override fun _onNext(o: String) {
        ABLogUtil.LOGI(MainCommonActivity.TAG, " subPushToken _onNext : $o", true)
    }

}
