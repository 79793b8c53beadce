/*
 * Completes the Read1 binding over a RelativeLayout root. mapBindings walks the tree once into a
 * fifteen-slot array keyed by the id table below, and the private constructor casts each slot to
 * the type its field expects. invalidateAll then marks the binding dirty and requests a rebind. No
 * variables or observable fields exist, so onFieldChange reports no change and executeBindings
 * only zeroes the flag.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.configure.R;

public class ConfigureDeviceRead1BindingImpl extends ConfigureDeviceRead1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen ids map to slots 1 to 14; a view whose id is not in this table is not stored in
        // the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_first_sec_title, 1);
        sViewsWithIds.put(R.id.csl_mid_view, 2);
        sViewsWithIds.put(R.id.iv_conf_device_read1_guide, 3);
        sViewsWithIds.put(R.id.configure_textview2, 4);
        sViewsWithIds.put(R.id.iv_conf_device_read1_stup1, 5);
        sViewsWithIds.put(R.id.configure_textview3, 6);
        sViewsWithIds.put(R.id.iv_conf_device_read1_stup2, 7);
        sViewsWithIds.put(R.id.configure_textview4, 8);
        sViewsWithIds.put(R.id.iv_conf_device_read1_stup3, 9);
        sViewsWithIds.put(R.id.configure_textview5, 10);
        sViewsWithIds.put(R.id.iv_conf_device_read1_stup4, 11);
        sViewsWithIds.put(R.id.configure_textview, 12);
        sViewsWithIds.put(R.id.tv_conf_device_read1_stup2, 13);
        sViewsWithIds.put(R.id.btn_read1_next, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ConfigureDeviceRead1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: 14 mapped views plus the root at slot 0. It has to exceed the
        // largest index in the table, or writing slot 14 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ConfigureDeviceRead1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. configureTextview is read from bindings[12] while
        // configureTextview2 comes from bindings[4], because the arguments follow the parent's
        // field order and the slots follow the id table.
        super(bindingComponent, root, 0
            , (com.ixretro.core.widget.ABThemeButton) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // Here the root is a RelativeLayout, unlike the ConstraintLayout roots of the other two
        // layouts; the cast fails at runtime if the layout's root type changes.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
