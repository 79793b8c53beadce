/*
 * Each invoke builds a fresh ABDeviceChooseDialog, so the object itself acts as a no-argument
 * factory.
 */
package com.ixretro.abegal.local.album.activity

import com.ixretro.common.dialog.ABDeviceChooseDialog

/**
 * description：延迟初始化 deviceDialog
 */
internal object DeviceChooseDialogFactory : () -> ABDeviceChooseDialog {
    override fun invoke(): ABDeviceChooseDialog {
        return ABDeviceChooseDialog()
    }

}
