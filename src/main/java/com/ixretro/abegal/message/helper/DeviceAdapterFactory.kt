package com.ixretro.abegal.message.helper

import com.ixretro.common.R
import com.ixretro.common.dialog.adapter.ABDeviceAdapter

/**
 * Each call builds a new, empty ABDeviceAdapter for the device-choose item layout.
 */
internal val DeviceAdapterFactory = {
    ABDeviceAdapter(R.layout.common_local_item_device_choose, arrayListOf())
}
