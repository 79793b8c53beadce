/*
 * Keeps the address edit screen in step with an AddressViewModel. Country plus city go to one text
 * view and the detail address to another, while the postal code goes to an editable field whose
 * edits flow back into the model. Each change sets a bit in mDirtyFlags: observable fields report
 * through onFieldChange, and setViewmodel marks the whole model. requestRebind later runs
 * executeBindings, which snapshots and clears the bits and refreshes only the views whose masks
 * match. Each ObservableField is registered under a slot from 0 to 4, and the included toolbar
 * binding is invalidated, bound and given the lifecycle owner together with this one.
 */
package com.ixretro.abegal.address.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.address.BR;
import com.ixretro.abegal.address.R;

public class AddressEditActivityBindingImpl extends AddressEditActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in all: 0 is the root, 1 to 3 are the views with bound expressions,
        // 4 is the included toolbar, and 5 to 10 are plain views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar is included from the root, slot 0, and its binding is stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"commom_toolbar"},
            new int[] {4},
            new int[] {com.ixretro.common.R.layout.commom_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_edit_address_auto, 5);
        sViewsWithIds.put(R.id.v_auto_address, 6);
        sViewsWithIds.put(R.id.iv_configure_address_detailed_address, 7);
        sViewsWithIds.put(R.id.v_detail_address, 8);
        sViewsWithIds.put(R.id.iv_configure_address_postal, 9);
        sViewsWithIds.put(R.id.btn_edit_address_save, 10);
    }

    /**
     * The two-way half of the postal field. On each text change it copies the EditText's text into
     * viewmodel.mPostal, and it does nothing when the model or that field is null, so edits made
     * before a model is set are not stored.
     */
    private InverseBindingListener etEditAddressPostalandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.mPostal.get()
            //         is viewmodel.mPostal.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEditAddressPostal);
            // localize variables for thread safety
            // viewmodel
            com.ixretro.abegal.address.ui.viewmodel.AddressViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.mPostal
            androidx.databinding.ObservableField<java.lang.String> viewmodelMPostal = null;
            // viewmodel.mPostal != null
            boolean viewmodelMPostalJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelMPostal = viewmodel.mPostal;

                viewmodelMPostalJavaLangObjectNull = (viewmodelMPostal) != (null);
                if (viewmodelMPostalJavaLangObjectNull) {




                    viewmodelMPostal.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public AddressEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the eleven-slot array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddressEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots that onFieldChange handles. The casts take array slots
        // in the parent constructor's parameter order, so index 10 is the save button and index 0
        // the root layout.
        super(bindingComponent, root, 5
            , (com.ixretro.core.widget.ABThemeButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.ixretro.common.databinding.CommomToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that served only to locate bound views; setRootTag then attaches this
        // binding to the root view.
        this.clAddressEdit.setTag(null);
        this.etEditAddressPostal.setTag(null);
        this.tvConfigureAddressAutoAddress.setTag(null);
        this.tvEditAddressDetail.setTag(null);
        setRootTag(root);
        // The field initialiser sets every dirty bit before this body runs; invalidateAll narrows
        // that to 0x40, which is part of every mask in executeBindings and so triggers a full
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because each refresh mask (0x63, 0x68, 0x70) and the
                // watcher mask include it.
                mDirtyFlags = 0x40L;
        }
        tlToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use; pending work in the toolbar
            // binding counts as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tlToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is accepted; any other id returns false, so the caller knows
        // it was not applied.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.ixretro.abegal.address.ui.viewmodel.AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.ixretro.abegal.address.ui.viewmodel.AddressViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 lies in all three refresh masks, so a new model causes every field it exposes
            // to be read and registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tlToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which an observable was registered; each case marks one
        // dirty bit, and an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMCityAdd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelMCountryAdd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTlToolbar((com.ixretro.common.databinding.CommomToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelMPostal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelMDetailAdd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMCityAdd(androidx.databinding.ObservableField<java.lang.String> ViewmodelMCityAdd, int fieldId) {
        // ObservableField signals a new value with BR._all; any other field id leaves the flags
        // unchanged and returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMCountryAdd(androidx.databinding.ObservableField<java.lang.String> ViewmodelMCountryAdd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTlToolbar(com.ixretro.common.databinding.CommomToolbarBinding TlToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMPostal(androidx.databinding.ObservableField<java.lang.String> ViewmodelMPostal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMDetailAdd(androidx.databinding.ObservableField<java.lang.String> ViewmodelMDetailAdd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel.mPostal
        androidx.databinding.ObservableField<java.lang.String> viewmodelMPostal = null;
        // viewmodel.mDetailAdd
        androidx.databinding.ObservableField<java.lang.String> viewmodelMDetailAdd = null;
        // viewmodel.mCityAdd
        androidx.databinding.ObservableField<java.lang.String> viewmodelMCityAdd = null;
        // viewmodel.mCountryAdd
        androidx.databinding.ObservableField<java.lang.String> viewmodelMCountryAdd = null;
        // viewmodel.mCityAdd.get()
        java.lang.String viewmodelMCityAddGetJavaLangString = null;
        // viewmodel.mDetailAdd.get()
        java.lang.String viewmodelMDetailAddGet = null;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.mCityAdd != null
        boolean viewmodelMCityAddJavaLangObjectNull = false;
        // viewmodel.mCountryAdd != null
        boolean viewmodelMCountryAddJavaLangObjectNull = false;
        // viewmodel.mCountryAdd.get() + viewmodel.mCityAdd.get()
        java.lang.String viewmodelMCityAddGetViewmodelMCountryAddGet = null;
        // viewmodel.mPostal != null
        boolean viewmodelMPostalJavaLangObjectNull = false;
        com.ixretro.abegal.address.ui.viewmodel.AddressViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelMCountryAddGet = null;
        // viewmodel.mDetailAdd != null
        boolean viewmodelMDetailAddJavaLangObjectNull = false;
        java.lang.String viewmodelMPostalGet = null;

        // 0x7b is every bit except the toolbar's 0x4, so a change in the toolbar alone skips the
        // model reads and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x7bL) != 0) {


            // Country and city: mask 0x63 is 0x1 for city, 0x2 for country, 0x20 for the model and
            // 0x40 for a full refresh.
            if ((dirtyFlags & 0x63L) != 0) {

                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.mCityAdd
                    viewmodelMCityAdd = viewmodel.mCityAdd;
                    // read viewmodel.mCountryAdd
                    viewmodelMCountryAdd = viewmodel.mCountryAdd;
                }
                // Runs even when the model is null: registering null in slots 0 and 1 drops the
                // listeners on the previous model's fields, and any new field is listened to from
                // now on.
                updateRegistration(0, viewmodelMCityAdd);
                updateRegistration(1, viewmodelMCountryAdd);


                    // read viewmodel.mCityAdd != null
                    viewmodelMCityAddJavaLangObjectNull = (viewmodelMCityAdd) != (null);
                    // read viewmodel.mCountryAdd != null
                    viewmodelMCountryAddJavaLangObjectNull = (viewmodelMCountryAdd) != (null);
                if (viewmodelMCityAddJavaLangObjectNull) {
                    // read viewmodel.mCityAdd.get()
                    viewmodelMCityAddGetJavaLangString = viewmodelMCityAdd.get();
                }
                // Country comes first in the joined text, so CN and Beijing give CNBeijing;
                // because + is plain string concatenation, a missing value becomes the text null.
                if (viewmodelMCountryAddJavaLangObjectNull) {
                    // read viewmodel.mCountryAdd.get()
                    viewmodelMCountryAddGet = viewmodelMCountryAdd.get();
                }


                    // read viewmodel.mCountryAdd.get() + viewmodel.mCityAdd.get()
                    viewmodelMCityAddGetViewmodelMCountryAddGet = viewmodelMCountryAddGet +(viewmodelMCityAddGetJavaLangString);
            }
            // Postal: mask 0x68 is 0x8 for postal, 0x20 for the model and 0x40 for a full refresh.
            // For example, mPostal.set fires slot 3 and onFieldChange sets 0x8, so this pass
            // enters only this block and the matching setText below.
            if ((dirtyFlags & 0x68L) != 0) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.mPostal
                    viewmodelMPostal = viewmodel.mPostal;
                }
                updateRegistration(3, viewmodelMPostal);


                    // read viewmodel.mPostal != null
                    viewmodelMPostalJavaLangObjectNull = (viewmodelMPostal) != (null);
                if (viewmodelMPostalJavaLangObjectNull) {
                    // read viewmodel.mPostal.get()
                    viewmodelMPostalGet = viewmodelMPostal.get();
                }
            }
            // Detail address: mask 0x70 is 0x10, 0x20 and 0x40.
            if ((dirtyFlags & 0x70L) != 0) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel.mDetailAdd
                    viewmodelMDetailAdd = viewmodel.mDetailAdd;
                }
                updateRegistration(4, viewmodelMDetailAdd);


                    // read viewmodel.mDetailAdd != null
                    viewmodelMDetailAddJavaLangObjectNull = (viewmodelMDetailAdd) != (null);
                if (viewmodelMDetailAddJavaLangObjectNull) {
                    // read viewmodel.mDetailAdd.get()
                    viewmodelMDetailAddGet = viewmodelMDetailAdd.get();
                }
            }
        }
        // View writes come after all reads and use the same masks as the read blocks, so each view
        // is written only when one of its inputs changed.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEditAddressPostal, viewmodelMPostalGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full refresh, so the inverse listener is installed once and not
            // on every postal change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEditAddressPostal, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEditAddressPostalandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfigureAddressAutoAddress, viewmodelMCityAddGetViewmodelMCountryAddGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEditAddressDetail, viewmodelMDetailAddGet);
        }
        // Lets the included toolbar run its own pending bindings as part of this pass.
        executeBindingsOn(tlToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mCityAdd
        flag 1 (0x2L): viewmodel.mCountryAdd
        flag 2 (0x4L): tlToolbar
        flag 3 (0x8L): viewmodel.mPostal
        flag 4 (0x10L): viewmodel.mDetailAdd
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
}
