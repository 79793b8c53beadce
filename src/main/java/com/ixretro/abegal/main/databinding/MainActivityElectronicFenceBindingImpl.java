/*
 * Implements the fence binding by mapping 25 view ids to slots 1 to 25 of a 26-slot array and
 * keeping slot zero, the root, in a private field, since none of the public fields refers to the
 * root. A dirty-flag field tracks pending work: construction marks it and requests a rebind, and
 * the binding pass only clears it. With no variables and no observed fields, nothing set later
 * causes another pass.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.R;

public class MainActivityElectronicFenceBindingImpl extends MainActivityElectronicFenceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must line up with a cast in the private constructor, for example ab_fence_view
        // goes to slot 3 and becomes abFenceView, the first view argument.
        sViewsWithIds.put(R.id.cl_fence_view, 1);
        sViewsWithIds.put(R.id.vp_fence_player_camera, 2);
        sViewsWithIds.put(R.id.ab_fence_view, 3);
        sViewsWithIds.put(R.id.cl_error_panel, 4);
        sViewsWithIds.put(R.id.tv_player_error_loading, 5);
        sViewsWithIds.put(R.id.iv_player_error_loading, 6);
        sViewsWithIds.put(R.id.tv_player_error, 7);
        sViewsWithIds.put(R.id.tv_player_error_2_refresh, 8);
        sViewsWithIds.put(R.id.iv_fence_camera_play, 9);
        sViewsWithIds.put(R.id.cl_main_cloud_nowifi_panel, 10);
        sViewsWithIds.put(R.id.tv_main_cloud_no_wifi_1, 11);
        sViewsWithIds.put(R.id.tv_mian_cloud_no_wifi_2, 12);
        sViewsWithIds.put(R.id.rl_change_mode, 13);
        sViewsWithIds.put(R.id.iv_fence_return, 14);
        sViewsWithIds.put(R.id.iv_fence_go, 15);
        sViewsWithIds.put(R.id.ll_change_mode, 16);
        sViewsWithIds.put(R.id.iv_triangle, 17);
        sViewsWithIds.put(R.id.iv_quadrilateral, 18);
        sViewsWithIds.put(R.id.iv_pentagon, 19);
        sViewsWithIds.put(R.id.iv_hexagon, 20);
        sViewsWithIds.put(R.id.rl_fence_sure, 21);
        sViewsWithIds.put(R.id.ll_edit_state, 22);
        sViewsWithIds.put(R.id.iv_fence_close, 23);
        sViewsWithIds.put(R.id.iv_fence_complete, 24);
        sViewsWithIds.put(R.id.iv_back, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainActivityElectronicFenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and fills 26 entries: slot 0 for the root,
        // slots 1 to 25 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MainActivityElectronicFenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixretro.abegal.main.widget.fence.ABFenceView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.ixretro.abegal.main.widget.player.ABVideoPlayer) bindings[2]
            );
        // The root is kept here because no public field refers to it; its tag is cleared before
        // setRootTag records this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value only means work is pending; no code tests the individual bit.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing, so callers see success even for a variable
        // the layout does not declare.
        boolean variableSet = true;
            return variableSet;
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
            // Clearing the flags under the lock makes hasPendingBindings return false afterwards;
            // no view is written.
            mDirtyFlags = 0;
        }
    }
}
