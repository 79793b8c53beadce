/*
 * Builds the one navigation action from the first invite-family fragment to the second; it carries
 * no arguments, and the private constructor leaves the companion factory as the only entry.
 */
package com.ixretro.abegal.configure.ui.fragment.family

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixretro.abegal.configure.R

class InviteYourFamilyOneFragmentDirections private constructor() {
  companion object {
    fun configureActionConfigureInviteYourFamilyOneFragmentToConfigureInviteYourFamilyTwoFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.configure_action_configure_invite_your_family_one_fragment_to_configure_invite_your_family_two_fragment)
  }
}
