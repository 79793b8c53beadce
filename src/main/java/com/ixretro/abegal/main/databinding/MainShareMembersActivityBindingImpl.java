/*
 * Binds a layout whose root is a RelativeLayout and which includes commom_toolbar. The constructor
 * maps the inflated tree into a 13-slot array, passes the slots to the superclass fields and then
 * marks the binding dirty. Each binding call is forwarded to the included toolbar binding, which
 * is the only bound work here. Changes the toolbar reports come back through onFieldChange as
 * local field 0 and set a dirty bit.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;

public class MainShareMembersActivityBindingImpl extends MainShareMembersActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots: the root (0), the content LinearLayout (1), the toolbar binding (2)
        // and the ten views with ids (3 to 12). This must match the 13 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 holds one include of commom_toolbar, and that include's binding goes
        // to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"commom_toolbar"},
            new int[] {2},
            new int[] {com.ixretro.common.R.layout.commom_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_see, 3);
        sViewsWithIds.put(R.id.tv_see_title, 4);
        sViewsWithIds.put(R.id.tv_see_num, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.rl_dialog, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_dialog_content, 9);
        sViewsWithIds.put(R.id.delete_cancel, 10);
        sViewsWithIds.put(R.id.delete_confirm, 11);
        sViewsWithIds.put(R.id.ll_empty_members, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;
    @NonNull
    private final android.widget.LinearLayout contentLinearLayout;

    public MainShareMembersActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainShareMembersActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, and its one field is the toolbar binding, watched as
        // local field 0. Arguments follow the superclass parameter order, not slot order, so slot
        // 10 comes first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.ixretro.common.databinding.CommomToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.contentLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending toolbar bit 0x1 is replaced by 0x2.
                // Either value still counts as pending.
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
        // A clean parent still reports pending work when only the toolbar has some, as after
        // tlToolbar.invalidateAll().
        if (tlToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for any id.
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
        switch (localFieldId) {
            case 0 :
                return onChangeTlToolbar((com.ixretro.common.databinding.CommomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTlToolbar(com.ixretro.common.databinding.CommomToolbarBinding TlToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true. Any single field id is
        // ignored.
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
            // Flags are cleared before the toolbar runs, so a change arriving meanwhile sets them
            // again.
            mDirtyFlags = 0;
        }
        // No views here are bound by expression, so the only work is running the toolbar's pending
        // bindings.
        executeBindingsOn(tlToolbar);
    }
    // dirty flag: 0x1L marks the toolbar binding, 0x2L a full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
