/*
 * Provides typed entry points for inflating or binding the dialog_details_address layout through
 * the androidx data binding library. The inflate and bind overloads that take no component read
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take a component
 * explicitly. Those overloads, marked @Deprecated, hand the layout id to ViewDataBinding's
 * helpers. The layout exposes no child views as fields, so callers reach its views only through
 * getRoot().
 */
package com.ixretro.core.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.core.widget.R;

/**
 * Declares no view fields, so everything beyond the root comes from the ViewDataBinding base class
 * and the concrete subclass that is built for this layout.
 */
public abstract class DialogDetailsAddressBinding extends ViewDataBinding {
  protected DialogDetailsAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDetailsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDetailsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With a null
    // root, nothing is attached whatever the flag says.
    return ViewDataBinding.<DialogDetailsAddressBinding>inflateInternal(inflater, R.layout.dialog_details_address, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDetailsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDetailsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDetailsAddressBinding>inflateInternal(inflater, R.layout.dialog_details_address, null, false, component);
  }

  public static DialogDetailsAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailsAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDetailsAddressBinding)bind(component, view, R.layout.dialog_details_address);
  }
}
