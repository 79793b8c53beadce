/*
 * Two-way binds the EditText to viewmode.mDeviceName and carries an included toolbar binding. From
 * model to view, executeBindings reads the ObservableField, registers on it as local field 0 and
 * sets the text; a later set on the field reaches onFieldChange, which raises flag 0x1 and starts
 * another pass. From view to model, a text watcher installed on the first pass calls the inverse
 * listener, which writes the typed text back into the field. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the toolbar binding, so the two stay in
 * step.
 */
package com.ixretro.abegal.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.BR;

public class SettingUpdateDeviceNameActivityBindingImpl extends SettingUpdateDeviceNameActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the EditText and 2 the included toolbar. setIncludes(0,
        // ...) says the include sits inside slot 0 and that its binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"commom_toolbar"},
            new int[] {2},
            new int[] {com.ixretro.common.R.layout.commom_toolbar});
        // With no id table, every slot is filled from binding tags or from the include.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.ixretro.common.databinding.CommomToolbarBinding mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etUpdateDeviceNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the EditText, once executeBindings has installed the
        // watcher.
        @Override
        public void onChange() {
            // Inverse of viewmode.mDeviceName.get()
            //         is viewmode.mDeviceName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUpdateDeviceName);
            // localize variables for thread safety
            // viewmode
            com.ixretro.abegal.setting.ui.viewmodel.DeviceInfoViewModel viewmode = mViewmode;
            // viewmode.mDeviceName
            androidx.databinding.ObservableField<java.lang.String> viewmodeMDeviceName = null;

            // If the model or its field is missing, the typed text is not stored anywhere until
            // setViewmode supplies a model with a non-null mDeviceName.
            if ((viewmode) != (null)) {
                viewmodeMDeviceName = viewmode.mDeviceName;
                if ((viewmodeMDeviceName) != (null)) {
                    // Setting the field fires onFieldChange, which schedules a pass that calls
                    // setText. That adapter returns early when the text is unchanged, so the echo
                    // does not loop.
                    viewmodeMDeviceName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public SettingUpdateDeviceNameActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count described at sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingUpdateDeviceNameActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the model's mDeviceName, watched under id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.etUpdateDeviceName.setTag(null);
        this.mboundView2 = (com.ixretro.common.databinding.CommomToolbarBinding) bindings[2];
        // Registers the toolbar as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the setup flag and also lies inside the 0x7 mask. Example: 0x4 & 0x7 is
                // nonzero, so setText runs, and 0x4 & 0x4 is nonzero, so the watcher is installed
                // again.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmode is handled here; any other id returns false, which tells the caller the
        // variable was not accepted.
        if (BR.viewmode == variableId) {
            setViewmode((com.ixretro.abegal.setting.ui.viewmodel.DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmode(@Nullable com.ixretro.abegal.setting.ui.viewmodel.DeviceInfoViewModel Viewmode) {
        // The model is stored before 0x2 is raised, so the next pass reads the new value. 0x2
        // falls inside 0x7, so setText runs and the registration moves to the new model's field;
        // 0x2 is outside 0x4, so the watcher is not reinstalled.
        this.mViewmode = Viewmode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding's @Bindable property that viewmode changed.
        notifyPropertyChanged(BR.viewmode);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so the included layout observes with the same
        // lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, made in executeBindings; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodeMDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodeMDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewmodeMDeviceName, int fieldId) {
        // Only whole-object notifications count. ObservableField.set reports BR._all, so a set on
        // mDeviceName raises flag 0x1, and returning true asks the base class to rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets bits again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a concurrent setViewmode cannot swap it partway
        // through the pass.
        com.ixretro.abegal.setting.ui.viewmodel.DeviceInfoViewModel viewmode = mViewmode;
        androidx.databinding.ObservableField<java.lang.String> viewmodeMDeviceName = null;
        java.lang.String viewmodeMDeviceNameGet = null;

        // 0x7 covers all three flags, so a name change, a new model or a full invalidation each
        // reruns this block.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmode != null) {
                    // read viewmode.mDeviceName
                    viewmodeMDeviceName = viewmode.mDeviceName;
                }
                // Passing null when the model or field is missing unregisters any earlier field,
                // so a dropped model's changes stop reaching this binding.
                updateRegistration(0, viewmodeMDeviceName);


                // When the field is null, the text is set to null below, and the EditText shows it
                // as empty.
                if (viewmodeMDeviceName != null) {
                    // read viewmode.mDeviceName.get()
                    viewmodeMDeviceNameGet = viewmodeMDeviceName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUpdateDeviceName, viewmodeMDeviceNameGet);
        }
        // Only invalidateAll and the all-ones start value set 0x4. The watcher is therefore
        // attached on the first pass and after full invalidations, not on every name or model
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUpdateDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUpdateDeviceNameandroidTextAttrChanged);
        }
        // The toolbar binding runs after this binding, within the same pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmode.mDeviceName
        flag 1 (0x2L): viewmode
        flag 2 (0x4L): null
    flag mapping end*/
}
