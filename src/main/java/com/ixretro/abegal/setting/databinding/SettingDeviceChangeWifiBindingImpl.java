/*
 * Concrete binding for the wifi-change layout: it finds the layout's views once, stores them in
 * the superclass fields, and keeps a dirty flag that the data binding library checks before it
 * runs bindings. The layout declares no variables or observed fields, so a rebind only clears the
 * flag and leaves every view as it is.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;

public class SettingDeviceChangeWifiBindingImpl extends SettingDeviceChangeWifiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for
        // the root ConstraintLayout, which is why nine slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_setting_chang_wifi_title, 1);
        sViewsWithIds.put(R.id.et_setting_chang_wifi_name, 2);
        sViewsWithIds.put(R.id.tv_setting_chang_wifi_list, 3);
        sViewsWithIds.put(R.id.et_setting_chang_wifi_pass, 4);
        sViewsWithIds.put(R.id.tv_setting_chang_wifi_eye, 5);
        sViewsWithIds.put(R.id.tv_setting_chang_wifi_tips, 6);
        sViewsWithIds.put(R.id.btn_setting_chang_wifi_submit, 7);
        sViewsWithIds.put(R.id.tv_setting_chang_wifi_5g, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingDeviceChangeWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingDeviceChangeWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must agree with sViewsWithIds: the submit button was put in slot 7, so
        // bindings[7] is cast to Button; a mismatch would throw ClassCastException or wire the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit and asks for a rebind; the constructor calls this so
                // one rebind is scheduled after construction.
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
            // Only the flag is reset, which makes hasPendingBindings return false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
