package com.ixretro.core.widget.calendar.ext

/** A day that has records ("yyyy-MM-dd") and whether it is the chosen one. */
data class SelectedDay(val date: String, var selected: Boolean?)
