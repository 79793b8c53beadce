/*
 * onInterceptTouchEvent watches touches meant for children and takes them over once the finger has
 * moved down more than the touch slop. From then on onTouchEvent moves the panel by setting
 * translationY to the downward distance from the press. downY is the reference point that both
 * methods share. On release the panel either calls the callback or animates back to 0 in 150 ms.
 * reset cancels that animation and clears the translation.
 */
package com.ixretro.core.widget.follow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A bottom panel that follows a downward drag of the finger. Let go past a third of its height
 * and it tells {@link FollowCallBack#onFollowFinish()} (the screen then closes it); short of that
 * it slides back.
 */
public class FollowConstraintLayout extends ConstraintLayout {

    private final int touchSlop;
    private FollowCallBack followCallBack;
    private float downY;
    private boolean dragging;

    public FollowConstraintLayout(Context context) {
        this(context, null);
    }

    public FollowConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop lets taps and small jitters reach the children instead of starting a
        // drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFollowCallBack(FollowCallBack followCallBack) {
        this.followCallBack = followCallBack;
    }

    /** Puts the panel back where the layout placed it. */
    public void reset() {
        animate().cancel();
        setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getRawY() - downY > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0 so the panel never rises above its laid-out place.
                setTranslationY(Math.max(0, event.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // For example, a 600 px panel must be pulled more than 200 px; with no callback
                // set, the panel always slides back.
                if (getTranslationY() > getHeight() / 3f && followCallBack != null) {
                    followCallBack.onFollowFinish();
                } else {
                    animate().translationY(0).setDuration(150).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
