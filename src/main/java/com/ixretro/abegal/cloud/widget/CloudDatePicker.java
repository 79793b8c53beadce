/*
 * Shows a horizontal strip with the days of one month, a month label that opens a calendar dialog,
 * and an all-day label, and reports the chosen date to a listener. The YEAR, MONTH, DAY, STARTTIME
 * and ENDTIME strings are shared state. The constructor sets the date from today, calendar results
 * and day taps update it, and the icon passes it into the dialog. A day tap is reported only when
 * that day's date string is in mSignArr, which setDaysArr fills, and it is reported as a whole day
 * from 00:00 to 23:59. setFragmentManager must be called before the icon can open the dialog, and
 * setOnResultListener must be called before any selection is forwarded or applied.
 */
package com.ixretro.abegal.cloud.widget;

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
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.widget.calendar.CloudDaysAdapter;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABResourcesUtil;
import com.ixretro.core.widget.ABRecyclerView;
import com.ixretro.core.widget.calendar.CalendarUtils;
import com.ixretro.core.widget.datepicker.bean.DayItem;
import com.ixretro.core.widget.listener.OnResultListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * @Description {日期选择控件}
 **/
public class CloudDatePicker extends ConstraintLayout implements OnResultListener {
    private final static String TAG = "ABDatePicker";
    ABRecyclerView mRecyclerView;
    View mContentView;
    TextView mDateIcon;//日历控件
    TextView mAllDay;//全天
    Context mContext;
    FragmentManager mFragmentManager;
    OnResultListener mOnResultListener;

    CloudDaysAdapter mDaysAdapter;
    LinearLayoutManager mVideoDays;
    List<DayItem> mVideoDaysItemBeans;

    /**
     * Index of the highlighted day in the strip, or -1 while none is highlighted.
     */
    int mCurrentitemPosition = -1;
    String YEAR = "";
    /**
     * MONTH and DAY are kept unpadded, for example "3", and are padded only when a day tap is
     * reported.
     */
    String MONTH = "0";
    String DAY = "";
    String STARTTIME = "00:00";
    String ENDTIME = "23:59";
    /**
     * mDaysArr keeps the ordered list that is handed to the dialog, and mSignArr holds the same
     * strings for the contains lookups made on taps.
     */
    List<String> mDaysArr = new ArrayList<>();
    HashSet<String> mSignArr;

    CloudCalendarDialog mCloudCalendarDialog;
    /**
     * A color resource ID that setFragmentManager sets for the all-day highlight.
     */
    private int mAllDayTextColor = -1; // -1 时使用默认主题色

    public CloudDatePicker(Context context) {
        this(context, null);
    }

    public CloudDatePicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudDatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        mSignArr = new HashSet<>();
        mContentView = inflate(mContext, com.ixretro.core.widget.R.layout.widget_datepicker_days, this);
        mRecyclerView = mContentView.findViewById(com.ixretro.core.widget.R.id.rv_datepicker_days);//日期
        mDateIcon = mContentView.findViewById(com.ixretro.core.widget.R.id.tv_datepicker_icon);//日历控件
        mAllDay = mContentView.findViewById(com.ixretro.core.widget.R.id.tv_datepicker_all);//全天

        // As used throughout this class, index 0 is the year, index 1 the month and index 2 the
        // day.
        int[] dateParts = CalendarUtils.toDateParts(new Date());
        YEAR = String.valueOf(dateParts[0]);
        MONTH = String.valueOf(dateParts[1]);
        DAY = String.valueOf(dateParts[2]);
        mDateIcon.setText(MONTH);

        initDateIcon();
        initDateDays();
        initDateAll();

        // The dialog is created after the icon listener is attached, which works because the
        // listener reads mCloudCalendarDialog only when the icon is tapped.
        mCloudCalendarDialog = new CloudCalendarDialog();
        mCloudCalendarDialog.setOnResultListener(this);
    }

    private void initDateAll() {
    }

    /**
     * 日期列表
     */
    private void initDateDays() {
        // Any exception during setup is only printed, which leaves the strip without a working
        // adapter.
        try {
            mVideoDaysItemBeans = new ArrayList<>();
            mDaysAdapter = new CloudDaysAdapter(R.layout.days_item, new ArrayList<>());

            // This horizontal manager is kept in mVideoDays so that scorllToPosition can call
            // scrollToPositionWithOffset on it.
            mVideoDays = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            };
            int[] dateParts = obtainToday();
            // Fills the strip with the current month before the RecyclerView is wired; the scroll
            // to today still lands afterwards because scorllToPosition is delayed by 800 ms.
            notiflyMonth(dateParts[0], dateParts[1], dateParts[2]);

            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setOnFlingListener(snapHelper);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);//关闭嵌套滑动
            mRecyclerView.setLayoutManager(mVideoDays);
            mDaysAdapter.bindToRecyclerView(mRecyclerView);

            mDaysAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The tapped item's date string has the form year-MM-DD built by notiflyMonth,
                // which is the format setDaysArr entries must match; taps on days not in mSignArr
                // do nothing at all.
                if (mSignArr != null && mSignArr.contains(mDaysAdapter.getData().get(position).getDate())) {
                    if (mOnResultListener != null) {
                        // mVideoDaysItemBeans is the list handed to setNewData, so positions match
                        // the adapter. For example, with MONTH "3" and a tapped day "05", the
                        // listener gets YEAR, the padded month, the padded day, "00:00" and
                        // "23:59".
                        DAY = mVideoDaysItemBeans.get(position).getDay();
                        mOnResultListener.onResult(this.YEAR,
                                CalendarUtils.padTwoDigits(Integer.parseInt(MONTH)),
                                CalendarUtils.padTwoDigits(Integer.parseInt(DAY)),
                                "00:00",
                                "23:59");
                    }
                    // Clears the all-day highlight, marks the tapped day and scrolls to it, even
                    // when no listener is set.
                    allDaySelected(false);
                    onSelectedDays(position, false);
                    scorllToPosition(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 日历
     */
    private void initDateIcon() {
        // Taps do nothing until setFragmentManager has supplied a manager, and are ignored while
        // the dialog is already visible so it is not shown twice.
        mDateIcon.setOnClickListener(v -> {
            if (mFragmentManager == null) {
                return;
            }

            if (mCloudCalendarDialog.isVisible()) {
                return;
            }

            mCloudCalendarDialog.show(mFragmentManager, CloudDatePicker.class.getName(),
                    YEAR,
                    MONTH,
                    DAY,
                    STARTTIME,
                    ENDTIME,
                    mDaysArr);
        });
    }

    /**
     * 获取当前时间
     */
    private int[] obtainToday() {
        int[] dateParts = CalendarUtils.toDateParts(new Date());
        return dateParts;
    }

    /**
     * 全天高亮选中,隐藏所有底部点击事件
     */
    public void allDaySelected(boolean isSelected) {
        // Selected uses the custom color if one was set and the theme color otherwise, and it
        // unchecks every day so that only all-day looks selected; not selected turns the label
        // grey.
        if (isSelected) {
            if (mAllDayTextColor != -1) {
                mAllDay.setTextColor(ABResourcesUtil.getColor(mAllDayTextColor));
            } else {
                mAllDay.setTextColor(ABResourcesUtil.getColor(com.ixretro.core.widget.R.color.colorTheme));
            }
            for (int i = 0; i < mDaysAdapter.getData().size(); i++) {
                mDaysAdapter.getData().get(i).setChecked(false);
            }
            mDaysAdapter.notifyDataSetChanged();
        } else {
            mAllDay.setTextColor(ABResourcesUtil.getColor(com.ixretro.core.widget.R.color.colorGrayE5));
        }
    }

    public TextView getAllDay() {
        return mAllDay;
    }

    /**
     * 当前月份的日期
     *
     * @param YEAR
     * @param MONTH
     * @param DAY
     */
    public void notiflyMonth(int YEAR, int MONTH, int DAY) {
        // A non-positive day count leaves the current list and scroll position untouched.
        int daysInMonth = CalendarUtils.getDaysInMonth(YEAR, MONTH);
        if (daysInMonth > 0) {
            int daysTempPosition = -1;
            mVideoDaysItemBeans.clear();
            // Builds one DayItem per day. daysTempPosition becomes DAY - 1 when a day matches, so
            // DAY 15 gives index 14; a DAY of -1 never matches and leaves it at -1.
            for (int i = 1; i <= daysInMonth; i++) {
                String days = (YEAR + "-" + CalendarUtils.padTwoDigits(MONTH) + "-" + CalendarUtils.padTwoDigits(i));
                ABLogUtil.LOGI(TAG, "   notiflyMonth   " + YEAR + "   " + MONTH + "   " + DAY + "     daysTempPosition" + daysTempPosition, false);
                // The match compares padded strings, so a day of 5 and a day of 05 are treated as
                // the same.
                if (CalendarUtils.padTwoDigits(DAY).equals(CalendarUtils.padTwoDigits(i))) {
                    daysTempPosition = i - 1;
                }
                mVideoDaysItemBeans.add(new DayItem(days, CalendarUtils.padTwoDigits(i), false));
            }

            ABLogUtil.LOGI(TAG, "   notiflyMonth   " + YEAR + "   " + MONTH + "   " + DAY + "     daysTempPosition" + daysTempPosition, false);
            mDaysAdapter.setNewData(mVideoDaysItemBeans);
            // Scrolls to the matched day, or passes -1 when no day matched.
            scorllToPosition(daysTempPosition);
        }
    }

    public void notifyDataSetChanged() {
        if (mDaysAdapter != null) {
            mDaysAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 日历弹窗选择结果回调
     *
     * @param objects
     */
    @Override
    public void onResult(Object... objects) {
        // With no listener set, dialog results are neither applied to the picker nor forwarded.
        if (mOnResultListener != null) {

            for (int i = 0; i < objects.length; i++) {
                ABLogUtil.LOGI(TAG, String.valueOf(objects[i]), false);
            }

            try {
                // Only five-element results update the picker state; results of any other length
                // are forwarded unchanged.
                if (objects.length == 5) {
                    // A null or "-1" element keeps the previous value, so a result of (2024, 3,
                    // -1, …) changes the year and month but keeps DAY.
                    YEAR = (null != objects[0] && !objects[0].toString().equals("-1")) ? objects[0].toString() : YEAR;
                    MONTH = (null != objects[1] && !objects[1].toString().equals("-1")) ? objects[1].toString() : MONTH;
                    DAY = (null != objects[2] && !objects[2].toString().equals("-1")) ? objects[2].toString() : DAY;

                    // A null time here throws and is caught below, after YEAR, MONTH and DAY have
                    // already been updated.
                    STARTTIME = objects[3].toString();
                    ENDTIME = objects[4].toString();

                    mDateIcon.setText(MONTH);

                    // Rebuilds the strip for the chosen month, then highlights index DAY - 1
                    // because day 1 sits at index 0.
                    notiflyMonth(Integer.parseInt(YEAR), Integer.parseInt(MONTH), Integer.parseInt(DAY));

                    onSelectedDays(Integer.parseInt(DAY) - 1, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The original objects are forwarded even when applying them threw.
            mOnResultListener.onResult(objects);
        }
    }

    /**
     * 高亮选中要选的周期
     *
     * @param currentitemPosition
     * @param isAll
     */
    public void onSelectedDays(int currentitemPosition, boolean isAll) {
        ABLogUtil.LOGI(TAG, "   onSelectedDays    " + currentitemPosition, false);
        // The position is stored before the checks, so -1 is recorded as well.
        this.mCurrentitemPosition = currentitemPosition;
        if (currentitemPosition < 0) {
            return;
        }
        if (mDaysAdapter == null) {
            return;
        }
        for (int i = 0; i < mDaysAdapter.getData().size(); i++) {
            mDaysAdapter.getData().get(i).setChecked(false);
        }
        // The position must be within the adapter data, otherwise get throws.
        mDaysAdapter.getData().get(currentitemPosition).setChecked(true);
        mDaysAdapter.notifyDataSetChanged();
        mDateIcon.setText(MONTH);
    }

    /**
     * 重置日历
     */
    public void resetIndex() {
        int[] dateParts = CalendarUtils.toDateParts(new Date());
        this.YEAR = String.valueOf(dateParts[0]);
        this.MONTH = String.valueOf(dateParts[1]);
        this.DAY = String.valueOf(dateParts[2]);
        // Passing -1 as the day means no item matches, so the strip shows today's month with
        // nothing highlighted.
        notiflyMonth(dateParts[0], dateParts[1], -1);
    }

    /**
     * 延迟滚动到指定位置
     *
     * @param postion
     */
    public void scorllToPosition(int postion) {
        // The 800 ms delay gives the RecyclerView time to be measured. The offset is width minus
        // width/7, so a 700 px strip gives an offset of 600 px and places the target near the
        // right edge.
        mRecyclerView.postDelayed(() -> {
            mVideoDays.scrollToPositionWithOffset(postion, mRecyclerView.getWidth() - (mRecyclerView.getWidth() / 7));
        }, 800);
    }

    /**
     * 设置有视频的天数
     *
     * @param daysArr
     */
    public void setDaysArr(List<String> daysArr) {
        // Replaces the marked days rather than adding to them.
        mDaysArr.clear();
        mSignArr.clear();

        mDaysArr.addAll(daysArr);
        mSignArr.addAll(daysArr);
        if (mSignArr != null || mSignArr.size() > 0) {
            mDaysAdapter.setSignArr(mSignArr);
        }

        // The dialog gets the same list and redraws so that its marks match the strip.
        if (null != mCloudCalendarDialog) {
            mCloudCalendarDialog.setSelected(this.mDaysArr);
            mCloudCalendarDialog.refreshCalendar();
        }

        // Each new set of days switches the picker to the all-day state and clears any single-day
        // highlight.
        this.allDaySelected(true);
    }

    /**
     * 设置日历弹出窗口的管理权
     * allDayColor 全天高亮时的颜色
     */
    public void setFragmentManager(FragmentManager fragmentManager, int allDayColor) {
        mFragmentManager = fragmentManager;
        mAllDayTextColor = allDayColor;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        mOnResultListener = onResultListener;
    }

    /**
     * The argument is treated as dp, converted to px and written as the strip's right margin
     * rather than its padding.
     */
    public void setPadding(int rightPadding) {
        if (mRecyclerView != null) {
            ConstraintLayout.LayoutParams layoutParams =
                    (LayoutParams) mRecyclerView.getLayoutParams();
            layoutParams.rightMargin = SizeUtils.dp2px(rightPadding);
        }
    }
}
