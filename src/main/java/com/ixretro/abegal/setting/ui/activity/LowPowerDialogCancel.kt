/*
 * Cancel callback for the low-power dialog; it calls the activity's initLiveData().
 */
package com.ixretro.abegal.setting.ui.activity

internal class LowPowerDialogCancel(private val outer: LowPowerDialogFactory) : () -> Unit {
    override fun invoke() {
        outer.activity.initLiveData()
    }
}
