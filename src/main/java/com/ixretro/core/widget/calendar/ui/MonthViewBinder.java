/*
 * Callback pair for month views: create wraps an inflated view in a holder, and bindMonth later
 * fills that holder from one CalendarMonth.
 */
package com.ixretro.core.widget.calendar.ui;

import android.view.View;

import com.ixretro.core.widget.calendar.model.CalendarMonth;

import org.jetbrains.annotations.NotNull;

public interface MonthViewBinder<T extends CalendarViewHolder> {
    void bindMonth(@NotNull T holder, @NotNull CalendarMonth month);

    @NotNull
    T create(@NotNull View view);
}
