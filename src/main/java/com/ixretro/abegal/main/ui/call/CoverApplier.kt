/*
 * Runs on the UI thread once CoverLoader has fetched a bitmap: it fills a blurred background view
 * and a sharp cover view from the shared reference, then shows the device name if a device was
 * given.
 */
package com.ixretro.abegal.main.ui.call

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicReference

internal class CoverApplier(
    private val loader: CoverLoader,
    private val bitmap: AtomicReference<Bitmap?>
) : Runnable {

    override fun run() {
        // The backdrop is blurred from a copy scaled to a tenth of the image's size, with a blur
        // radius of 5.
        loader.activity.binding.ivIncomingCallCoverBlur.setImageBitmap(
            ImageUtils.fastBlur(
                bitmap.get(),
                0.1f,
                5f
            )
        )
        loader.activity.binding.ivIncomingCallCover.setImageBitmap(bitmap.get())
        loader.device?.let { device ->
            loader.activity.binding.tvPushDeviceName.text = device.metadata.deviceName
        }
    }
}
