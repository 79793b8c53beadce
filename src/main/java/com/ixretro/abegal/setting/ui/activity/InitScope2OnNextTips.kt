package com.ixretro.abegal.setting.ui.activity

internal object InitScope2OnNextTips : () -> Unit {
    override fun invoke() {
    }
}
