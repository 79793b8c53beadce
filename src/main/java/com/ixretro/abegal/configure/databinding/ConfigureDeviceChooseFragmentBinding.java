/*
 * Gives typed access to the device choose layout; it declares no view fields, so only its root is
 * reachable. The overloads without a component argument fill in DataBindingUtil's default
 * component and pass on to the deprecated overloads. Those inflate
 * configure_device_choose_fragment through ViewDataBinding.inflateInternal, while bind attaches to
 * a root of that layout that already exists.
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

public abstract class ConfigureDeviceChooseFragmentBinding extends ViewDataBinding {
  protected ConfigureDeviceChooseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ConfigureDeviceChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As in LayoutInflater, attachToRoot decides whether the new view is added to root or only
    // takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDeviceChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureDeviceChooseFragmentBinding>inflateInternal(inflater, R.layout.configure_device_choose_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureDeviceChooseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDeviceChooseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfigureDeviceChooseFragmentBinding>inflateInternal(inflater, R.layout.configure_device_choose_fragment, null, false, component);
  }

  public static ConfigureDeviceChooseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureDeviceChooseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be a root of
    // configure_device_choose_fragment.
    return (ConfigureDeviceChooseFragmentBinding)bind(component, view, R.layout.configure_device_choose_fragment);
  }
}
