/*
 * Holds typed references to the fourteen views of the device-information settings layout together
 * with a DeviceInfoViewModel variable, and provides the static methods that inflate or bind that
 * layout. The variable lives in the bindable field mViewmodel; setViewmodel is abstract, so a
 * concrete subclass decides how a new value is stored, while getViewmodel only reads the field.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.setting_device_info
 * and both bind overloads in ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() used
 * where no component is given.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.ui.viewmodel.DeviceInfoViewModel;

public abstract class SettingDeviceInfoBinding extends ViewDataBinding {
  /**
   * The only image view among these fields; the other thirteen are TextViews.
   */
  @NonNull
  public final AppCompatImageView ivDeviceInfoDeviceNameUpdate;

  @NonNull
  public final TextView tvDeviceInfoDeviceFirmware;

  @NonNull
  public final TextView tvDeviceInfoDeviceFirmwareInfo;

  @NonNull
  public final TextView tvDeviceInfoDeviceMac;

  @NonNull
  public final TextView tvDeviceInfoDeviceMacInfo;

  @NonNull
  public final TextView tvDeviceInfoDeviceName;

  @NonNull
  public final TextView tvDeviceInfoDeviceNameInfo;

  @NonNull
  public final TextView tvDeviceInfoDeviceSerialNumber;

  @NonNull
  public final TextView tvDeviceInfoDeviceSerialNumberInfo;

  @NonNull
  public final TextView tvDeviceInfoDeviceTz;

  @NonNull
  public final TextView tvDeviceInfoDeviceTzInfo;

  @NonNull
  public final TextView tvDeviceInfoDeviceWifiStrength;

  /**
   * Separate Gray and Light text views exist for wifi strength; this class sets the text of
   * neither.
   */
  @NonNull
  public final TextView tvDeviceInfoDeviceWifiStrengthInfoGray;

  @NonNull
  public final TextView tvDeviceInfoDeviceWifiStrengthInfoLight;

  @Bindable
  protected DeviceInfoViewModel mViewmodel;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass watches; the
   * views are fixed here and never reassigned.
   */
  protected SettingDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDeviceInfoDeviceNameUpdate, TextView tvDeviceInfoDeviceFirmware,
      TextView tvDeviceInfoDeviceFirmwareInfo, TextView tvDeviceInfoDeviceMac,
      TextView tvDeviceInfoDeviceMacInfo, TextView tvDeviceInfoDeviceName,
      TextView tvDeviceInfoDeviceNameInfo, TextView tvDeviceInfoDeviceSerialNumber,
      TextView tvDeviceInfoDeviceSerialNumberInfo, TextView tvDeviceInfoDeviceTz,
      TextView tvDeviceInfoDeviceTzInfo, TextView tvDeviceInfoDeviceWifiStrength,
      TextView tvDeviceInfoDeviceWifiStrengthInfoGray,
      TextView tvDeviceInfoDeviceWifiStrengthInfoLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceInfoDeviceNameUpdate = ivDeviceInfoDeviceNameUpdate;
    this.tvDeviceInfoDeviceFirmware = tvDeviceInfoDeviceFirmware;
    this.tvDeviceInfoDeviceFirmwareInfo = tvDeviceInfoDeviceFirmwareInfo;
    this.tvDeviceInfoDeviceMac = tvDeviceInfoDeviceMac;
    this.tvDeviceInfoDeviceMacInfo = tvDeviceInfoDeviceMacInfo;
    this.tvDeviceInfoDeviceName = tvDeviceInfoDeviceName;
    this.tvDeviceInfoDeviceNameInfo = tvDeviceInfoDeviceNameInfo;
    this.tvDeviceInfoDeviceSerialNumber = tvDeviceInfoDeviceSerialNumber;
    this.tvDeviceInfoDeviceSerialNumberInfo = tvDeviceInfoDeviceSerialNumberInfo;
    this.tvDeviceInfoDeviceTz = tvDeviceInfoDeviceTz;
    this.tvDeviceInfoDeviceTzInfo = tvDeviceInfoDeviceTzInfo;
    this.tvDeviceInfoDeviceWifiStrength = tvDeviceInfoDeviceWifiStrength;
    this.tvDeviceInfoDeviceWifiStrengthInfoGray = tvDeviceInfoDeviceWifiStrengthInfoGray;
    this.tvDeviceInfoDeviceWifiStrengthInfoLight = tvDeviceInfoDeviceWifiStrengthInfoLight;
  }

  public abstract void setViewmodel(@Nullable DeviceInfoViewModel viewmodel);

  /**
   * Returns whatever was last stored in mViewmodel, or null before any view model is set.
   */
  @Nullable
  public DeviceInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SettingDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null parent and attachToRoot false, no parent layout parameters
    // are applied and the caller must attach getRoot().
    return ViewDataBinding.<SettingDeviceInfoBinding>inflateInternal(inflater, R.layout.setting_device_info, null, false, component);
  }

  @NonNull
  public static SettingDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingDeviceInfoBinding>inflateInternal(inflater, R.layout.setting_device_info, root, attachToRoot, component);
  }

  public static SettingDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from setting_device_info; the cast narrows the base binding the
    // library returns.
    return (SettingDeviceInfoBinding)bind(component, view, R.layout.setting_device_info);
  }
}
