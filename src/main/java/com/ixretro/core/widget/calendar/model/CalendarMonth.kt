package com.ixretro.core.widget.calendar.model

import org.threeten.bp.YearMonth

/** A month as the calendar shows it: its weeks, each a row of seven days. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
