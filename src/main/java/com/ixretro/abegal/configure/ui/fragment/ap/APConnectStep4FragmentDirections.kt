/*
 * Builds the one navigation action to the R.id.action_nav_configure_ap1_to_nav_configure_4
 * destination; it carries no arguments, and the private constructor leaves the companion factory
 * as the only entry.
 */
package com.ixretro.abegal.configure.ui.fragment.ap

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixretro.abegal.configure.R

class APConnectStep4FragmentDirections private constructor() {
  companion object {
    fun actionNavConfigureAp1ToNavConfigure4(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_configure_ap1_to_nav_configure_4)
  }
}
