package com.ixretro.abegal.setting.ui.activity

internal class NoBatteryRefresh2(private val outer: ABSettingUpdateDeviceActivityMNoBatteryDialogClosure2) : () -> Unit {
    override fun invoke() {
        outer.activity.initLiveData()
    }
}
