/*
 * Gives typed access to the connect-device layout through five final view fields: an image, a
 * progress bar and three text views. The constructor fills these fields once. The inflate
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which inflate configure_connect_device_fragment through
 * ViewDataBinding.inflateInternal. bind wraps a root of that layout that was already inflated. The
 * views themselves are supplied by whatever subclass instance those calls return.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;

public abstract class ConfigureConnectDeviceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConnectDevice;

  @NonNull
  public final ProgressBar proConnectionDeviceProgress;

  @NonNull
  public final TextView tvConnectionDeviceProgress;

  @NonNull
  public final TextView tvConnectionKeep;

  @NonNull
  public final TextView tvConnectionWrite;

  /**
   * A subclass must pass each view in the position of the field that should hold it; the fields
   * never change afterwards.
   */
  protected ConfigureConnectDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivConnectDevice, ProgressBar proConnectionDeviceProgress, TextView tvConnectionDeviceProgress, TextView tvConnectionKeep, TextView tvConnectionWrite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConnectDevice = ivConnectDevice;
    this.proConnectionDeviceProgress = proConnectionDeviceProgress;
    this.tvConnectionDeviceProgress = tvConnectionDeviceProgress;
    this.tvConnectionKeep = tvConnectionKeep;
    this.tvConnectionWrite = tvConnectionWrite;
  }

  @NonNull
  public static ConfigureConnectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureConnectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureConnectDeviceFragmentBinding>inflateInternal(inflater, R.layout.configure_connect_device_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureConnectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureConnectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfigureConnectDeviceFragmentBinding>inflateInternal(inflater, R.layout.configure_connect_device_fragment, null, false, component);
  }

  public static ConfigureConnectDeviceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureConnectDeviceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of configure_connect_device_fragment; the binding found for it
    // is cast to this type.
    return (ConfigureConnectDeviceFragmentBinding)bind(component, view, R.layout.configure_connect_device_fragment);
  }
}
