/*
 * Draws a row of vertical bars as a signal-strength meter: the first level bars use the cyan paint
 * and the rest the light grey one, and setLevel stores a new count and redraws.
 */
package com.ixretro.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ABWIFIStrengthView extends View {

    /**
     * startX, endX and step are added as raw pixels, while startY and endY are dp converted in
     * onDraw, so bar height scales with density but the start offset and step do not.
     */
    private float startX = 10;
    private float startY = 4;
    //height 16
    private float endY = 20;
    private float endX = 10;
    //width step
    private float step = 10;

    /**
     * Number of bars drawn active; setLevel does no clamping, so barCount or more lights every bar
     * and zero or less lights none.
     */
    private int level = 3;
    private int barCount = 6;

    private Paint activePaint;
    private Paint inactivePaint;

    public ABWIFIStrengthView(Context context) {
        super(context);
        initPaints();
    }

    public ABWIFIStrengthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ABWIFIStrengthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        activePaint = new Paint();
        activePaint.setColor(Color.parseColor("#68EAE4"));
        activePaint.setTextAlign(Paint.Align.CENTER);
        // Round caps extend each line by half the 4dp stroke past both ends, so bars reach
        // slightly above startY and below endY.
        activePaint.setStrokeWidth(dpToPx(4));
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        inactivePaint = new Paint();
        inactivePaint.setColor(Color.parseColor("#F2F2F2"));
        inactivePaint.setTextAlign(Paint.Align.CENTER);
        inactivePaint.setStrokeWidth(dpToPx(4));
        inactivePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: at density 2.625, 4dp gives 10.5, then
     * 11.0, then 11.
     */
    public int dpToPx(float dp) {
        return (int) (dp * this.getResources().getDisplayMetrics().density + 0.5f);
    }


    public void setLevel(int level) {
        this.level = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < barCount; i++) {
            if (i < this.level) {
                // Bar i sits at startX + i*(step + dpToPx(4)); at density 2.0 that is 10 + 18i px,
                // so bar 2 is at x=46.
                canvas.drawLine(startX + (step * i + dpToPx(4) * i), dpToPx(startY), endX + (step * i + dpToPx(4) * i), dpToPx(endY), activePaint);
            }
            if (i >= this.level) {
                canvas.drawLine(startX + (step * i + dpToPx(4) * i), dpToPx(startY), endX + (step * i + dpToPx(4) * i), dpToPx(endY), inactivePaint);
            }
        }

    }
}
