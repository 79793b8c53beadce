/*
 * Shows a calendar whose days 3 to 27 of the current month carry colored scheme marks, above a
 * bottom sheet holding a vertical list of 120 generated items. onCreate runs initData, initView
 * and initBottomSheet in that order. initData reads the height extra and fills the shared list,
 * initView applies that height and wires listeners, and initBottomSheet hands the already-filled
 * list to the adapter. The list's scroll listener toggles nested scrolling so the sheet and the
 * list share drag gestures, and the sheet callback shows or hides the title as the sheet moves.
 */
package com.ixretro.abegal.main.ui.datechose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainActivityTestDateBinding;
import com.ixretro.abegal.main.ui.main.adapter.DateChoseAdapter;
import com.ixretro.abegal.main.util.AppManager;
import com.ixretro.abegal.utils.ABBarUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.database.data.date.DateItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/main/ABDateChoseActivity")
public class ABDateChoseActivity extends Activity implements CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener, View.OnClickListener {

    /**
     * Assigned by setContentView in onCreate; every other method reaches its views through it, so
     * none may run before that call.
     */
    private MainActivityTestDateBinding bindingDate = null;
    private DateChoseAdapter dateChoseAdapter;
    private LinearLayoutManager linearLayoutManager;
    private BottomSheetBehavior mSheetBehavior;
    /**
     * Used by initView as the pixel height of rlDateShow, after initData has replaced it with the
     * intent extra.
     */
    private int dateRLHeight = 1423;
    /**
     * Shared state: initData fills it and initBottomSheet gives it to the adapter, so initData
     * must run first.
     */
    private List<DateItemBean> list = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ABBarUtil.setNavBarVisibility(this, false);
        super.onCreate(savedInstanceState);
        bindingDate = DataBindingUtil.setContentView(this, R.layout.main_activity_test_date);
        AppManager.getInstance().addActivity(this);
        // Order matters: initData sets dateRLHeight and fills list, which initView and
        // initBottomSheet then read.
        initData();
        initView();
        initBottomSheet();
    }


    /**
     * Builds one marked day: the given color and text become the main scheme, then two more
     * schemes are added. One has the same color and a fixed text; the other has color 0 on even
     * days and 1 on odd days, so day 3 gets 1 and day 4 gets 0.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(color, "假");
        if (day % 2 == 0)
            calendar.addScheme(0, "节");
        else calendar.addScheme(1, "节");
        return calendar;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after finishing so the closing transition uses the exit animation; the 0 means no
        // enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.login_out_exit);
    }

    private void initBottomSheet() {
        dateChoseAdapter = new DateChoseAdapter(list);
        // The sheet is the cslTest view; the peek height of 800 px is what stays visible when it
        // is collapsed.
        mSheetBehavior = BottomSheetBehavior.from(bindingDate.cslTest);
        mSheetBehavior.setPeekHeight(800);
        mSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                ABLogUtil.LOGI("TAG", " onStateChanged :  " + newState, false);
                // Collapsing hides the title, and it stays hidden until onSlide reports an offset
                // above 0, meaning the sheet has moved above its peek position.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bindingDate.tvTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                ABLogUtil.LOGI("TAG", "onSlide :  " + slideOffset, false);
                if (slideOffset > 0) {
                    bindingDate.tvTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        bindingDate.reyclerview.setLayoutManager(linearLayoutManager);
        bindingDate.reyclerview.setAdapter(dateChoseAdapter);
        dateChoseAdapter.notifyDataSetChanged();

    }

    private void initData() {
        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent, which initView would then apply as a zero
        // height.
        dateRLHeight = intent.getIntExtra("DateRLHeight",0);

        ABLogUtil.LOGI("DateChoseActivity", "height"+dateRLHeight, false);
        // Year and month come from the calendar's current date, so the marks land in the month the
        // view opens on.
        int year = bindingDate.calendarview.getCurYear();
        int month = bindingDate.calendarview.getCurMonth();

        // Each key is the toString of a second Calendar built with the same arguments as its
        // value. A repeated key would replace the earlier entry; here days 3 through 27 give 25
        // distinct entries, grouped by color and text.
        Map<String, Calendar> map = new HashMap<>();
        map.put(getSchemeCalendar(year, month, 3, 0xFF40db25, "假").toString(),
                getSchemeCalendar(year, month, 3, 0xFF40db25, "假"));
        map.put(getSchemeCalendar(year, month, 4, 0xFF40db25, "假").toString(),
                getSchemeCalendar(year, month, 4, 0xFF40db25, "假"));
        map.put(getSchemeCalendar(year, month, 5, 0xFF40db25, "假").toString(),
                getSchemeCalendar(year, month, 5, 0xFF40db25, "假"));
        map.put(getSchemeCalendar(year, month, 6, 0xFFe69138, "事").toString(),
                getSchemeCalendar(year, month, 6, 0xFFe69138, "事"));
        map.put(getSchemeCalendar(year, month, 7, 0xFFe69138, "事").toString(),
                getSchemeCalendar(year, month, 7, 0xFFe69138, "事"));
        map.put(getSchemeCalendar(year, month, 8, 0xFFe69138, "事").toString(),
                getSchemeCalendar(year, month, 8, 0xFFe69138, "事"));
        map.put(getSchemeCalendar(year, month, 9, 0xFFdf1356, "议").toString(),
                getSchemeCalendar(year, month, 9, 0xFFdf1356, "议"));
        map.put(getSchemeCalendar(year, month, 10, 0xFFdf1356, "议").toString(),
                getSchemeCalendar(year, month, 10, 0xFFdf1356, "议"));
        map.put(getSchemeCalendar(year, month, 11, 0xFFdf1356, "议").toString(),
                getSchemeCalendar(year, month, 11, 0xFFdf1356, "议"));
        map.put(getSchemeCalendar(year, month, 12, 0xFFdf1356, "议").toString(),
                getSchemeCalendar(year, month, 12, 0xFFdf1356, "议"));

        map.put(getSchemeCalendar(year, month, 13, 0xFFedc56d, "记").toString(),
                getSchemeCalendar(year, month, 13, 0xFFedc56d, "记"));
        map.put(getSchemeCalendar(year, month, 14, 0xFFedc56d, "记").toString(),
                getSchemeCalendar(year, month, 14, 0xFFedc56d, "记"));
        map.put(getSchemeCalendar(year, month, 15, 0xFFaacc44, "假").toString(),
                getSchemeCalendar(year, month, 15, 0xFFaacc44, "假"));
        map.put(getSchemeCalendar(year, month, 16, 0xFFaacc44, "假").toString(),
                getSchemeCalendar(year, month, 16, 0xFFaacc44, "假"));
        map.put(getSchemeCalendar(year, month, 17, 0xFFaacc44, "假").toString(),
                getSchemeCalendar(year, month, 17, 0xFFaacc44, "假"));

        map.put(getSchemeCalendar(year, month, 18, 0xFFbc13f0, "记").toString(),
                getSchemeCalendar(year, month, 18, 0xFFbc13f0, "记"));
        map.put(getSchemeCalendar(year, month, 19, 0xFFbc13f0, "记").toString(),
                getSchemeCalendar(year, month, 19, 0xFFbc13f0, "记"));
        map.put(getSchemeCalendar(year, month, 20, 0xFFbc13f0, "记").toString(),
                getSchemeCalendar(year, month, 20, 0xFFbc13f0, "记"));
        map.put(getSchemeCalendar(year, month, 21, 0xFFbc13f0, "记").toString(),
                getSchemeCalendar(year, month, 21, 0xFFbc13f0, "记"));
        map.put(getSchemeCalendar(year, month, 22, 0xFFbc13f0, "记").toString(),
                getSchemeCalendar(year, month, 22, 0xFFbc13f0, "记"));
        map.put(getSchemeCalendar(year, month, 23, 0xFFbc13f0, "记").toString(),
                getSchemeCalendar(year, month, 23, 0xFFbc13f0, "记"));

        map.put(getSchemeCalendar(year, month, 24, 0xFFbc13f0, "记").toString(),
                getSchemeCalendar(year, month, 24, 0xFFbc13f0, "记"));
        map.put(getSchemeCalendar(year, month, 25, 0xFF13acf0, "假").toString(),
                getSchemeCalendar(year, month, 25, 0xFF13acf0, "假"));
        map.put(getSchemeCalendar(year, month, 26, 0xFF13acf0, "假").toString(),
                getSchemeCalendar(year, month, 26, 0xFF13acf0, "假"));


        map.put(getSchemeCalendar(year, month, 27, 0xFF13acf0, "多").toString(),
                getSchemeCalendar(year, month, 27, 0xFF13acf0, "多"));
        bindingDate.calendarview.setSchemeDate(map);

        // Generates 120 items of type 1 whose times run from "0test" to "119test".
        for (int i = 0; i < 120; i++) {

            DateItemBean itemBean = new DateItemBean();

            itemBean.setType(1);
            itemBean.setTime(i + "test");
            list.add(itemBean);
        }
    }

    private void initView() {
        // The cast requires rlDateShow's parent to be a RelativeLayout; the new height only takes
        // effect once the params are set back.
        RelativeLayout.LayoutParams rlDateShowLayoutParams = (RelativeLayout.LayoutParams) bindingDate.rlDateShow.getLayoutParams();
        rlDateShowLayoutParams.height = dateRLHeight;
        bindingDate.rlDateShow.setLayoutParams(rlDateShowLayoutParams);

        bindingDate.ivDateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bindingDate.calendarview.setOnCalendarSelectListener(this);
        bindingDate.calendarview.setOnYearChangeListener(this);

        bindingDate.reyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Nested scrolling is on only while item 0 is fully visible, so a drag at the top
                // of the list can move the bottom sheet, while lower down the list scrolls alone.
                // When no item is fully visible the call returns -1 and nested scrolling is turned
                // off.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    bindingDate.reyclerview.setNestedScrollingEnabled(true);
                } else {
                    bindingDate.reyclerview.setNestedScrollingEnabled(false);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ABLogUtil.LOGI("TAG", " findFirstCompletelyVisibleItemPosition :  " + linearLayoutManager.findFirstCompletelyVisibleItemPosition(), false);


            }
        });

        bindingDate.tv1.setOnClickListener(this);
        bindingDate.tv2.setOnClickListener(this);
        bindingDate.srlCloudList.setHeaderTriggerRate(0.1F);
        bindingDate.srlCloudList.setHeaderMaxDragRate((float) 5.0);


    }

    /**
     * 年份改变事件
     *
     * @param year 年份
     */
    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        // Only logs the month of the selected day; isClick is not checked, so every selection
        // reaches this log.
        ABLogUtil.LOGI("DateChoseActivity", calendar.getMonth() + "月", false);

    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {
        // tv_1 ends a load-more and tv_2 ends a refresh on srlCloudList; any other id does
        // nothing.
        int id = v.getId();
        if (id == R.id.tv_1) {
            ABLogUtil.LOGI("DateChoseActivity", "R.id.tv_1", false);
            bindingDate.srlCloudList.finishLoadMore();
        } else if (id == R.id.tv_2) {
            ABLogUtil.LOGI("DateChoseActivity", "R.id.tv_2", false);
            bindingDate.srlCloudList.finishRefresh();
        }
    }
}
