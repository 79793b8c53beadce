/*
 * Inflates or binds the setting_activity_sd_card layout, which exposes no views or variables as
 * fields. The overloads without a component fill in the default component and delegate to the ones
 * that take it. Those call inflateInternal or bind with R.layout.setting_activity_sd_card and cast
 * the result to this type.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;

public abstract class SettingActivitySdCardBinding extends ViewDataBinding {
  /**
   * Only the local field count is passed; there are no view fields to store.
   */
  protected SettingActivitySdCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SettingActivitySdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot takes effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivitySdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type holds only for R.layout.setting_activity_sd_card.
    return ViewDataBinding.<SettingActivitySdCardBinding>inflateInternal(inflater, R.layout.setting_activity_sd_card, root, attachToRoot, component);
  }

  @NonNull
  public static SettingActivitySdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivitySdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view comes back unattached and without parent layout params.
    return ViewDataBinding.<SettingActivitySdCardBinding>inflateInternal(inflater, R.layout.setting_activity_sd_card, null, false, component);
  }

  public static SettingActivitySdCardBinding bind(@NonNull View view) {
    // Passes the default component to the overload that takes one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivitySdCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from setting_activity_sd_card for the cast to succeed.
    return (SettingActivitySdCardBinding)bind(component, view, R.layout.setting_activity_sd_card);
  }
}
