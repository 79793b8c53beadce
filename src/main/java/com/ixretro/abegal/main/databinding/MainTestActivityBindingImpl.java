/*
 * Wraps an inflated layout whose root is a DrawerLayout and exposes 32 of its descendants, mostly
 * cards, layouts, images and text views, through typed references. A static table maps each view
 * id to a slot, mapBindings fills a 33-entry array from the tree, and the private constructor
 * casts each slot to its widget type and passes it to the superclass. No variables or observables
 * are bound. invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * single dirty flag, so the class's use is typed view lookup.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.R;

public class MainTestActivityBindingImpl extends MainTestActivityBinding  {

    /**
     * Null because no nested layouts are included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put assigns a view id to an index in the bindings array. Slot 0 is kept for the
        // root, so the 32 ids use slots 1 to 32.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_main_nav2, 1);
        sViewsWithIds.put(R.id.cd_user_info, 2);
        sViewsWithIds.put(R.id.iv_header_image, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_self_info, 5);
        sViewsWithIds.put(R.id.iv_user_info, 6);
        sViewsWithIds.put(R.id.cd_vip, 7);
        sViewsWithIds.put(R.id.cl_vip, 8);
        sViewsWithIds.put(R.id.tv_vip_level, 9);
        sViewsWithIds.put(R.id.tv_video_encrypt, 10);
        sViewsWithIds.put(R.id.cd_service_info, 11);
        sViewsWithIds.put(R.id.cl_serve_package, 12);
        sViewsWithIds.put(R.id.rl_device, 13);
        sViewsWithIds.put(R.id.tv_device_title, 14);
        sViewsWithIds.put(R.id.tv_device_num, 15);
        sViewsWithIds.put(R.id.rl_ai, 16);
        sViewsWithIds.put(R.id.tv_title_ai, 17);
        sViewsWithIds.put(R.id.tv_ai_num, 18);
        sViewsWithIds.put(R.id.tv_ai_p, 19);
        sViewsWithIds.put(R.id.rl_gg, 20);
        sViewsWithIds.put(R.id.tv_title_guoguo, 21);
        sViewsWithIds.put(R.id.tv_gg_num, 22);
        sViewsWithIds.put(R.id.tv_gg_p, 23);
        sViewsWithIds.put(R.id.tv_p, 24);
        sViewsWithIds.put(R.id.cd_buy_service, 25);
        sViewsWithIds.put(R.id.tv_buy_service, 26);
        sViewsWithIds.put(R.id.cd_device_service, 27);
        sViewsWithIds.put(R.id.iv_download, 28);
        sViewsWithIds.put(R.id.iv_service, 29);
        sViewsWithIds.put(R.id.iv_set, 30);
        sViewsWithIds.put(R.id.iv_side_help, 31);
        sViewsWithIds.put(R.id.iv_side_off, 32);
    }

    public MainTestActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 33 passed here is one more than the highest slot (32), which covers the root at slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MainTestActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, slot 1 (app_main_nav2) is
        // passed first as a ConstraintLayout, slot 25 (cd_buy_service) second as a CardView, and
        // slot 0, the root, ninth as a DrawerLayout. A mismatch between a cast and the actual view
        // class would throw ClassCastException here. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // No private root field is kept here. The root's tag is reset through the inherited
        // drLayout field instead, and then setRootTag stores this binding on root.
        this.drLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which at most clears the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for a full rebind, the only kind this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the executeBindings pass that follows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, yet true is returned every time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered for observation, so every callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole pass, because there are no bound expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
