package com.ixretro.abegal.message.ui

import com.ixretro.core.widget.dialog.ABLoadingDialog

/**
 * Each call builds a new ABLoadingDialog, passing true to its constructor.
 */
internal val LoadingDialogFactory = {
    ABLoadingDialog(true)
}
