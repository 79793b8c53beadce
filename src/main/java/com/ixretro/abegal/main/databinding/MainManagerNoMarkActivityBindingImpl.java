/*
 * Concrete binding for the manager layout that finds every view once, through mapBindings, and
 * observes only one object: the included toolbar binding. A bitmask, mDirtyFlags, records what
 * needs rebinding. invalidateAll and onChangeTlToolbar set bits, and hasPendingBindings reads them
 * together with the toolbar's own state. executeBindings clears the bits and forwards the work to
 * the toolbar. Every read and write of the mask happens under synchronized(this).
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;

public class MainManagerNoMarkActivityBindingImpl extends MainManagerNoMarkActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 12 binding slots: the root, one include and ten id views. setIncludes(0, ...)
        // says the toolbar include is a child of slot 0, the root, and that its binding goes into
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"commom_toolbar"},
            new int[] {1},
            new int[] {com.ixretro.common.R.layout.commom_toolbar});
        // Maps each view id to its slot in the bindings array, filling slots 2 through 11. The
        // constructor reads the same numbers back, so an id and its index must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.ll_no_data, 3);
        sViewsWithIds.put(R.id.ll_all_chose, 4);
        sViewsWithIds.put(R.id.iv_check, 5);
        sViewsWithIds.put(R.id.tv_delete_people, 6);
        sViewsWithIds.put(R.id.rl_people_dialog, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_dialog_content, 9);
        sViewsWithIds.put(R.id.delete_people_cancel, 10);
        sViewsWithIds.put(R.id.delete_people_confirm, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MainManagerNoMarkActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must match the slots declared above. mapBindings walks the root once and
        // returns an array in which index i holds the view or binding assigned to slot i.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainManagerNoMarkActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local observed field, for the toolbar. Each cast uses the slot from
        // sViewsWithIds: delete_people_cancel was put at 10, so bindings[10] becomes
        // deletePeopleCancel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.ixretro.common.databinding.CommomToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Runs after the mask's field initializer, so the all-ones mask is replaced by 0x2 and a
        // first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the bit mapped to no expression. Setting it alone marks this binding as needing
        // one pass without setting the toolbar bit, because the toolbar is invalidated directly
        // right after.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        tlToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar also counts, even when this binding's own mask is
        // zero.
        if (tlToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are kept; any id and value are accepted and true is returned without storing
     * anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is also handed to the toolbar binding so its observers follow the same
        // lifecycle.
        tlToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar binding registered through the constructor's count of
            // 1; any other id returns false.
            case 0 :
                return onChangeTlToolbar((com.ixretro.common.databinding.CommomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTlToolbar(com.ixretro.common.databinding.CommomToolbarBinding TlToolbar, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1 and reports a change; a
        // single-property id returns false. For example, a mask of 0x2 becomes 0x3.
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
            // The mask is cleared before the work starts, so a request that arrives during the
            // pass sets fresh bits instead of being lost. This layout binds no expressions of its
            // own, so the only work is running the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tlToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tlToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
