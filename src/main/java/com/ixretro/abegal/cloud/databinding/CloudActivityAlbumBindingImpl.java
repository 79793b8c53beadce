/*
 * Concrete generated binding for cloud_activity_album: it collects the layout's views into a
 * fixed-size array, hands them to the base constructor, and tracks pending work with dirty-flag
 * bits. The constructor marks the binding dirty and requests a rebind. executeBindings only clears
 * the flags, because no layout expression reads the view model. setViewModel and setVariable store
 * the model without scheduling any view update.
 */
package com.ixretro.abegal.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.abegal.cloud.BR;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.ui.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.cloud.widget.CloudDatePicker;
import com.ixretro.core.widget.ABRecyclerView;

public class CloudActivityAlbumBindingImpl extends CloudActivityAlbumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the 14 ids fill slots 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tl_toolbar, 1);
        sViewsWithIds.put(R.id.tv_toolbar_right, 2);
        sViewsWithIds.put(R.id.tv_toolbar_title, 3);
        sViewsWithIds.put(R.id.cl_cloud_need_buy_tips, 4);
        sViewsWithIds.put(R.id.tv_cloud_need_buy_tips, 5);
        sViewsWithIds.put(R.id.tl_cloud_list, 6);
        sViewsWithIds.put(R.id.v_cloud_line, 7);
        sViewsWithIds.put(R.id.dp_cloud_video, 8);
        sViewsWithIds.put(R.id.srl_cloud_list, 9);
        sViewsWithIds.put(R.id.rv_cloud_album_vertical, 10);
        sViewsWithIds.put(R.id.cl_cloud_list_delete_panel, 11);
        sViewsWithIds.put(R.id.cb_cloud_list_all, 12);
        sViewsWithIds.put(R.id.tv_cloud_list_download, 13);
        sViewsWithIds.put(R.id.tv_cloud_list_delete, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CloudActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root in slot 0 plus the 14 mapped ids. mapBindings walks the
        // view tree and fills the slots by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CloudActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because the layout observes no observable objects. Each argument
        // is read from the slot sViewsWithIds assigned, for example slot 12 for
        // R.id.cb_cloud_list_all.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ixretro.abegal.cloud.widget.CloudDatePicker) bindings[8]
            , (com.ixretro.core.widget.ABRecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that inflation left on the root. setRootTag then stores this
        // binding on the root so later lookups find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set. Bit 0, mapped to viewModel, is never set in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. For any other id nothing is stored, and returning
        // false tells the caller the variable is unknown.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixretro.abegal.cloud.ui.viewmodel.CloudAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixretro.abegal.cloud.ui.viewmodel.CloudAlbumViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored and false
        // is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all pending bits without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
