/*
 * Concrete binding for main_ai_all_person_activity whose tree contains an included commom_toolbar
 * layout with its own binding. The static tables tell mapBindings to put the root in slot 0, the
 * toolbar binding in slot 1 and eighteen id'd views in slots 2 to 19, and the private constructor
 * casts these slots into the superclass fields. The toolbar is watched as local field 0: its
 * changes set dirty bit 0x1, while invalidateAll sets bit 0x2. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the toolbar so the pair stays in step.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;

public class MainAiAllPersonActivityBindingImpl extends MainAiAllPersonActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include sits under slot 0, the root; its layout tag "commom_toolbar" is bound into
        // slot 1 using the common module's layout id.
        sIncludes.setIncludes(0, 
            new String[] {"commom_toolbar"},
            new int[] {1},
            new int[] {com.ixretro.common.R.layout.commom_toolbar});
        // Slots start at 2 because 0 and 1 are taken by the root and the included toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_remark, 2);
        sViewsWithIds.put(R.id.tv_no_remark_num, 3);
        sViewsWithIds.put(R.id.iv_ai_more, 4);
        sViewsWithIds.put(R.id.rl_no_remark_person, 5);
        sViewsWithIds.put(R.id.ll_no_marked_no_people, 6);
        sViewsWithIds.put(R.id.tv_has_remark, 7);
        sViewsWithIds.put(R.id.tv_remark_num, 8);
        sViewsWithIds.put(R.id.rl_remark_person, 9);
        sViewsWithIds.put(R.id.ll_marked_no_people, 10);
        sViewsWithIds.put(R.id.rl_mark_tips, 11);
        sViewsWithIds.put(R.id.bl_tips, 12);
        sViewsWithIds.put(R.id.tv_tips_content, 13);
        sViewsWithIds.put(R.id.iv_no_mark_tpis_close, 14);
        sViewsWithIds.put(R.id.rl_people_dialog, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.tv_dialog_content, 17);
        sViewsWithIds.put(R.id.delete_people_cancel, 18);
        sViewsWithIds.put(R.id.delete_people_confirm, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MainAiAllPersonActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MainAiAllPersonActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the toolbar binding is the only observed object, as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.ixretro.core.widget.bubble.BubbleLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ixretro.common.databinding.CommomToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Kept only to clear the root's tag; the abstract class has no field for the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means this binding as a whole is invalid; bit 0x1 is reserved for
                // toolbar changes, so 0x2 does not mark the toolbar as changed.
                mDirtyFlags = 0x2L;
        }
        // The toolbar must be invalidated too, or its own views would keep stale values.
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
        // Pending work in the toolbar counts as pending here, so a caller that waits on this
        // binding also waits on the toolbar.
        if (tlToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar follows the same lifecycle as this screen.
        tlToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding registered in the constructor; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTlToolbar((com.ixretro.common.databinding.CommomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTlToolbar(com.ixretro.common.databinding.CommomToolbarBinding TlToolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; changes to a single field of the
        // toolbar binding return false and schedule nothing.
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
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared, so the toolbar rebinds in the same pass as
        // its parent.
        executeBindingsOn(tlToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
