/*
 * Holds typed references to the eight views of the wifi-change settings layout and offers the
 * static methods that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.setting_device_change_wifi, and both bind
 * overloads end in ViewDataBinding.bind with the same layout id, so the data binding library picks
 * the concrete binding from that id. The overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;

public abstract class SettingDeviceChangeWifiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSettingChangWifiSubmit;

  @NonNull
  public final EditText etSettingChangWifiName;

  @NonNull
  public final EditText etSettingChangWifiPass;

  @NonNull
  public final TextView tvSettingChangWifi5g;

  /**
   * Despite its tv prefix this field is an AppCompatImageView, as is tvSettingChangWifiList, so
   * TextView methods cannot be called on either.
   */
  @NonNull
  public final AppCompatImageView tvSettingChangWifiEye;

  @NonNull
  public final AppCompatImageView tvSettingChangWifiList;

  @NonNull
  public final TextView tvSettingChangWifiTips;

  @NonNull
  public final TextView tvSettingChangWifiTitle;

  /**
   * Subclasses find the views and pass them in; each is stored once in a final field, so a binding
   * never switches to other views after construction.
   */
  protected SettingDeviceChangeWifiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSettingChangWifiSubmit, EditText etSettingChangWifiName,
      EditText etSettingChangWifiPass, TextView tvSettingChangWifi5g,
      AppCompatImageView tvSettingChangWifiEye, AppCompatImageView tvSettingChangWifiList,
      TextView tvSettingChangWifiTips, TextView tvSettingChangWifiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettingChangWifiSubmit = btnSettingChangWifiSubmit;
    this.etSettingChangWifiName = etSettingChangWifiName;
    this.etSettingChangWifiPass = etSettingChangWifiPass;
    this.tvSettingChangWifi5g = tvSettingChangWifi5g;
    this.tvSettingChangWifiEye = tvSettingChangWifiEye;
    this.tvSettingChangWifiList = tvSettingChangWifiList;
    this.tvSettingChangWifiTips = tvSettingChangWifiTips;
    this.tvSettingChangWifiTitle = tvSettingChangWifiTitle;
  }

  @NonNull
  public static SettingDeviceChangeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceChangeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // binding.getRoot() to a view tree itself.
    return ViewDataBinding.<SettingDeviceChangeWifiBinding>inflateInternal(inflater, R.layout.setting_device_change_wifi, null, false, component);
  }

  @NonNull
  public static SettingDeviceChangeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceChangeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingDeviceChangeWifiBinding>inflateInternal(inflater, R.layout.setting_device_change_wifi, root, attachToRoot, component);
  }

  public static SettingDeviceChangeWifiBinding bind(@NonNull View view) {
    // Binds a view that was inflated without data binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDeviceChangeWifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingDeviceChangeWifiBinding)bind(component, view, R.layout.setting_device_change_wifi);
  }
}
