package com.ixretro.abegal.setting.ui.activity

internal class NoBatteryRefresh1(private val outer: ABSettingUpdateDeviceActivityMNoBatteryDialogClosure2) : () -> Unit {
    override fun invoke() {
        outer.activity.initLiveData()
    }
}
