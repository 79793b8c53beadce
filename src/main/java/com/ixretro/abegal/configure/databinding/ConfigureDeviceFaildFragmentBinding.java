/*
 * Gives typed access to the five views of the configure_device_faild_fragment layout: the static
 * inflate and bind methods hand the layout id to the ViewDataBinding base, which builds the
 * concrete subclass, and that subclass passes the views it found into the protected constructor.
 * Every view field is final and set once there, so callers read the fields directly instead of
 * calling findViewById. The overloads without a component argument fill in DataBindingUtil's
 * default component and then delegate to the deprecated overload that does the work.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;
import com.ixretro.core.widget.ABThemeButton;

public abstract class ConfigureDeviceFaildFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton btnDeviceReadd;

  @NonNull
  public final ImageView ivAddFaild;

  @NonNull
  public final TextView tvBackToMain;

  @NonNull
  public final TextView tvDeviceFailTips;

  @NonNull
  public final TextView tvMoreReasonsForFailure;

  /**
   * Called only by the subclass, with views already looked up. _localFieldCount is the number of
   * observable fields the subclass watches, and the base uses it to size its listener table.
   */
  protected ConfigureDeviceFaildFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ABThemeButton btnDeviceReadd, ImageView ivAddFaild,
      TextView tvBackToMain, TextView tvDeviceFailTips, TextView tvMoreReasonsForFailure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceReadd = btnDeviceReadd;
    this.ivAddFaild = ivAddFaild;
    this.tvBackToMain = tvBackToMain;
    this.tvDeviceFailTips = tvDeviceFailTips;
    this.tvMoreReasonsForFailure = tvMoreReasonsForFailure;
  }

  @NonNull
  public static ConfigureDeviceFaildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with it false, root only supplies
    // layout params. When root is null the flag has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDeviceFaildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConfigureDeviceFaildFragmentBinding)ViewDataBinding.<ConfigureDeviceFaildFragmentBinding>inflateInternal(inflater, R.layout.configure_device_faild_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureDeviceFaildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_* attributes on the layout's root view are not applied
    // and the tree is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDeviceFaildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConfigureDeviceFaildFragmentBinding)ViewDataBinding.<ConfigureDeviceFaildFragmentBinding>inflateInternal(inflater, R.layout.configure_device_faild_fragment, null, false, component);
  }

  public static ConfigureDeviceFaildFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureDeviceFaildFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConfigureDeviceFaildFragmentBinding)ViewDataBinding.<ConfigureDeviceFaildFragmentBinding>bind(component, view, R.layout.configure_device_faild_fragment);
  }
}
