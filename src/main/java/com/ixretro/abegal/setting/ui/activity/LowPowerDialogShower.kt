/*
 * RxJava Consumer that ignores its emitted value and shows the activity's low-power dialog,
 * reached through the listener's outer chain.
 */
package com.ixretro.abegal.setting.ui.activity

import com.ixretro.abegal.utils.ABLogUtil

import io.reactivex.functions.Consumer

internal class LowPowerDialogShower(private val outer: WebSocketTopicListener) : Consumer<Int> {
    override fun accept(t: Int) {
        // Skipped when the dialog is null or already added, so a showing dialog isn't shown again.
        if (outer.outer.mLowPowerDialog != null && !outer.outer.mLowPowerDialog!!.isAdded) {
            ABLogUtil.LOGE(outer.outer.TAG, "mLowPowerDialog.show  ", false, true)
            outer.outer.mLowPowerDialog!!.show(outer.outer.supportFragmentManager, outer.outer.TAG + "LowPower")
        }
    }
}
