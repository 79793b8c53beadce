/*
 * Concrete binding for main_activity_test_date that resolves all nineteen id'd views plus the root
 * in one pass. The static table maps each view id to a slot; mapBindings fills a 20-entry array
 * from the inflated tree, and the private constructor casts each slot to the field type the
 * superclass expects. The root keeps its own private field because the abstract class exposes no
 * handle for it. No expressions are bound, so the dirty flag only marks that a rebind is pending.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.R;

public class MainActivityTestDateBindingImpl extends MainActivityTestDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order the views appear, starting at 1; slot 0 is the root
        // RelativeLayout, which needs no id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_date_show, 1);
        sViewsWithIds.put(R.id.rl_date_chose, 2);
        sViewsWithIds.put(R.id.iv_date_back, 3);
        sViewsWithIds.put(R.id.tv_chose_date, 4);
        sViewsWithIds.put(R.id.rl_date_change_month, 5);
        sViewsWithIds.put(R.id.ll_last_month, 6);
        sViewsWithIds.put(R.id.tv_last_month, 7);
        sViewsWithIds.put(R.id.ll_next_month, 8);
        sViewsWithIds.put(R.id.tv_next_month, 9);
        sViewsWithIds.put(R.id.tv_mid_y_m, 10);
        sViewsWithIds.put(R.id.calendarview, 11);
        sViewsWithIds.put(R.id.iv_test_coor, 12);
        sViewsWithIds.put(R.id.tv_1, 13);
        sViewsWithIds.put(R.id.tv_2, 14);
        sViewsWithIds.put(R.id.coor_test, 15);
        sViewsWithIds.put(R.id.csl_test, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.srl_cloud_list, 18);
        sViewsWithIds.put(R.id.reyclerview, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MainActivityTestDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one root slot plus the 19 id entries above; a new id in the layout needs both a
        // table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MainActivityTestDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass parameter order, so indexes jump around: calendarview is
        // slot 11 but comes first.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        // The root is held here only so its tag can be cleared; nothing else reads it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because there are no variables whose changes need their
                // own bits.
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
            // Clearing the flag is all the work; with no expressions there are no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
