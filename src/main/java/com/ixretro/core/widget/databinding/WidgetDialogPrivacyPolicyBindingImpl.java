/*
 * Concrete binding for widget_dialog_privacy_policy. mapBindings fills a ten-slot array with the
 * root FrameLayout in slot 0 and nine views in slots 1 to 9, as listed in sViewsWithIds. The
 * private constructor casts those nine slots into the base class fields, keeps the root, tags it
 * and schedules a rebind. mDirtyFlags is the only mutable state: invalidateAll sets it and
 * executeBindings clears it, both under the instance lock.
 */
package com.ixretro.core.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.core.widget.R;

public class WidgetDialogPrivacyPolicyBindingImpl extends WidgetDialogPrivacyPolicyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.policy_layout, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.policy_summary_text, 3);
        sViewsWithIds.put(R.id.policy_content_text, 4);
        sViewsWithIds.put(R.id.show_notice_button, 5);
        sViewsWithIds.put(R.id.decline_button, 6);
        sViewsWithIds.put(R.id.accept_button, 7);
        sViewsWithIds.put(R.id.notice_layout, 8);
        // Ten slots in all: slot 0 for the root FrameLayout and slots 1 to 9 for these IDs. This
        // matches the count 10 passed to mapBindings.
        sViewsWithIds.put(R.id.show_policy_button, 9);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public WidgetDialogPrivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetDialogPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field-name order, so the indices do not run in sequence.
        // acceptButton takes bindings[7], backButton bindings[2], noticeLayout bindings[8] and
        // policyLayout bindings[1]. An index edited in sViewsWithIds must be edited here too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Cast to FrameLayout, so the layout's root element must be a FrameLayout or construction
        // fails with a ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. No view properties are set here, so the views keep whatever the
        // XML and callers gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
