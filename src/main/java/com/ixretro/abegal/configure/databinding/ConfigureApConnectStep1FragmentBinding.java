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
import com.ixretro.core.widget.ABThemeButton;

import pl.droidsonroids.gif.GifImageView;

public abstract class ConfigureApConnectStep1FragmentBinding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton btnApConfigureStep1;

  @NonNull
  public final GifImageView ivApConfigureStep1;

  @NonNull
  public final TextView tvApConfigureStep1;

  protected ConfigureApConnectStep1FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ABThemeButton btnApConfigureStep1, GifImageView ivApConfigureStep1,
      TextView tvApConfigureStep1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApConfigureStep1 = btnApConfigureStep1;
    this.ivApConfigureStep1 = ivApConfigureStep1;
    this.tvApConfigureStep1 = tvApConfigureStep1;
  }

  public static ConfigureApConnectStep1FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfigureApConnectStep1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use the DataBindingUtil class to retrieve the Binding classes for individual items or
   * use DataBindingUtil.inflate(LayoutInflater, ViewGroup, boolean) to inflate a new view
   * and create the binding class for it.
   */
  @Deprecated
  public static ConfigureApConnectStep1FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConfigureApConnectStep1FragmentBinding)bind(component, view, R.layout.configure_ap_connect_step1_fragment);
  }

  /**
   * This method is deprecated.
   * Use the DataBindingUtil class to retrieve the Binding classes for individual items or
   * use DataBindingUtil.inflate(LayoutInflater, ViewGroup, boolean) to inflate a new view
   * and create the binding class for it.
   */
  @Deprecated
  @NonNull
  public static ConfigureApConnectStep1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConfigureApConnectStep1FragmentBinding)inflateInternal(inflater, R.layout.configure_ap_connect_step1_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureApConnectStep1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use the DataBindingUtil class to retrieve the Binding classes for individual items or
   * use DataBindingUtil.inflate(LayoutInflater, ViewGroup, boolean) to inflate a new view
   * and create the binding class for it.
   */
  @Deprecated
  @NonNull
  public static ConfigureApConnectStep1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConfigureApConnectStep1FragmentBinding)inflateInternal(inflater, R.layout.configure_ap_connect_step1_fragment, null, false, component);
  }
}
