/*
 * Binds the views of activity_tpbinding for ActivityTpbindingBinding. It holds no variables or
 * observed fields, so its only job is to supply the views. The static table gives each of ten
 * views with an id a slot, mapBindings collects them with the root in slot 0, and the private
 * constructor casts each slot into a parent field. The dirty-flag methods only set, test and clear
 * one bit.
 */
package com.ixretro.abegal.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.login.R;

public class ActivityTpbindingBindingImpl extends ActivityTpbindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 index the array that mapBindings returns; the root ConstraintLayout takes
        // slot 0 and needs no entry here.
        sViewsWithIds.put(R.id.tl_toolbar, 1);
        sViewsWithIds.put(R.id.tv_tpbinding_title, 2);
        sViewsWithIds.put(R.id.ll_change_login_type, 3);
        sViewsWithIds.put(R.id.iv_icon_login, 4);
        sViewsWithIds.put(R.id.tv_mode_login, 5);
        sViewsWithIds.put(R.id.tv_login_country, 6);
        sViewsWithIds.put(R.id.et_login_account, 7);
        sViewsWithIds.put(R.id.et_login_account_email, 8);
        sViewsWithIds.put(R.id.btn_login, 9);
        sViewsWithIds.put(R.id.tv_login_toggle, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTpbindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTpbindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameters, so slot 9 (btn_login) comes
        // first. Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.ixretro.core.widget.ABThemeButton) bindings[9]
            , (com.ixretro.core.widget.ABEditTextWithClose) bindings[7]
            , (com.ixretro.core.widget.ABEditTextWithClose) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so later lookups on that view return it instead of
        // binding again.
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
        // There are no variables to set, so any id is accepted and the value is ignored.
        return true;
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
    /**
     * All bits stay set until the constructor's invalidateAll reduces them to 0x1, and
     * executeBindings then clears them to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
