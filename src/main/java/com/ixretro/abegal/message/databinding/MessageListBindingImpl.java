/*
 * Concrete binding for message_list. It maps the view hierarchy in the public constructor, hands
 * the 13 id-bearing views to MessageListBinding in its fixed order, and tags the root. The layout
 * has no variables or observed fields. onFieldChange therefore never requests a rebind, and
 * executeBindings only clears the dirty flags.
 */
package com.ixretro.abegal.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MessageListBindingImpl extends MessageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so the ids fill
        // slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.tl_toolbar, 1);
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.tv_toolbar_right, 3);
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.tl_message_list, 4);
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.dp_message_list_time, 5);
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.srl_message_list, 6);
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.rv_message_list, 7);
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.btn_message_list_fab_message, 8);
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.btn_message_list_fab_status, 9);
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.fab_message_sticky, 10);
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.cl_message_list_delete_panel, 11);
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.cb_message_list_all, 12);
        sViewsWithIds.put(com.ixretro.abegal.message.R.id.btn_message_list_delete, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 14 slots: one for the root plus 13 id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds. For example, bindings[13] is the delete button,
        // passed as the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.ixretro.core.widget.ABDatePicker) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag is needed only to pick this binding, so it is cleared once the views are
        // mapped. setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty flags are guarded by the instance lock because requestRebind can run the binding
        // pass later.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. invalidateAll sets 0x1, and executeBindings
            // clears all bits.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is the whole pass, and it makes
            // hasPendingBindings false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
