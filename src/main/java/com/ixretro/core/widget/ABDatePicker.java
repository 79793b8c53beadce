/*
 * Combines a month icon, an "all days" label and a horizontal snapping strip of the current
 * month's days, plus an ABCalendarDialog for choosing another date. setDaysArr supplies the dates
 * that have data. Only those days respond to taps, and the dialog opens only when that list is
 * non-empty. A tapped day or a dialog result updates the year, month and day fields, rebuilds or
 * rechecks the strip, and reports year, padded month, padded day and a time range to the external
 * OnResultListener.
 */
package com.ixretro.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.core.widget.calendar.CalendarUtils;
import com.ixretro.core.widget.datepicker.DaysAdapter;
import com.ixretro.core.widget.datepicker.bean.DayItem;
import com.ixretro.core.widget.dialog.ABCalendarDialog;
import com.ixretro.core.widget.listener.OnResultListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class ABDatePicker extends ConstraintLayout implements OnResultListener {

    Context context;

    ABRecyclerView daysRecycler;

    TextView allDayText;

    TextView iconText;

    DaysAdapter daysAdapter;

    List<DayItem> dayItems;

    /**
     * Year, month and day are kept as unpadded number strings; month is what the icon displays.
     */
    String year = "";

    String month = "0";

    String day = "";

    // 开始时间
    String startTime = "00:00";

    // 结束时间
    String endTime = "23:59";

    // 有数据的天数
    List<String> selectedDays = new ArrayList<>();

    /**
     * Holds the same dates as selectedDays for fast lookup in the tap handler and the adapter's
     * marks.
     */
    HashSet<String> daysSet;

    private int selectedColorRes = -1;

    /**
     * Must be set through setFragmentManager before the icon can open the dialog.
     */
    FragmentManager fragmentManager;

    OnResultListener resultListener;

    ABCalendarDialog calendarDialog;

    View rootView;

    //days
    LinearLayoutManager daysLayoutManager;

    public ABDatePicker(Context context) {
        this(context, null);
    }

    public ABDatePicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Starts on today's date. The dialog is created last, with this view registered as its result
     * listener so dialog choices pass through onResult.
     */
    public ABDatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        daysSet = new HashSet<>();
        rootView = View.inflate(context, R.layout.widget_datepicker_days, this);
        daysRecycler = rootView.findViewById(R.id.rv_datepicker_days);
        iconText = rootView.findViewById(R.id.tv_datepicker_icon);
        allDayText = rootView.findViewById(R.id.tv_datepicker_all);
        int[] nows = CalendarUtils.toDateParts(new Date());

        year = String.valueOf(nows[0]);
        month = String.valueOf(nows[1]);
        day = String.valueOf(nows[2]);

        iconText.setText(month);
        initDateIcon();
        initDateDays();
        initDateAll();


        calendarDialog = new ABCalendarDialog();
        calendarDialog.setOnResultListener(this);
    }

    private void initDateDays() {
        try {
            dayItems = new ArrayList<>();
            daysAdapter = new DaysAdapter(R.layout.days_item, new ArrayList<>());
            // The strip scrolls horizontally whatever the adapter content.
            daysLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            };

            int[] nows = CalendarUtils.toDateParts(new Date());
            // Fills the strip with today's month and schedules a scroll to today; the scroll runs
            // later, after the layout manager set below is in place.
            notiflyMonth(nows[0], nows[1], nows[2]);

            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(daysRecycler);
            // This vertical manager is replaced by the horizontal daysLayoutManager a few lines
            // later, which is the one in use.
            daysRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            daysRecycler.setOnFlingListener(snapHelper);
            daysRecycler.setHasFixedSize(true);
            daysRecycler.setNestedScrollingEnabled(false);
            daysRecycler.setLayoutManager(daysLayoutManager);
            daysAdapter.bindToRecyclerView(daysRecycler);

            daysAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The item's date has the form year-MM-dd, for example "-03-05" at the end for
                // month 3 day 5. Strings passed to setDaysArr must match this form, or taps are
                // ignored.
                if (daysSet != null && daysSet.contains(((DayItem)daysAdapter.getData().get(position)).getDate())) {
                    if (resultListener != null) {
                        day = dayItems.get(position).getDay();
                        // A tapped day always reports the whole day, "00:00" to "23:59", with
                        // month and day padded to two digits.
                        resultListener.onResult(year, CalendarUtils.padTwoDigits(Integer.parseInt(month)), CalendarUtils.padTwoDigits(Integer.parseInt(day)), "00:00", "23:59");
                    }
                    // Turns the "all days" label grey, checks only the tapped day and scrolls it
                    // into view.
                    allDaySelected(false);
                    onSelectedDays(position,false);
                    scorllToPosition(position);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog opens only when a fragment manager is set, the dialog is not already visible, and
     * there is at least one day with data.
     */
    private void initDateIcon() {
        iconText.setOnClickListener(v -> {
            if (fragmentManager == null) {
                return;
            }
            // 日历弹框是否在展示
            if (calendarDialog.isVisible()) {
                return;
            }
            // 没有有数据的天数
            if (selectedDays == null || selectedDays.size() == 0) {
                return;
            }
            calendarDialog.show(fragmentManager, ABDatePicker.class.getName(), year, month, day, startTime, endTime, selectedDays);
        });
    }

    private void initDateAll() {
    }

    /**
     * true highlights the label with the custom color, or the theme color when none was given, and
     * unchecks every day. false turns the label grey.
     */
    public void allDaySelected(boolean isAll) {
        if (isAll) {
            if (selectedColorRes != -1) {
                allDayText.setTextColor(ABResourcesUtil.getColor(selectedColorRes));
            } else {
                allDayText.setTextColor(ABResourcesUtil.getColor(R.color.colorTheme));
            }
            for (int i = 0; i < daysAdapter.getData().size(); i++) {
                daysAdapter.getData().get(i).setChecked(false);
            }
            daysAdapter.notifyDataSetChanged();
        } else {
            allDayText.setTextColor(ABResourcesUtil.getColor(R.color.colorGrayE5));
        }
    }



    public TextView getAllDay() {
        return allDayText;
    }

    /**
     * 绘制月份
     *
     * @param year  年
     * @param month 月
     */
    public void notiflyMonth(int year, int month, int selectDay) {
        // Rebuilds the list for the given month; a non-positive day count leaves the strip
        // unchanged. index becomes selectDay − 1 only when selectDay falls inside the month, else
        // it stays -1.
        int daysInMonth = CalendarUtils.getDaysInMonth(year, month);
        int index = -1;
        if (daysInMonth > 0) {
            dayItems.clear();
            for (int i = 1; i <= daysInMonth; i++) {
                String date = year + "-" + CalendarUtils.padTwoDigits(month) + "-" + CalendarUtils.padTwoDigits(i);
                if (CalendarUtils.padTwoDigits(selectDay).equals(CalendarUtils.padTwoDigits(i))) {
                    index = i - 1;
                }
                dayItems.add(new DayItem(date, CalendarUtils.padTwoDigits(i), false));
            }
            daysAdapter.setNewData(dayItems);
            scorllToPosition(index);
        }


    }

    @Override
    public void onResult(Object... objects) {
        if (resultListener == null) {
            return;
        }

        for (int i = 0; i < objects.length; i++) {
            ABLogUtil.LOGI("ABDatePicker", String.valueOf(objects[i]), false);
        }

        try {
            if (objects.length == 5) {
                // A null or "-1" part keeps the current value. Example: month "-1" and day "7"
                // keep the month, set day to "7" and check position 6.
                this.year = objects[0] != null && !objects[0].toString().equals("-1") ? objects[0].toString() : this.year;
                this.month = objects[1] != null && !objects[1].toString().equals("-1") ? objects[1].toString() : this.month;
                this.day = objects[2] != null && !objects[2].toString().equals("-1") ? objects[2].toString() : this.day;
                this.startTime = objects[3].toString();
                this.endTime = objects[4].toString();

                iconText.setText(this.month);

                notiflyMonth(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                onSelectedDays(Integer.parseInt(day) - 1, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        resultListener.onResult(objects);
    }

    /**
     * 当前选中的天数
     *
     * @param position
     */
    public void onSelectedDays(int position, boolean defult) {
        ABLogUtil.LOGI("ABDatePicker", "   onSelectedDays    " + position, false);
        if(position < 0){
            return;
        }
        if(daysAdapter == null){
            return;
        }
        for (int i = 0; i < daysAdapter.getData().size(); i++) {
            daysAdapter.getData().get(i).setChecked(false);
        }
        daysAdapter.getData().get(position).setChecked(true);
        daysAdapter.notifyDataSetChanged();
        iconText.setText(month );
    }

    /**
     * 复位当前索引
     */
    public void resetIndex() {
        // Rebuilds today's month without any matching day, so no index is found.
        int[] nows = CalendarUtils.toDateParts(new Date());
        this.year = String.valueOf(nows[0]);
        this.month = String.valueOf(nows[1]);
        this.day = String.valueOf(nows[2]);
        notiflyMonth(nows[0], nows[1], -1);
    }

    public void scorllToPosition(int index) {
        // Delayed so the recycler has a width. The offset places the item 6/7 of the width from
        // the left edge; a 700px-wide strip gives an offset of 600.
        daysRecycler.postDelayed(() -> {
            daysLayoutManager.scrollToPositionWithOffset(index, daysRecycler.getWidth() - daysRecycler.getWidth() / 7);
        }, 800);
    }

    /**
     * 设置有数据的天数
     * @param days
     */
    public void setDaysArr(List<String> days) {
        // Replaces both collections with the given dates, which must not be null. It then updates
        // the adapter marks and the dialog, and highlights "all days".
        selectedDays.clear();
        daysSet.clear();
        selectedDays.addAll(days);
        daysSet.addAll(days);
        if (daysSet != null || daysSet.size() > 0) {
            daysAdapter.setSignArr(daysSet);
        }
        if(calendarDialog != null){
            calendarDialog.setSelected(selectedDays);
            calendarDialog.refreshCalendar();
        }
        allDaySelected(true);

    }

    /**
     * The color resource is used for the "all days" highlight.
     */
    public void setFragmentManager(FragmentManager fragmentManager, int selectedColorRes) {
        this.fragmentManager = fragmentManager;
        this.selectedColorRes = selectedColorRes;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.resultListener = onResultListener;
    }

    /**
     * days间距
     *
     * @param margin
     */
    public void setPadding(int margin) {
        if(daysRecycler != null){
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) daysRecycler.getLayoutParams();
            layoutParams.rightMargin = SizeUtils.dp2px(margin);;
        }

    }
}
