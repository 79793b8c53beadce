/*
 * Stand-in for haibin CalendarView 3.x (com.haibin.calendarview): draws the month that its
 * CalendarView shows as a grid of 6 weeks (Sunday first), leaving each day's look to the subclass
 * (onDrawSelected, onDrawScheme, onDrawText), and reports taps and long presses on a day. Only the
 * members that the app calls.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class MonthView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView host;
    private final GestureDetector gestures;

    public MonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        // These colours and the 14sp text size are fixed in this stub, while in the library the
        // CalendarView sets the paints from its colour and text-size attributes.
        setupText(mCurMonthTextPaint, 0xFF111111, textSize);
        setupText(mOtherMonthTextPaint, 0xFFBBBBBB, textSize);
        setupText(mSchemeTextPaint, 0xFF111111, textSize);
        setupText(mSelectTextPaint, 0xFFFFFFFF, textSize);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF2196F3);
        // The row height is fixed at 56dp here, where the library takes it from the CalendarView's
        // calendar_height attribute.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e);
                if (day != null && host != null) {
                    host.onDayClick(day);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Calendar day = dayAt(e);
                if (day != null && host != null) {
                    host.onDayLongClick(day);
                }
            }
        });
    }

    private static void setupText(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    /** Before the days are drawn. */
    protected void onPreviewHook() {
    }

    /** Before each day is drawn, at the top left of its cell. */
    protected void onLoopStart(int x, int y) {
    }

    /** Returns whether the day's scheme is to be drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    private Calendar dayAt(MotionEvent e) {
        if (host == null || mItemWidth <= 0) {
            return null;
        }
        int column = Math.min(6, (int) (e.getX() / mItemWidth));
        int row = (int) (e.getY() / mItemHeight);
        int index = row * 7 + column;
        List<Calendar> days = host.monthDays();
        return index >= 0 && index < days.size() ? days.get(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Six rows are always measured here, whereas the library can show fewer under its other
        // month_view_show_mode settings.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (host == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        List<Calendar> days = host.monthDays();
        for (int i = 0; i < days.size(); i++) {
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            Calendar day = days.get(i);
            onLoopStart(x, y);
            boolean isSelected = day.equals(host.selected);
            boolean hasScheme = day.hasScheme();
            if (hasScheme) {
                if (!isSelected || onDrawSelected(canvas, day, x, y, true)) {
                    onDrawScheme(canvas, day, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, day, x, y, false);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
