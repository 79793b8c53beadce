package com.ixretro.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The app's list view; layouts name it where they need a RecyclerView. */
public class ABRecyclerView extends RecyclerView {

    public ABRecyclerView(Context context) {
        super(context);
    }

    public ABRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ABRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
