package com.ixretro.abegal.setting.ui.fragment

object DeviceToUpdateFragmentInitProgressTimeOutListenerDClosure2x1x1 : () -> kotlin.Unit{
    override fun invoke() {

    }
}
