/*
 * Fills the mode fragment binding from an inflated tree and tracks a pending-rebind flag.
 * sViewsWithIds gives each of the nine views with an id a slot from 1 to 9. mapBindings returns a
 * ten-slot array with the root layout at slot 0, and the constructor reorders those slots into the
 * superclass's parameter order. mDirtyFlags is read and written under the instance lock:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.configure.R;

public class ConfigureModeFragmentBindingImpl extends ConfigureModeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots run from 1 to 9 with none repeated, so the size passed to mapBindings must be
        // 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_third_sec_title, 1);
        sViewsWithIds.put(R.id.sl_qrcode_chose, 2);
        sViewsWithIds.put(R.id.rl_qrcode_chose, 3);
        sViewsWithIds.put(R.id.tv_qr_connect_content, 4);
        sViewsWithIds.put(R.id.sl_wifi_chose, 5);
        sViewsWithIds.put(R.id.rl_wifi_chose, 6);
        sViewsWithIds.put(R.id.tv_wifi_connect_title, 7);
        sViewsWithIds.put(R.id.tv_wifi_connect_content, 8);
        sViewsWithIds.put(R.id.btn_configure_model_qrcode, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ConfigureModeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ConfigureModeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here is 9, 3, 6, 2, 5, 4, 1, 8, 7, which matches the superclass's
        // parameters. Each cast must match the view type at its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.ixretro.core.widget.ABThemeButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.lihang.ShadowLayout) bindings[2]
            , (com.lihang.ShadowLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules a binding pass.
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
        // Clearing the flag is the whole binding pass, since none of the ten views takes a bound
        // value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
