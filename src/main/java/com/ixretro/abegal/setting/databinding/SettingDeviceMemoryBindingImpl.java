/*
 * Maps the memory layout's eight id-bearing views into binding slots and passes them to the
 * abstract binding in its parameter order. No observables or variables are bound: onFieldChange
 * returns false, setVariable stores nothing, and executeBindings only clears mDirtyFlags. The
 * dirty-flag cycle therefore runs but never changes a view.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.setting.R;

public class SettingDeviceMemoryBindingImpl extends SettingDeviceMemoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, so the mapped views take slots 1 to 8.
        sViewsWithIds.put(R.id.pb_setting_device_memory, 1);
        sViewsWithIds.put(R.id.tv_device_memory_use, 2);
        sViewsWithIds.put(R.id.tv_device_memory_total, 3);
        sViewsWithIds.put(R.id.iv_setting_memory, 4);
        sViewsWithIds.put(R.id.tv_setting_memory, 5);
        sViewsWithIds.put(R.id.tv_memory_card_can_not_discerned, 6);
        sViewsWithIds.put(R.id.ll_card_tips, 7);
        sViewsWithIds.put(R.id.btn_memory_format, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingDeviceMemoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingDeviceMemoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, otherwise building the binding fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so hasPendingBindings reports true until the first
        // executeBindings clears it.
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

    /**
     * Returns true for every id and stores nothing, since this binding holds no variables.
     */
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
