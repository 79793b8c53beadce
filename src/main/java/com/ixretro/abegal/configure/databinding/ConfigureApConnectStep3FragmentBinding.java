/*
 * Gives typed access to the AP connect step 3 layout; it declares no view fields, so only the root
 * is reachable. The inflate overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Those inflate configure_ap_connect_step3_fragment through
 * ViewDataBinding.inflateInternal. bind wraps a view that was already inflated from that layout.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;

public abstract class ConfigureApConnectStep3FragmentBinding extends ViewDataBinding {
  protected ConfigureApConnectStep3FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ConfigureApConnectStep3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater: with attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureApConnectStep3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureApConnectStep3FragmentBinding>inflateInternal(inflater, R.layout.configure_ap_connect_step3_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureApConnectStep3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureApConnectStep3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfigureApConnectStep3FragmentBinding>inflateInternal(inflater, R.layout.configure_ap_connect_step3_fragment, null, false, component);
  }

  public static ConfigureApConnectStep3FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureApConnectStep3FragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of configure_ap_connect_step3_fragment; the binding found for it
    // is cast to this type.
    return (ConfigureApConnectStep3FragmentBinding)bind(component, view, R.layout.configure_ap_connect_step3_fragment);
  }
}
