/*
 * Builds a grid of day cells once per binder and reuses it for every month. bindMonth creates
 * maxRowCount rows of seven TextViews and asks dayBinder for a holder for each. monthOf then lays
 * the shown month out as whole weeks that start on the first entry of daysOfWeek, and the binder
 * fills each cell. setup sets the range and the week order, but nothing is shown until
 * scrollToMonth sets a month. Flings, seen in dispatchTouchEvent before the children, go through
 * scrollToMonth, which clamps every target to the range.
 */
package com.ixretro.core.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import com.ixretro.core.widget.calendar.ext.CalendarFormat
import com.ixretro.core.widget.calendar.model.CalendarDay
import com.ixretro.core.widget.calendar.model.CalendarMonth
import com.ixretro.core.widget.calendar.model.DayOwner
import com.ixretro.core.widget.calendar.model.MathUtils
import com.ixretro.core.widget.calendar.ui.CalendarViewHolder
import com.ixretro.core.widget.calendar.ui.DayViewBinder
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth
import kotlin.math.abs

/**
 * Month calendar: one month at a time, as rows of seven day cells (text views) that [dayBinder]
 * makes holders for and fills. A sideways swipe goes to the next or the previous month within
 * the range given to [setup]; [monthScrollListener] hears of each change of month.
 */
open class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var dayBinder: DayViewBinder<*>? = null
        set(value) {
            // Dropping the rows and holders makes the next bind build new cells with holders from
            // the new binder; a null binder leaves the view empty.
            field = value
            removeAllViews()
            holders.clear()
            bindMonth()
        }

    /**
     * Called with the laid-out month only when scrollToMonth actually changes the month.
     */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    /** rows a month page has room for; six fit every month */
    var maxRowCount = 6

    /** height of a day cell in pixels */
    var dayHeight = (48 * resources.displayMetrics.density).toInt()

    /**
     * Either bound may be null, and then scrollToMonth does not clamp on that side.
     */
    private var firstMonth: YearMonth? = null
    private var lastMonth: YearMonth? = null
    private var daysOfWeek: List<DayOfWeek> = CalendarFormat.getDaysOfWeek().toList()
    private var month: YearMonth? = null
    private val holders = ArrayList<CalendarViewHolder>()

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val shown = month ?: return false
            // A mostly vertical fling is left alone. A leftward fling (negative velocityX) goes
            // forward one month and a rightward one goes back.
            if (abs(velocityX) < abs(velocityY)) return false
            scrollToMonth(if (velocityX < 0) shown.plusMonths(1) else shown.minusMonths(1))
            return true
        }
    })

    init {
        orientation = VERTICAL
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, daysOfWeek: List<DayOfWeek>) {
        firstMonth = startMonth
        lastMonth = endMonth
        this.daysOfWeek = daysOfWeek
        bindMonth()
    }

    fun scrollToMonth(target: YearMonth) {
        var wanted = target
        // With a range of January to June of one year, asking for August shows June.
        firstMonth?.let { if (wanted.isBefore(it)) wanted = it }
        lastMonth?.let { if (wanted.isAfter(it)) wanted = it }
        // The month is bound again even when unchanged, but the listener hears only of a real
        // change, including one produced by clamping.
        val changed = wanted != month
        month = wanted
        bindMonth()
        if (changed) monthScrollListener?.invoke(monthOf(wanted))
    }

    /** A refresh also fills the day cells again: which days are marked may have changed. */
    override fun postInvalidate() {
        super.postInvalidate()
        // post runs the rebind on the UI thread after the current message, since postInvalidate
        // may be called from any thread.
        post { bindMonth() }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event before the children handle it, and its result is ignored,
        // so taps still reach the cells.
        gestures.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun monthOf(yearMonth: YearMonth): CalendarMonth {
        val first = yearMonth.atDay(1)
        // lead counts the cells taken by the previous month; a weekday missing from daysOfWeek
        // gives -1, which is raised to 0. For weeks starting Monday and a 31-day month starting
        // Wednesday, lead is 2, rows is ceil(33/7) = 5, and the grid starts two days before the
        // first.
        val lead = daysOfWeek.indexOf(first.dayOfWeek).coerceAtLeast(0)
        val rows = MathUtils.ceilDivide(lead + yearMonth.lengthOfMonth(), 7)
        val start = first.minusDays(lead.toLong())
        val weeks = (0 until rows).map { row ->
            (0 until 7).map { column ->
                val date = start.plusDays((row * 7 + column).toLong())
                // Cells outside the month are kept, and each carries an owner that tells the
                // binder which month it belongs to.
                val owner = when {
                    YearMonth.from(date).isBefore(yearMonth) -> DayOwner.PREVIOUS_MONTH
                    YearMonth.from(date).isAfter(yearMonth) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            }
        }
        return CalendarMonth(yearMonth, weeks)
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindMonth() {
        // Both a binder and a shown month are needed; until both exist the call does nothing.
        val binder = dayBinder as DayViewBinder<CalendarViewHolder>? ?: return
        val shown = month ?: return
        // Cells are built only once, and maxRowCount and dayHeight are read only here, so later
        // changes to them wait until a new binder is set.
        if (holders.isEmpty()) {
            repeat(maxRowCount) {
                val row = LinearLayout(context)
                repeat(7) {
                    val cell = TextView(context)
                    cell.gravity = Gravity.CENTER
                    // A width of 0 with weight 1 splits each row into seven equal columns.
                    row.addView(cell, LayoutParams(0, dayHeight, 1f))
                    holders.add(binder.create(cell))
                }
                addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }
        val weeks = monthOf(shown).weekDays
        for (row in 0 until maxRowCount) {
            // Rows past the month's last week are set to GONE so the view shrinks to the month;
            // weeks beyond maxRowCount are not shown.
            getChildAt(row).visibility = if (row < weeks.size) VISIBLE else GONE
            if (row >= weeks.size) continue
            // Holders are stored row by row, so row*7+column finds the cell: row 1, column 3 is
            // holder 10.
            for (column in 0 until 7) binder.bindDay(holders[row * 7 + column], weeks[row][column])
        }
    }
}
