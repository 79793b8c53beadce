/*
 * Holds typed references to the fourteen views of the configure_device_read1 layout: an
 * ABThemeButton, seven TextViews, five ImageViews and a ConstraintLayout. The static factories
 * resolve R.layout.configure_device_read1 through the ViewDataBinding base, which creates the
 * concrete subclass. That subclass looks the views up and hands them to the protected constructor,
 * where each field is set exactly once. Callers then reach the views through these fields, and
 * each factory without a component argument forwards DataBindingUtil's default component to the
 * deprecated overload.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;
import com.ixretro.core.widget.ABThemeButton;

public abstract class ConfigureDeviceRead1Binding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton btnRead1Next;

  @NonNull
  public final TextView configureTextview;

  @NonNull
  public final TextView configureTextview2;

  @NonNull
  public final TextView configureTextview3;

  @NonNull
  public final TextView configureTextview4;

  @NonNull
  public final TextView configureTextview5;

  /**
   * A ConstraintLayout inside the root; changing its visibility also affects every child it
   * contains.
   */
  @NonNull
  public final ConstraintLayout cslMidView;

  @NonNull
  public final ImageView ivConfDeviceRead1Guide;

  /**
   * The Stup1 to Stup4 image fields are separate references, each filled from its own slot (5, 7,
   * 9 and 11) in the concrete binding.
   */
  @NonNull
  public final ImageView ivConfDeviceRead1Stup1;

  @NonNull
  public final ImageView ivConfDeviceRead1Stup2;

  @NonNull
  public final ImageView ivConfDeviceRead1Stup3;

  @NonNull
  public final ImageView ivConfDeviceRead1Stup4;

  @NonNull
  public final TextView tvConfDeviceRead1Stup2;

  @NonNull
  public final TextView tvFirstSecTitle;

  /**
   * Fourteen view parameters follow _localFieldCount in field order. Several share a type, so the
   * compiler cannot catch two of them being swapped.
   */
  protected ConfigureDeviceRead1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ABThemeButton btnRead1Next, TextView configureTextview,
      TextView configureTextview2, TextView configureTextview3, TextView configureTextview4,
      TextView configureTextview5, ConstraintLayout cslMidView, ImageView ivConfDeviceRead1Guide,
      ImageView ivConfDeviceRead1Stup1, ImageView ivConfDeviceRead1Stup2,
      ImageView ivConfDeviceRead1Stup3, ImageView ivConfDeviceRead1Stup4,
      TextView tvConfDeviceRead1Stup2, TextView tvFirstSecTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRead1Next = btnRead1Next;
    this.configureTextview = configureTextview;
    this.configureTextview2 = configureTextview2;
    this.configureTextview3 = configureTextview3;
    this.configureTextview4 = configureTextview4;
    this.configureTextview5 = configureTextview5;
    this.cslMidView = cslMidView;
    this.ivConfDeviceRead1Guide = ivConfDeviceRead1Guide;
    this.ivConfDeviceRead1Stup1 = ivConfDeviceRead1Stup1;
    this.ivConfDeviceRead1Stup2 = ivConfDeviceRead1Stup2;
    this.ivConfDeviceRead1Stup3 = ivConfDeviceRead1Stup3;
    this.ivConfDeviceRead1Stup4 = ivConfDeviceRead1Stup4;
    this.tvConfDeviceRead1Stup2 = tvConfDeviceRead1Stup2;
    this.tvFirstSecTitle = tvFirstSecTitle;
  }

  @NonNull
  public static ConfigureDeviceRead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Passing a non-null root with attachToRoot false still
    // lets root supply the layout params without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDeviceRead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConfigureDeviceRead1Binding)ViewDataBinding.<ConfigureDeviceRead1Binding>inflateInternal(inflater, R.layout.configure_device_read1, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureDeviceRead1Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the returned root is not in any view hierarchy until the caller adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDeviceRead1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConfigureDeviceRead1Binding)ViewDataBinding.<ConfigureDeviceRead1Binding>inflateInternal(inflater, R.layout.configure_device_read1, null, false, component);
  }

  public static ConfigureDeviceRead1Binding bind(@NonNull View view) {
    // For a view tree already inflated from configure_device_read1, builds a binding over it
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureDeviceRead1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ConfigureDeviceRead1Binding)ViewDataBinding.<ConfigureDeviceRead1Binding>bind(component, view, R.layout.configure_device_read1);
  }
}
