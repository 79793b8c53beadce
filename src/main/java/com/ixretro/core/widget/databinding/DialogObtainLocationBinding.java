/*
 * Provides typed entry points for inflating or binding the dialog_obtain_location layout and
 * exposes two TextViews, firstButton and secondButton. The overloads without a component parameter
 * fetch DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads. Those
 * overloads hand R.layout.dialog_obtain_location to ViewDataBinding. The concrete subclass finds
 * both buttons while mapping the inflated tree and passes them up through the protected
 * constructor.
 */
package com.ixretro.core.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.core.widget.R;

public abstract class DialogObtainLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  /**
   * Stores the buttons in the order the subclass passes them: bindings[1] becomes firstButton and
   * bindings[2] becomes secondButton.
   */
  protected DialogObtainLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstButton, TextView secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @NonNull
  public static DialogObtainLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogObtainLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogObtainLocationBinding>inflateInternal(inflater, R.layout.dialog_obtain_location, root, attachToRoot, component);
  }

  @NonNull
  public static DialogObtainLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogObtainLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and its XML
    // layout params are not resolved against any parent.
    return ViewDataBinding.<DialogObtainLocationBinding>inflateInternal(inflater, R.layout.dialog_obtain_location, null, false, component);
  }

  public static DialogObtainLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogObtainLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogObtainLocationBinding)bind(component, view, R.layout.dialog_obtain_location);
  }
}
