/*
 * Gives typed access to the device-choice dialog layout: its list and its themed submit button.
 * The static inflate and bind overloads without a component fill in DataBindingUtil's default one
 * and delegate to the deprecated overloads. Those hand R.layout.local_dialog_device_choose to
 * ViewDataBinding, which returns a subclass instance with both fields set by its constructor.
 */
package com.ixretro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.common.R;
import com.ixretro.core.widget.ABThemeButton;

public abstract class LocalDialogDeviceChooseBinding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton btnLocalDialogDeviceSubmit;

  @NonNull
  public final RecyclerView rvLocalDiaogDeviceChoose;

  /**
   * Both view references are final and set only here; the concrete subclass passes 0 for the
   * observable field count.
   */
  protected LocalDialogDeviceChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, ABThemeButton btnLocalDialogDeviceSubmit, RecyclerView rvLocalDiaogDeviceChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocalDialogDeviceSubmit = btnLocalDialogDeviceSubmit;
    this.rvLocalDiaogDeviceChoose = rvLocalDiaogDeviceChoose;
  }

  @NonNull
  public static LocalDialogDeviceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalDialogDeviceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<LocalDialogDeviceChooseBinding>inflateInternal(inflater, R.layout.local_dialog_device_choose, root, attachToRoot, component);
  }

  @NonNull
  public static LocalDialogDeviceChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalDialogDeviceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<LocalDialogDeviceChooseBinding>inflateInternal(inflater, R.layout.local_dialog_device_choose, null, false, component);
  }

  public static LocalDialogDeviceChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalDialogDeviceChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the local_dialog_device_choose layout, and the
    // binding found for it is cast to this type.
    return (LocalDialogDeviceChooseBinding)bind(component, view, R.layout.local_dialog_device_choose);
  }
}
