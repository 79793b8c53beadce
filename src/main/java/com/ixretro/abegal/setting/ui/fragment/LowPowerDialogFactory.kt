/*
 * Builds the update tab's low-power tips dialog from string resources and the shared theme
 * drawables. Its confirm and cancel listeners both call fragment.initLiveData(), so either button
 * has the same effect.
 */
package com.ixretro.abegal.setting.ui.fragment

import com.ixretro.abegal.setting.R
import com.ixretro.core.widget.dialog.ABTipsDialog

class LowPowerDialogFactory(val fragment: DeviceToUpdateFragment): () -> ABTipsDialog {
    override fun invoke(): ABTipsDialog {
        val builder: ABTipsDialog.Builder = ABTipsDialog.newBuilder()
        // Shares its title resource with the no-battery dialog.
        builder.setTitleRes(R.string.ota_upgrade_no_battery_title)
        builder.setCancelable(false)
        builder.setMessage(fragment.getString(R.string.ota_upgrade_low_power_tips))
        builder.setConfirmListener {
            fragment.initLiveData()
        }
        builder.setCancelListener {
            fragment.initLiveData()
        }
        return builder.build(
            R.drawable.bg_theme_stroke,
            R.color.setting_line_press_color,
            R.drawable.bg_tips_confirm
        )
    }
}
