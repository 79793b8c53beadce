/*
 * Builds the navigation action, with no arguments, from the device name screen to the first
 * invite-your-family screen; the class cannot be instantiated.
 */
package com.ixretro.abegal.configure.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixretro.abegal.configure.R

class DeviceNameFragmentDirections private constructor() {
    companion object {
        fun configureActionNavConfigure5ToConfigureInviteYourFamilyOneFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.configure_action_nav_configure_5_to_configure_invite_your_family_one_fragment)
    }
}
