package com.ixretro.abegal.setting.ui.activity

internal object ABSettingUpdateDeviceActivityInitProgressTimeOutListenerDClosure3x1x1 : () -> Unit {
    override fun invoke() {
    }
}
