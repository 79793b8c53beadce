/*
 * Finds the twenty named views of dialog_calendar by id and hands them to the typed fields of the
 * parent. A static table gives each view id a slot from 1 to 20. mapBindings walks the root and
 * fills a 21-slot array whose slot 0 is the root LinearLayout, and the private constructor casts
 * each slot into its parameter. The rebind cycle only moves a dirty flag, because executeBindings
 * sets no view values.
 */
package com.ixretro.core.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.core.widget.R;

public class DialogCalendarBindingImpl extends DialogCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay unique and below the 21 passed to mapBindings. For example,
        // R.id.calendar_view maps to 10, so the view with that id lands in bindings[10] and
        // becomes calendarView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_calendar_close, 1);
        sViewsWithIds.put(R.id.ll_calendar_title, 2);
        sViewsWithIds.put(R.id.tv_calendar_title_year, 3);
        sViewsWithIds.put(R.id.tv_calendar_title_month, 4);
        sViewsWithIds.put(R.id.iv_calendar_title_expand, 5);
        sViewsWithIds.put(R.id.tv_calendar_submit, 6);
        sViewsWithIds.put(R.id.ll_calendar_days, 7);
        sViewsWithIds.put(R.id.ll_calendar_weeks, 8);
        sViewsWithIds.put(R.id.ns_calendar_scroll, 9);
        sViewsWithIds.put(R.id.calendar_view, 10);
        sViewsWithIds.put(R.id.ll_calendar_year_month, 11);
        sViewsWithIds.put(R.id.wv_year_month, 12);
        sViewsWithIds.put(R.id.ll_calendar_hours, 13);
        sViewsWithIds.put(R.id.tv_calendar_time_begin, 14);
        sViewsWithIds.put(R.id.tv_calendar_time_end, 15);
        sViewsWithIds.put(R.id.iv_calendar_time_expand, 16);
        sViewsWithIds.put(R.id.v_calendar_dividing, 17);
        sViewsWithIds.put(R.id.ll_calendar_time, 18);
        sViewsWithIds.put(R.id.wv_time_begin, 19);
        sViewsWithIds.put(R.id.wv_time_end, 20);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: one for each of the 20 table entries plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. Slot 10 comes first for
        // calendarView, and tvCalendarTitleMonth takes slot 4 while tvCalendarTitleYear takes slot
        // 3, matching R.id.tv_calendar_title_month and R.id.tv_calendar_title_year in the table.
        super(bindingComponent, root, 0
            , (com.ixretro.core.widget.calendar.CalendarView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[17]
            , (com.ixretro.core.widget.wheel.ABWheelView) bindings[19]
            , (com.ixretro.core.widget.wheel.ABWheelView) bindings[20]
            , (com.ixretro.core.widget.wheel.ABOptionsView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, so the first rebind is scheduled only after every field and
        // the root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any invalidateAll until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
