/*
 * Wraps the quick setting layout, whose only exposed view is the RecyclerView rvSettingQuick. It
 * supplies inflate and bind factories for R.layout.setting_device_quick_setting. Overloads without
 * a component use DataBindingUtil's default component before reaching
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class SettingDeviceQuickSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSettingQuick;

  /**
   * _localFieldCount is passed to the base class unchanged, and the RecyclerView is stored as
   * given.
   */
  protected SettingDeviceQuickSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSettingQuick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSettingQuick = rvSettingQuick;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true.
   */
  @NonNull
  public static SettingDeviceQuickSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceQuickSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingDeviceQuickSettingBinding>inflateInternal(inflater, R.layout.setting_device_quick_setting, root, attachToRoot, component);
  }

  /**
   * Same as inflating with no parent, no attachment and the default component.
   */
  @NonNull
  public static SettingDeviceQuickSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceQuickSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingDeviceQuickSettingBinding>inflateInternal(inflater, R.layout.setting_device_quick_setting, null, false, component);
  }

  /**
   * The view must be the root of the quick setting layout.
   */
  public static SettingDeviceQuickSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component replaces the default one, and the cast depends on the layout id naming
   * this binding's layout.
   */
  @Deprecated
  public static SettingDeviceQuickSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingDeviceQuickSettingBinding)bind(component, view, R.layout.setting_device_quick_setting);
  }
}
