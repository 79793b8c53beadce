package com.ixretro.abegal.main.ui.call

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.ixretro.database.data.main.DeviceBean
import java.util.concurrent.atomic.AtomicReference

// Loads the cover image off the UI thread, then hands it to CoverApplier on the UI thread.
internal class CoverLoader(
    val activity: CallNoCloudActivity,
    private val url: AtomicReference<String?>,
    val device: DeviceBean?
) : Runnable {

    override fun run() {
        val bitmap: AtomicReference<Bitmap?> = AtomicReference()
        try {
            bitmap.set(Glide.with(activity).asBitmap()
                .load(url.get()).submit().get())
        } catch (e: Exception) {
            bitmap.set(null)
        }

        activity.runOnUiThread(CoverApplier(this, bitmap))
    }
}
