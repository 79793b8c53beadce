/*
 * Confirm callback object whose invocation has no effect.
 */
package com.ixretro.abegal.setting.ui.fragment

object DeviceOfflineTipsConfirm: () -> Unit{
    override fun invoke() {

    }
}
