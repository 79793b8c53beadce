package com.ixretro.core.widget.calendar.model

import org.threeten.bp.LocalDate

/** A day cell: its date and whether it belongs to the month shown or to a neighbour. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner)
