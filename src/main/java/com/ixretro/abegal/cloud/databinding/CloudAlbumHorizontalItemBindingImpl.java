/*
 * Binds a horizontal album-item layout that has eight mapped views and no included layouts, so it
 * holds only view references and a word of dirty flags. The public constructor walks the inflated
 * tree with mapBindings, and the private one hands the typed views to the superclass. Both paths
 * end in invalidateAll, which queues the first executeBindings pass. The cloud variable can be set
 * through setVariable or setCloud, but executeBindings only clears mDirtyFlags and reads no
 * variable, so a pass never changes a view.
 */
package com.ixretro.abegal.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.cloud.BR;
import com.ixretro.abegal.cloud.R;

public class CloudAlbumHorizontalItemBindingImpl extends CloudAlbumHorizontalItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array. Slot 0 is the root, so the seven ids
        // fill slots 1 to 7, and that is why mapBindings is sized 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_cloud_album_horizontal_item, 1);
        sViewsWithIds.put(R.id.iv_cloud_album_horizontal_item, 2);
        sViewsWithIds.put(R.id.tv_cloud_album_horizontal_duration, 3);
        sViewsWithIds.put(R.id.cb_item_cloud_album_checked, 4);
        sViewsWithIds.put(R.id.iv_cloud_album_horizontal_icon, 5);
        sViewsWithIds.put(R.id.tv_cloud_album_horizontal_time, 6);
        sViewsWithIds.put(R.id.tv_cloud_album_horizontal_title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CloudAlbumHorizontalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 entries: index 0 holds the root, and the other entries
        // are found through sViewsWithIds. Because sIncludes is null, no included layout is
        // expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CloudAlbumHorizontalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing is observed. Each cast reads the slot
        // given in the id map: cb_item_cloud_album_checked was put at 4, so bindings[4] becomes
        // the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.ixretro.core.widget.shadow.ABShadowView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag after the tree has been mapped. setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only bit 0x2. requestRebind schedules
                // executeBindings for later instead of running it now.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value that is present before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the cloud id is accepted. Any other id returns false, which tells the caller there
        // is no such variable. A value of the wrong type fails at the cast.
        if (BR.cloud == variableId) {
            setCloud((com.ixretro.database.data.cloud.CloudVideoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCloud(@Nullable com.ixretro.database.data.cloud.CloudVideoBean Cloud) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mCloud = Cloud;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so every change report returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; mCloud is not read here.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cloud
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
