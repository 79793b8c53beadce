package com.ixretro.abegal.cloud.widget

import com.ixretro.abegal.utils.ABLogUtil
import thread.pool.core.ThreadCallback

/** Logs a failure of the calendar's background work (building the year, month and hour lists). */
class OnCalculatorErrorHandler : ThreadCallback {
    override fun onStart(key: String?) {}

    override fun onCompleted(key: String?) {}

    override fun onError(key: String?, error: Throwable?) {
        ABLogUtil.LOGE(CloudCalendarDialog.TAG, "calendar lists failed: ${error?.message}", false, true)
    }
}
