/*
 * Binds the address-info layout to typed view fields and evaluates no data expressions. A static
 * table gives each view id a slot. mapBindings fills an array of those slots, with the root in
 * slot 0. The private constructor then casts each slot into the matching field of
 * ConfigureAddressInfoBinding. One dirty flag is set on construction and cleared by
 * executeBindings, so pending work is reported only until the first rebind.
 */
package com.ixretro.abegal.configure.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;

public class ConfigureAddressInfoBindingImpl extends ConfigureAddressInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must agree with the indices cast in the private constructor. For
        // example, btn_configure_address_confirm goes to slot 2; that slot is passed first to
        // super and so becomes btnConfigureAddressConfirm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_configure_address_history, 1);
        sViewsWithIds.put(R.id.btn_configure_address_confirm, 2);
        sViewsWithIds.put(R.id.et_configure_address_postal, 3);
        sViewsWithIds.put(R.id.tv_configure_address_auto_address, 4);
        sViewsWithIds.put(R.id.tv_configure_address_detailed_address, 5);
        sViewsWithIds.put(R.id.v_auto_address, 6);
        sViewsWithIds.put(R.id.v_detail, 7);
        sViewsWithIds.put(R.id.iv_configure_address_auto_address, 8);
        sViewsWithIds.put(R.id.iv_configure_address_detailed_address, 9);
        sViewsWithIds.put(R.id.iv_configure_address_postal, 10);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ConfigureAddressInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slot 0 for the root plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConfigureAddressInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.clConfigureAddressParent.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock keeps the flag consistent among invalidateAll, hasPendingBindings and
            // executeBindings, which may be called from different threads.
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
}
