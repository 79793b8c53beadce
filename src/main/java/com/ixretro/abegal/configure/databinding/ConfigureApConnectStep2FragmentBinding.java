package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;

public abstract class ConfigureApConnectStep2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApConfigureStep2RedFlicker;

  @NonNull
  public final AppCompatImageView ivToolbarRight;

  @NonNull
  public final ConstraintLayout llApConfigureStep2Parent;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final TextView tvAp20;

  @NonNull
  public final TextView tvAp21;

  @NonNull
  public final TextView tvAp22;

  @NonNull
  public final TextView tvToolbarTitle;

  protected ConfigureApConnectStep2FragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApConfigureStep2RedFlicker,
      AppCompatImageView ivToolbarRight, ConstraintLayout llApConfigureStep2Parent, Toolbar tlToolbar,
      TextView tvAp20, TextView tvAp21, TextView tvAp22, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApConfigureStep2RedFlicker = btnApConfigureStep2RedFlicker;
    this.ivToolbarRight = ivToolbarRight;
    this.llApConfigureStep2Parent = llApConfigureStep2Parent;
    this.tlToolbar = tlToolbar;
    this.tvAp20 = tvAp20;
    this.tvAp21 = tvAp21;
    this.tvAp22 = tvAp22;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public static ConfigureApConnectStep2FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfigureApConnectStep2FragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ConfigureApConnectStep2FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConfigureApConnectStep2FragmentBinding)bind(component, view, R.layout.configure_ap_connect_step2_fragment);
  }

  /**
   * This method is deprecated.
   * Use the DataBindingUtil class to retrieve the Binding classes for individual items or
   * use DataBindingUtil.inflate(LayoutInflater, ViewGroup, boolean) to inflate a new view
   * and create the binding class for it.
   */
  @Deprecated
  @NonNull
  public static ConfigureApConnectStep2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConfigureApConnectStep2FragmentBinding)inflateInternal(inflater, R.layout.configure_ap_connect_step2_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureApConnectStep2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ConfigureApConnectStep2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConfigureApConnectStep2FragmentBinding)inflateInternal(inflater, R.layout.configure_ap_connect_step2_fragment, null, false, component);
  }
}
