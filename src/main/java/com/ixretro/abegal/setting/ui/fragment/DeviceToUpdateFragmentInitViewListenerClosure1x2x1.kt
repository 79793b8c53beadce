package com.ixretro.abegal.setting.ui.fragment

object DeviceToUpdateFragmentInitViewListenerClosure1x2x1: () -> Unit{
    override fun invoke() {

    }
}
