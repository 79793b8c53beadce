/*
 * Confirm callback for the low-power dialog; it also calls initLiveData().
 */
package com.ixretro.abegal.setting.ui.activity

internal class LowPowerDialogConfirm(private val outer: LowPowerDialogFactory) : () -> Unit {
    override fun invoke() {
        outer.activity.initLiveData()
    }
}
