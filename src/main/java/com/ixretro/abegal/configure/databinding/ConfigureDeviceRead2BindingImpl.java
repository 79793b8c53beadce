/*
 * Connects the device read step 2 layout. mapBindings fills seven slots: the root RelativeLayout
 * in slot 0 and six mapped views in slots 1 to 6. The constructor hands the six views to the
 * superclass and keeps the root itself. There are no data expressions, so the dirty flag only
 * marks a pending rebind, which executeBindings clears.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.configure.R;

public class ConfigureDeviceRead2BindingImpl extends ConfigureDeviceRead2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here fixes which bindings index the matching cast in the constructor
        // reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_second_sec_title, 1);
        sViewsWithIds.put(R.id.csl_mid_view_step2, 2);
        sViewsWithIds.put(R.id.iv_read2_guide, 3);
        sViewsWithIds.put(R.id.iv_read2_tips, 4);
        sViewsWithIds.put(R.id.btn_read2_next, 5);
        sViewsWithIds.put(R.id.btn_read2_dont_fight, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ConfigureDeviceRead2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConfigureDeviceRead2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order differs from slot order: btn_read2_dont_fight in slot 6 comes
        // first, and tv_second_sec_title in slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.ixretro.core.widget.ABThemeButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the all-ones field initializer, so the flag ends at 1 and a rebind is
        // requested straight away.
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
        // No observable field is bound, so field changes never make the binding dirty.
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
