/*
 * Draws a white bar mItemLength pixels wide that slides through the space inside the padding as
 * fractions arrive; setPager makes this view the pager's only listener, replacing any earlier one.
 */
package com.ixretro.abegal.main.helper.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向列表下方的滑块：宽度为 setItemLength 给的一项的长度，随 setPager 给的列表滚动移动。
 */
public class PagerIndicatorView extends View implements RecyclerViewPagerListener.OnPageScrollListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mItemLength;
    private float mOffset;

    public PagerIndicatorView(Context context) {
        super(context);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemLength(int itemLength) {
        mItemLength = itemLength;
        invalidate();
    }

    public void setPager(RecyclerViewPagerListener pager) {
        pager.setOnPageScrollListener(this);
    }

    @Override
    public void onPageScrolled(float fraction) {
        mOffset = fraction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fraction 0 puts the bar at the left padding and 1 flush with the right padding: width
        // 400, no padding and length 100 give left 150 at fraction 0.5.
        float left = getPaddingLeft() + mOffset * (getWidth() - getPaddingLeft() - getPaddingRight() - mItemLength);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(left, 0, left + mItemLength, getHeight(), mPaint);
    }
}
