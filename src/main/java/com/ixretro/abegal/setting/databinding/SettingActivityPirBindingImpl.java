/*
 * Binds the layout behind SettingActivityPirBinding, which has no variables or expressions. Its
 * job is to find the sixteen views that have ids once and hand them to the superclass as typed
 * fields. sViewsWithIds maps each id to a slot in a seventeen-slot array, with slot 0 for the root
 * LinearLayout. The private constructor casts each slot to its view type in the order the
 * superclass constructor expects. The dirty flag only records that a rebind is pending, and
 * executeBindings just clears it.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.setting.R;

public class SettingActivityPirBindingImpl extends SettingActivityPirBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 follow the view ids; e.g. se_record_duration lands in slot 7 and is cast
        // to AppCompatSeekBar below. A slot number and its cast must stay paired.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_pir_title, 1);
        sViewsWithIds.put(R.id.iv_device_pir, 2);
        sViewsWithIds.put(R.id.tv_device_pir_title, 3);
        sViewsWithIds.put(R.id.tv_device_pir_tips, 4);
        sViewsWithIds.put(R.id.ll_pir_strength, 5);
        sViewsWithIds.put(R.id.iv_reduce_pir_strength, 6);
        sViewsWithIds.put(R.id.se_record_duration, 7);
        sViewsWithIds.put(R.id.iv_add_pir_strength, 8);
        sViewsWithIds.put(R.id.cd_pir_zero, 9);
        sViewsWithIds.put(R.id.tv_device_pir_close, 10);
        sViewsWithIds.put(R.id.cd_pir_low, 11);
        sViewsWithIds.put(R.id.tv_device_pir_low, 12);
        sViewsWithIds.put(R.id.cd_pir_mid, 13);
        sViewsWithIds.put(R.id.tv_device_pir_in, 14);
        sViewsWithIds.put(R.id.cd_pir_high, 15);
        sViewsWithIds.put(R.id.tv_device_pir_high, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingActivityPirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SettingActivityPirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange returns false in every case.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since a full rebind is the only kind of pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the value is ignored and true is returned for every id.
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
            // Clearing the flag is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
