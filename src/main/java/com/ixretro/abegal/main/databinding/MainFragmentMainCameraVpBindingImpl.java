/*
 * Builds the camera pager binding. A static table gives each identified view a slot index. The
 * public constructor has the library walk the inflated tree into an array of that size, and the
 * private constructor casts those slots into the base-class fields. The only state is one
 * dirty-flag word guarded by the instance lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it.
 */
package com.ixretro.abegal.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;

public class MainFragmentMainCameraVpBindingImpl extends MainFragmentMainCameraVpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the ids are numbered 1 to 12, and mapBindings stores each
        // view it finds at its listed index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_main_fragment_camera, 1);
        sViewsWithIds.put(R.id.vp_main_fragment_camera, 2);
        sViewsWithIds.put(R.id.pi_main_camera, 3);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_full, 4);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_intercom, 5);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_menu, 6);
        sViewsWithIds.put(R.id.main_fragment_camera_menu_content, 7);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_share, 8);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_cloud, 9);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_tf, 10);
        sViewsWithIds.put(R.id.iv_main_fragment_camera_setting, 11);
        sViewsWithIds.put(R.id.rv_main_camera_preview, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainFragmentMainCameraVpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, one root plus the 12 table entries. sIncludes is null, so no
        // included-layout slots are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainFragmentMainCameraVpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts follows the base constructor's parameters, not the slot numbers.
        // For example, iv_main_fragment_camera_cloud is slot 9, and bindings[9] is passed first so
        // it lands in ivMainFragmentCameraCloud. Swapping two image views would silently wire the
        // wrong button.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.ixretro.abegal.main.helper.indicator.PagerIndicatorView) bindings[3]
            , (com.ixretro.core.widget.ABRecyclerView) bindings[12]
            , (com.ixretro.core.widget.shadow.ABShadowView) bindings[1]
            , (com.ixretro.core.widget.viewpager.NoCacheViewPager) bindings[2]
            );
        // The root has no entry in the table and is read from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has finished with it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. The field starts as all ones, so
                // bindings are already pending before this call.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel; any other id changes nothing and returns false. A
        // value that is not a DoorBellViewModel makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed is 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending flag; no view property is read from the view model here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
