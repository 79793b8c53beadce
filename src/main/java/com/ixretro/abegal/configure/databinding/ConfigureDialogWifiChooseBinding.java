/*
 * Gives typed access to the wifi list RecyclerView, the cancel text and the title text of the
 * configure_dialog_wifi_choose layout, and creates or attaches the binding. Inflate overloads
 * route to ViewDataBinding.inflateInternal, and bind overloads route to ViewDataBinding.bind, with
 * that layout resource. When no component is given they substitute
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the three views to the
 * protected constructor, which stores them in final fields.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.configure.R;

public abstract class ConfigureDialogWifiChooseBinding extends ViewDataBinding {
  /**
   * Only the list view is held here; no adapter is set, so the caller must attach one before any
   * items show.
   */
  @NonNull
  public final RecyclerView rvWifiChoose;

  @NonNull
  public final TextView tvWifiChooseCancel;

  @NonNull
  public final TextView tvWifiChooseTitle;

  protected ConfigureDialogWifiChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvWifiChoose, TextView tvWifiChooseCancel, TextView tvWifiChooseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWifiChoose = rvWifiChoose;
    this.tvWifiChooseCancel = tvWifiChooseCancel;
    this.tvWifiChooseTitle = tvWifiChooseTitle;
  }

  @NonNull
  public static ConfigureDialogWifiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDialogWifiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureDialogWifiChooseBinding>inflateInternal(inflater, R.layout.configure_dialog_wifi_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureDialogWifiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDialogWifiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfigureDialogWifiChooseBinding>inflateInternal(inflater, R.layout.configure_dialog_wifi_choose, null, false, component);
  }

  public static ConfigureDialogWifiChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from this layout and casts the returned binding to this type.
   */
  @Deprecated
  public static ConfigureDialogWifiChooseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfigureDialogWifiChooseBinding)bind(component, view, R.layout.configure_dialog_wifi_choose);
  }
}
