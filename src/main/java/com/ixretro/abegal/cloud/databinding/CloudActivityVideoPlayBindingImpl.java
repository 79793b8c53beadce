/*
 * Binding for a layout with no variables or expressions: it exposes four views found by id plus
 * the root ConstraintLayout. The public constructor lets mapBindings fill a five-slot array, with
 * slot 0 as the root and slots 1 to 4 as given in sViewsWithIds. The private constructor then
 * passes slots 1 to 4 to the superclass and keeps slot 0. invalidateAll sets the single dirty flag
 * and requests a rebind, and executeBindings only clears it, because there is nothing to evaluate.
 */
package com.ixretro.abegal.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.cloud.BR;
import com.ixretro.abegal.cloud.R;

public class CloudActivityVideoPlayBindingImpl extends CloudActivityVideoPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each key is a view id and each value is that view's slot in the bindings array.
        sViewsWithIds.put(R.id.cloud_video_player, 1);
        sViewsWithIds.put(R.id.iv_cloud_video_img, 2);
        sViewsWithIds.put(R.id.iv_cloud_error_loading, 3);
        sViewsWithIds.put(R.id.tv_player_error_loading, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CloudActivityVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 and the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CloudActivityVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is not slot order: slot 3 (iv_cloud_error_loading) is passed before
        // slot 2 (iv_cloud_video_img), so each cast must match the type of the view at that slot.
        super(bindingComponent, root, 0
            , (com.ixretro.localplayer.TvdStd) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty flag is read and written only under this object's lock, both here and
                // in hasPendingBindings and executeBindings.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
