/*
 * Builds the date chooser binding from its view tree. The static table places eleven views in
 * slots 1 to 11 of the array that mapBindings fills; slot 0 is the root RelativeLayout. The
 * private constructor casts each slot to the superclass's parameter order. With no variables, the
 * single dirty bit only records whether executeBindings has run since the last invalidateAll.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.R;

public class MainActivityDateChoseBindingImpl extends MainActivityDateChoseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the casts below. For example, slot 11, the CalendarView, is
        // passed first as calendarview.
        sViewsWithIds.put(R.id.rl_date_show, 1);
        sViewsWithIds.put(R.id.rl_date_chose, 2);
        sViewsWithIds.put(R.id.iv_date_back, 3);
        sViewsWithIds.put(R.id.tv_chose_date, 4);
        sViewsWithIds.put(R.id.rl_date_change_month, 5);
        sViewsWithIds.put(R.id.ll_last_month, 6);
        sViewsWithIds.put(R.id.tv_last_month, 7);
        sViewsWithIds.put(R.id.tv_mid_y_m, 8);
        sViewsWithIds.put(R.id.ll_next_month, 9);
        sViewsWithIds.put(R.id.tv_next_month, 10);
        sViewsWithIds.put(R.id.calendarview, 11);
    }

    public MainActivityDateChoseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the eleven listed ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainActivityDateChoseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root, so dateFatherBg is the root view. Its layout tag is cleared before
        // setRootTag stores this binding.
        this.dateFatherBg.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is stored.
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
            // With nothing bound, clearing the bit is all the work there is.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
