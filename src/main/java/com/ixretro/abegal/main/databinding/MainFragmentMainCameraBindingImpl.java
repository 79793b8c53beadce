/*
 * Builds the concrete binding for main_fragment_main_camera. A static table maps fifteen view ids
 * to slots 1 to 15, mapBindings fills a 16-slot array from the root, and the private constructor
 * hands the slots to the parent in its field order. Unlike the main_fragment_main binding,
 * setVariable handles BR.viewModel by storing a DoorBellViewModel. executeBindings reads nothing
 * from that model, so setting it changes no view. hasPendingBindings reports true while any bit of
 * the dirty flag is set.
 */
package com.ixretro.abegal.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel;

public class MainFragmentMainCameraBindingImpl extends MainFragmentMainCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no include slots are reserved.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 stays for the root. Example: R.id.sv_main_fragment_camera maps to 1, and the
        // constructor passes bindings[1] as svMainFragmentCamera.
        sViewsWithIds.put(R.id.sv_main_fragment_camera, 1);
        sViewsWithIds.put(R.id.rv_main_fragment_camera, 2);
        sViewsWithIds.put(R.id.pi_main_indicator, 3);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_full, 4);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_intercom, 5);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_menu, 6);
        sViewsWithIds.put(R.id.main_fragment_camera_menu_content, 7);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_share, 8);
        sViewsWithIds.put(R.id.cl_main_fragment_camera_cloud_free, 9);
        sViewsWithIds.put(R.id.tv_fragment_main_cloud, 10);
        sViewsWithIds.put(R.id.tv_fragment_main_cloud_click, 11);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_cloud, 12);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_tf, 13);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_setting, 14);
        sViewsWithIds.put(R.id.rv_main_camera_preview, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainFragmentMainCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15, plus one for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainFragmentMainCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the slots: clMainFragmentCameraCloudFree
        // comes first but takes bindings[9], and rvMainCameraPreview takes the last slot, 15.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.ixretro.abegal.main.helper.indicator.IndicatorView) bindings[3]
            , (com.ixretro.core.widget.ABRecyclerView) bindings[15]
            , (com.ixretro.abegal.main.widget.player.ABVideoRecycleView) bindings[2]
            , (com.ixretro.core.widget.shadow.ABShadowView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root ConstraintLayout; setRootTag then stores
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so a first executeBindings pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones; this narrows it to bit 0x2, which still counts as
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending, until executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id handled. The cast throws ClassCastException for a value of
        // another type, while null passes through and clears the model.
        if (BR.viewModel == variableId) {
            setViewModel((DoorBellViewModel) variable);
        }
        else {
            // False tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DoorBellViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and asks for no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields; false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            // No view reads the model, so the only work is clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
