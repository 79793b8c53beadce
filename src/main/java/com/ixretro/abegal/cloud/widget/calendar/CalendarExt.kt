package com.ixretro.abegal.cloud.widget.calendar

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ixretro.core.widget.calendar.CalendarUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

/** The days of a week, starting at the first day of the week of the default locale. */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val first = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    return Array(7) { first.plus(it.toLong()) }
}

fun getYearMonth(date: LocalDate): YearMonth = YearMonth.from(date)

/** A month or day number as dates write it: two digits. */
fun obtainDisPlayNumber(number: Int): String = CalendarUtils.padTwoDigits(number)

fun setTextColorRes(view: TextView, @ColorRes color: Int) {
    view.setTextColor(ContextCompat.getColor(view.context, color))
}
