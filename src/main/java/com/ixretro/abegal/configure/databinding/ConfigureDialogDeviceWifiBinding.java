/*
 * Gives typed access to the next button and the wifi name text of the configure_dialog_device_wifi
 * layout, and creates or attaches the binding. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout resource, and every bind overload reaches
 * ViewDataBinding.bind with it. Those without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets both fields once from
 * views the subclass located.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;

public abstract class ConfigureDialogDeviceWifiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeviceWifiNext;

  @NonNull
  public final TextView tvWifiName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected ConfigureDialogDeviceWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDeviceWifiNext, TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceWifiNext = btnDeviceWifiNext;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static ConfigureDialogDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through unchanged and may be null.
   */
  @Deprecated
  @NonNull
  public static ConfigureDialogDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureDialogDeviceWifiBinding>inflateInternal(inflater, R.layout.configure_dialog_device_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureDialogDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ConfigureDialogDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfigureDialogDeviceWifiBinding>inflateInternal(inflater, R.layout.configure_dialog_device_wifi, null, false, component);
  }

  public static ConfigureDialogDeviceWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureDialogDeviceWifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfigureDialogDeviceWifiBinding)bind(component, view, R.layout.configure_dialog_device_wifi);
  }
}
