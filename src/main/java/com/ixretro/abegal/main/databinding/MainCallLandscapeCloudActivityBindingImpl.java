/*
 * Concrete binding for main_call_landscape_cloud_activity that only locates views. It maps the
 * tree into eight slots, passes them to the parent's fields and keeps a dirty mask with one
 * meaningful bit. The constructor sets that bit, so hasPendingBindings reports true until the
 * library's scheduled executeBindings clears it. No observed fields are tracked, so onFieldChange
 * never triggers a rebind.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.R;

public class MainCallLandscapeCloudActivityBindingImpl extends MainCallLandscapeCloudActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so mapping fills slots only from sViewsWithIds and the root.
        sIncludes = null;
        // Slot numbers decide which cast the private constructor applies: tv_push_device_name
        // lands in slot 3, which becomes tvPushDeviceName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_incoming_call_cover, 1);
        sViewsWithIds.put(R.id.iv_incoming_call_close, 2);
        sViewsWithIds.put(R.id.tv_push_device_name, 3);
        sViewsWithIds.put(R.id.rv_incoming_call_message, 4);
        sViewsWithIds.put(R.id.ic_incoming_call_hang_up, 5);
        sViewsWithIds.put(R.id.ic_incoming_call_dial, 6);
        sViewsWithIds.put(R.id.g_incoming_call_message, 7);
    }

    public MainCallLandscapeCloudActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainCallLandscapeCloudActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; arguments follow the parent's field order,
        // not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's plain tag; setRootTag then records this binding on the root so a later
        // lookup of that view returns this instance.
        this.clIncomingCall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for invalidate-all and replaces the initial all-ones value.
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
            // Clearing the mask is the whole binding pass here, because no view is bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
