/*
 * Concrete binding for main_share_activity. At construction it walks the view tree once with
 * mapBindings, using a table from view ids to array slots plus one include slot for the toolbar,
 * and hands the 43 slots to the parent constructor. It declares no binding variables, so its
 * binding work only keeps the included toolbar binding current: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings forward to tlToolbar, and onFieldChange marks this binding
 * dirty when the toolbar reports a change. mDirtyFlags is the shared state, and every access to it
 * inside the methods holds the lock on this.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;

public class MainShareActivityBindingImpl extends MainShareActivityBinding {

    /**
     * Slot 0, the root ConstraintLayout, includes commom_toolbar, whose binding goes into slot 1.
     * The 43 is the total slot count and must match the count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(0, 
            new String[] {"commom_toolbar"},
            new int[] {1},
            new int[] {com.ixretro.common.R.layout.commom_toolbar});
        // Maps each view id to its slot in the bindings array, covering slots 2 to 42. Views with
        // these ids are located by id while the tree is walked.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_current_member, 2);
        sViewsWithIds.put(R.id.tv_device_name, 3);
        sViewsWithIds.put(R.id.tv_see, 4);
        sViewsWithIds.put(R.id.tv_members_number, 5);
        sViewsWithIds.put(R.id.iv_member_four, 6);
        sViewsWithIds.put(R.id.iv_member_three, 7);
        sViewsWithIds.put(R.id.iv_member_two, 8);
        sViewsWithIds.put(R.id.iv_member_one, 9);
        sViewsWithIds.put(R.id.iv_members_list, 10);
        sViewsWithIds.put(R.id.tv_line, 11);
        sViewsWithIds.put(R.id.rv_share_account, 12);
        sViewsWithIds.put(R.id.ll_invite_member, 13);
        sViewsWithIds.put(R.id.mShadowLayout, 14);
        sViewsWithIds.put(R.id.txt_test, 15);
        sViewsWithIds.put(R.id.cl_tool, 16);
        sViewsWithIds.put(R.id.tv_btn_scan, 17);
        sViewsWithIds.put(R.id.tv_line_left, 18);
        sViewsWithIds.put(R.id.tv_btn_phone, 19);
        sViewsWithIds.put(R.id.tv_line_right, 20);
        sViewsWithIds.put(R.id.tv_btn_email, 21);
        sViewsWithIds.put(R.id.rl_scan, 22);
        sViewsWithIds.put(R.id.rl_phone, 23);
        sViewsWithIds.put(R.id.rl_email, 24);
        sViewsWithIds.put(R.id.cl_qr_code, 25);
        sViewsWithIds.put(R.id.iv_qr_code, 26);
        sViewsWithIds.put(R.id.tv_valid_time, 27);
        sViewsWithIds.put(R.id.tv_refresh, 28);
        sViewsWithIds.put(R.id.cl_phone_email, 29);
        sViewsWithIds.put(R.id.tv_title, 30);
        sViewsWithIds.put(R.id.tv_tips, 31);
        sViewsWithIds.put(R.id.rl_invite_num, 32);
        sViewsWithIds.put(R.id.tv_code_zoom_phone, 33);
        sViewsWithIds.put(R.id.iv_expend, 34);
        sViewsWithIds.put(R.id.et_share_account_phone, 35);
        sViewsWithIds.put(R.id.btn_share_account_create, 36);
        sViewsWithIds.put(R.id.tv_share_account_description, 37);
        sViewsWithIds.put(R.id.tv_change_share_mode, 38);
        sViewsWithIds.put(R.id.cl_share_manager_panel, 39);
        sViewsWithIds.put(R.id.tv_share_manager_checked, 40);
        sViewsWithIds.put(R.id.tv_share_manager_unbind, 41);
        sViewsWithIds.put(R.id.tv_bg_dialog, 42);
    }

    /**
     * mapBindings fills a 43-entry array from root: the root goes in slot 0, the toolbar binding
     * in slot 1, and each id view in the slot mapped above.
     */
    public MainShareActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private MainShareActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the toolbar binding is the only observed
        // field, id 0 in onFieldChange. Each cast index must match sViewsWithIds: for example,
        // btnShareAccountCreate is bindings[36] because R.id.btn_share_account_create maps to 36,
        // and clShareAccount is bindings[0], the root.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.lihang.ShadowLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.ixretro.core.widget.ABRecyclerView) bindings[12]
            , (com.ixretro.common.databinding.CommomToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the root's tag once mapping has used it, then setRootTag stores this binding on
        // the root so a later bind on that view can find it.
        this.clShareAccount.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) has no variable behind it; setting it alone makes
                // hasPendingBindings true and forces a full pass. The assignment replaces any
                // earlier flags, including the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty flags, separate from this binding's, so it must be
        // invalidated as well.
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
        // A clean binding still reports pending work while the toolbar has any: with mDirtyFlags 0
        // and a dirty toolbar, this returns true.
        if (tlToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so any variableId is accepted and the call returns true
        // without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the toolbar binding observes with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        tlToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the only field given by the count of 1 in the constructor.
        // Any other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTlToolbar((com.ixretro.common.databinding.CommomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTlToolbar(com.ixretro.common.databinding.CommomToolbarBinding TlToolbar, int fieldId) {
        // Only a whole-object change (BR._all) from the toolbar sets flag 0 and returns true to
        // request a rebind; changes to specific properties are ignored here.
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
            // Flags are cleared under the lock before the work starts, so a change reported during
            // the pass sets fresh flags that remain for the next pass. No view here depends on the
            // flags; the only work is running the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(tlToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tlToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
