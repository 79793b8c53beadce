/*
 * Runnable that writes one captured percentage into the upgrade screen's label and progress bar.
 */
package com.ixretro.abegal.setting.ui.activity

import android.os.Build

internal class ProgressUpdateRunnable(private val scope: UpgradeProgressObserver, private val progress: Long) : Runnable {
    override fun run() {
        val binding = scope.outer.binding
        binding.tvDeviceToUpdateProgress.text = "$progress %"
        // API 24 added the animated setProgress overload, so older devices set progress without
        // animation.
        if (Build.VERSION.SDK_INT >= 24) {
            binding.pbDeviceToUpdateProgress.setProgress(progress.toInt(), true)
        } else {
            binding.pbDeviceToUpdateProgress.progress = progress.toInt()
        }
    }
}
