package com.ixretro.abegal.cloud.widget.calendar.ui

import android.view.View
import com.ixretro.abegal.cloud.widget.calendar.model.CalendarDay
import com.ixretro.core.widget.calendar.ui.CalendarViewHolder
import com.ixretro.core.widget.calendar.ui.DayViewBinder

/** Makes a holder for each day cell of the cloud calendar and fills it with its day. */
interface DayBinder<T : CalendarViewHolder> : DayViewBinder<T> {
    override fun create(view: View): T

    fun bind(container: T, day: CalendarDay)

    override fun bindDay(holder: T, day: CalendarDay) = bind(holder, day)
}
