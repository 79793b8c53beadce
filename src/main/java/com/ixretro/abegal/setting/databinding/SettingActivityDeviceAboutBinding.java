/*
 * Abstract data binding for the setting_activity_device_about layout: it exposes the layout's
 * views as public final fields and holds a DeviceInfoViewModel variable whose setter is left to a
 * subclass. The static inflate and bind methods create or attach the binding through
 * DataBindingUtil's default component and ViewDataBinding, which return the subclass instance that
 * fills these fields.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.ui.viewmodel.DeviceInfoViewModel;
import com.ixretro.core.widget.ABWIFIStrengthView;

public abstract class SettingActivityDeviceAboutBinding extends ViewDataBinding {
  @NonNull
  public final ABWIFIStrengthView abWifiStrength;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final RelativeLayout rlDeleteDevice;

  @NonNull
  public final RelativeLayout rlWifiRssi;

  @NonNull
  public final RelativeLayout rlWifiSsid;

  @NonNull
  public final TextView tvAuid;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvFirmwareZoom;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvWifiName;

  @Bindable
  protected DeviceInfoViewModel mViewmodel;

  /**
   * Keeps each view found by the subclass; _localFieldCount is the number of observable objects
   * the subclass tracks, five in the implementation shown, and ViewDataBinding sizes its listener
   * slots from it.
   */
  protected SettingActivityDeviceAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ABWIFIStrengthView abWifiStrength, AppCompatImageView ivCopy,
      AppCompatImageView ivRight, RelativeLayout rlDeleteDevice, RelativeLayout rlWifiRssi,
      RelativeLayout rlWifiSsid, TextView tvAuid, TextView tvDeviceName, TextView tvFirmwareVersion,
      TextView tvFirmwareZoom, TextView tvLeft, TextView tvMac, TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abWifiStrength = abWifiStrength;
    this.ivCopy = ivCopy;
    this.ivRight = ivRight;
    this.rlDeleteDevice = rlDeleteDevice;
    this.rlWifiRssi = rlWifiRssi;
    this.rlWifiSsid = rlWifiSsid;
    this.tvAuid = tvAuid;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvFirmwareZoom = tvFirmwareZoom;
    this.tvLeft = tvLeft;
    this.tvMac = tvMac;
    this.tvWifiName = tvWifiName;
  }

  /**
   * Implementations store the variable and schedule a rebind; in the implementation shown a null
   * view model leaves every bound text view empty.
   */
  public abstract void setViewmodel(@Nullable DeviceInfoViewModel viewmodel);

  @Nullable
  public DeviceInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component; attachToRoot
   * true adds the inflated root view to root.
   */
  @NonNull
  public static SettingActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a container.
    return ViewDataBinding.<SettingActivityDeviceAboutBinding>inflateInternal(inflater, R.layout.setting_activity_device_about, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SettingActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingActivityDeviceAboutBinding>inflateInternal(inflater, R.layout.setting_activity_device_about, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from setting_activity_device_about; bind looks the binding up by
   * that layout id, so the view must be that layout's root.
   */
  public static SettingActivityDeviceAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityDeviceAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SettingActivityDeviceAboutBinding)bind(component, view, R.layout.setting_activity_device_about);
  }
}
