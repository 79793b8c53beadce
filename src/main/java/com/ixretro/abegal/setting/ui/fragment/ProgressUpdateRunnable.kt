/*
 * A Runnable that writes one progress value to the fragment's percentage text and progress bar.
 */
package com.ixretro.abegal.setting.ui.fragment

import android.os.Build

class ProgressUpdateRunnable(val observer: UpgradeProgressObserver, val progress: Long): Runnable {
    override fun run() {
        // For example, a progress of 42 displays as "42 %".
        observer.fragment.binding.tvDeviceToUpdateProgress.text = "$progress %"
        // The animated setProgress overload exists only from API 24, so older devices use the
        // plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            observer.fragment.binding.pbDeviceToUpdateProgress.setProgress(progress.toInt(), true)
        } else {
            observer.fragment.binding.pbDeviceToUpdateProgress.setProgress(progress.toInt())
        }
    }
}
