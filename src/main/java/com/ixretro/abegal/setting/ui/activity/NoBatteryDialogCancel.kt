/*
 * Cancel callback for the no-battery dialog; it calls the activity's initLiveData().
 */
package com.ixretro.abegal.setting.ui.activity

internal class NoBatteryDialogCancel(private val outer: NoBatteryDialogFactory) : () -> Unit {
    override fun invoke() {
        outer.activity.initLiveData()
    }
}
