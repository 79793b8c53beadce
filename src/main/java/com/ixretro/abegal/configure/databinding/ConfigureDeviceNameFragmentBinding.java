/*
 * Exposes the six views of the configure_device_name_fragment layout as final public fields: an
 * EditText, two ImageViews, two TextViews and an ABThemeButton. Callers get an instance through
 * inflate or bind, which pass the layout id to the ViewDataBinding base. The base creates the
 * concrete subclass, and that subclass supplies the views to the protected constructor. Overloads
 * that take no component call the deprecated ones with DataBindingUtil's default component.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;
import com.ixretro.core.widget.ABThemeButton;

public abstract class ConfigureDeviceNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton btnDeviceNameSubmit;

  /**
   * Holds a reference to the live EditText, so text read through it is whatever the view contains
   * at that moment.
   */
  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final ImageView ivAddSucess;

  @NonNull
  public final ImageView ivDeviceNameClear;

  @NonNull
  public final TextView tvDeviceNameDescript;

  @NonNull
  public final TextView tvDeviceNameTitle;

  /**
   * Parameters arrive in the same order as the fields. Swapping two arguments of the same type,
   * such as the two ImageViews, would compile but bind the wrong views.
   */
  protected ConfigureDeviceNameFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ABThemeButton btnDeviceNameSubmit, EditText etDeviceName,
      ImageView ivAddSucess, ImageView ivDeviceNameClear, TextView tvDeviceNameDescript,
      TextView tvDeviceNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceNameSubmit = btnDeviceNameSubmit;
    this.etDeviceName = etDeviceName;
    this.ivAddSucess = ivAddSucess;
    this.ivDeviceNameClear = ivDeviceNameClear;
    this.tvDeviceNameDescript = tvDeviceNameDescript;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
  }

  @NonNull
  public static ConfigureDeviceNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDeviceNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConfigureDeviceNameFragmentBinding)ViewDataBinding.<ConfigureDeviceNameFragmentBinding>inflateInternal(inflater, R.layout.configure_device_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureDeviceNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so nothing is attached and the root's layout_* attributes are
    // dropped; adding getRoot() to a container is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDeviceNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConfigureDeviceNameFragmentBinding)ViewDataBinding.<ConfigureDeviceNameFragmentBinding>inflateInternal(inflater, R.layout.configure_device_name_fragment, null, false, component);
  }

  public static ConfigureDeviceNameFragmentBinding bind(@NonNull View view) {
    // Reuses views from an existing inflation of this layout rather than building new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureDeviceNameFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConfigureDeviceNameFragmentBinding)ViewDataBinding.<ConfigureDeviceNameFragmentBinding>bind(component, view, R.layout.configure_device_name_fragment);
  }
}
