/*
 * Builds the camera play binding from a view tree and holds its single variable. mapBindings fills
 * a 33-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 32 hold the views in the
 * static id table. The private constructor casts those slots into the superclass's field order.
 * setVariable routes the viewModel id to setViewModel, which only stores the reference. The dirty
 * flags follow one cycle: invalidateAll sets the catch-all bit and requests a rebind,
 * executeBindings clears every bit, and hasPendingBindings reports any set bit.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;

public class MainActivityCameraPlayBindingImpl extends MainActivityCameraPlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The number is the view's slot in the bindings array, and the constructor below must read
        // the same slot for the same view. For example, slot 1 is cast to ABVideoPlayer and passed
        // last as vpCameraPlayFullPlayer.
        sViewsWithIds.put(R.id.vp_camera_play_full_player, 1);
        sViewsWithIds.put(R.id.cl_camera_loading, 2);
        sViewsWithIds.put(R.id.iv_loading, 3);
        sViewsWithIds.put(R.id.e_camera_play_error, 4);
        sViewsWithIds.put(R.id.iv_camera_play_close, 5);
        sViewsWithIds.put(R.id.cl_main_play_kbs, 6);
        sViewsWithIds.put(R.id.iv_camera_play_wifi_status, 7);
        sViewsWithIds.put(R.id.tv_camera_play_kpbs, 8);
        sViewsWithIds.put(R.id.cl_main_battery, 9);
        sViewsWithIds.put(R.id.ab_main_battery, 10);
        sViewsWithIds.put(R.id.tv_camera_play_resolution, 11);
        sViewsWithIds.put(R.id.c_camera_record_timer, 12);
        sViewsWithIds.put(R.id.g_camera_record, 13);
        sViewsWithIds.put(R.id.ll_snap_small, 14);
        sViewsWithIds.put(R.id.iv_snap_small_img, 15);
        sViewsWithIds.put(R.id.iv_camera_full_mute, 16);
        sViewsWithIds.put(R.id.iv_camera_play_snap, 17);
        sViewsWithIds.put(R.id.tv_camera_play_snap, 18);
        sViewsWithIds.put(R.id.iv_camera_play_record, 19);
        sViewsWithIds.put(R.id.tv_camera_play_record, 20);
        sViewsWithIds.put(R.id.iv_camera_play_intercom, 21);
        sViewsWithIds.put(R.id.tv_camera_play_intercom, 22);
        sViewsWithIds.put(R.id.iv_camera_play_menu, 23);
        sViewsWithIds.put(R.id.cl_setting_bg, 24);
        sViewsWithIds.put(R.id.cl_menu_control, 25);
        sViewsWithIds.put(R.id.iv_flip, 26);
        sViewsWithIds.put(R.id.iv_all_color, 27);
        sViewsWithIds.put(R.id.iv_all_move, 28);
        sViewsWithIds.put(R.id.iv_all_long, 29);
        sViewsWithIds.put(R.id.iv_definition, 30);
        sViewsWithIds.put(R.id.iv_all_fence, 31);
        sViewsWithIds.put(R.id.rv_camera_play_setting, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityCameraPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the 32 listed ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MainActivityCameraPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the superclass parameter
        // order, so slot 10, the battery view, comes first.
        super(bindingComponent, root, 0
            , (com.ixretro.core.widget.ABBatteryView) bindings[10]
            , (android.widget.Chronometer) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.ixretro.core.widget.follow.FollowConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.ixretro.abegal.main.widget.player.ABPlayerErrorView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (com.ixretro.abegal.main.widget.player.ABVideoPlayer) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Per the flag mapping below, 0x2 is the catch-all bit; the viewModel bit 0x1 is
                // left clear.
                mDirtyFlags = 0x2L;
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
        // A variable that is not a PlayViewModel fails the cast with ClassCastException. Any other
        // id is left alone and reported as not set.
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
        // Only stores the reference: no dirty bit is set and no rebind is requested, so no view
        // changes here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit is the whole of the work, because no view here reads from the
            // model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
