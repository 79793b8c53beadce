/*
 * Consumer for the controller's disconnect result. It reaches the activity through the listener's
 * outer property. On first use it builds and shows a green-check dialog with the current-version
 * text. Every call then runs hidden() and writes that text into the page title. The Int it
 * receives is not read.
 */
package com.ixretro.abegal.setting.ui.activity

import com.ixretro.abegal.setting.R
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.core.widget.dialog.ABTipsDialog

import io.reactivex.functions.Consumer

internal class SuccessDialogShower(private val outer: WebSocketTopicListener) : Consumer<Int> {
    override fun accept(t: Int) {
        val message = ABResourcesUtil.getString(R.string.setting_device_cur_version)
        // While mSuccessDialog is set, later calls skip the dialog and only run hidden() and the
        // title update, so repeated events don't stack dialogs.
        if (outer.outer.mSuccessDialog == null) {
            ABLogUtil.LOGE(outer.outer.TAG, "   mSuccessDialog  show", false, true)
            val builder = ABTipsDialog.builder()
            builder.setTitle("")
            builder.setIconRes(R.drawable.ic_selected_green)
            builder.content("${message}\n${outer.outer.DEVICE_SOFTWARE_VERSION}")
            builder.onConfirm {
                // Confirming clears the activity's mUpCanCallback flag.
                outer.outer.mUpCanCallback = false
            }
            outer.outer.mSuccessDialog = builder.build(
                R.drawable.bg_theme_stroke,
                R.color.setting_line_press_color,
                R.drawable.bg_tips_confirm
            )
            outer.outer.mSuccessDialog?.show(
                outer.outer.supportFragmentManager,
                outer.outer.TAG + "Success"
            )
        }
        outer.outer.hidden()
        outer.outer.binding.tvDeviceToUpdateTitle.text =
            "${message}\n${outer.outer.DEVICE_SOFTWARE_VERSION}"
    }
}
