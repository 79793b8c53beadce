/*
 * Handles a click by collecting the checked accounts from the share activity's adapter and joining
 * their ids with commas. It then shows a confirmation tips dialog, and only on confirm passes the
 * id string and the activity's device token to the view model's unbindMutilShareDevice. When
 * nothing is checked, nothing happens.
 */
package com.ixretro.abegal.main.ui.share

import android.view.View
import com.ixretro.abegal.main.R
import com.ixretro.core.widget.dialog.ABTipsDialog

internal class UnbindSelectedClickListener(private val activity: ShareAccountActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        val data = activity.mAccountAdapter.data
        val selectList = data.filter {
            it.isChecked
        }
        if (selectList.isEmpty()) {
            return
        }
        val selectStr = StringBuffer()
        selectList.forEachIndexed { index,accountBean ->
            selectStr.append(accountBean.id)
            // The comma goes only between ids, so ids 5, 8 and 13 give "5,8,13" with no trailing
            // comma.
            if (index < selectList.size -1){
                selectStr.append(",")
            }
        }
        val builder = ABTipsDialog.newBuilder()
        builder.setTitle(R.string.share_cancel_title)
        builder.setCancelText(R.string.cancel)

        builder.setConfirmText(R.string.share_cancel_confirm)
        builder.setConfirmListener {
            activity.viewModel.unbindMutilShareDevice(selectStr.toString(), activity.mDeviceToken, activity.supportFragmentManager)
        }
        builder.setStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
            .show(activity.supportFragmentManager, activity.taskId.toString())
    }
}
