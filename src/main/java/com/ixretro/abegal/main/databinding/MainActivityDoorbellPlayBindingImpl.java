/*
 * Implements the doorbell play binding by mapping fifteen view ids into a sixteen-slot array, slot
 * zero being the root, and passing those views to the parent constructor in field order. A
 * dirty-flag field tracks pending work: construction marks it and requests a rebind, and the
 * binding pass only clears it, because no expression writes to any view. The view model variable
 * is stored when set but marks nothing dirty.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;

public class MainActivityDoorbellPlayBindingImpl extends MainActivityDoorbellPlayBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array mapBindings fills; the slots must
        // match the casts in the private constructor, for example rv_doorbell_play_setting goes to
        // slot 1 and becomes rvDoorbellPlaySetting.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_doorbell_play_setting, 1);
        sViewsWithIds.put(R.id.v_doorbell_white_bg, 2);
        sViewsWithIds.put(R.id.sv_doorbell_play_bg, 3);
        sViewsWithIds.put(R.id.vp_doorbell_full_player, 4);
        sViewsWithIds.put(R.id.cl_main_play_kbs, 5);
        sViewsWithIds.put(R.id.iv_doorbell_play_wifi_status, 6);
        sViewsWithIds.put(R.id.tv_doorbell_play_kpbs, 7);
        sViewsWithIds.put(R.id.ab_main_battery, 8);
        sViewsWithIds.put(R.id.tv_doorbell_play_power, 9);
        sViewsWithIds.put(R.id.iv_doorbell_play_local_record, 10);
        sViewsWithIds.put(R.id.iv_doorbell_play_speak, 11);
        sViewsWithIds.put(R.id.iv_doorbell_play_snap, 12);
        sViewsWithIds.put(R.id.iv_doorbell_play_menu, 13);
        sViewsWithIds.put(R.id.e_doorbell_play_error, 14);
        sViewsWithIds.put(R.id.iv_doorbell_play_close, 15);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainActivityDoorbellPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and fills 16 entries: slot 0 for the root,
        // slots 1 to 15 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainActivityDoorbellPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixretro.core.widget.ABBatteryView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.ixretro.abegal.main.widget.player.ABPlayerErrorView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ixretro.core.widget.shadow.ABShadowView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            , (com.ixretro.abegal.main.widget.player.ABVideoPlayer) bindings[4]
            );
        // Clears the tag on the root layout, then setRootTag records this binding on the root so
        // later lookups for that view return it.
        this.rlDoorbellPlayRoot.setTag(null);
        setRootTag(root);
        // Forces a first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing tests which bit is set here; any nonzero value only means work is
                // pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings, which clears the flags.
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
        // Returns true only for BR.viewModel, so generic callers learn whether this layout
        // declares the variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixretro.abegal.main.ui.play.viewmodel.PlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixretro.abegal.main.ui.play.viewmodel.PlayViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observed objects whose changes could require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock used by invalidateAll makes
            // hasPendingBindings return false afterwards; no view is written.
            mDirtyFlags = 0;
        }
    }
}
