/*
 * Wraps the action from this read screen to the first configure step as argument-free
 * NavDirections, through a companion factory.
 */
package com.ixretro.abegal.configure.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixretro.abegal.configure.R

class DeviceRead2FragmentDirections private constructor() {
    companion object {
        fun actionNavRead2ToNavNavConfigure1(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_read2_to_nav_nav_configure_1)
    }
}
