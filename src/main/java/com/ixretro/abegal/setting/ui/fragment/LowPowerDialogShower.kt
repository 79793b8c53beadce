/*
 * An RxJava Consumer that ignores the emitted integer and shows the low-power dialog through the
 * child fragment manager of the fragment reached via owner.outer.fragment.
 */
package com.ixretro.abegal.setting.ui.fragment

import com.ixretro.abegal.utils.ABLogUtil

import io.reactivex.functions.Consumer

class LowPowerDialogShower (val owner: WebSocketTopicListener): Consumer<Int> {
    override fun accept(integer: Int?) {
        // The isAdded check skips showing while the dialog is already attached, so repeated
        // emissions do not show it twice.
        if (owner.outer.fragment.mLowPowerDialog != null && !owner.outer.fragment.mLowPowerDialog.isAdded) {
            ABLogUtil.LOGE(DeviceToUpdateFragment.TAG, "mLowPowerDialog.show  ", false, true)
            owner.outer.fragment.mLowPowerDialog.show(
                owner.outer.fragment.childFragmentManager,
                DeviceToUpdateFragment.TAG + "LowPower"
            )
        }
    }
}
