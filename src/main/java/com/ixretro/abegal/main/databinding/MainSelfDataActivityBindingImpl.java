/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes nine of its views with typed
 * references. The static table gives each listed view id a slot, mapBindings fills an array of
 * views from the tree, and the private constructor hands those slots to the superclass. Nothing is
 * bound to data, so a rebind pass only clears the dirty flag.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.R;

public class MainSelfDataActivityBindingImpl extends MainSelfDataActivityBinding  {

    /**
     * Stays null because this layout pulls in no nested layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array mapBindings returns. Slot 0 is the root, so the nine ids
        // take slots 1 to 9 and the array size passed below is 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_self_data_close, 1);
        sViewsWithIds.put(R.id.iv_scan_qr, 2);
        sViewsWithIds.put(R.id.iv_self_data_faceImage, 3);
        sViewsWithIds.put(R.id.tv_self_data_nike_name, 4);
        sViewsWithIds.put(R.id.iv_self_data_update_name, 5);
        sViewsWithIds.put(R.id.tv_self_data_update_password, 6);
        sViewsWithIds.put(R.id.tv_self_data_cloud, 7);
        sViewsWithIds.put(R.id.rl_reset_login_password, 8);
        sViewsWithIds.put(R.id.rl_login_out, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainSelfDataActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id appears in
        // sViewsWithIds at that id's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainSelfDataActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the superclass constructor's parameter order, not slot order. For
        // example, the first view passed is slot 2 (iv_scan_qr) and the second is slot 1
        // (iv_self_data_close). The 0 is the count of observed fields, because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root view's tag to null before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass. Until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it means "rebind everything".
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
        // No observable is registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass only zeroes the flags, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
