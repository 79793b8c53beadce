package com.ixretro.abegal.setting.ui.activity

internal object ABSettingUpdateDeviceActivityInitViewListenerClosure1x2x1 : () -> Unit {
    override fun invoke() {
    }
}
