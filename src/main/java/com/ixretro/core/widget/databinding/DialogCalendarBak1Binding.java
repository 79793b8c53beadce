/*
 * Inflates or attaches the dialog_calendar_bak1 layout and returns its binding object. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes one, and that overload calls ViewDataBinding.inflateInternal or the static
 * bind with the same layout id. The class declares no view fields, so callers reach the content
 * only through getRoot().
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

public abstract class DialogCalendarBak1Binding extends ViewDataBinding {
  protected DialogCalendarBak1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogCalendarBak1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes the layout parameters of the inflated view, and
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCalendarBak1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCalendarBak1Binding>inflateInternal(inflater, R.layout.dialog_calendar_bak1, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCalendarBak1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCalendarBak1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no layout parameters from a
    // parent yet.
    return ViewDataBinding.<DialogCalendarBak1Binding>inflateInternal(inflater, R.layout.dialog_calendar_bak1, null, false, component);
  }

  public static DialogCalendarBak1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCalendarBak1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of dialog_calendar_bak1, so that bind yields
    // this binding type.
    return (DialogCalendarBak1Binding)bind(component, view, R.layout.dialog_calendar_bak1);
  }
}
