/*
 * Gives typed access to the Pir detection layout's distance seek bar, image and tips text, and
 * builds bindings for R.layout.setting_device_pir_detection. Each overload without a component
 * forwards with DataBindingUtil's default component. The component overloads call
 * ViewDataBinding.inflateInternal or bind, and the subclass constructor sets the fields of the
 * returned object.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;

public abstract class SettingDevicePirDetectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar acsDevicePirDistance;

  @NonNull
  public final ImageView ivDevicePir;

  @NonNull
  public final TextView tvDevicePirTips;

  /**
   * The three fields are final, so the views set here stay for the life of the binding.
   */
  protected SettingDevicePirDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatSeekBar acsDevicePirDistance, ImageView ivDevicePir, TextView tvDevicePirTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acsDevicePirDistance = acsDevicePirDistance;
    this.ivDevicePir = ivDevicePir;
    this.tvDevicePirTips = tvDevicePirTips;
  }

  /**
   * Inflates the Pir layout under root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static SettingDevicePirDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDevicePirDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingDevicePirDetectionBinding>inflateInternal(inflater, R.layout.setting_device_pir_detection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static SettingDevicePirDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDevicePirDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingDevicePirDetectionBinding>inflateInternal(inflater, R.layout.setting_device_pir_detection, null, false, component);
  }

  /**
   * Wraps an already inflated view, which is expected to be the root of the Pir detection layout.
   */
  public static SettingDevicePirDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDevicePirDetectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingDevicePirDetectionBinding)bind(component, view, R.layout.setting_device_pir_detection);
  }
}
