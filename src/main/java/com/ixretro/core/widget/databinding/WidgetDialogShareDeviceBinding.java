/*
 * Abstract data-binding holder for the share-device dialog layout. It keeps direct references to
 * the head image and the four text views, and it offers static entry points that turn the layout,
 * or a view already inflated from it, into a binding. Each inflate overload without a component
 * passes DataBindingUtil's default component to its deprecated twin. That twin inflates
 * R.layout.widget_dialog_share_device through ViewDataBinding.inflateInternal. The bind pair works
 * the same way on an existing view, and subclasses hand the found views in through the protected
 * constructor.
 */
package com.ixretro.core.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.core.widget.R;

public abstract class WidgetDialogShareDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivShareDeviceHead;

  @NonNull
  public final TextView tvShareDeviceCancel;

  @NonNull
  public final TextView tvShareDeviceContent;

  @NonNull
  public final TextView tvShareDeviceSure;

  @NonNull
  public final TextView tvShareDeviceTitle;

  /**
   * Takes the views already found in the layout and stores them in the public final fields; the
   * first three arguments go unchanged to ViewDataBinding.
   */
  protected WidgetDialogShareDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivShareDeviceHead, TextView tvShareDeviceCancel, TextView tvShareDeviceContent, TextView tvShareDeviceSure, TextView tvShareDeviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShareDeviceHead = ivShareDeviceHead;
    this.tvShareDeviceCancel = tvShareDeviceCancel;
    this.tvShareDeviceContent = tvShareDeviceContent;
    this.tvShareDeviceSure = tvShareDeviceSure;
    this.tvShareDeviceTitle = tvShareDeviceTitle;
  }

  @NonNull
  public static WidgetDialogShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogShareDeviceBinding>inflateInternal(inflater, R.layout.widget_dialog_share_device, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so the caller adds it to a
    // parent and its layout params are not taken from one.
    return ViewDataBinding.<WidgetDialogShareDeviceBinding>inflateInternal(inflater, R.layout.widget_dialog_share_device, null, false, component);
  }

  public static WidgetDialogShareDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogShareDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so a binding for widget_dialog_share_device is made; the cast relies
    // on the view being that layout's root.
    return (WidgetDialogShareDeviceBinding)bind(component, view, R.layout.widget_dialog_share_device);
  }
}
