package com.ixretro.abegal.cloud.widget.calendar

/** A day with cloud clips ("yyyy-MM-dd") and whether it is the chosen one. */
data class SelectedBean(var data: String, var isChecked: Boolean?)
