/*
 * Keeps five text views of the device information layout in step with five observable strings on a
 * DeviceInfoViewModel: software version, MAC, serial number, name and time zone. setViewmodel and
 * the observable callbacks set bits in mDirtyFlags under the object lock, and requestRebind
 * schedules executeBindings. executeBindings takes and clears those bits, re-reads only the
 * affected fields, re-registers their listeners and updates only the matching text views. Nine
 * more views get id slots so the base class can expose them, but nothing is bound to them.
 */
package com.ixretro.abegal.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.BR;
import com.ixretro.abegal.setting.R;

public class SettingDeviceInfoBindingImpl extends SettingDeviceInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 14 hold the views found by id. Slots 1 to 5 go to the five bound text views
        // and slot 0 to the root, which is why the array needs 15 entries.
        sViewsWithIds.put(R.id.tv_device_info_device_name, 6);
        sViewsWithIds.put(R.id.iv_device_info_device_name_update, 7);
        sViewsWithIds.put(R.id.tv_device_info_device_mac, 8);
        sViewsWithIds.put(R.id.tv_device_info_device_firmware, 9);
        sViewsWithIds.put(R.id.tv_device_info_device_serial_number, 10);
        sViewsWithIds.put(R.id.tv_device_info_device_tz, 11);
        sViewsWithIds.put(R.id.tv_device_info_device_wifi_strength, 12);
        sViewsWithIds.put(R.id.tv_device_info_device_wifi_strength_info_light, 13);
        sViewsWithIds.put(R.id.tv_device_info_device_wifi_strength_info_gray, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus five bound views plus nine id-mapped views. mapBindings walks the
        // root once and fills every slot of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SettingDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observables this binding can watch, matching the local field ids
        // 0 to 4 used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the five bound text views were located through their tags, so those tags
        // are reset once the slots are filled.
        this.tvDeviceInfoDeviceFirmwareInfo.setTag(null);
        this.tvDeviceInfoDeviceMacInfo.setTag(null);
        this.tvDeviceInfoDeviceNameInfo.setTag(null);
        this.tvDeviceInfoDeviceSerialNumberInfo.setTag(null);
        this.tvDeviceInfoDeviceTzInfo.setTag(null);
        setRootTag(root);
        // Sets bit 0x40, which no field or variable owns. Every read mask in executeBindings
        // includes it, so the first pass reads and binds all five fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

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
     * Only BR.viewmodel is accepted, and any other id returns false with nothing stored. Passing
     * an object of another type for that id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.ixretro.abegal.setting.ui.viewmodel.DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets bit 0x20, which every field mask in executeBindings includes,
     * so all five fields are re-read from the new object. notifyPropertyChanged then tells
     * listeners on this binding that the variable changed.
     */
    @Override
    public void setViewmodel(@Nullable com.ixretro.abegal.setting.ui.viewmodel.DeviceInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, so these cases
     * must stay in step with those calls: 0 software version, 1 MAC, 2 serial number, 3 name, 4
     * time zone. A true result tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMDeviceSoftwareVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelMDeviceMac((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelMDeviceSerialNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelMDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelMDeviceTZ((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, which ObservableField reports when set is called) marks
     * bit 0x1; any other field id is ignored and returns false. The four handlers below follow the
     * same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewmodelMDeviceSoftwareVersion(androidx.databinding.ObservableField<java.lang.String> ViewmodelMDeviceSoftwareVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMDeviceMac(androidx.databinding.ObservableField<java.lang.String> ViewmodelMDeviceMac, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMDeviceSerialNumber(androidx.databinding.ObservableField<java.lang.String> ViewmodelMDeviceSerialNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewmodelMDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMDeviceTZ(androidx.databinding.ObservableField<java.lang.String> ViewmodelMDeviceTZ, int fieldId) {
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
        // The flags are copied and cleared in one locked step. A change that arrives during
        // binding then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewmodelMDeviceSoftwareVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewmodelMDeviceSoftwareVersion = null;
        com.ixretro.abegal.setting.ui.viewmodel.DeviceInfoViewModel viewmodel = mViewmodel;
        java.lang.String ViewmodelMDeviceTZGet = null;
        java.lang.String ViewmodelMDeviceMacGet = null;
        java.lang.String ViewmodelMDeviceSerialNumberGet = null;
        java.lang.String ViewmodelMDeviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewmodelMDeviceMac = null;
        androidx.databinding.ObservableField<java.lang.String> ViewmodelMDeviceSerialNumber = null;
        androidx.databinding.ObservableField<java.lang.String> ViewmodelMDeviceName = null;
        androidx.databinding.ObservableField<java.lang.String> ViewmodelMDeviceTZ = null;

        // 0x7f covers all seven flag bits. Every mask tested below falls inside 0x7f, so when none
        // of these bits is set no field is read and no setText runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is one field's own bit plus 0x20 and 0x40, for example 0x61 = 0x1 | 0x20 |
            // 0x40. A field is therefore re-read when it changed, when the view model was
            // replaced, or after invalidateAll. If only the MAC field fires, dirtyFlags is 0x2, so
            // only the 0x62 read and the MAC setText run.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewmodel.mDeviceSoftwareVersion
                    ViewmodelMDeviceSoftwareVersion = (viewmodel != null) ? viewmodel.mDeviceSoftwareVersion : null;
                    // A null view model yields a null field here. Passing null to
                    // updateRegistration drops any listener left on slot 0 of the previous view
                    // model.
                    updateRegistration(0, ViewmodelMDeviceSoftwareVersion);


                    // When the view model or the field is null, the string stays null and setText
                    // receives null.
                    if (ViewmodelMDeviceSoftwareVersion != null) {
                        // read viewmodel.mDeviceSoftwareVersion.get()
                        ViewmodelMDeviceSoftwareVersionGet = ViewmodelMDeviceSoftwareVersion.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewmodel.mDeviceMac
                    ViewmodelMDeviceMac = (viewmodel != null) ? viewmodel.mDeviceMac : null;
                    updateRegistration(1, ViewmodelMDeviceMac);


                    if (ViewmodelMDeviceMac != null) {
                        // read viewmodel.mDeviceMac.get()
                        ViewmodelMDeviceMacGet = ViewmodelMDeviceMac.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewmodel.mDeviceSerialNumber
                    ViewmodelMDeviceSerialNumber = (viewmodel != null) ? viewmodel.mDeviceSerialNumber : null;
                    updateRegistration(2, ViewmodelMDeviceSerialNumber);


                    if (ViewmodelMDeviceSerialNumber != null) {
                        // read viewmodel.mDeviceSerialNumber.get()
                        ViewmodelMDeviceSerialNumberGet = ViewmodelMDeviceSerialNumber.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewmodel.mDeviceName
                    ViewmodelMDeviceName = (viewmodel != null) ? viewmodel.mDeviceName : null;
                    updateRegistration(3, ViewmodelMDeviceName);


                    if (ViewmodelMDeviceName != null) {
                        // read viewmodel.mDeviceName.get()
                        ViewmodelMDeviceNameGet = ViewmodelMDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewmodel.mDeviceTZ
                    ViewmodelMDeviceTZ = (viewmodel != null) ? viewmodel.mDeviceTZ : null;
                    updateRegistration(4, ViewmodelMDeviceTZ);


                    if (ViewmodelMDeviceTZ != null) {
                        // read viewmodel.mDeviceTZ.get()
                        ViewmodelMDeviceTZGet = ViewmodelMDeviceTZ.get();
                    }
            }
        }
        // Each write uses the same mask as its read, so a text view is touched only when its value
        // was re-read in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceInfoDeviceSerialNumberInfo, ViewmodelMDeviceSerialNumberGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceInfoDeviceNameInfo, ViewmodelMDeviceNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceInfoDeviceFirmwareInfo, ViewmodelMDeviceSoftwareVersionGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceInfoDeviceTzInfo, ViewmodelMDeviceTZGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceInfoDeviceMacInfo, ViewmodelMDeviceMacGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mDeviceSoftwareVersion
        flag 1 (0x2L): viewmodel.mDeviceMac
        flag 2 (0x4L): viewmodel.mDeviceSerialNumber
        flag 3 (0x8L): viewmodel.mDeviceName
        flag 4 (0x10L): viewmodel.mDeviceTZ
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
}
