/*
 * An RxJava Consumer that ignores the emitted integer and shows the no-battery dialog through the
 * child fragment manager of the fragment reached via owner.outer.fragment.
 */
package com.ixretro.abegal.setting.ui.fragment

import com.ixretro.abegal.utils.ABLogUtil

import io.reactivex.functions.Consumer

class NoBatteryDialogShower(val owner: WebSocketTopicListener): Consumer<Int> {
    override fun accept(integer: Int?) {
        // The isAdded check skips showing while the dialog is already attached, so repeated
        // emissions do not show it twice.
        if (owner.outer.fragment.mNoBatteryDialog != null && !owner.outer.fragment.mNoBatteryDialog.isAdded) {
            ABLogUtil.LOGE(DeviceToUpdateFragment.TAG, "mNoBatteryDialog.show  ", false, true)
            owner.outer.fragment.mNoBatteryDialog.show(
                owner.outer.fragment.childFragmentManager,
                DeviceToUpdateFragment.TAG + "NoBattery"
            )
        }
    }
}
