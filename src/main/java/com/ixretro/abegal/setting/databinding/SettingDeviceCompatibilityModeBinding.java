/*
 * Exposes the single RecyclerView of the compatibility-mode settings layout and the static methods
 * that inflate or bind that layout. Each inflate overload forwards to
 * ViewDataBinding.inflateInternal with R.layout.setting_device_compatibility_mode and each bind
 * overload to ViewDataBinding.bind with the same id; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.setting.R;

public abstract class SettingDeviceCompatibilityModeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSettingCompatibilityMode;

  protected SettingDeviceCompatibilityModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSettingCompatibilityMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSettingCompatibilityMode = rvSettingCompatibilityMode;
  }

  @NonNull
  public static SettingDeviceCompatibilityModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceCompatibilityModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the root comes back detached, and the caller
    // attaches binding.getRoot() itself.
    return ViewDataBinding.<SettingDeviceCompatibilityModeBinding>inflateInternal(inflater, R.layout.setting_device_compatibility_mode, null, false, component);
  }

  @NonNull
  public static SettingDeviceCompatibilityModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceCompatibilityModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<SettingDeviceCompatibilityModeBinding>inflateInternal(inflater, R.layout.setting_device_compatibility_mode, root, attachToRoot, component);
  }

  public static SettingDeviceCompatibilityModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDeviceCompatibilityModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (SettingDeviceCompatibilityModeBinding)bind(component, view, R.layout.setting_device_compatibility_mode);
  }
}
