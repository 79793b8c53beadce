/*
 * Finishes the binding for the device-name layout. The public constructor collects the view tree
 * into a seven-slot array, the private one casts each slot to its view type and stores the root,
 * and invalidateAll then schedules a rebind. The layout declares no variables or observable
 * fields, so executeBindings only resets the dirty flag.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.configure.R;

public class ConfigureDeviceNameFragmentBindingImpl extends ConfigureDeviceNameFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 6 index the array that mapBindings returns; the root lands in slot 0.
        sViewsWithIds.put(R.id.iv_add_sucess, 1);
        sViewsWithIds.put(R.id.tv_device_name_title, 2);
        sViewsWithIds.put(R.id.et_device_name, 3);
        sViewsWithIds.put(R.id.iv_device_name_clear, 4);
        sViewsWithIds.put(R.id.tv_device_name_descript, 5);
        sViewsWithIds.put(R.id.btn_device_name_submit, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConfigureDeviceNameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: six views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConfigureDeviceNameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. The two ImageViews come from slots 1 and 4, ivAddSucess
        // first and ivDeviceNameClear second, matching the parent constructor's order.
        super(bindingComponent, root, 0
            , (com.ixretro.core.widget.ABThemeButton) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the single dirty state this binding tracks. requestRebind
                // below then asks the base to run executeBindings on a later frame.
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
