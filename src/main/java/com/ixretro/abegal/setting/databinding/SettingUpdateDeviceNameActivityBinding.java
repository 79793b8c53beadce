/*
 * Abstract binding for the device-name screen. It holds the EditText for the name and a
 * DeviceInfoViewModel variable that the subclass reads when binding. Subclasses implement
 * setViewmode to store the model and schedule a rebind. getViewmode only returns the stored field,
 * so it is null until the setter runs. The static inflate and bind overloads create or wrap
 * R.layout.setting_update_device_name_activity, and the short forms fill in DataBindingUtil's
 * default component.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.ui.viewmodel.DeviceInfoViewModel;

public abstract class SettingUpdateDeviceNameActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etUpdateDeviceName;

  @Bindable
  protected DeviceInfoViewModel mViewmode;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the subclass passes 1
   * for the model's name field.
   */
  protected SettingUpdateDeviceNameActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etUpdateDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUpdateDeviceName = etUpdateDeviceName;
  }

  /**
   * An implementation must also mark the binding dirty and request a rebind, or the EditText keeps
   * showing the old model's name.
   */
  public abstract void setViewmode(@Nullable DeviceInfoViewModel viewmode);

  @Nullable
  public DeviceInfoViewModel getViewmode() {
    return mViewmode;
  }

  @NonNull
  public static SettingUpdateDeviceNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingUpdateDeviceNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingUpdateDeviceNameActivityBinding>inflateInternal(inflater, R.layout.setting_update_device_name_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingUpdateDeviceNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingUpdateDeviceNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingUpdateDeviceNameActivityBinding>inflateInternal(inflater, R.layout.setting_update_device_name_activity, null, false, component);
  }

  public static SettingUpdateDeviceNameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingUpdateDeviceNameActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SettingUpdateDeviceNameActivityBinding)bind(component, view, R.layout.setting_update_device_name_activity);
  }
}
