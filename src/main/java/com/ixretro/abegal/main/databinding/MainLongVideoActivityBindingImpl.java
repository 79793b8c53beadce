/*
 * Resolves the layout's 44 id-bearing views, its root LinearLayout and an included commom_toolbar
 * binding into one 46-slot array. It then hands the views to the parent class in that class's
 * alphabetical parameter order. The layout declares no variables and observes no fields, so the
 * only binding work is forwarding to the toolbar. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this object's single dirty bit or base state,
 * then on the contained toolbar binding. Construction marks both dirty, so the first pass also
 * runs the toolbar's bindings.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.common.R;

public class MainLongVideoActivityBindingImpl extends MainLongVideoActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include: the layout named commom_toolbar, whose binding
        // goes into slot 1. Its layout id comes from com.ixretro.common.R, imported above, while
        // the view ids below are qualified with the main module's R.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(0, 
            new String[] {"commom_toolbar"},
            new int[] {1},
            new int[] {R.layout.commom_toolbar});
        // Maps each view id to its array slot, 2 through 45. For example, R.id.vp_sdcard_video
        // lands in slot 4, which the private constructor casts to ABSDCardVideoPlayer and passes
        // last, into vpSdcardVideo. Adding a view means changing this map, the array size 46 and
        // the cast list together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.recyclerview, 2);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.cl_player_camera_sd, 3);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.vp_sdcard_video, 4);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.cl_player_camera_cloud, 5);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.ts_player_camera_cloud, 6);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_video_content, 7);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.ll_video_finish, 8);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_restart, 9);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.ab_play_time, 10);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.scale_progress, 11);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.ll_no_video, 12);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_move_to, 13);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.cl_error_panel, 14);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_player_error_loading, 15);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.iv_player_error_loading, 16);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_player_error, 17);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_player_error_2_refresh, 18);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.cl_slide_panel, 19);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.cl_slide, 20);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.cl_slide_header, 21);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.rl_play, 22);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.iv_play_long_video, 23);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.iv_last_video, 24);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.iv_next_video, 25);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.iv_multiple, 26);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.iv_pull_screen, 27);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.iv_download, 28);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.long_video_download_circle, 29);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.iv_more, 30);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.cd_scale_image, 31);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.iv_scale_image, 32);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.vp_long_video, 33);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.rl_time_type, 34);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_current_time, 35);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.ll_cloud_video, 36);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.iv_cloud_video, 37);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_cloud_video_btn, 38);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.ll_sd_video, 39);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.iv_sd_video, 40);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_sd_video_btn, 41);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.rl_video_dialog, 42);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_title, 43);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.delete_video_cancel, 44);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.delete_video_confirm, 45);
    }
    /**
     * Root view, kept privately because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included toolbar, read from slot 1; every forwarding method below goes
     * through it.
     */
    @Nullable
    private final com.ixretro.common.databinding.CommomToolbarBinding mboundView01;

    public MainLongVideoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 46-element array. It puts the root in slot 0, the
        // toolbar binding in slot 1 via sIncludes, and the id-mapped views in the slots
        // sViewsWithIds assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private MainLongVideoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent constructor expects, in that constructor's
        // alphabetical order; a slot holding a different view type fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.ixretro.abegal.main.widget.long_video.ABPlayTimeLineView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ixretro.abegal.main.widget.CircularProgressView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[42]
            , (com.ixretro.abegal.main.widget.long_video.ScaleProgressView) bindings[11]
            , (com.ixretro.localplayer.TvdCloud) bindings[6]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[7]
            , (com.ixretro.core.widget.ABScrollViewPager) bindings[33]
            , (com.ixretro.abegal.main.widget.player.ABSDCardVideoPlayer) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag by which mapBindings located the root.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ixretro.common.databinding.CommomToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained, so that a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.mboundView01);
        // Stores this binding in the root's tag, which lets DataBindingUtil.getBinding(root)
        // return it later.
        setRootTag(root);
        // Marks this binding and the toolbar dirty at once, so the first pass binds both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers this layout, since it has no variables or observed fields.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, because its bindings run through executeBindingsOn in
        // this object's pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since this binding's pass runs it.
        if (mboundView01.hasPendingBindings()) {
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
        // Forwards the owner so that the toolbar binding observes under the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to super is 0,
        // so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this object's flag first; the toolbar keeps its own flags, which
            // executeBindingsOn checks and clears in the toolbar's own pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
