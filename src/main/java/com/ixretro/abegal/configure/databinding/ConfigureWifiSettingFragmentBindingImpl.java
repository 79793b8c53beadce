/*
 * Fills the Wi-Fi setting fragment binding by mapping its view tree once: a root LinearLayout and
 * nine child views found by id. The constructor passes the children to the parent fields, clears
 * the root tag, stores itself on the root and marks itself dirty. The layout binds no variables,
 * so mDirtyFlags is the only state. invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.configure.R;

public class ConfigureWifiSettingFragmentBindingImpl extends ConfigureWifiSettingFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 9, and slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_wifi_setting_wifi_name, 1);
        sViewsWithIds.put(R.id.tv_wifi_setting_wifi_list, 2);
        sViewsWithIds.put(R.id.et_wifi_setting_wifi_pass, 3);
        sViewsWithIds.put(R.id.cb_wifi_pwd_eye, 4);
        sViewsWithIds.put(R.id.tv_not_support_5g, 5);
        sViewsWithIds.put(R.id.tv_wifi_setting_random_tips, 6);
        sViewsWithIds.put(R.id.tv_wifi_tips, 7);
        sViewsWithIds.put(R.id.btn_qr_or_ap_setting_buttom_next, 8);
        sViewsWithIds.put(R.id.tv_make_qr_code, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ConfigureWifiSettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 10 covers the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ConfigureWifiSettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, slot 8
        // (btn_qr_or_ap_setting_buttom_next) comes first and slot 1 (et_wifi_setting_wifi_name)
        // third.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag after mapping. setRootTag then stores this binding on the root view.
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
            // Every id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; only the dirty flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
