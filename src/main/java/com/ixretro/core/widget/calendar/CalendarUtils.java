/*
 * Static helpers that move between Calendar's zero-based months and one-based month numbers, and
 * pad numbers to two digits for display.
 */
package com.ixretro.core.widget.calendar;

import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {
    public static int getDaysInMonth(int i, int i2) {
        Calendar instance = Calendar.getInstance();
        // Day is fixed at 1 so the month cannot roll over before its length is read; (2024, 2)
        // selects February 2024, and field 5 (DAY_OF_MONTH) gives 29.
        instance.set(i, i2 - 1, 1);
        return instance.getActualMaximum(5);
    }

    public static String padTwoDigits(int i) {
        StringBuilder sb;
        String str;
        // Only values under 10 get a leading zero: 7 becomes "07", 12 stays "12".
        if (i < 10) {
            sb = new StringBuilder();
            str = "0";
        } else {
            sb = new StringBuilder();
            str = "";
        }
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }

    public static int[] toDateParts(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Gives {year, one-based month, day}; 5 March 2024 yields {2024, 3, 5}.
        return new int[]{instance.get(1), instance.get(2) + 1, instance.get(5)};
    }
}
