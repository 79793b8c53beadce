/*
 * Holds the typed view references for the bind-device screen layout and offers static ways to
 * obtain them. The inflate overloads inflate R.layout.cloud_bind_device_activity and return its
 * binding. The bind overloads attach to a view tree that is already inflated. The forms without a
 * component fill in DataBindingUtil.getDefaultComponent() and call the deprecated forms that take
 * one. The constructor stores each view and registers the toolbar as a contained binding, so the
 * toolbar's state rolls up into this one.
 */
package com.ixretro.abegal.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.cloud.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class CloudBindDeviceActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bindRecyclerView;

  @NonNull
  public final CardView cdBindDeviceSuccess;

  /**
   * Holds the binding of the included toolbar layout, not a plain view, so the toolbar's own views
   * are reached through its fields.
   */
  @NonNull
  public final CommomToolbarBinding tlToolbar;

  @NonNull
  public final TextView tvBound;

  /**
   * The subclass passes the local field count and the views, cast from its mapped array, in the
   * order of these parameters.
   */
  protected CloudBindDeviceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bindRecyclerView,
      CardView cdBindDeviceSuccess,
      CommomToolbarBinding tlToolbar,
      TextView tvBound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindRecyclerView = bindRecyclerView;
    this.cdBindDeviceSuccess = cdBindDeviceSuccess;
    this.tlToolbar = tlToolbar;
    // Registers the toolbar binding as a child, so this parent tracks its changes and pending
    // state.
    setContainedBinding(this.tlToolbar);
    this.tvBound = tvBound;
  }

  @NonNull
  public static CloudBindDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudBindDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloudBindDeviceActivityBinding>inflateInternal(inflater, R.layout.cloud_bind_device_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CloudBindDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudBindDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<CloudBindDeviceActivityBinding>inflateInternal(inflater, R.layout.cloud_bind_device_activity, null, false, component);
  }

  public static CloudBindDeviceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudBindDeviceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the layout id tells the library which binding to build for it.
    return (CloudBindDeviceActivityBinding)bind(component, view, R.layout.cloud_bind_device_activity);
  }
}
