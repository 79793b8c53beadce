/*
 * Resizes the dialog's submit button once, after the first layout pass: its width becomes half of
 * j.b() and it is pulled up by half its own height.
 */
package com.ixretro.abegal.message.helper

import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.ixretro.common.databinding.LocalDialogDeviceChooseBinding

internal class ChooserLayoutListener(private val binding: LocalDialogDeviceChooseBinding) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener first stops later layout passes from running this again, and post
        // moves the measurement onto a later message-loop turn.
        binding.btnLocalDialogDeviceSubmit.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.btnLocalDialogDeviceSubmit.post {
            val height = binding.btnLocalDialogDeviceSubmit.measuredHeight
            // The cast throws ClassCastException unless the button sits in a RelativeLayout.
            val layoutParams = binding.btnLocalDialogDeviceSubmit.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = ScreenUtils.getAppScreenWidth() / 2
            // For example, a measured height of 80 gives a top margin of -40, which moves the
            // button up by 40.
            layoutParams.setMargins(0, -height / 2, 0, 0)
            binding.btnLocalDialogDeviceSubmit.layoutParams = layoutParams
        }
    }

}
