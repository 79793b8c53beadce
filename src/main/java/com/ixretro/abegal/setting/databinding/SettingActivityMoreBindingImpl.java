/*
 * Concrete binding for setting_activity_more. It fills thirteen slots from the inflated tree,
 * hands eleven of them to the parent, and keeps the root and the included toolbar binding
 * privately. No expressions are bound and no field is observed, so the dirty flags only record
 * that a rebind was requested. Executing bindings clears them and runs the toolbar's bindings.
 * Invalidation, pending checks and the lifecycle owner are each passed down to the toolbar.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;

public class SettingActivityMoreBindingImpl extends SettingActivityMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the included toolbar, and slots 2 to 12 are the id-bearing
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"commom_toolbar"},
            new int[] {1},
            new int[] {com.ixretro.common.R.layout.commom_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings uses these pairs to place each view. For example, iv_hz goes into
        // bindings[2], which the constructor casts to ImageView.
        sViewsWithIds.put(R.id.iv_hz, 2);
        sViewsWithIds.put(R.id.tv_alternating, 3);
        sViewsWithIds.put(R.id.tv_detail, 4);
        sViewsWithIds.put(R.id.rl_fifty_hz, 5);
        sViewsWithIds.put(R.id.tv_hz_fifty, 6);
        sViewsWithIds.put(R.id.rl_sixty_hz, 7);
        sViewsWithIds.put(R.id.tv_hz_sixty, 8);
        sViewsWithIds.put(R.id.item_image, 9);
        sViewsWithIds.put(R.id.tv_setting_title_long_width, 10);
        sViewsWithIds.put(R.id.tv_setting_content_long_width, 11);
        sViewsWithIds.put(R.id.selector_button, 12);
    }
    /**
     * The toolbar binding stays private, so code holding the parent type cannot reach it.
     */
    @Nullable
    private final com.ixretro.common.databinding.CommomToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public SettingActivityMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SettingActivityMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the toolbar's changes are not observed here, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (com.ixretro.common.databinding.CommomToolbarBinding) bindings[1];
        // Registering the include as contained routes the toolbar's rebind requests through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the root view map back to this binding.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work also makes this binding report pending bindings.
        if (mboundView0.hasPendingBindings()) {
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
        // Forwarding the owner lets the included toolbar observe lifecycle-aware data the same way
        // this binding does.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock first means a rebind requested while the toolbar
            // executes is recorded afresh.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
