/*
 * Gives typed access to the one text view of the configure_device_wifi_solutions_fragment layout,
 * and creates or attaches that binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and each bind overload ends in
 * ViewDataBinding.bind with it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass sets the field through the
 * protected constructor, so the field already holds the view when any factory method returns.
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

public abstract class ConfigureDeviceWifiSolutionsFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so callers can keep this reference for as
   * long as they hold the binding.
   */
  @NonNull
  public final TextView tvWifiTipaHtml;

  protected ConfigureDeviceWifiSolutionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvWifiTipaHtml) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWifiTipaHtml = tvWifiTipaHtml;
  }

  @NonNull
  public static ConfigureDeviceWifiSolutionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDeviceWifiSolutionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureDeviceWifiSolutionsFragmentBinding>inflateInternal(inflater, R.layout.configure_device_wifi_solutions_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a parent
   * itself.
   */
  @NonNull
  public static ConfigureDeviceWifiSolutionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDeviceWifiSolutionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfigureDeviceWifiSolutionsFragmentBinding>inflateInternal(inflater, R.layout.configure_device_wifi_solutions_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ConfigureDeviceWifiSolutionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureDeviceWifiSolutionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfigureDeviceWifiSolutionsFragmentBinding)bind(component, view, R.layout.configure_device_wifi_solutions_fragment);
  }
}
