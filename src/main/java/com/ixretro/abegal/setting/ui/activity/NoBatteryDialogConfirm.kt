/*
 * Confirm callback for the no-battery dialog; it also calls initLiveData().
 */
package com.ixretro.abegal.setting.ui.activity

internal class NoBatteryDialogConfirm(private val outer: NoBatteryDialogFactory) : () -> Unit {
    override fun invoke() {
        outer.activity.initLiveData()
    }
}
