/*
 * Binds the address manager activity layout to its views, with no layout variables of its own. A
 * static table assigns every view a slot in a seven-element array: slot 0 is the root, slot 1 the
 * included toolbar, and slots 2–6 the views that have ids. The private constructor casts those
 * slots into the parent's typed fields. A dirty-flag word records pending work: bit 0x1 is set
 * when the included toolbar binding reports a whole-object change, and bit 0x2 is set by
 * invalidateAll. executeBindings clears the flags and then runs the toolbar's own pending
 * bindings.
 */
package com.ixretro.abegal.address.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.address.BR;
import com.ixretro.common.R;

public class AddressManagerActivityBindingImpl extends AddressManagerActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 7 to match the seven slots that mapBindings fills and the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The layout at root index 0 includes the toolbar layout under the tag "commom_toolbar",
        // and that binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"commom_toolbar"}, new int[]{1}, new int[]{R.layout.commom_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to the slot its view occupies; these slot numbers must agree with the
        // casts of bindings[2] to bindings[6] in the private constructor.
        sViewsWithIds.put(com.ixretro.abegal.address.R.id.rv_address_manager, 2);
        sViewsWithIds.put(com.ixretro.abegal.address.R.id.cl_address_manager_delete_panel, 3);
        sViewsWithIds.put(com.ixretro.abegal.address.R.id.cb_address_manager_selected, 4);
        sViewsWithIds.put(com.ixretro.abegal.address.R.id.tv_address_manager_delete, 5);
        sViewsWithIds.put(com.ixretro.abegal.address.R.id.btn_address_add, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view tree with the include and id tables and returns the filled
     * array that the private constructor consumes.
     */
    public AddressManagerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressManagerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields; the toolbar binding is that single field,
        // with local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixretro.core.widget.ABThemeButton) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.ixretro.core.widget.ABRecyclerView) bindings[2]
            , (com.ixretro.common.databinding.CommomToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root ConstraintLayout is kept in its own field because it has no id and is reached
        // only through slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so that it can be looked up again from
        // that view.
        setRootTag(root);
        // Marks everything dirty so that the first rebind is scheduled as soon as the binding
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it, so any pending 0x1 toolbar bit, and the
                // all-ones starting value, are replaced.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, because its bindings run only through
        // executeBindingsOn in executeBindings.
        tlToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when either this binding's own flags are non-zero or the included
            // toolbar has pending bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tlToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tlToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTlToolbar((com.ixretro.common.databinding.CommomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTlToolbar(com.ixretro.common.databinding.CommomToolbarBinding TlToolbar, int fieldId) {
        // Only a change to the whole object (BR._all) sets bit 0x1; a change to a single property
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock that the setters use before the toolbar is
            // rebound, so a change that arrives during the rebind sets a fresh bit.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(tlToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
