/*
 * Exposes the message strategy layout's list, push switch and mask view as typed fields. It also
 * provides inflate and bind factories for R.layout.setting_device_message_strategy. Overloads
 * without a component use DataBindingUtil's default component and end in
 * ViewDataBinding.inflateInternal or bind, which produce the concrete subclass that fills the
 * fields.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.setting.R;

public abstract class SettingDeviceMessageStrategyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSettingMessageStrategy;

  @NonNull
  public final SwitchCompat scSettingMessagePushSwitch;

  @NonNull
  public final View vSettingMessageMask;

  /**
   * Stores each view as given. The subclass supplies the views from its slot array, so the
   * argument order here decides which slot lands in which field.
   */
  protected SettingDeviceMessageStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSettingMessageStrategy, SwitchCompat scSettingMessagePushSwitch, View vSettingMessageMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSettingMessageStrategy = rvSettingMessageStrategy;
    this.scSettingMessagePushSwitch = scSettingMessagePushSwitch;
    this.vSettingMessageMask = vSettingMessageMask;
  }

  /**
   * When attachToRoot is false, root can still be passed so that the inflated view gets layout
   * parameters that match that parent.
   */
  @NonNull
  public static SettingDeviceMessageStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceMessageStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingDeviceMessageStrategyBinding>inflateInternal(inflater, R.layout.setting_device_message_strategy, root, attachToRoot, component);
  }

  /**
   * Behaves like inflate(inflater, null, false) with the default component.
   */
  @NonNull
  public static SettingDeviceMessageStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceMessageStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingDeviceMessageStrategyBinding>inflateInternal(inflater, R.layout.setting_device_message_strategy, null, false, component);
  }

  /**
   * Wraps an existing view tree, which must come from this layout.
   */
  public static SettingDeviceMessageStrategyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDeviceMessageStrategyBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingDeviceMessageStrategyBinding)bind(component, view, R.layout.setting_device_message_strategy);
  }
}
