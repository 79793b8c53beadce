/*
 * Observer of nullable Int values whose onChanged ignores every value.
 */
package com.ixretro.abegal.main.ui

import androidx.lifecycle.Observer

internal object ChangedObserver : Observer<Int?> {
    override fun onChanged(integer: Int?) {}
}
