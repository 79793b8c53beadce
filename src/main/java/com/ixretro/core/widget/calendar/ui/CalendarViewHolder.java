package com.ixretro.core.widget.calendar.ui;

import android.view.View;

/** Holds the view of one calendar cell; binders subclass it with the views they fill. */
public abstract class CalendarViewHolder {
    private final View view;

    public CalendarViewHolder(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
