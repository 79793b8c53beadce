/*
 * Concrete binding for the update screen. mapBindings walks the inflated tree once and fills an
 * eight-slot array: slot 0 gets the root LinearLayout and slots 1 to 7 get the views listed in
 * sViewsWithIds. The private constructor casts those slots into the base class fields. With no
 * variables, the only state is mDirtyFlags, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, all under the binding's own lock.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.setting.R;

public class SettingDeviceToUpdateBindingImpl extends SettingDeviceToUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_to_update_title, 1);
        sViewsWithIds.put(R.id.tv_device_to_update_title_version, 2);
        sViewsWithIds.put(R.id.tv_device_to_update_title_version_descript, 3);
        sViewsWithIds.put(R.id.tv_device_to_update_progress, 4);
        sViewsWithIds.put(R.id.pb_device_to_update_progress, 5);
        sViewsWithIds.put(R.id.btn_device_to_update, 6);
        // Slot numbers differ from the order of the base constructor's parameters, so the casts
        // below pick each view by number. For example, the button is slot 6 but the first
        // argument.
        sViewsWithIds.put(R.id.tv_device_to_update_tips, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingDeviceToUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven mapped ids; adding an id to the table needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingDeviceToUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag consistent between a thread that invalidates and the thread that
        // runs executeBindings.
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
