/*
 * Handles taps on one day cell of the cloud calendar dialog. A tap on a day of the month shown
 * that appears in the dialog's selectedDays makes it the only checked entry, stores its year,
 * month and day on the dialog, updates the title and redraws the calendar. setDay must have given
 * the cell its day first; until then taps do nothing.
 */
package com.ixretro.abegal.cloud.widget

import android.view.View
import android.widget.TextView
import com.ixretro.abegal.cloud.widget.calendar.model.CalendarDay
import com.ixretro.abegal.cloud.widget.calendar.model.DayOwner
import com.ixretro.abegal.cloud.widget.calendar.obtainDisPlayNumber
import com.ixretro.core.widget.calendar.ui.CalendarViewHolder

/** A day cell of the cloud calendar: a tap on a day of the month shown that has clips chooses it. */
class DayViewContainer(private val dialog: CloudCalendarDialog, view: View) : CalendarViewHolder(view) {
    private var day: CalendarDay? = null

    init {
        view.setOnClickListener {
            val chosen = day ?: return@setOnClickListener
            val date = chosen.date.toString()
            // LocalDate.toString gives yyyy-MM-dd text, which is the form selectedDays entries are
            // compared in; days of neighbouring months are ignored.
            if (chosen.owner != DayOwner.THIS_MONTH || dialog.selectedDays.none { it.data == date }) return@setOnClickListener
            dialog.selectedDays.forEach { it.isChecked = it.data == date }
            dialog.mThisYear = chosen.date.year.toString()
            // Month and day are stored as two-digit text, so month 3 becomes "03".
            dialog.mThisMonth = obtainDisPlayNumber(chosen.date.monthValue)
            dialog.mThisDays = obtainDisPlayNumber(chosen.date.dayOfMonth)
            dialog.mBinding?.tvCalendarTitleYear?.text = dialog.mThisYear
            dialog.mBinding?.tvCalendarTitleMonth?.text = dialog.mThisMonth
            dialog.refreshCalendar()
        }
    }

    fun setDay(day: CalendarDay) {
        this.day = day
    }

    fun getTextView(): TextView = view as TextView
}
