package com.ixretro.abegal.cloud.widget.calendar.model

/** The cloud calendar's day and day owner are the core calendar's. */
typealias CalendarDay = com.ixretro.core.widget.calendar.model.CalendarDay
typealias DayOwner = com.ixretro.core.widget.calendar.model.DayOwner
