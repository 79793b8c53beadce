/*
 * Connects the AP connect step 2 layout to its views; the layout has no data expressions. One pass
 * over the layout fills eight slots: slot 0 is the root, and slots 1 to 7 are the views listed in
 * sViewsWithIds. The constructor hands those views to the superclass fields. The dirty flag only
 * records that a rebind is pending, and executeBindings clears it, because there are no variables
 * or observed fields.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.configure.R;

public class ConfigureApConnectStep2FragmentBindingImpl extends ConfigureApConnectStep2FragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; these numbers decide which cast in
        // the constructor below receives which view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_toolbar, 1);
        sViewsWithIds.put(R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(R.id.iv_toolbar_right, 3);
        sViewsWithIds.put(R.id.tv_ap_2_0, 4);
        sViewsWithIds.put(R.id.tv_ap_2_1, 5);
        sViewsWithIds.put(R.id.tv_ap_2_2, 6);
        sViewsWithIds.put(R.id.btn_ap_configure_step2_red_flicker, 7);
    }

    public ConfigureApConnectStep2FragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConfigureApConnectStep2FragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order: the slot 7 button
        // comes first and the slot 0 root comes third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared, and setRootTag then stores this binding on the root view so
        // it can be found again from that view.
        this.llApConfigureStep2Parent.setTag(null);
        setRootTag(root);
        // This runs after the all-ones field initializer, so the flag ends at 1 and a rebind is
        // requested at once.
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
        // Accepts any variable id and stores nothing.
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
