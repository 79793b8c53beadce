/*
 * Holds the views of the address manager layout: the add button, a checkbox, the delete panel and
 * its text, the recycler view and the included toolbar. It also offers static inflate and bind
 * entry points. Unlike the edit screen's binding it declares no bindable variable; its constructor
 * only stores views the concrete subclass has located and links the toolbar binding. The short
 * inflate and bind overloads supply the default binding component and forward to the deprecated
 * ones that take it explicitly.
 */
package com.ixretro.abegal.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.address.R;
import com.ixretro.common.databinding.CommomToolbarBinding;
import com.ixretro.core.widget.ABRecyclerView;
import com.ixretro.core.widget.ABThemeButton;

public abstract class AddressManagerActivityBinding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton btnAddressAdd;

  @NonNull
  public final CheckBox cbAddressManagerSelected;

  @NonNull
  public final ConstraintLayout clAddressManagerDeletePanel;

  @NonNull
  public final ABRecyclerView rvAddressManager;

  @NonNull
  public final CommomToolbarBinding tlToolbar;

  @NonNull
  public final TextView tvAddressManagerDelete;

  /**
   * _localFieldCount sizes the base class's table of observed slots; the views arrive already
   * located by the subclass.
   */
  protected AddressManagerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ABThemeButton btnAddressAdd, CheckBox cbAddressManagerSelected,
      ConstraintLayout clAddressManagerDeletePanel, ABRecyclerView rvAddressManager,
      CommomToolbarBinding tlToolbar, TextView tvAddressManagerDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddressAdd = btnAddressAdd;
    this.cbAddressManagerSelected = cbAddressManagerSelected;
    this.clAddressManagerDeletePanel = clAddressManagerDeletePanel;
    this.rvAddressManager = rvAddressManager;
    this.tlToolbar = tlToolbar;
    // Makes this binding the container of the toolbar binding, so a rebind the toolbar requests is
    // routed through this one.
    setContainedBinding(this.tlToolbar);
    this.tvAddressManagerDelete = tvAddressManagerDelete;
  }

  @NonNull
  public static AddressManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddressManagerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper checks the inflated root's tag and builds the manager implementation; a null root
    // with attachToRoot false leaves the view unattached.
    return ViewDataBinding.<AddressManagerActivityBinding>inflateInternal(inflater, R.layout.address_manager_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddressManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddressManagerActivityBinding>inflateInternal(inflater, R.layout.address_manager_activity, null, false, component);
  }

  @Deprecated
  public static AddressManagerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws when the view was not inflated from address_manager_activity with its
    // layout tag.
    return (AddressManagerActivityBinding)bind(component, view, R.layout.address_manager_activity);
  }
}
