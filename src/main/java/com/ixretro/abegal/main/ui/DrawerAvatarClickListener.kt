/*
 * Opens the self-info screen through jumpToSelfInfo, but only when more than time ms have passed
 * since the last accepted click stored for thisSingleClick; a Checkable view skips the wait. With
 * time 500 and a last click at 1000, a click at 1400 is dropped and one at 1600 accepted.
 */
package com.ixretro.abegal.main.ui

import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.ixretro.common.click.getLastClickTime
import com.ixretro.common.click.setLastClickTime

class DrawerAvatarClickListener(
    private val thisSingleClick: View,
    private val time: Long,
    private val activity: MainCommonActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - getLastClickTime(thisSingleClick) > time || thisSingleClick is Checkable) {
            setLastClickTime(thisSingleClick, currentClickTime)
            val view = thisSingleClick as AppCompatImageView
            activity.jumpToSelfInfo()
        }
    }
}
