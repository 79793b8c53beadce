/*
 * Builds the activity's non-cancelable no-battery tips dialog from string resources and the shared
 * theme drawables. Unlike the low-power dialog, it sets its own cancel-button label. Both
 * callbacks receive this factory and call activity.initLiveData(), so cancel and confirm end
 * alike.
 */
package com.ixretro.abegal.setting.ui.activity

import com.ixretro.abegal.setting.R
import com.ixretro.core.widget.dialog.ABTipsDialog

internal class NoBatteryDialogFactory(val activity: ABSettingUpdateDeviceActivity) : ()-> ABTipsDialog {
    override fun invoke(): ABTipsDialog {
        val builder = ABTipsDialog.builder()
        builder.titleRes(R.string.ota_upgrade_no_battery_title)
        builder.cancelable(false)
        builder.content(activity.getString(R.string.ota_upgrade_no_battery_tips))
        builder.setCancelText(R.string.ota_upgrade_no_battery_cancel)
        builder.onCancel(NoBatteryDialogCancel(this))
        builder.onConfirm(NoBatteryDialogConfirm(this))
        return builder.build(
            R.drawable.bg_theme_stroke,
            R.color.setting_line_press_color,
            R.drawable.bg_tips_confirm
        )
    }
}
