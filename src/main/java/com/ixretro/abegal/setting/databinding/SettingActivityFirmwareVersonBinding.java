/*
 * Abstract data binding for the setting_activity_firmware_verson layout that exposes its button,
 * progress bar and five text views as public final fields for code to update directly. It declares
 * no binding variables; the static inflate and bind methods create or attach the binding through
 * DataBindingUtil's default component and ViewDataBinding, which supply the subclass instance.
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

public abstract class SettingActivityFirmwareVersonBinding extends ViewDataBinding {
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
   * Keeps the views already found by the subclass; _localFieldCount is zero in the implementation
   * shown because this layout observes no fields.
   */
  protected SettingActivityFirmwareVersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDeviceToUpdate, ProgressBar pbDeviceToUpdateProgress,
      TextView tvDeviceToUpdateProgress, TextView tvDeviceToUpdateTips,
      TextView tvDeviceToUpdateTitle, TextView tvDeviceToUpdateTitleVersion,
      TextView tvDeviceToUpdateTitleVersionDescript) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceToUpdate = btnDeviceToUpdate;
    this.pbDeviceToUpdateProgress = pbDeviceToUpdateProgress;
    this.tvDeviceToUpdateProgress = tvDeviceToUpdateProgress;
    this.tvDeviceToUpdateTips = tvDeviceToUpdateTips;
    this.tvDeviceToUpdateTitle = tvDeviceToUpdateTitle;
    this.tvDeviceToUpdateTitleVersion = tvDeviceToUpdateTitleVersion;
    this.tvDeviceToUpdateTitleVersionDescript = tvDeviceToUpdateTitleVersionDescript;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component; attachToRoot
   * true adds the inflated root view to root.
   */
  @NonNull
  public static SettingActivityFirmwareVersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingActivityFirmwareVersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityFirmwareVersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and gets
    // no layout params from a container.
    return ViewDataBinding.<SettingActivityFirmwareVersonBinding>inflateInternal(inflater, R.layout.setting_activity_firmware_verson, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SettingActivityFirmwareVersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingActivityFirmwareVersonBinding>inflateInternal(inflater, R.layout.setting_activity_firmware_verson, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from setting_activity_firmware_verson; bind looks the binding up
   * by that layout id, so the view must be that layout's root.
   */
  public static SettingActivityFirmwareVersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityFirmwareVersonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SettingActivityFirmwareVersonBinding)bind(component, view, R.layout.setting_activity_firmware_verson);
  }
}
