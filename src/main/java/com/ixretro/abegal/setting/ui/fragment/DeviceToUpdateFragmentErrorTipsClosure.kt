package com.ixretro.abegal.setting.ui.fragment

class DeviceToUpdateFragmentErrorTipsClosure(val confirm : () -> kotlin.Unit) : () -> kotlin.Unit {

    override fun invoke() {
        confirm()
    }
}
