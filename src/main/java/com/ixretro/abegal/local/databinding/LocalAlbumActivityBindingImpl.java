/*
 * Implements the album screen binding. The constructor maps the inflated tree into a 13-slot
 * array, hands the twelve views with ids to the parent constructor and keeps the root
 * ConstraintLayout itself. The dirty-flag field tracks pending work: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it without touching
 * any view. The view model can be stored through setViewModel or through setVariable, but
 * executeBindings never reads it.
 */
package com.ixretro.abegal.local.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.local.BR;

public class LocalAlbumActivityBindingImpl extends LocalAlbumActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixretro.abegal.local.R.id.tl_toolbar, 1);
        sViewsWithIds.put(com.ixretro.abegal.local.R.id.ll_toolbar_title, 2);
        sViewsWithIds.put(com.ixretro.abegal.local.R.id.tv_toolbar_title, 3);
        sViewsWithIds.put(com.ixretro.abegal.local.R.id.ic_drop_down, 4);
        sViewsWithIds.put(com.ixretro.abegal.local.R.id.tv_toolbar_right, 5);
        sViewsWithIds.put(com.ixretro.abegal.local.R.id.bt_local_video, 6);
        sViewsWithIds.put(com.ixretro.abegal.local.R.id.bt_local_photo, 7);
        sViewsWithIds.put(com.ixretro.abegal.local.R.id.dp_local_album, 8);
        sViewsWithIds.put(com.ixretro.abegal.local.R.id.rv_local_album, 9);
        sViewsWithIds.put(com.ixretro.abegal.local.R.id.cl_delete_panel, 10);
        sViewsWithIds.put(com.ixretro.abegal.local.R.id.cb_all_selected, 11);
        sViewsWithIds.put(com.ixretro.abegal.local.R.id.tv_delete, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LocalAlbumActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root at 0 plus the twelve ids above; for example, R.id.tl_toolbar is
        // slot 1, and bindings[1] becomes tlToolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LocalAlbumActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: btLocalPhoto, the first parameter, comes from
        // slot 7, and btLocalVideo from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.ixretro.core.widget.ABDatePicker) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once it has been used to choose this class; setRootTag then
        // records this binding against the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran right after super, so this replaces the all-ones starting value
        // of mDirtyFlags with the single flag 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here; with no expressions to evaluate, any nonzero value
                // just means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        // requestRebind arranges for executeBindings to run, and executeBindings then resets the
        // flags to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized on this, like the writes in invalidateAll and executeBindings.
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
        // Only BR.viewModel is accepted; for any other id nothing is stored and false is returned.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixretro.abegal.local.album.viewmodel.LocalAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixretro.abegal.local.album.viewmodel.LocalAlbumViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so no view
        // changes.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0, so no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view property is assigned from mViewModel.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
