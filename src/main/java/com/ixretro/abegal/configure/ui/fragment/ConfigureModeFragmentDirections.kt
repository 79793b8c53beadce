/*
 * Wraps the two argument-free navigation actions out of the mode screen as NavDirections that can
 * be passed straight to navigate(), one for the hotspot flow and one for the QR flow.
 */
package com.ixretro.abegal.configure.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixretro.abegal.configure.R

class ConfigureModeFragmentDirections private constructor() {
  companion object {
    fun actionNavConfigure1ToNavConfigureAp1(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_configure_1_to_nav_configure_ap1)

    fun actionNavConfigure1ToNavConfigureQr1(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_configure_1_to_nav_configure_qr1)
  }
}
