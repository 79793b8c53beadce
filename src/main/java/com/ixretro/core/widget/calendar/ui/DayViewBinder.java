/*
 * Callback pair for day cells: create wraps an inflated view in a holder, and bindDay later fills
 * that holder from one CalendarDay.
 */
package com.ixretro.core.widget.calendar.ui;

import android.view.View;

import com.ixretro.core.widget.calendar.model.CalendarDay;

import org.jetbrains.annotations.NotNull;

public interface DayViewBinder<T extends CalendarViewHolder> {
    @NotNull
    T create(@NotNull View view);

    void bindDay(@NotNull T holder, @NotNull CalendarDay day);
}
