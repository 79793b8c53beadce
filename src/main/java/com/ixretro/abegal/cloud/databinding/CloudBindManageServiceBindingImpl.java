/*
 * Implements the manage-service binding. It maps a ten-slot array from the inflated tree, passes
 * nine typed views and the toolbar binding up, and keeps the included toolbar in step with its own
 * refresh cycle. Every state method handles this binding's flags first and then delegates to
 * tlToolbar. Those methods are invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner. The toolbar is observed as local field 0; a whole-binding change there sets
 * bit 0x1. executeBindings writes no views directly and only runs the toolbar's pending bindings.
 */
package com.ixretro.abegal.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.cloud.BR;
import com.ixretro.abegal.cloud.R;

public class CloudBindManageServiceBindingImpl extends CloudBindManageServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: the root at 0, the toolbar include at 1, and the eight views with
        // ids at 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root, slot 0, includes commom_toolbar, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"commom_toolbar"},
            new int[] {1},
            new int[] {com.ixretro.common.R.layout.commom_toolbar});
        // Each id gets the slot that the constructor later casts. For example, btn_buy_pack at 9
        // becomes bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_name, 2);
        sViewsWithIds.put(R.id.tv_title_bind, 3);
        sViewsWithIds.put(R.id.rcv_bind, 4);
        sViewsWithIds.put(R.id.ll_no_bind, 5);
        sViewsWithIds.put(R.id.tv_title_unbind, 6);
        sViewsWithIds.put(R.id.rcv_unbind, 7);
        sViewsWithIds.put(R.id.ll_no_unbind, 8);
        sViewsWithIds.put(R.id.btn_buy_pack, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CloudBindManageServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 must match the slot count above, or the mapped views will not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CloudBindManageServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the toolbar. The arguments follow field-name order,
        // so bindings[9], the buy button, comes first and bindings[6], the unbind title, comes
        // last.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.ixretro.common.databinding.CommomToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, in place of the all-ones start value. The toolbar is
                // invalidated too, and requestRebind schedules the pass for later.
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
        // Checked outside the lock. Pending toolbar work is reported as pending here as well.
        if (tlToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id; nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding registered in the superclass constructor.
                return onChangeTlToolbar((com.ixretro.common.databinding.CommomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTlToolbar(com.ixretro.common.databinding.CommomToolbarBinding TlToolbar, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true. Any other field id returns false, so no
        // rebind follows.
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
            // Flags are reset before the toolbar runs, so any change during its pass sets new bits
            // for the next one.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings synchronously as part of this pass.
        executeBindingsOn(tlToolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner as this binding, so its observed values start
        // and stop together with this binding's.
        tlToolbar.setLifecycleOwner(lifecycleOwner);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tlToolbar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
