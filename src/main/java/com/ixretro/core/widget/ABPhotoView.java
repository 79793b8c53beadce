/*
 * Zooms and pans the view itself rather than its drawable. The scale is the view's scaleX and
 * scaleY, kept equal, and panning moves its translation. Every touch goes to both a pinch detector
 * and a gesture detector. Pinches multiply the current scale, double taps animate between the rest
 * and middle levels, and drags move a zoomed view within bounds. setScale(float) is where the
 * scale is clamped and where the view is recentred when it returns to rest.
 */
package com.ixretro.core.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that zooms: pinch between 1x and 4x, double tap toggles 1x and 2.5x, and a zoomed image
 * can be dragged.
 */
public class ABPhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.5f;
    private static final float MAX_SCALE = 4.0f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ABPhotoView(Context context) {
        this(context, null);
    }

    public ABPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each event gives the factor since the previous event, so steps compound: 1.2
                // then 1.25 from scale 1 gives 1.5, which setScale then clamps to the 1 to 4
                // range.
                setScale(getScale() * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any scale above rest, even 1.1, goes back to 1; at rest the view goes to 2.5.
                setScale(getScale() > MIN_SCALE ? MIN_SCALE : MID_SCALE, true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At rest a drag is refused and the translation stays at 0.
                if (getScale() <= MIN_SCALE) return false;
                // With the default centre pivot, scale s makes the view overhang each side by
                // size*(s-1)/2. At width 400 and scale 2 that is 200, so translationX stays within
                // -200..200. dx is the distance moved since the last event and is positive when
                // the finger moves left, hence the subtraction.
                float maxX = getWidth() * (getScale() - 1) / 2;
                float maxY = getHeight() * (getScale() - 1) / 2;
                setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - dx)));
                setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - dy)));
                return true;
            }
        });
    }

    public float getScale() {
        return getScaleX();
    }

    public void setScale(float scale) {
        float s = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        setScaleX(s);
        setScaleY(s);
        // Exact comparison holds because clamping returns MIN_SCALE itself for any smaller input,
        // which also snaps a pinch below 1 back to the centre.
        if (s == MIN_SCALE) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    public void setScale(float scale, boolean animate) {
        if (!animate) {
            setScale(scale);
            return;
        }
        // The animation starts from the current scale, and each frame passes through
        // setScale(float), so the animated target is clamped as well.
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setScale((float) a.getAnimatedValue()));
        animator.start();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // while zoomed the image keeps the gesture from the pager around it
        getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        // Returning true keeps the rest of the gesture coming to this view even at rest, so a
        // double tap can still be seen.
        return true;
    }
}
