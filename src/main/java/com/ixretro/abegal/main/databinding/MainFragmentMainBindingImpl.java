/*
 * Builds the concrete binding for main_fragment_main. At class load, a table maps each view id to
 * a slot index. The public constructor has mapBindings walk the root and fill a 19-slot array:
 * slot 0 is the root ConstraintLayout and slots 1 to 18 are the views with ids. The private
 * constructor casts those slots into the parent's fields, clears the root's tag, stores this
 * binding on the root and schedules a first pass. The layout binds no variables or observables, so
 * setVariable stores nothing, onFieldChange ignores changes and executeBindings only clears the
 * dirty flag.
 */
package com.ixretro.abegal.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.R;

public class MainFragmentMainBindingImpl extends MainFragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Values are slot indices in the bindings array, with 0 left for the root. Example:
        // R.id.cl_play_buttom maps to 9, so bindings[9] becomes clPlayButtom.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_main_push_message, 1);
        sViewsWithIds.put(R.id.iv_main_push_message_icon, 2);
        sViewsWithIds.put(R.id.iv_main_push_message_content, 3);
        sViewsWithIds.put(R.id.iv_main_push_message_look, 4);
        sViewsWithIds.put(R.id.cl_main_push_message_nodata, 5);
        sViewsWithIds.put(R.id.iv_main_push_message_icon_nodata, 6);
        sViewsWithIds.put(R.id.iv_main_push_message_content_nodata, 7);
        sViewsWithIds.put(R.id.iv_main_push_message_look_nodata, 8);
        sViewsWithIds.put(R.id.cl_play_buttom, 9);
        sViewsWithIds.put(R.id.layout_tab_doorbell, 10);
        sViewsWithIds.put(R.id.iv_main_content_tab_doorbell, 11);
        sViewsWithIds.put(R.id.tv_main_content_tab_doorbell, 12);
        sViewsWithIds.put(R.id.layout_tab_monitoring, 13);
        sViewsWithIds.put(R.id.iv_main_content_tab_monitoring, 14);
        sViewsWithIds.put(R.id.tv_main_content_tab_monitoring, 15);
        sViewsWithIds.put(R.id.layout_tab_pepeaters, 16);
        sViewsWithIds.put(R.id.iv_main_content_tab_pepeaters, 17);
        sViewsWithIds.put(R.id.tv_main_content_tab_pepeaters, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one; a smaller count would put index 18 outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MainFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // ivMainPushMessageContent takes bindings[3] and ivMainPushMessageIcon takes bindings[2],
        // matching the ids put at 3 and 2. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root ConstraintLayout in slot 0; setRootTag then
        // stores this binding on root so later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once even though
        // it has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under the lock on this, so the three methods see
        // one consistent value.
        synchronized(this) {
                // The field starts as all ones, so the binding already counts as pending; here it
                // narrows to the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to; false asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            // No view depends on data, so the only work is clearing the flags, which ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
