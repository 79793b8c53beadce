/*
 * Handles delete clicks for MessageActivity. In edit mode it counts the checked items and shows a
 * toast when there are none. Otherwise it asks for confirmation before deleting.
 */
package com.ixretro.abegal.message.ui

import android.view.View
import com.ixretro.abegal.message.R
import com.ixretro.core.widget.dialog.ABTipsDialog
import com.ixretro.core.widget.toast.CustomToast

internal class DeletePanelClickListener(private val activity: MessageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The click does nothing outside edit mode.
        if (activity.mIsEditModel) {
            // The filtered list is only tested for emptiness; deleteMessage is called without it.
            val list = activity.mMessageItemAdapter.data.filter { it.checked }
            if (list.isEmpty()) {
                CustomToast.showToastResource(R.string.no_choose)
            } else {
                val builder = ABTipsDialog.Builder()
                builder.setConfirmText(R.string.confirm)
                builder.setCancelText(R.string.cancel)
                builder.setTitle(R.string.confirm_delete)
                val message = activity.getString(R.string.message_event_delete_tips)
                builder.setMessage(message)
                builder.setConfirmListener {
                    // The loading dialog is shown before deleteMessage starts. The cancel listener
                    // below is empty.
                    activity.showDialog()
                    activity.deleteMessage()
                }
                builder.setCancelListener {
                }
                builder.create(R.drawable.bg_theme_stroke,R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    .show(activity.supportFragmentManager, activity.javaClass.name)
            }
        }
    }
}
