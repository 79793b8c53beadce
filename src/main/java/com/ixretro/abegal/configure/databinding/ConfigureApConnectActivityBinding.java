package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;

public abstract class ConfigureApConnectActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clButtom;

  @NonNull
  public final AppCompatImageView ivApConfigureGif;

  @NonNull
  public final ConstraintLayout llApConfigureParent;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final AppCompatTextView tvToolbarClose;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  protected ConfigureApConnectActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clButtom, AppCompatImageView ivApConfigureGif,
      ConstraintLayout llApConfigureParent, Toolbar tlToolbar, AppCompatTextView tvToolbarClose,
      TextView tvToolbarRight, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clButtom = clButtom;
    this.ivApConfigureGif = ivApConfigureGif;
    this.llApConfigureParent = llApConfigureParent;
    this.tlToolbar = tlToolbar;
    this.tvToolbarClose = tvToolbarClose;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public static ConfigureApConnectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfigureApConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ConfigureApConnectActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConfigureApConnectActivityBinding)bind(component, view, R.layout.configure_ap_connect_activity);
  }

  /**
   * This method is deprecated.
   * Use the DataBindingUtil class to retrieve the Binding classes for individual items or
   * use DataBindingUtil.inflate(LayoutInflater, ViewGroup, boolean) to inflate a new view
   * and create the binding class for it.
   */
  @Deprecated
  @NonNull
  public static ConfigureApConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConfigureApConnectActivityBinding)inflateInternal(inflater, R.layout.configure_ap_connect_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureApConnectActivityBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ConfigureApConnectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConfigureApConnectActivityBinding)inflateInternal(inflater, R.layout.configure_ap_connect_activity, null, false, component);
  }
}
