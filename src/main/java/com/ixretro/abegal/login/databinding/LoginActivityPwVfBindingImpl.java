/*
 * Fills LoginActivityPwVfBinding from an inflated login_activity_pw_vf tree. Ten views with an id
 * are assigned slots 1 to 10, mapBindings gathers them into an eleven-slot array with the root at
 * 0, and the private constructor casts each slot into the matching parent field. The layout binds
 * no data, so the rebind cycle only raises and clears a single dirty bit.
 */
package com.ixretro.abegal.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.login.R;

public class LoginActivityPwVfBindingImpl extends LoginActivityPwVfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array index where mapBindings places that view; index 0 is left for
        // the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_code_sended, 2);
        sViewsWithIds.put(R.id.tv_code_phone, 3);
        sViewsWithIds.put(R.id.ab_verify_edit_text, 4);
        sViewsWithIds.put(R.id.tv_resend_code, 5);
        sViewsWithIds.put(R.id.tv_wait_resend_code, 6);
        sViewsWithIds.put(R.id.tv_not_code, 7);
        sViewsWithIds.put(R.id.cl_can_not_getsms, 8);
        sViewsWithIds.put(R.id.tv_dialog_content, 9);
        sViewsWithIds.put(R.id.tv_sure, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginActivityPwVfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers the root plus the ten ids above; sIncludes is null, so no
        // included-layout bindings are created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginActivityPwVfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: slot 4 (the verify
        // edit text) comes first and slot 6 last. A view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.ixretro.core.widget.ABVerifyEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty bit, so the first rebind runs executeBindings once.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x1, and executeBindings
     * zeroes them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
