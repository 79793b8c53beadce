/*
 * Each invoke builds a fresh ABLoadingDialog constructed with true, so the object acts as a
 * factory.
 */
package com.ixretro.abegal.local.album.activity

import com.ixretro.core.widget.dialog.ABLoadingDialog

/**
 * description：延迟初始化 loadingDialog
 */
internal object LoadingDialogFactory : () -> ABLoadingDialog {
    override fun invoke(): ABLoadingDialog {
        return ABLoadingDialog(true)
    }

}
