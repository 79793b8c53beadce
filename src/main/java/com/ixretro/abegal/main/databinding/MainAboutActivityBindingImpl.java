/*
 * Concrete binding for main_about_activity. A static table maps each view id to a slot in the
 * array that the library's view-tree walk fills, and the constructor casts those slots into the
 * typed fields. Only the included toolbar binding is observed. The dirty mask, set and cleared
 * under this object's lock, tells hasPendingBindings whether work is due. executeBindings just
 * clears the mask and runs the toolbar's own bindings, so the screen's views are never written
 * here.
 */
package com.ixretro.abegal.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixretro.abegal.main.BR;
import com.ixretro.common.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public class MainAboutActivityBindingImpl extends MainAboutActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root ConstraintLayout, 1 the included toolbar, and 2 to 11 the
        // views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
            , new String[] {"commom_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.commom_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_about_version, 2);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_about_num, 3);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_about_arrow, 4);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_about_help, 5);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_about_faq, 6);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.iv_about_faq, 7);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.v_about_faq, 8);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_about_agreement, 9);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_about_cloud_product, 10);
        sViewsWithIds.put(com.ixretro.abegal.main.R.id.tv_about_card_pay, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public MainAboutActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainAboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the alphabetical parameter list. For example, iv_about_faq
        // sits in slot 7 and is passed first as ivAboutFaq, while the toolbar in slot 1 comes
        // second.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[7]
            , (CommomToolbarBinding) bindings[1]
            , (TextView) bindings[9]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so
        // DataBindingUtil can look the binding up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits rather than adding to them.
                // hasPendingBindings then reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        tlToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with a clean mask, pending work in the included toolbar counts as pending here.
        if (tlToolbar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner, so both bindings observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        tlToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTlToolbar((CommomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTlToolbar(CommomToolbarBinding TlToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the toolbar runs, so a change flagged while it executes
            // stays pending for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tlToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tlToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
