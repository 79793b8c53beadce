/*
 * Builds the navigation action, with no arguments, from the first preparation step to the second;
 * the class cannot be instantiated.
 */
package com.ixretro.abegal.configure.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixretro.abegal.configure.R

class DeviceRead1FragmentDirections private constructor() {
    companion object {
        fun actionNavRead1ToNavRead2(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_read1_to_nav_read2)
    }
}
