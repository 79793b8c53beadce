package com.ixretro.abegal.cloud.widget.calendar.ui

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixretro.abegal.cloud.widget.calendar.model.CalendarDay
import com.ixretro.core.widget.calendar.ui.CalendarViewHolder

/** Size of the day cells of a week row and the binder that fills them. */
class DayConfig(val width: Int, val height: Int, val viewBinder: DayBinder<CalendarViewHolder>)

/** One day cell of a week row: makes its view, shows its day (none: the cell stays empty), shows it again on demand. */
class DayHolder(private val config: DayConfig) {
    var day: CalendarDay? = null
    private lateinit var holder: CalendarViewHolder

    fun inflateDayView(parent: LinearLayout): View {
        val cell = TextView(parent.context)
        cell.gravity = Gravity.CENTER
        cell.layoutParams = LinearLayout.LayoutParams(config.width, config.height, 1f)
        holder = config.viewBinder.create(cell)
        return cell
    }

    fun bindDayView(day: CalendarDay?) {
        this.day = day
        holder.view.visibility = if (day == null) View.INVISIBLE else View.VISIBLE
        if (day != null) config.viewBinder.bind(holder, day)
    }

    fun reloadView() {
        bindDayView(day)
    }
}
