package com.ixretro.abegal.setting.ui.activity

internal class LowPowerRefresh2(private val outer: ABSettingUpdateDeviceActivityMLowPowerDialogClosure2) : () -> Unit {
    override fun invoke() {
        outer.activity.initLiveData()
    }
}
