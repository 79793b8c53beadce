/*
 * Concrete binding for the firmware update screen: it maps the inflated view tree into the base
 * class fields and forwards binding work to the included toolbar binding. With no variables or
 * observed fields, its single dirty bit only records that a pass is pending, and executeBindings
 * clears it and then binds the toolbar.
 */
package com.ixretro.abegal.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;

public class SettingActivityFirmwareVersonBindingImpl extends SettingActivityFirmwareVersonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root LinearLayout at 0, the commom_toolbar include at 1 inside the root,
        // and views located by id at 2 through 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"commom_toolbar"},
            new int[] {1},
            new int[] {com.ixretro.common.R.layout.commom_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_to_update_title, 2);
        sViewsWithIds.put(R.id.tv_device_to_update_title_version, 3);
        sViewsWithIds.put(R.id.tv_device_to_update_title_version_descript, 4);
        sViewsWithIds.put(R.id.tv_device_to_update_progress, 5);
        sViewsWithIds.put(R.id.pb_device_to_update_progress, 6);
        sViewsWithIds.put(R.id.btn_device_to_update, 7);
        sViewsWithIds.put(R.id.tv_device_to_update_tips, 8);
    }
    // views
    @Nullable
    private final com.ixretro.common.databinding.CommomToolbarBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingActivityFirmwareVersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingActivityFirmwareVersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and casts slots 2 to 8 into the base constructor's parameter
        // order; for example slot 7 holds the update button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        mboundView1 = (com.ixretro.common.databinding.CommomToolbarBinding) bindings[1];
        // Makes this binding the parent of the toolbar binding, so the toolbar's rebind requests
        // are routed through this one.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Forces an initial pass so the included toolbar gets bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, so hasPendingBindings reports true until executeBindings
                // runs; the toolbar keeps its own state and is invalidated separately.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared here, since no view in this layout has a binding
            // expression.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
