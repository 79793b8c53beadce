package com.ixretro.abegal.message.ui

import com.ixretro.abegal.message.helper.ABMessageChooseDialog

/**
 * Each call creates a new ABMessageChooseDialog with default construction.
 */
internal val DeviceChooseDialogFactory = {
    ABMessageChooseDialog()
}
