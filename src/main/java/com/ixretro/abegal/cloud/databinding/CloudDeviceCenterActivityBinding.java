/*
 * Holds the typed view references for the device-center layout: a main recycler list with a name
 * label and a confirm label, a history container with its own list and background view, and the
 * included toolbar. It also provides static ways to obtain them. The inflate overloads inflate
 * R.layout.cloud_device_center_activity. The bind overloads wrap an inflated tree. The
 * component-free forms pass DataBindingUtil.getDefaultComponent() to the deprecated forms. The
 * constructor stores each view and registers the toolbar as a contained binding.
 */
package com.ixretro.abegal.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.cloud.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class CloudDeviceCenterActivityBinding extends ViewDataBinding {
  /**
   * The history section's container, separate from vCloudDeviceCenterHistoryBg, which is the
   * background behind it.
   */
  @NonNull
  public final ConstraintLayout clCloudDeviceCenterHistory;

  @NonNull
  public final RecyclerView rvCloudDeviceCenter;

  @NonNull
  public final RecyclerView rvCloudDeviceCenterHistory;

  /**
   * Holds the included toolbar's binding, not a view.
   */
  @NonNull
  public final CommomToolbarBinding tlToolbar;

  @NonNull
  public final TextView tvCloudDeviceCenterConfirm;

  @NonNull
  public final TextView tvCloudDeviceCenterName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCloudDeviceCenterHistoryBg;

  /**
   * Parameters come in field-name order. The subclass fills them from mapped slots, not in the
   * order of the layout.
   */
  protected CloudDeviceCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCloudDeviceCenterHistory,
      RecyclerView rvCloudDeviceCenter,
      RecyclerView rvCloudDeviceCenterHistory,
      CommomToolbarBinding tlToolbar,
      TextView tvCloudDeviceCenterConfirm,
      TextView tvCloudDeviceCenterName,
      View vCloudDeviceCenterHistoryBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCloudDeviceCenterHistory = clCloudDeviceCenterHistory;
    this.rvCloudDeviceCenter = rvCloudDeviceCenter;
    this.rvCloudDeviceCenterHistory = rvCloudDeviceCenterHistory;
    this.tlToolbar = tlToolbar;
    // Registers the toolbar as a child binding, so its changes and pending state count toward this
    // binding.
    setContainedBinding(this.tlToolbar);
    this.tvCloudDeviceCenterConfirm = tvCloudDeviceCenterConfirm;
    this.tvCloudDeviceCenterName = tvCloudDeviceCenterName;
    this.vCloudDeviceCenterHistoryBg = vCloudDeviceCenterHistoryBg;
  }

  @NonNull
  public static CloudDeviceCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudDeviceCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding in one call; component may be null.
    return ViewDataBinding.<CloudDeviceCenterActivityBinding>inflateInternal(inflater, R.layout.cloud_device_center_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CloudDeviceCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudDeviceCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned tree is detached.
    return ViewDataBinding.<CloudDeviceCenterActivityBinding>inflateInternal(inflater, R.layout.cloud_device_center_activity, null, false, component);
  }

  public static CloudDeviceCenterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudDeviceCenterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the layout id decides which binding the library creates.
    return (CloudDeviceCenterActivityBinding)bind(component, view, R.layout.cloud_device_center_activity);
  }
}
