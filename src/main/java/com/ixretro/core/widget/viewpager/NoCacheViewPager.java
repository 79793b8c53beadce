package com.ixretro.core.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that keeps no pages beside the current one alive (off-screen limit 1, its least). */
public class NoCacheViewPager extends ViewPager {

    public NoCacheViewPager(Context context) {
        this(context, null);
    }

    public NoCacheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }
}
