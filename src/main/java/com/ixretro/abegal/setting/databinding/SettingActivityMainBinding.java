/*
 * Holds typed references to the views of the setting_activity_main layout, and builds an instance
 * either by inflating that layout or by binding a view tree already inflated from it. Each factory
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins hand off to ViewDataBinding, which creates
 * the concrete subclass, and the subclass then passes each located view to the protected
 * constructor. The toolbar is itself a binding of an included layout, not a plain view.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.setting.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class SettingActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteVideoCancel;

  @NonNull
  public final TextView deleteVideoConfirm;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlVideoDialog;

  /**
   * Binding of the included toolbar layout; the toolbar's own views are reached through this
   * object.
   */
  @NonNull
  public final CommomToolbarBinding tlToolbar;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical order of field name, so a subclass must pass its slots in exactly
   * this order.
   */
  protected SettingActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteVideoCancel, TextView deleteVideoConfirm, RecyclerView recyclerview,
      RelativeLayout rlVideoDialog, CommomToolbarBinding tlToolbar, TextView tvDialogContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteVideoCancel = deleteVideoCancel;
    this.deleteVideoConfirm = deleteVideoConfirm;
    this.recyclerview = recyclerview;
    this.rlVideoDialog = rlVideoDialog;
    this.tlToolbar = tlToolbar;
    // Registering the include as contained makes its rebind requests go through this binding
    // instead of being scheduled separately.
    setContainedBinding(this.tlToolbar);
    this.tvDialogContent = tvDialogContent;
    this.tvTitle = tvTitle;
  }

  public static SettingActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a setting_activity_main tree.
    return (SettingActivityMainBinding)bind(component, view, R.layout.setting_activity_main);
  }

  @Deprecated
  @NonNull
  public static SettingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SettingActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static SettingActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, so the caller must add the
    // root view to a container itself.
    return (SettingActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_activity_main, null, false, component);
  }
}
