package com.ixretro.abegal.message.ui

/**
 * Returns the device name with its leading and trailing whitespace removed.
 */
internal val DeviceNameTrimmer = { device:String ->
    device.trim()
}
