/*
 * Holds the generated navigation action that leads from the Wi-Fi setting screen to the second QR
 * configure step.
 */
package com.ixretro.abegal.configure.ui.fragment.qrcode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixretro.abegal.configure.R

class WiFiSettingFragmentDirections private constructor() {
  companion object {
    fun actionNavConfigureQr1ToNavConfigureQr2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_configure_qr1_to_nav_configure_qr2)
  }
}
