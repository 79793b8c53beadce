/*
 * Builds one horizontal row of seven day cells and rebinds them. inflateWeekView must run before
 * bindWeekView, because it creates the row that bindWeekView shows or hides. bindWeekView hides
 * the row for an empty week and gives each cell the day at its own index. For a five-day list,
 * cells 5 and 6 receive null.
 */
package com.ixretro.abegal.cloud.widget.calendar.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ixretro.abegal.cloud.widget.calendar.model.CalendarDay

class WeekHolder(dayConfig: DayConfig) {

    val dayHolders = (1..7).map { DayHolder(dayConfig) }

    private lateinit var container:LinearLayout

    fun bindWeekView(daysOfWeek: List<CalendarDay>) {
        container.visibility = if (daysOfWeek.isEmpty()) View.GONE else View.VISIBLE

        dayHolders.forEachIndexed { index, dayHolder ->
            dayHolder.bindDayView(daysOfWeek.getOrNull(index))
        }

    }

    fun inflateWeekView(parent: LinearLayout): View {
        val linearLayout =  LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            weightSum = dayHolders.size.toFloat()
            // Let day views draw outside their own bounds.
            clipChildren = false
            dayHolders.forEach {
                addView(it.inflateDayView(this))
            }
        }
        container = linearLayout
        return linearLayout
    }

    fun reloadDay(day: CalendarDay) {
        // first throws NoSuchElementException when no cell holds the given day, so only days from
        // the currently bound week can be reloaded.
        dayHolders.first { it.day == day }.reloadView()
    }

}
