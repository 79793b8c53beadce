/*
 * Builds the cloud item binding from an inflated tree: eighteen ids get slots 1 to 18 and the root
 * takes slot 0. The constructor routes slots to the parent's alphabetical parameter list. Because
 * the root is itself a named field, no private root field is kept. A single dirty flag is set
 * during construction and cleared in executeBindings, since the layout declares no variables.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.R;

public class MainItemCloudBindingImpl extends MainItemCloudBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order follows this listing: tv_cloud_date is 1 and person_more_three is 18.
        sViewsWithIds.put(R.id.tv_cloud_date, 1);
        sViewsWithIds.put(R.id.tv_cloud_time, 2);
        sViewsWithIds.put(R.id.iv_cloud_img, 3);
        sViewsWithIds.put(R.id.iv_cloud_gif, 4);
        sViewsWithIds.put(R.id.iv_cloud_icon, 5);
        sViewsWithIds.put(R.id.iv_cloud_call_bg, 6);
        sViewsWithIds.put(R.id.iv_cloud_call, 7);
        sViewsWithIds.put(R.id.iv_cloud_pir_bg, 8);
        sViewsWithIds.put(R.id.iv_cloud_pir, 9);
        sViewsWithIds.put(R.id.iv_cloud_fence_bg, 10);
        sViewsWithIds.put(R.id.iv_cloud_fence, 11);
        sViewsWithIds.put(R.id.rl_ai_person, 12);
        sViewsWithIds.put(R.id.person_one, 13);
        sViewsWithIds.put(R.id.note_one, 14);
        sViewsWithIds.put(R.id.tv_person_name, 15);
        sViewsWithIds.put(R.id.person_two, 16);
        sViewsWithIds.put(R.id.note_two, 17);
        sViewsWithIds.put(R.id.person_more_three, 18);
    }

    public MainItemCloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root plus eighteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MainItemCloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: the first parameter, clMainItemBg, reads bindings[0], the root; the next,
        // ivCloudCall, reads bindings[7], the slot mapped to iv_cloud_call.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        // The root is reached through clMainItemBg, so its tag is cleared there before setRootTag.
        this.clMainItemBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops the all-ones starting value to bit 0, the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every id and stores nothing, as there are no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step; view contents are left untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
