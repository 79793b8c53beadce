/*
 * Keeps an EditText and the view model's mUserName ObservableField in step both ways.
 * executeBindings reads viewmode.mUserName into the EditText and observes that field. An inverse
 * listener, installed on the full-invalidate pass, writes typed text back into the field. Four
 * dirty bits record what changed: the field, the toolbar, a new viewmode, and a full invalidate.
 * Each pass masks them to decide which steps to run, then runs the included toolbar binding.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretro.abegal.main.BR;

public class MainUpdateUserNameBindingImpl extends MainUpdateUserNameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included toolbar at 1 and the EditText at 2. No id table
        // is used, and the EditText is found through its binding tag.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"commom_toolbar"},
            new int[] {1},
            new int[] {com.ixretro.common.R.layout.commom_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etUpdateUserNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmode.mUserName.get()
            //         is viewmode.mUserName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUpdateUserName);
            // localize variables for thread safety
            // viewmode
            com.ixretro.abegal.main.ui.self.viewmodel.SelfViewModel viewmode = mViewmode;
            // viewmode.mUserName
            androidx.databinding.ObservableField<java.lang.String> viewmodeMUserName = null;
            // viewmode != null
            boolean viewmodeJavaLangObjectNull = false;
            // viewmode.mUserName != null
            boolean viewmodeMUserNameJavaLangObjectNull = false;

            viewmodeJavaLangObjectNull = (viewmode) != (null);
            if (viewmodeJavaLangObjectNull) {
                viewmodeMUserName = viewmode.mUserName;
                viewmodeMUserNameJavaLangObjectNull = (viewmodeMUserName) != (null);
                if (viewmodeMUserNameJavaLangObjectNull) {
                    // Setting the field notifies observers, including this binding through local
                    // field 0. That schedules a pass that writes the same text back to the
                    // EditText.
                    viewmodeMUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public MainUpdateUserNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainUpdateUserNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers local field 0, viewmode.mUserName, and field 1, the toolbar binding.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (com.ixretro.common.databinding.CommomToolbarBinding) bindings[1]
            );
        // The EditText's tag is reset along with the root's, since mapBindings located it by tag.
        this.etUpdateUserName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It makes the next pass refresh the text and also
                // install the text watcher.
                mDirtyFlags = 0x8L;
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
        if (tlToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmode is accepted. Any other id returns false and changes nothing.
        if (BR.viewmode == variableId) {
            setViewmode((com.ixretro.abegal.main.ui.self.viewmodel.SelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmode(@Nullable com.ixretro.abegal.main.ui.self.viewmodel.SelfViewModel Viewmode) {
        this.mViewmode = Viewmode;
        synchronized(this) {
            // Flag 0x4 marks a new model, so the next pass re-reads mUserName and moves its
            // observation to the new field.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that viewmode changed before queueing the rebind.
        notifyPropertyChanged(BR.viewmode);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tlToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whichever mUserName field updateRegistration last registered.
                return onChangeViewmodeMUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTlToolbar((com.ixretro.common.databinding.CommomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodeMUserName(androidx.databinding.ObservableField<java.lang.String> ViewmodeMUserName, int fieldId) {
        // Only BR._all sets flag 0x1. ObservableField.set notifies with that id, so every change
        // to the name dirties the binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTlToolbar(com.ixretro.common.databinding.CommomToolbarBinding TlToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewmodeMUserName = null;
        java.lang.String viewmodeMUserNameGet = null;
        com.ixretro.abegal.main.ui.self.viewmodel.SelfViewModel viewmode = mViewmode;

        // 0xd is 0x1 | 0x4 | 0x8: the name field changed, the model was replaced, or everything
        // was invalidated. The toolbar bit 0x2 is left out. For example, after only setViewmode
        // the flags are 0x4, and 0x4 & 0xd = 0x4, so the text is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmode != null) {
                    // read viewmode.mUserName
                    viewmodeMUserName = viewmode.mUserName;
                }
                // Moves the observer to the current field, or drops it when viewmode or mUserName
                // is null. Later set calls on a field that was replaced then no longer trigger
                // rebinds.
                updateRegistration(0, viewmodeMUserName);


                if (viewmodeMUserName != null) {
                    // read viewmode.mUserName.get()
                    viewmodeMUserNameGet = viewmodeMUserName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUpdateUserName, viewmodeMUserNameGet);
        }
        // Runs only on a full invalidate, normally the first pass. For the 0x4 example, 0x4 & 0x8
        // = 0, so the watcher is not installed again.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUpdateUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUpdateUserNameandroidTextAttrChanged);
        }
        // Runs the included toolbar's pending bindings after this layout's own.
        executeBindingsOn(tlToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmode.mUserName
        flag 1 (0x2L): tlToolbar
        flag 2 (0x4L): viewmode
        flag 3 (0x8L): null
    flag mapping end*/
}
