/*
 * Marks whether a day cell lies in the previous, shown or next month.
 */
package com.ixretro.core.widget.calendar.model

enum class DayOwner {
    PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH
}
