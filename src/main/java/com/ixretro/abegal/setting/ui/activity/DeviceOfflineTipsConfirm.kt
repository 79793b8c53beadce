/*
 * A single shared function object that does nothing when invoked.
 */
package com.ixretro.abegal.setting.ui.activity

internal object DeviceOfflineTipsConfirm : () -> Unit {
    override fun invoke() {
    }
}
