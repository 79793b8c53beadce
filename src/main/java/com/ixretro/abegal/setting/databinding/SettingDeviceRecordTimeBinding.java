/*
 * Abstract binding for the record-time settings layout, exposing a Group, a switch and a seek bar
 * as public final fields. The static inflate overloads build a new view tree from
 * R.layout.setting_device_record_time, and the bind overloads wrap a tree that already exists.
 * Each short overload adds DataBindingUtil's default component and forwards to its deprecated
 * form, which calls into ViewDataBinding. The concrete subclass resolves the views and passes them
 * to the constructor.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;

public abstract class SettingDeviceRecordTimeBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group shows or hides all the views it references together.
   */
  @NonNull
  public final Group gDuration;

  @NonNull
  public final SwitchCompat scDeviceRecordSwitch;

  @NonNull
  public final AppCompatSeekBar seRecordDuration;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected SettingDeviceRecordTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, Group gDuration, SwitchCompat scDeviceRecordSwitch, AppCompatSeekBar seRecordDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gDuration = gDuration;
    this.scDeviceRecordSwitch = scDeviceRecordSwitch;
    this.seRecordDuration = seRecordDuration;
  }

  @NonNull
  public static SettingDeviceRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingDeviceRecordTimeBinding>inflateInternal(inflater, R.layout.setting_device_record_time, root, attachToRoot, component);
  }

  @NonNull
  public static SettingDeviceRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingDeviceRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is returned unattached and its root gets no
    // parent layout params.
    return ViewDataBinding.<SettingDeviceRecordTimeBinding>inflateInternal(inflater, R.layout.setting_device_record_time, null, false, component);
  }

  public static SettingDeviceRecordTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingDeviceRecordTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from this layout instead of creating new ones.
    return (SettingDeviceRecordTimeBinding)bind(component, view, R.layout.setting_device_record_time);
  }
}
