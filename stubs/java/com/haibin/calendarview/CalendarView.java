/*
 * Stand-in for haibin CalendarView 3.x (com.haibin.calendarview), which Maven Central does not serve:
 * a week bar over one month drawn by a MonthView (the class named by app:month_view, else a plain
 * one). It keeps the month shown, the selected day, the marked days and the allowed range, moves
 * between months, and tells its listeners of selections, clicks out of range, long clicks, month
 * and year changes. Only the members that the app calls.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixretro.abegal.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    /** Days for which onCalendarIntercept returns true cannot be selected. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final MonthView monthView;
    private final List<Calendar> days = new ArrayList<>();
    private Map<String, Calendar> schemes = new HashMap<>();
    private int shownYear;
    private int shownMonth;
    private int minKey = 19000101;
    private int maxKey = 20991231;
    Calendar selected;

    private OnCalendarSelectListener selectListener;
    private OnCalendarLongClickListener longClickListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        // Only app:month_view is read here, while the library's CalendarView also reads its other
        // attributes, such as the text colours, the week start and the date range.
        String monthViewClass = a.getString(R.styleable.CalendarView_month_view);
        a.recycle();
        monthView = createMonthView(context, monthViewClass);
        monthView.host = this;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        // The week bar always starts on Sunday here, whereas the library lets the week_start_with
        // attribute choose the first day.
        for (int i = 1; i <= 7; i++) {
            TextView label = new TextView(context);
            label.setText(weekdays[i]);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, 8, 0, 8);
            weekBar.addView(label, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        column.addView(weekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(monthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        selected = day(getCurYear(), getCurMonth(), today().get(java.util.Calendar.DAY_OF_MONTH));
        show(selected.getYear(), selected.getMonth());
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className != null) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("month_view " + className, e);
            }
        }
        return new PlainMonthView(context);
    }

    private static java.util.Calendar today() {
        return java.util.Calendar.getInstance();
    }

    public int getCurYear() {
        return today().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today().get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** Marks the days of the map, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        for (Calendar day : days) {
            day.mergeScheme(schemes.get(day.toString()));
        }
        selected.mergeScheme(schemes.get(selected.toString()));
        monthView.invalidate();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = (minYear * 100 + minYearMonth) * 100 + minYearDay;
        maxKey = (maxYear * 100 + maxYearMonth) * 100 + maxYearDay;
        monthView.invalidate();
    }

    private boolean inRange(Calendar day) {
        return day.hashCode() >= minKey && day.hashCode() <= maxKey;
    }

    private boolean monthInRange(int year, int month) {
        int key = year * 100 + month;
        return key >= minKey / 100 && key <= maxKey / 100;
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = day(year, month, day);
        if (inRange(target)) {
            show(year, month);
            select(target, false);
        }
    }

    /**
     * smoothScroll is ignored in this stub, unlike the library, where true animates the move of
     * its month pager.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        java.util.Calendar now = today();
        scrollToCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * smoothScroll is ignored here too, where the library pages with an animation when it is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        moveMonths(1);
    }

    public void scrollToPre(boolean smoothScroll) {
        moveMonths(-1);
    }

    /** Shows another month and selects today in it, else its first day in range. */
    private void moveMonths(int delta) {
        int index = shownYear * 12 + shownMonth - 1 + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        if (!monthInRange(year, month)) {
            return;
        }
        show(year, month);
        Calendar target = day(year, month, 1);
        if (year == getCurYear() && month == getCurMonth()) {
            target = day(year, month, today().get(java.util.Calendar.DAY_OF_MONTH));
        }
        while (!inRange(target) && target.getDay() < 28) {
            target = day(year, month, target.getDay() + 1);
        }
        select(target, false);
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        Calendar day = new Calendar();
        day.setYear(year);
        day.setMonth(month);
        day.setDay(dayOfMonth);
        java.util.Calendar now = today();
        day.setCurrentDay(day.sameDay(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH)));
        day.setCurrentMonth(year == shownYear && month == shownMonth);
        day.mergeScheme(schemes.get(day.toString()));
        return day;
    }

    private void show(int year, int month) {
        boolean monthChanged = year != shownYear || month != shownMonth;
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        days.clear();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 42; i++) {
            days.add(day(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1,
                    first.get(java.util.Calendar.DAY_OF_MONTH)));
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.invalidate();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    private void select(Calendar day, boolean isClick) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, isClick);
            return;
        }
        selected = day;
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    List<Calendar> monthDays() {
        return days;
    }

    void onDayClick(Calendar day) {
        if (!inRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (!day.isCurrentMonth()) {
            show(day.getYear(), day.getMonth());
            day = day(day.getYear(), day.getMonth(), day.getDay());
        }
        select(day, true);
    }

    void onDayLongClick(Calendar day) {
        if (longClickListener == null) {
            return;
        }
        if (inRange(day)) {
            longClickListener.onCalendarLongClick(day);
        } else {
            longClickListener.onCalendarLongClickOutOfRange(day);
        }
    }

    /** The month view used when app:month_view names none: a filled selection and a dot per mark. */
    static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            if (calendar.getSchemeColor() != 0) {
                mSchemePaint.setColor(calendar.getSchemeColor());
            }
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 10, 5, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
