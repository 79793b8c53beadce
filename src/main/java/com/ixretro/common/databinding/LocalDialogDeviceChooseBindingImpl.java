/*
 * Concrete binding for the device-choice dialog layout. The public constructor collects the views
 * into an array, and the private one passes the button and list to the parent and keeps the root
 * LinearLayout. invalidateAll, hasPendingBindings and executeBindings only set, read and clear
 * mDirtyFlags, because the layout has no variables or watched fields.
 */
package com.ixretro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.common.R;

public class LocalDialogDeviceChooseBindingImpl extends LocalDialogDeviceChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the mapBindings array is the root; the list is mapped to slot 1 and the button
        // to slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_local_diaog_device_choose, 1);
        sViewsWithIds.put(R.id.btn_local_dialog_device_submit, 2);
    }
    /**
     * All bits are set so hasPendingBindings reports true before the first bind. invalidateAll in
     * the constructor then replaces this with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LocalDialogDeviceChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LocalDialogDeviceChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is crossed: the parent takes the button first, from slot 2, then the list from
        // slot 1, matching the id map.
        super(bindingComponent, root, 0
            , (com.ixretro.core.widget.ABThemeButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation tag, records this binding on the root, then marks all dirty
        // and asks for a first rebind.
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
            // Any variable id is accepted and ignored, since the layout declares none.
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
