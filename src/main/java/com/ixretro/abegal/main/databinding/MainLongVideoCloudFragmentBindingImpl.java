/*
 * Binds main_long_video_cloud_fragment, which has no variables or expressions, so this class only
 * locates views and keeps the library's dirty-flag bookkeeping consistent. The public constructor
 * has mapBindings walk the root and fill a 38-slot array, using sViewsWithIds to route each view
 * id to its slot. The private constructor casts each slot to its field type and passes the views
 * in the abstract constructor's parameter order. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock: any set bit means a rebind is
 * pending, and zero means none is.
 */
package com.ixretro.abegal.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.R;

public class MainLongVideoCloudFragmentBindingImpl extends MainLongVideoCloudFragmentBinding  {

    /**
     * This is null, so mapBindings receives no included-layout table and creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 37 and slot 0
        // is the root, which is why mapBindings is asked for 38 slots. Changing a slot here
        // without changing the matching cast below hands the wrong view to the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_time_type, 1);
        sViewsWithIds.put(R.id.tv_current_time, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.cl_player_camera_cloud, 4);
        sViewsWithIds.put(R.id.ts_player_camera_cloud, 5);
        sViewsWithIds.put(R.id.tv_video_content, 6);
        sViewsWithIds.put(R.id.ll_video_finish, 7);
        sViewsWithIds.put(R.id.tv_restart, 8);
        sViewsWithIds.put(R.id.ab_play_time, 9);
        sViewsWithIds.put(R.id.scale_progress, 10);
        sViewsWithIds.put(R.id.ll_no_video, 11);
        sViewsWithIds.put(R.id.iv_no_video, 12);
        sViewsWithIds.put(R.id.tv_move_to, 13);
        sViewsWithIds.put(R.id.cl_error_panel, 14);
        sViewsWithIds.put(R.id.tv_player_error_loading, 15);
        sViewsWithIds.put(R.id.iv_player_error_loading, 16);
        sViewsWithIds.put(R.id.tv_player_error, 17);
        sViewsWithIds.put(R.id.tv_player_error_2_refresh, 18);
        sViewsWithIds.put(R.id.cl_slide_panel, 19);
        sViewsWithIds.put(R.id.cl_slide, 20);
        sViewsWithIds.put(R.id.cl_slide_header, 21);
        sViewsWithIds.put(R.id.rl_play, 22);
        sViewsWithIds.put(R.id.iv_play_long_video, 23);
        sViewsWithIds.put(R.id.iv_last_video, 24);
        sViewsWithIds.put(R.id.iv_next_video, 25);
        sViewsWithIds.put(R.id.iv_multiple, 26);
        sViewsWithIds.put(R.id.iv_pull_screen, 27);
        sViewsWithIds.put(R.id.iv_download, 28);
        sViewsWithIds.put(R.id.long_video_download_circle, 29);
        sViewsWithIds.put(R.id.iv_more, 30);
        sViewsWithIds.put(R.id.cd_scale_image, 31);
        sViewsWithIds.put(R.id.iv_scale_image, 32);
        sViewsWithIds.put(R.id.rl_video_dialog, 33);
        sViewsWithIds.put(R.id.tv_title, 34);
        sViewsWithIds.put(R.id.delete_video_cancel, 35);
        sViewsWithIds.put(R.id.delete_video_confirm, 36);
        sViewsWithIds.put(R.id.iv_cloud_ad, 37);
    }
    /**
     * The root LinearLayout from slot 0 has no public field, so callers reach it only through the
     * binding's root view.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainLongVideoCloudFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before super can be called, so its array is computed inside the
        // this(...) call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private MainLongVideoCloudFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. Each cast picks a slot
        // by number: slot 9 becomes abPlayTime, the first view argument, and slot 5 becomes
        // tsPlayerCameraCloud. A slot holding a view of another type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (com.ixretro.abegal.main.widget.long_video.ABPlayTimeLineView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ixretro.abegal.main.widget.CircularProgressView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[33]
            , (com.ixretro.abegal.main.widget.long_video.ScaleProgressView) bindings[10]
            , (com.ixretro.localplayer.TvdCloud) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings reads while locating views. setRootTag then
        // records this binding on the root, so the library can find the binding from the view
        // later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones by this point. This call
        // replaces that value with 0x1 and schedules a rebind, so a new binding reports pending
        // work until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags in this class.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the synchronized block, so scheduling it does not hold
        // this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending: 0x1 after invalidateAll gives true, and 0 after
            // executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can trigger a rebind, since the local field count is 0 and this always
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing bindings only clears the flags, which
        // ends the pending state that invalidateAll set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Java runs this initializer after super() returns but before the
     * rest of the constructor body, so invalidateAll overwrites it with 0x1 during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
