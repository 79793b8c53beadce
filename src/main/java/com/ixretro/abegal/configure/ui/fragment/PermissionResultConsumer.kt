/*
 * Receives the Boolean outcome of the fragment's location permission request.
 */
package com.ixretro.abegal.configure.ui.fragment

import io.reactivex.functions.Consumer

internal object PermissionResultConsumer : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
    }
}
