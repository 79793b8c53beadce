/*
 * Copies the year and month chosen on the first two wheels of an ABOptionsView into the calendar
 * dialog's mThisYear and mThisMonth and into its title. The immediate event and the final
 * selection event run the same update, so the title follows the wheels while they turn.
 */
package com.ixretro.abegal.cloud.widget

import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.core.widget.wheel.ABOptionsView
import com.ixretro.core.widget.wheel.ABWheelView
import com.ixretro.core.widget.wheel.WheelItem

/** The year and month wheels of the cloud calendar: the chosen year and month become the dialog's and its title's. */
class OnOptionsSelectedListener(private val optionsView: ABOptionsView, private val dialog: CloudCalendarDialog) :
    ABOptionsView.OnOptionsSelectedListener<WheelItem> {

    override fun onOptionsSelectImmediate(wheelView: ABWheelView<WheelItem>?, optionsView: ABOptionsView?, options1: Int, options2: Int, options3: Int) {
        onOptionsSelected(wheelView, optionsView, options1, options2, options3)
    }

    override fun onOptionsSelected(wheelView: ABWheelView<WheelItem>?, optionsView: ABOptionsView?, options1: Int, options2: Int, options3: Int) {
        // Reads the wheels of the view given to the constructor, not the callback's optionsView
        // argument; if either wheel has no selected item, nothing changes.
        val year = this.optionsView.optionsWv1.selectedItemData ?: return
        val month = this.optionsView.optionsWv2.selectedItemData ?: return
        // Names are trimmed, so padding in a wheel label doesn't reach the dialog or the title.
        dialog.mThisYear = year.name.trim()
        dialog.mThisMonth = month.name.trim()
        dialog.mBinding?.tvCalendarTitleYear?.text = dialog.mThisYear
        dialog.mBinding?.tvCalendarTitleMonth?.text = dialog.mThisMonth
        ABLogUtil.LOGI(CloudCalendarDialog.TAG, "wvYearMonth onOptionsSelected ${dialog.mThisYear}-${dialog.mThisMonth}", false)
    }
}
