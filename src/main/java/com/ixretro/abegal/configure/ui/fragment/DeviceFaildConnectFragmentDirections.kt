/*
 * Builds the one navigation action, with no arguments, from the failed setup screen to the
 * networking solutions screen; the class cannot be instantiated.
 */
package com.ixretro.abegal.configure.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixretro.abegal.configure.R

class DeviceFaildConnectFragmentDirections private constructor() {
    companion object {
        fun configureActionNavConfigureFaildToNavConfigureNetworkingSolutions(): NavDirections =
            ActionOnlyNavDirections(R.id.configure_action_nav_configure_faild_to_nav_configure_networking_solutions)
    }
}
