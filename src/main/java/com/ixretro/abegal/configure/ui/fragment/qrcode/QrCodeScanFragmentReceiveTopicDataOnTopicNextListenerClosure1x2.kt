package com.ixretro.abegal.configure.ui.fragment.qrcode

internal class QrCodeScanFragmentReceiveTopicDataOnTopicNextListenerClosure1x2(private val listener: QrCodeScanFragmentReceiveTopicDataClosure) :
    () -> Unit {
    override fun invoke() {
        listener.fragment.requireActivity().finish()

    }
}
