/*
 * Debounces the drawer header: jumpToSelfInfo runs only when more than time ms have passed since
 * the last accepted click stored for thisSingleClick rather than the clicked v, or at once when
 * that view is Checkable; a click exactly time ms later is still dropped.
 */
package com.ixretro.abegal.main.ui

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixretro.common.click.getLastClickTime
import com.ixretro.common.click.setLastClickTime

class DrawerHeadClickListener(
    private val thisSingleClick: View,
    private val time: Long,
    private val activity: MainCommonActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - getLastClickTime(thisSingleClick) > time || thisSingleClick is Checkable) {
            setLastClickTime(thisSingleClick, currentClickTime)
            val view = thisSingleClick as ConstraintLayout
            activity.jumpToSelfInfo()
        }
    }

}
