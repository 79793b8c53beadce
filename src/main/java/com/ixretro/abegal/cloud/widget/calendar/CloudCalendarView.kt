package com.ixretro.abegal.cloud.widget.calendar

import android.content.Context
import android.util.AttributeSet
import com.ixretro.core.widget.calendar.CalendarView

/** The cloud album's month calendar: the core month calendar under the name the cloud layouts use. */
open class CloudCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CalendarView(context, attrs)
