/*
 * Navigation Directions factory whose companion returns a NavDirections for the action from
 * configure screen 4 to screen 5, with no arguments.
 */
package com.ixretro.abegal.configure.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixretro.abegal.configure.R

class ConnectDeviceFragmentDirections private constructor() {
    companion object {
        fun actionNavConfigure4ToNavConfigure5(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_configure_4_to_nav_configure_5)
    }
}
