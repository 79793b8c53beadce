/*
 * Concrete binding for main_call_no_cloud_activity that maps the tree into ten slots, hands the
 * views to the parent's fields and keeps a dirty mask with one meaningful bit. Construction sets
 * that bit and the library's scheduled executeBindings clears it; between the two,
 * hasPendingBindings returns true. No observed fields exist, so onFieldChange never requests a
 * rebind, and executeBindings touches no view.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.R;

public class MainCallNoCloudActivityBindingImpl extends MainCallNoCloudActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot feeds one cast in the private constructor: cover_blur is slot 1 and
        // cover_bg is slot 2, which become ivIncomingCallCoverBlur and ivIncomingCallCoverBg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_incoming_call_cover_blur, 1);
        sViewsWithIds.put(R.id.iv_incoming_call_cover_bg, 2);
        sViewsWithIds.put(R.id.iv_incoming_call_cover, 3);
        sViewsWithIds.put(R.id.iv_incoming_call_close, 4);
        sViewsWithIds.put(R.id.tv_push_device_name, 5);
        sViewsWithIds.put(R.id.rv_incoming_call_message, 6);
        sViewsWithIds.put(R.id.ic_incoming_call_hang_up, 7);
        sViewsWithIds.put(R.id.ic_incoming_call_dial, 8);
        sViewsWithIds.put(R.id.g_incoming_call_message, 9);
    }

    public MainCallNoCloudActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids above; sIncludes is null because nothing is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainCallNoCloudActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, which is why slot 9, the
        // group, comes right after the root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's plain tag; setRootTag then records this binding on the root so a later
        // lookup of that view returns this instance.
        this.clIncomingCall.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with the single invalidate-all bit.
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
        // No fields are observed, so every change report is declined.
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
