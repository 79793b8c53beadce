/*
 * Declares the view handles and the AddressViewModel variable for the address edit layout, with
 * static inflate and bind entry points. The constructor receives views the concrete subclass has
 * already located, stores them in public final fields and links the included toolbar binding.
 * setViewmodel is left to the subclass, which records the model in mViewmodel and schedules a
 * rebind. The three-argument and one-argument factories supply the default binding component and
 * delegate to the deprecated overloads that take it explicitly.
 */
package com.ixretro.abegal.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.address.R;
import com.ixretro.abegal.address.ui.viewmodel.AddressViewModel;
import com.ixretro.common.databinding.CommomToolbarBinding;
import com.ixretro.core.widget.ABThemeButton;

public abstract class AddressEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton btnEditAddressSave;

  @NonNull
  public final ConstraintLayout clAddressEdit;

  @NonNull
  public final EditText etEditAddressPostal;

  @NonNull
  public final AppCompatImageView ivConfigureAddressDetailedAddress;

  @NonNull
  public final AppCompatImageView ivConfigureAddressPostal;

  @NonNull
  public final AppCompatImageView ivEditAddressAuto;

  @NonNull
  public final CommomToolbarBinding tlToolbar;

  /**
   * Set only through setViewmodel; it is null until then, so getViewmodel may return null.
   */
  @Bindable
  protected AddressViewModel mViewmodel;

  @NonNull
  public final TextView tvConfigureAddressAutoAddress;

  @NonNull
  public final TextView tvEditAddressDetail;

  @NonNull
  public final View vAutoAddress;

  @NonNull
  public final View vDetailAddress;

  /**
   * _localFieldCount sizes the base class's table of observed fields, which the subclass registers
   * by slot number.
   */
  protected AddressEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ABThemeButton btnEditAddressSave, ConstraintLayout clAddressEdit, EditText etEditAddressPostal,
      AppCompatImageView ivConfigureAddressDetailedAddress, AppCompatImageView ivConfigureAddressPostal,
      AppCompatImageView ivEditAddressAuto, CommomToolbarBinding tlToolbar,
      TextView tvConfigureAddressAutoAddress, TextView tvEditAddressDetail, View vAutoAddress,
      View vDetailAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditAddressSave = btnEditAddressSave;
    this.clAddressEdit = clAddressEdit;
    this.etEditAddressPostal = etEditAddressPostal;
    this.ivConfigureAddressDetailedAddress = ivConfigureAddressDetailedAddress;
    this.ivConfigureAddressPostal = ivConfigureAddressPostal;
    this.ivEditAddressAuto = ivEditAddressAuto;
    this.tlToolbar = tlToolbar;
    // Makes this binding the container of the toolbar binding, so a rebind the toolbar requests is
    // routed through this binding.
    setContainedBinding(this.tlToolbar);
    this.tvConfigureAddressAutoAddress = tvConfigureAddressAutoAddress;
    this.tvEditAddressDetail = tvEditAddressDetail;
    this.vAutoAddress = vAutoAddress;
    this.vDetailAddress = vDetailAddress;
  }

  public abstract void setViewmodel(@Nullable AddressViewModel viewmodel);

  @Nullable
  public AddressViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AddressEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates address_edit_activity through the binding machinery, which passes the root to the
    // module mapper and its tag check; a null root with attachToRoot false returns a view that is
    // not attached.
    return ViewDataBinding.<AddressEditActivityBinding>inflateInternal(inflater, R.layout.address_edit_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddressEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddressEditActivityBinding>inflateInternal(inflater, R.layout.address_edit_activity, null, false, component);
  }

  @Deprecated
  public static AddressEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an address_edit_activity inflation that still carries its
    // layout tag, or the mapper throws; the cast relies on the mapper returning this layout's
    // implementation.
    return (AddressEditActivityBinding)bind(component, view, R.layout.address_edit_activity);
  }
}
