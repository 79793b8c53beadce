/*
 * Opens the address edit screen without passing an address, unlike the row edit icon.
 */
package com.ixretro.abegal.address.ui

import android.view.View
import com.ixretro.common.router.RouterNavigator

object AddAddressClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        RouterNavigator.navigate("/address/AddressEditActivity")
    }
}
