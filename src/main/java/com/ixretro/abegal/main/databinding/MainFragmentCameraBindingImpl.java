/*
 * Wires the camera screen's views into the fields of MainFragmentCameraBinding and keeps the
 * binding's bookkeeping for a layout with no variables. The static table sViewsWithIds gives each
 * view id a slot number. The public constructor passes that table to mapBindings, which walks the
 * inflated tree once and returns an 80-slot array. The private constructor then casts each slot
 * into the superclass constructor. After that, invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag word: setting it schedules a rebind, and the rebind pass
 * only clears it, because no expressions are bound.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.R;

public class MainFragmentCameraBindingImpl extends MainFragmentCameraBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an R.id value to its slot in the bindings array; built once in the static block and
     * shared by every instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2 because slots 0 and 1 hold views found by their binding tags, not by
        // id. Each number here must match the bindings[n] cast of the same view in the private
        // constructor. If one is renumbered without the other, the superclass gets the wrong view,
        // or the cast throws a ClassCastException.
        sViewsWithIds.put(R.id.cd_loarding, 2);
        sViewsWithIds.put(R.id.vp_player_camera, 3);
        sViewsWithIds.put(R.id.ll_live_gif, 4);
        sViewsWithIds.put(R.id.iv_live_gif, 5);
        sViewsWithIds.put(R.id.iv_last_player_snap, 6);
        sViewsWithIds.put(R.id.g_camera_record, 7);
        sViewsWithIds.put(R.id.iv_camera_record_timer, 8);
        sViewsWithIds.put(R.id.c_camera_record_timer, 9);
        sViewsWithIds.put(R.id.ll_camera_play, 10);
        sViewsWithIds.put(R.id.iv_camera_play, 11);
        sViewsWithIds.put(R.id.iv_camera_screen, 12);
        sViewsWithIds.put(R.id.iv_camera_mute, 13);
        sViewsWithIds.put(R.id.cl_player_camera_sd, 14);
        sViewsWithIds.put(R.id.vp_sdcard_video, 15);
        sViewsWithIds.put(R.id.cl_player_camera_cloud, 16);
        sViewsWithIds.put(R.id.ts_player_camera_cloud, 17);
        sViewsWithIds.put(R.id.cl_error_panel, 18);
        sViewsWithIds.put(R.id.tv_player_error_loading, 19);
        sViewsWithIds.put(R.id.iv_player_error_loading, 20);
        sViewsWithIds.put(R.id.tv_player_error, 21);
        sViewsWithIds.put(R.id.tv_player_error_2_refresh, 22);
        sViewsWithIds.put(R.id.tv_player_error_help, 23);
        sViewsWithIds.put(R.id.iv_camera_close, 24);
        sViewsWithIds.put(R.id.cl_update_panel, 25);
        sViewsWithIds.put(R.id.iv_update_icon, 26);
        sViewsWithIds.put(R.id.tv_update, 27);
        sViewsWithIds.put(R.id.cl_camera_panel, 28);
        sViewsWithIds.put(R.id.tv_camera_status, 29);
        sViewsWithIds.put(R.id.iv_camera_wifi, 30);
        sViewsWithIds.put(R.id.iv_camera_battery, 31);
        sViewsWithIds.put(R.id.ll_camera_setting, 32);
        sViewsWithIds.put(R.id.iv_camera_setting, 33);
        sViewsWithIds.put(R.id.ll_camera_device_delete, 34);
        sViewsWithIds.put(R.id.iv_camera_device_delete, 35);
        sViewsWithIds.put(R.id.iv_camera_sdcard, 36);
        sViewsWithIds.put(R.id.ll_camera_cloud, 37);
        sViewsWithIds.put(R.id.iv_camera_cloud, 38);
        sViewsWithIds.put(R.id.ll_camera_share, 39);
        sViewsWithIds.put(R.id.iv_camera_share, 40);
        sViewsWithIds.put(R.id.cl_slide_panel, 41);
        sViewsWithIds.put(R.id.cl_slide_heaer, 42);
        sViewsWithIds.put(R.id.iv_tip, 43);
        sViewsWithIds.put(R.id.ll_event_date, 44);
        sViewsWithIds.put(R.id.tv_date, 45);
        sViewsWithIds.put(R.id.rl_person, 46);
        sViewsWithIds.put(R.id.tv_person, 47);
        sViewsWithIds.put(R.id.iv_select_person, 48);
        sViewsWithIds.put(R.id.rl_menu, 49);
        sViewsWithIds.put(R.id.tv_menu, 50);
        sViewsWithIds.put(R.id.iv_select_type, 51);
        sViewsWithIds.put(R.id.nes_cloud, 52);
        sViewsWithIds.put(R.id.srl_cloud_list, 53);
        sViewsWithIds.put(R.id.rv_camera_cloud, 54);
        sViewsWithIds.put(R.id.rl_date_chose_type, 55);
        sViewsWithIds.put(R.id.tv_chose_all, 56);
        sViewsWithIds.put(R.id.tv_chose_move, 57);
        sViewsWithIds.put(R.id.tv_chose_call, 58);
        sViewsWithIds.put(R.id.tv_chose_fence, 59);
        sViewsWithIds.put(R.id.ll_nodata_image, 60);
        sViewsWithIds.put(R.id.wakeup_device, 61);
        sViewsWithIds.put(R.id.v_measure_height, 62);
        sViewsWithIds.put(R.id.btn_camera_feature, 63);
        sViewsWithIds.put(R.id.ll_snap_small, 64);
        sViewsWithIds.put(R.id.iv_snap_small_img, 65);
        sViewsWithIds.put(R.id.cl_camera_feature, 66);
        sViewsWithIds.put(R.id.tv_camera_snap, 67);
        sViewsWithIds.put(R.id.tv_camera_intercom, 68);
        sViewsWithIds.put(R.id.tv_camera_record, 69);
        sViewsWithIds.put(R.id.cl_iv_main_cloud_tips, 70);
        sViewsWithIds.put(R.id.tv_main_cloud_tips, 71);
        sViewsWithIds.put(R.id.iv_main_cloud_tips_close, 72);
        sViewsWithIds.put(R.id.cl_main_cloud_nowifi_panel, 73);
        sViewsWithIds.put(R.id.tv_main_cloud_no_wifi_1, 74);
        sViewsWithIds.put(R.id.tv_mian_cloud_no_wifi_2, 75);
        sViewsWithIds.put(R.id.v_device_update, 76);
        sViewsWithIds.put(R.id.tv_device_update_tips, 77);
        sViewsWithIds.put(R.id.tv_device_update, 78);
        // 79 is the highest slot, which is why mapBindings is asked for 80 entries; a new id would
        // need slot 80 and a count of 81.
        sViewsWithIds.put(R.id.iv_totop, 79);
    }

    /**
     * Takes an already inflated root. The slot array is built inside the this(...) argument
     * because Java allows no statement before a constructor call, and the private constructor
     * needs the array before any field can be set.
     */
    public MainFragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable fields are tracked. The views follow
     * the order of the superclass constructor's parameters, not slot order, so each cast names its
     * slot explicitly.
     */
    private MainFragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixretro.core.widget.ABThemeButton) bindings[63]
            , (android.widget.Chronometer) bindings[9]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.ixretro.core.widget.ABBatteryView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[79]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[64]
            , (androidx.core.widget.NestedScrollView) bindings[52]
            , (androidx.cardview.widget.CardView) bindings[55]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[53]
            , (com.ixretro.localplayer.TvdCloud) bindings[17]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[76]
            , (android.view.View) bindings[62]
            , (com.ixretro.abegal.main.widget.player.ABVideoPlayer) bindings[3]
            , (com.ixretro.abegal.main.widget.player.ABSDCardVideoPlayer) bindings[15]
            , (android.widget.TextView) bindings[61]
            );
        // Slots 0 and 1, the RelativeLayout and the root ConstraintLayout, were located through
        // their binding tags. Setting those tags to null clears them once mapBindings has read
        // them.
        this.clSlide.setTag(null);
        this.cslFatherBg.setTag(null);
        // Stores this binding as the root's tag; that is how a later DataBindingUtil.getBinding or
        // bind on the same root finds it.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings once, and here
        // that pass only clears the flag.
        invalidateAll();
    }

    /**
     * Assigns 1 under the lock instead of OR-ing bits in, because 0x1 is the only non-zero value
     * this class ever uses. requestRebind then asks ViewDataBinding to schedule a pending-bindings
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flags, and true again
     * after each invalidateAll. With sIncludes null there are no child bindings to ask, so the
     * flag word decides alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so nothing is stored. True comes back for every id, including
     * unknown ones, so the result cannot tell a caller that an id was wrong.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable is registered, since the local field count is 0, so a change notification
     * never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate; the pass only resets the flag word to 0 under the
     * lock, which makes hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer sets every bit, but it runs only after the superclass constructor returns.
     * invalidateAll in the constructor body then overwrites it, so a fully built binding holds 1
     * until its first rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
