/*
 * Declares the binding type for the configure_wifi_setting_dialog layout, exposing its close
 * TextView and its tips TextView. The protected constructor sets both fields once. The static
 * inflate and bind overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * reach ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;

public abstract class ConfigureWifiSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvWifiTipsContent;

  /**
   * The fields take views already found by the subclass, in the order close first, then tips
   * content.
   */
  protected ConfigureWifiSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvClose, TextView tvWifiTipsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClose = tvClose;
    this.tvWifiTipsContent = tvWifiTipsContent;
  }

  @NonNull
  public static ConfigureWifiSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the result to root, while false only uses
    // root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureWifiSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureWifiSettingDialogBinding>inflateInternal(inflater, R.layout.configure_wifi_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureWifiSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureWifiSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller places the root view.
    return ViewDataBinding.<ConfigureWifiSettingDialogBinding>inflateInternal(inflater, R.layout.configure_wifi_setting_dialog, null, false, component);
  }

  public static ConfigureWifiSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureWifiSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that bind finds for this layout id.
    return (ConfigureWifiSettingDialogBinding)bind(component, view, R.layout.configure_wifi_setting_dialog);
  }
}
