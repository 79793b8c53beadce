/*
 * Provides typed entry points for inflating or binding the widget_common_dialog layout and exposes
 * seven of its views. They are two LinearLayouts (alternateLayout, defaultLayout), four TextViews
 * (cancelButton, messageText, sureButton, titleText) and an AppCompatImageView (closeButton). The
 * overloads without a component parameter fetch DataBindingUtil.getDefaultComponent() and forward
 * to the @Deprecated overloads. Those overloads pass R.layout.widget_common_dialog to
 * ViewDataBinding. The concrete subclass supplies all seven views through the protected
 * constructor after mapping the inflated tree.
 */
package com.ixretro.core.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.core.widget.R;

public abstract class WidgetCommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alternateLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the alphabetical order of the field names, not the views' slot numbers. The
   * subclass must therefore pass each bindings slot into the matching position.
   */
  protected WidgetCommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout alternateLayout, TextView cancelButton, AppCompatImageView closeButton, LinearLayout defaultLayout, TextView messageText, TextView sureButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alternateLayout = alternateLayout;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.defaultLayout = defaultLayout;
    this.messageText = messageText;
    this.sureButton = sureButton;
    this.titleText = titleText;
  }

  @NonNull
  public static WidgetCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetCommonDialogBinding>inflateInternal(inflater, R.layout.widget_common_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, because the parent is null and attachToRoot is false. The caller
    // must add getRoot() to a window or parent itself.
    return ViewDataBinding.<WidgetCommonDialogBinding>inflateInternal(inflater, R.layout.widget_common_dialog, null, false, component);
  }

  public static WidgetCommonDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCommonDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetCommonDialogBinding)bind(component, view, R.layout.widget_common_dialog);
  }
}
