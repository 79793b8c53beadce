/*
 * Exposes five views of the setting_device_change_scene layout as public final fields: a submit
 * button, a recycler view and three text views. The inflate and bind overloads without a component
 * fill in the default component and delegate to those that take one. Those overloads inflate or
 * bind R.layout.setting_device_change_scene and cast the result to this type. The fields are set
 * once, in the protected constructor, from views a subclass has already found.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.setting.R;

public abstract class SettingDeviceChangeSceneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangeSceneSubmit;

  @NonNull
  public final RecyclerView rvSettingScene;

  @NonNull
  public final TextView tvConfigureScenceFullColor;

  @NonNull
  public final TextView tvConfigureScenceLed;

  @NonNull
  public final TextView tvConfigureScenceVideo;

  /**
   * Only stores the views as given; unlike a layout with an include, no contained binding is
   * registered.
   */
  protected SettingDeviceChangeSceneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChangeSceneSubmit, RecyclerView rvSettingScene, TextView tvConfigureScenceFullColor, TextView tvConfigureScenceLed, TextView tvConfigureScenceVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeSceneSubmit = btnChangeSceneSubmit;
    this.rvSettingScene = rvSettingScene;
    this.tvConfigureScenceFullColor = tvConfigureScenceFullColor;
    this.tvConfigureScenceLed = tvConfigureScenceLed;
    this.tvConfigureScenceVideo = tvConfigureScenceVideo;
  }

  @NonNull
  public static SettingDeviceChangeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot takes effect only when root is non-null; root also supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceChangeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only for R.layout.setting_device_change_scene.
    return ViewDataBinding.<SettingDeviceChangeSceneBinding>inflateInternal(inflater, R.layout.setting_device_change_scene, root, attachToRoot, component);
  }

  @NonNull
  public static SettingDeviceChangeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceChangeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back unattached.
    return ViewDataBinding.<SettingDeviceChangeSceneBinding>inflateInternal(inflater, R.layout.setting_device_change_scene, null, false, component);
  }

  public static SettingDeviceChangeSceneBinding bind(@NonNull View view) {
    // Passes the default component to the overload that takes one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDeviceChangeSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from setting_device_change_scene for the cast to succeed.
    return (SettingDeviceChangeSceneBinding)bind(component, view, R.layout.setting_device_change_scene);
  }
}
