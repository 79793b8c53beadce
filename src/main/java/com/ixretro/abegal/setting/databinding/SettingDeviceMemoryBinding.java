/*
 * Holds typed references to eight views of the device memory layout and offers static factories
 * that inflate or bind that layout. Each inflate or bind overload without a component argument
 * forwards to the matching deprecated overload with DataBindingUtil's default component. That
 * overload hands R.layout.setting_device_memory to the ViewDataBinding base class, and the
 * concrete subclass then fills the final fields through the protected constructor.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;

public abstract class SettingDeviceMemoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMemoryFormat;

  @NonNull
  public final ImageView ivSettingMemory;

  @NonNull
  public final LinearLayout llCardTips;

  @NonNull
  public final ProgressBar pbSettingDeviceMemory;

  @NonNull
  public final TextView tvDeviceMemoryTotal;

  @NonNull
  public final TextView tvDeviceMemoryUse;

  @NonNull
  public final TextView tvMemoryCardCanNotDiscerned;

  @NonNull
  public final TextView tvSettingMemory;

  /**
   * The parameter order must match the subclass call, because four parameters share the TextView
   * type and a swap would compile but put the wrong view in a field.
   */
  protected SettingDeviceMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnMemoryFormat, ImageView ivSettingMemory, LinearLayout llCardTips, ProgressBar pbSettingDeviceMemory, TextView tvDeviceMemoryTotal, TextView tvDeviceMemoryUse, TextView tvMemoryCardCanNotDiscerned, TextView tvSettingMemory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMemoryFormat = btnMemoryFormat;
    this.ivSettingMemory = ivSettingMemory;
    this.llCardTips = llCardTips;
    this.pbSettingDeviceMemory = pbSettingDeviceMemory;
    this.tvDeviceMemoryTotal = tvDeviceMemoryTotal;
    this.tvDeviceMemoryUse = tvDeviceMemoryUse;
    this.tvMemoryCardCanNotDiscerned = tvMemoryCardCanNotDiscerned;
    this.tvSettingMemory = tvSettingMemory;
  }

  /**
   * Inflates the memory layout and attaches it to root only when attachToRoot is true. When root
   * is null, nothing is attached.
   */
  @NonNull
  public static SettingDeviceMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingDeviceMemoryBinding>inflateInternal(inflater, R.layout.setting_device_memory, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root view gets no layout
   * parameters from a container.
   */
  @NonNull
  public static SettingDeviceMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingDeviceMemoryBinding>inflateInternal(inflater, R.layout.setting_device_memory, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated; the view is expected to be the root of
   * R.layout.setting_device_memory.
   */
  public static SettingDeviceMemoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDeviceMemoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingDeviceMemoryBinding)bind(component, view, R.layout.setting_device_memory);
  }
}
