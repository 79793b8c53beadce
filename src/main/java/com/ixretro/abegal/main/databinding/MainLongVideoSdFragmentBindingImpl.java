/*
 * Builds the long video Sd fragment binding from an inflated tree: thirty-seven ids receive slots
 * 1 to 37 and the root LinearLayout takes slot 0. The constructor hands thirty-seven views to the
 * parent ordered alphabetically by view id, not by slot. Several module widgets, among them
 * ABPlayTimeLineView, ScaleProgressView, CircularProgressView and ABSDCardVideoPlayer, are cast
 * from their slots like the platform views. The root is kept in a private field only to clear its
 * tag. The layout has no variables, so a single dirty flag is set during construction and cleared
 * by executeBindings without touching any view.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.R;

public class MainLongVideoSdFragmentBindingImpl extends MainLongVideoSdFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings only resolves ids.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this listing, from rl_time_type at 1 to delete_video_confirm at 37.
        sViewsWithIds.put(R.id.rl_time_type, 1);
        sViewsWithIds.put(R.id.tv_last_month, 2);
        sViewsWithIds.put(R.id.tv_current_time, 3);
        sViewsWithIds.put(R.id.tv_next_month, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.cl_player_camera_sd, 6);
        sViewsWithIds.put(R.id.vp_sdcard_video, 7);
        sViewsWithIds.put(R.id.tv_video_content, 8);
        sViewsWithIds.put(R.id.ll_sd_video_finish, 9);
        sViewsWithIds.put(R.id.tv_restart, 10);
        sViewsWithIds.put(R.id.cl_error_panel, 11);
        sViewsWithIds.put(R.id.iv_player_error_loading, 12);
        sViewsWithIds.put(R.id.tv_player_error_loading, 13);
        sViewsWithIds.put(R.id.tv_player_error, 14);
        sViewsWithIds.put(R.id.tv_player_error_2_refresh, 15);
        sViewsWithIds.put(R.id.cl_slide_panel, 16);
        sViewsWithIds.put(R.id.cl_slide, 17);
        sViewsWithIds.put(R.id.cl_slide_header, 18);
        sViewsWithIds.put(R.id.rl_play, 19);
        sViewsWithIds.put(R.id.iv_last_video, 20);
        sViewsWithIds.put(R.id.iv_play_long_video, 21);
        sViewsWithIds.put(R.id.iv_next_video, 22);
        sViewsWithIds.put(R.id.iv_multiple, 23);
        sViewsWithIds.put(R.id.iv_pull_screen, 24);
        sViewsWithIds.put(R.id.iv_download, 25);
        sViewsWithIds.put(R.id.long_video_download_circle, 26);
        sViewsWithIds.put(R.id.iv_more, 27);
        sViewsWithIds.put(R.id.cd_scale_image, 28);
        sViewsWithIds.put(R.id.iv_scale_image, 29);
        sViewsWithIds.put(R.id.ab_play_time, 30);
        sViewsWithIds.put(R.id.scale_progress, 31);
        sViewsWithIds.put(R.id.ll_no_video, 32);
        sViewsWithIds.put(R.id.tv_move_to, 33);
        sViewsWithIds.put(R.id.rl_video_dialog, 34);
        sViewsWithIds.put(R.id.tv_title, 35);
        sViewsWithIds.put(R.id.delete_video_cancel, 36);
        sViewsWithIds.put(R.id.delete_video_confirm, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainLongVideoSdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-eight slots: the root plus thirty-seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private MainLongVideoSdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run alphabetically by view id: the first, ab_play_time's ABPlayTimeLineView,
        // reads bindings[30], and the last, vp_sdcard_video's player, reads bindings[7]; moving a
        // slot index here binds a different view to the field.
        super(bindingComponent, root, 0
            , (com.ixretro.abegal.main.widget.long_video.ABPlayTimeLineView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixretro.abegal.main.widget.CircularProgressView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.ixretro.abegal.main.widget.long_video.ScaleProgressView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (com.ixretro.abegal.main.widget.player.ABSDCardVideoPlayer) bindings[7]
            );
        // Slot 0 is the root LinearLayout; it has no public field, so it is kept here to clear its
        // tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating last means the first rebind is requested only after every field and the
        // root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the all-ones start value as the only pending flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables, every id is accepted and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; views keep whatever the layout or callers set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
