/*
 * Abstract binding for the update screen, exposing a button, a progress bar and five text views as
 * public final fields that callers use directly. The static inflate overloads build a new tree
 * from R.layout.setting_device_to_update, and the bind overloads wrap an existing one. The
 * non-deprecated forms supply DataBindingUtil's default component and delegate to the deprecated
 * forms, which call ViewDataBinding. The constructor only stores the views its subclass found.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;

public abstract class SettingDeviceToUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeviceToUpdate;

  @NonNull
  public final ProgressBar pbDeviceToUpdateProgress;

  @NonNull
  public final TextView tvDeviceToUpdateProgress;

  @NonNull
  public final TextView tvDeviceToUpdateTips;

  @NonNull
  public final TextView tvDeviceToUpdateTitle;

  @NonNull
  public final TextView tvDeviceToUpdateTitleVersion;

  @NonNull
  public final TextView tvDeviceToUpdateTitleVersionDescript;

  /**
   * The subclass passes the views by position. If this parameter list is reordered without
   * changing the subclass, views of the same type land in the wrong fields with no error, for
   * example two swapped TextViews.
   */
  protected SettingDeviceToUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDeviceToUpdate, ProgressBar pbDeviceToUpdateProgress, TextView tvDeviceToUpdateProgress, TextView tvDeviceToUpdateTips, TextView tvDeviceToUpdateTitle, TextView tvDeviceToUpdateTitleVersion, TextView tvDeviceToUpdateTitleVersionDescript) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceToUpdate = btnDeviceToUpdate;
    this.pbDeviceToUpdateProgress = pbDeviceToUpdateProgress;
    this.tvDeviceToUpdateProgress = tvDeviceToUpdateProgress;
    this.tvDeviceToUpdateTips = tvDeviceToUpdateTips;
    this.tvDeviceToUpdateTitle = tvDeviceToUpdateTitle;
    this.tvDeviceToUpdateTitleVersion = tvDeviceToUpdateTitleVersion;
    this.tvDeviceToUpdateTitleVersionDescript = tvDeviceToUpdateTitleVersionDescript;
  }

  @NonNull
  public static SettingDeviceToUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceToUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<SettingDeviceToUpdateBinding>inflateInternal(inflater, R.layout.setting_device_to_update, root, attachToRoot, component);
  }

  @NonNull
  public static SettingDeviceToUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceToUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params from the layout are not applied.
    return ViewDataBinding.<SettingDeviceToUpdateBinding>inflateInternal(inflater, R.layout.setting_device_to_update, null, false, component);
  }

  public static SettingDeviceToUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDeviceToUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingDeviceToUpdateBinding)bind(component, view, R.layout.setting_device_to_update);
  }
}
