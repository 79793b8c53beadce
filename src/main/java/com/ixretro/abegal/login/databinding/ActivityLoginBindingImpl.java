/*
 * Concrete binding for activity_login. A static table gives each identified view a slot number,
 * and mapBindings walks the root view to fill a 27-slot array. The private constructor casts each
 * slot into the base-class field of matching position. A dirty-flag long records whether a rebind
 * is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it. The
 * layout evaluates no binding expressions, so the view model is only stored.
 */
package com.ixretro.abegal.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.login.BR;
import com.ixretro.abegal.login.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view (loginLayout), and the 26 ids take slots 1 to 26.
        // For example, R.id.btn_login maps to 19, so bindings[19] becomes btnLogin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_service, 1);
        sViewsWithIds.put(R.id.tv_service_content, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_login_icon, 4);
        sViewsWithIds.put(R.id.tv_login_tcloud_text, 5);
        sViewsWithIds.put(R.id.tv_login_type, 6);
        sViewsWithIds.put(R.id.tv_login_descript, 7);
        sViewsWithIds.put(R.id.ll_change_login_type, 8);
        sViewsWithIds.put(R.id.iv_icon_login, 9);
        sViewsWithIds.put(R.id.tv_mode_login, 10);
        sViewsWithIds.put(R.id.cl_login_account, 11);
        sViewsWithIds.put(R.id.tv_login_country, 12);
        sViewsWithIds.put(R.id.et_login_phone, 13);
        sViewsWithIds.put(R.id.et_login_email, 14);
        sViewsWithIds.put(R.id.cl_login_code, 15);
        sViewsWithIds.put(R.id.et_login_code, 16);
        sViewsWithIds.put(R.id.iv_password_is_show, 17);
        sViewsWithIds.put(R.id.btn_login_send_sms_code, 18);
        sViewsWithIds.put(R.id.btn_login, 19);
        sViewsWithIds.put(R.id.tv_login_toggle, 20);
        sViewsWithIds.put(R.id.tv_login_other, 21);
        sViewsWithIds.put(R.id.iv_login_wechat, 22);
        sViewsWithIds.put(R.id.iv_login_twitter, 23);
        sViewsWithIds.put(R.id.cb_login_policy, 24);
        sViewsWithIds.put(R.id.tv_login_policy, 25);
        sViewsWithIds.put(R.id.tv_shadow, 26);
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 27: the root in slot 0 plus the 26 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order exactly. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.ixretro.core.widget.ABThemeButton) bindings[19]
            , (com.ixretro.core.widget.ABThemeButton) bindings[18]
            , (android.widget.CheckBox) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (com.ixretro.core.widget.ABEditTextWithClose) bindings[14]
            , (com.ixretro.core.widget.ABEditTextWithClose) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tag on the root layout, then setRootTag stores this binding on the root view.
        this.loginLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings by marking the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The check reads mDirtyFlags under the same lock that invalidateAll and executeBindings use,
     * so it sees their updates.
     */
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
     * Returns true only for BR.viewModel and false for any other id. A value that is not a
     * LoginViewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixretro.abegal.login.ui.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixretro.abegal.login.ui.viewmodel.LoginViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because executeBindings reads nothing from the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change can never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind just clears the flags, and
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's call to invalidateAll replaces this all-ones initial value with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
