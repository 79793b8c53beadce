/*
 * Consumer for the disconnect result that follows OTA status code 2. On first use it builds a
 * green-check dialog with the current-version text and shows it in the fragment's child fragment
 * manager. Every call then runs hidden() and writes the same text into the title view. The Int
 * value is not read.
 */
package com.ixretro.abegal.setting.ui.fragment

import com.ixretro.abegal.setting.R
import com.ixretro.abegal.setting.ui.activity.SettingActivity
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.core.widget.dialog.ABTipsDialog

import io.reactivex.functions.Consumer

class SuccessDialogShower(val owner: WebSocketTopicListener): Consumer<Int> {

    override fun accept(integer: Int?) {
        val currentVersionText: String =
            ABResourcesUtil.getString(R.string.setting_device_cur_version)
        // Guarded by mSuccessDialog, so a second event only refreshes the title instead of
        // stacking another dialog.
        if (owner.outer.fragment.mSuccessDialog == null) {
            ABLogUtil.LOGE(DeviceToUpdateFragment.TAG, "   mSuccessDialog  show", false, true)
            owner.outer.fragment.mSuccessDialog = ABTipsDialog.newBuilder().run {
                setTitle("")
                setIconRes(R.drawable.ic_selected_green)
                setMessage(currentVersionText + "\n" + owner.outer.fragment.DEVICE_SOFTWARE_VERSION)
                // The cancel action clears the static SettingActivity.mUpCanCallback, so
                // UpgradeBackKeyListener stops consuming Back.
                setCancelListener {
                    SettingActivity.mUpCanCallback = false
                }
                build(
                    R.drawable.bg_theme_stroke,
                    R.color.setting_line_press_color,
                    R.drawable.bg_tips_confirm
                )
            }
            owner.outer.fragment.mSuccessDialog?.show(
                owner.outer.fragment.childFragmentManager,
                DeviceToUpdateFragment.TAG + "Success"
            )
        }
        owner.outer.fragment.hidden()
        owner.outer.fragment.binding.tvDeviceToUpdateTitle.text =
            currentVersionText + "\n" + owner.outer.fragment.DEVICE_SOFTWARE_VERSION
    }
}
