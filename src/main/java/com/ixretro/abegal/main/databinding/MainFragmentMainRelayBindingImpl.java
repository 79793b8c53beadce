/*
 * Builds the relay binding. A one-entry table gives tv_flag slot 1, mapBindings fills a two-slot
 * array from the inflated tree, and the constructors cast the TextView and the root LinearLayout
 * out of it. A single dirty-flag word under the instance lock records pending work: invalidateAll
 * sets it, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.ixretro.abegal.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;

public class MainFragmentMainRelayBindingImpl extends MainFragmentMainRelayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the only identified view gets index 1.
        sViewsWithIds.put(R.id.tv_flag, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainFragmentMainRelayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 2 covers the root in slot 0 and tv_flag in slot 1; there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainFragmentMainRelayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] holds the view with id tv_flag, which the base class stores as tvFlag. A
        // view of another type there would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Unlike the other two layouts, this root is a LinearLayout, and a different root type
        // would fail this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs once both views are stored, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; the field already starts at all
                // ones.
                mDirtyFlags = 0x2L;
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
        // True only for BR.viewModel, and false for any other id without changing state.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel ViewModel) {
        // Only the reference changes; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without updating tvFlag or any other view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
