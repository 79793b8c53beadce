/*
 * Provides typed entry points for inflating or binding the dialog_feedback layout and exposes its
 * confirm_button view as confirmButton. The overloads without a component parameter read
 * DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads. Those overloads
 * pass the layout id to ViewDataBinding's inflate or bind helpers. The subclass constructor
 * supplies the TextView it found while mapping the inflated tree.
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

public abstract class DialogFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  protected DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once at construction and never reassigned, so a caller may keep the reference for the
    // binding's lifetime.
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, null, false, component);
  }

  public static DialogFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_feedback.
    return (DialogFeedbackBinding)bind(component, view, R.layout.dialog_feedback);
  }
}
