package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;

public abstract class ConfigureAddressInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfigureAddressConfirm;

  @NonNull
  public final Button btnConfigureAddressHistory;

  @NonNull
  public final ConstraintLayout clConfigureAddressParent;

  @NonNull
  public final EditText etConfigureAddressPostal;

  @NonNull
  public final AppCompatImageView ivConfigureAddressAutoAddress;

  @NonNull
  public final AppCompatImageView ivConfigureAddressDetailedAddress;

  @NonNull
  public final AppCompatImageView ivConfigureAddressPostal;

  @NonNull
  public final TextView tvConfigureAddressAutoAddress;

  @NonNull
  public final TextView tvConfigureAddressDetailedAddress;

  @NonNull
  public final View vAutoAddress;

  @NonNull
  public final View vDetail;

  protected ConfigureAddressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfigureAddressConfirm, Button btnConfigureAddressHistory,
      ConstraintLayout clConfigureAddressParent, EditText etConfigureAddressPostal,
      AppCompatImageView ivConfigureAddressAutoAddress,
      AppCompatImageView ivConfigureAddressDetailedAddress,
      AppCompatImageView ivConfigureAddressPostal, TextView tvConfigureAddressAutoAddress,
      TextView tvConfigureAddressDetailedAddress, View vAutoAddress, View vDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfigureAddressConfirm = btnConfigureAddressConfirm;
    this.btnConfigureAddressHistory = btnConfigureAddressHistory;
    this.clConfigureAddressParent = clConfigureAddressParent;
    this.etConfigureAddressPostal = etConfigureAddressPostal;
    this.ivConfigureAddressAutoAddress = ivConfigureAddressAutoAddress;
    this.ivConfigureAddressDetailedAddress = ivConfigureAddressDetailedAddress;
    this.ivConfigureAddressPostal = ivConfigureAddressPostal;
    this.tvConfigureAddressAutoAddress = tvConfigureAddressAutoAddress;
    this.tvConfigureAddressDetailedAddress = tvConfigureAddressDetailedAddress;
    this.vAutoAddress = vAutoAddress;
    this.vDetail = vDetail;
  }

  public static ConfigureAddressInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfigureAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ConfigureAddressInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfigureAddressInfoBinding)bind(component, view, R.layout.configure_address_info);
  }

  /**
   * This method is deprecated.
   * Use the DataBindingUtil class to retrieve the Binding classes for individual items or
   * use DataBindingUtil.inflate(LayoutInflater, ViewGroup, boolean) to inflate a new view
   * and create the binding class for it.
   */
  @Deprecated
  @NonNull
  public static ConfigureAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConfigureAddressInfoBinding)inflateInternal(inflater, R.layout.configure_address_info, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ConfigureAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConfigureAddressInfoBinding)inflateInternal(inflater, R.layout.configure_address_info, null, false, component);
  }
}
