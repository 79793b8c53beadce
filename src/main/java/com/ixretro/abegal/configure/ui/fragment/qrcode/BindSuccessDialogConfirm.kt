/*
 * When run, finishes the activity hosting the listener's fragment, just as the cancel callback
 * does.
 */
package com.ixretro.abegal.configure.ui.fragment.qrcode

internal class BindSuccessDialogConfirm(private val listener: QrConfigureTopicListener) :
    () -> Unit {
    override fun invoke() {
        listener.fragment.requireActivity().finish()

    }
}
