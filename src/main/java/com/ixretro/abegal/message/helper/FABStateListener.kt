package com.ixretro.abegal.message.helper

/**
 * Shows or hides the list's back-to-top button.
 */
interface FABStateListener {
    fun onFCBHide()

    fun onFCBShow()
}
