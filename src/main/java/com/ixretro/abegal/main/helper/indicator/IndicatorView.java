/*
 * Draws a row of dots and one white dot placed by a pixel offset; init re-measures because the
 * wanted width depends on the count, while smoothSlideToX only redraws.
 */
package com.ixretro.abegal.main.helper.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 设备列表下方的页码点：init(n) 画 n 个灰点，smoothSlideToX(x) 把亮点移到滑动的位置。
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private float mOffsetX;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int count) {
        mCount = count;
        mOffsetX = 0;
        requestLayout();
        invalidate();
    }

    public void smoothSlideToX(int x) {
        mOffsetX = x;
        invalidate();
    }

    private float step() {
        return getHeight() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // One pitch, twice the height, per dot and at least one: height 20 and 5 dots want 200 px;
        // the height is taken from the spec as given.
        setMeasuredDimension(resolveSize(Math.max(1, mCount) * height * 2, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        mPaint.setColor(Color.LTGRAY);
        for (int i = 0; i < mCount; i++) {
            // Dot i is centred at pitch × i + height, so height 20 puts centres at 20, 60, 100.
            canvas.drawCircle(step() * i + 2 * r, r, r, mPaint);
        }
        if (mCount > 0) {
            // An offset equal to this view's width moves the highlight one pitch: width 200, pitch
            // 40 and offset 300 give 60, halfway between the second and third dots; the result is
            // clamped to the first and last dots.
            float x = Math.max(0, Math.min(step() * (mCount - 1), mOffsetX * step() / Math.max(1, getWidth())));
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(x + 2 * r, r, r, mPaint);
        }
    }
}
