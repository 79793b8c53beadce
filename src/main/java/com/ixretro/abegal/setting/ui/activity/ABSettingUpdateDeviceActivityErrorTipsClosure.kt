package com.ixretro.abegal.setting.ui.activity

internal class ABSettingUpdateDeviceActivityErrorTipsClosure(private val confirm: () -> Unit) : () -> Unit {
    override fun invoke() {
        confirm()
    }
}
