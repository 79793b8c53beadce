/*
 * Gates both of ViewPager's touch entry points on one flag. While the flag is false, no touch
 * reaches the pager's own interception or drag code, so page changes can only come from code.
 */
package com.ixretro.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose paging by swipe can be turned off (pages then change only by code). */
public class ABScrollViewPager extends ViewPager {

    private boolean scrollable = true;

    public ABScrollViewPager(Context context) {
        super(context);
    }

    public ABScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When off, this returns false, so touches stay with the children and the pager never
        // starts a drag. A change of the flag in the middle of a gesture takes effect on the next
        // event.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
