/*
 * RxJava Consumer that ignores its value and shows the activity's no-battery dialog, using the
 * same guarded pattern as the low-power shower.
 */
package com.ixretro.abegal.setting.ui.activity

import com.ixretro.abegal.utils.ABLogUtil

import io.reactivex.functions.Consumer

internal class NoBatteryDialogShower(private val outer: WebSocketTopicListener) : Consumer<Int> {
    override fun accept(t: Int) {
        // A null or already-added dialog is left alone, so repeated emissions don't re-show it.
        if (outer.outer.mNoBatteryDialog != null && !outer.outer.mNoBatteryDialog!!.isAdded) {
            ABLogUtil.LOGE(outer.outer.TAG, "mNoBatteryDialog.show  ", false, true)
            // The "NoBattery" tag suffix keeps this fragment's tag distinct from the low-power
            // dialog's.
            outer.outer.mNoBatteryDialog!!.show(
                outer.outer.supportFragmentManager,
                outer.outer.TAG + "NoBattery"
            )
        }
    }
}
