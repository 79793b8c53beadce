package com.ixretro.core.widget.calendar.ext

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixretro.core.widget.calendar.CalendarUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

object CalendarFormat {

    /** The days of a week, Sunday first, as the week header of the calendar shows them. */
    @JvmStatic
    fun getDaysOfWeek(): Array<DayOfWeek> = Array(7) { DayOfWeek.SUNDAY.plus(it.toLong()) }

    /** The number of a month or day as it is written in dates: two digits. */
    @JvmStatic
    fun getMonthName(number: Int): String = CalendarUtils.padTwoDigits(number)

    @JvmStatic
    fun toYearMonth(date: LocalDate): YearMonth = YearMonth.from(date)

    @JvmStatic
    fun setTextColorRes(view: TextView, colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }
}
