package com.ixretro.abegal.setting.ui.activity

internal object ABSettingUpdateDeviceActivityInitProgressTimeOutListenerDClosure2x1x1 : () -> Unit {
    override fun invoke() {
    }
}
