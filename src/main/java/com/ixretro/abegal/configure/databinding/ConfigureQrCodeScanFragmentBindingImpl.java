/*
 * Fills the QR scan binding from the inflated view tree and keeps a dirty flag for a layout with
 * no variables or expressions. The public constructor maps the tree once. The private constructor
 * passes the found views to the parent fields and clears the root tag. invalidateAll then marks
 * the binding dirty and requests a rebind. Every method here touches mDirtyFlags under the
 * instance lock, and executeBindings only resets it.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.configure.R;

public class ConfigureQrCodeScanFragmentBindingImpl extends ConfigureQrCodeScanFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each child id its slot in the bindings array. Slot 0 is the root, so the ids start
        // at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_qr_code_scan_image, 1);
        sViewsWithIds.put(R.id.iv_qr_code_scan_action, 2);
        sViewsWithIds.put(R.id.tv_qrcode_no_voice, 3);
        sViewsWithIds.put(R.id.btn_qrcode_scan_submit, 4);
    }

    public ConfigureQrCodeScanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root plus the four ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConfigureQrCodeScanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table, e.g. bindings[4] becomes btnQrcodeScanSubmit and bindings[0]
        // becomes the root clConfQrcode.
        super(bindingComponent, root, 0
            , (com.ixretro.core.widget.ABThemeButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.clConfQrcode.setTag(null);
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
