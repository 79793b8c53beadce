/*
 * Holds the typed view references for the manage-service layout: two recycler lists, each paired
 * with a title and a layout, a device-name label, a buy button and the included toolbar. It also
 * provides static entry points to get them. The inflate overloads inflate
 * R.layout.cloud_bind_manage_service. The bind overloads wrap a tree that already exists. The
 * overloads without a component use DataBindingUtil.getDefaultComponent() and pass it on. The
 * constructor stores every view and registers the toolbar as a contained binding, so toolbar
 * changes reach this binding.
 */
package com.ixretro.abegal.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.cloud.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class CloudBindManageServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuyPack;

  /**
   * llNoBind and llNoUnbind are typed only as LinearLayout; nothing here sets their content or
   * visibility.
   */
  @NonNull
  public final LinearLayout llNoBind;

  @NonNull
  public final LinearLayout llNoUnbind;

  @NonNull
  public final RecyclerView rcvBind;

  @NonNull
  public final RecyclerView rcvUnbind;

  /**
   * Holds the binding of the included toolbar, not a view; its views are reached through that
   * binding's fields.
   */
  @NonNull
  public final CommomToolbarBinding tlToolbar;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvTitleBind;

  @NonNull
  public final TextView tvTitleUnbind;

  /**
   * The views arrive in field-name order, not layout order. The subclass picks each one from its
   * bindings array by its mapped slot.
   */
  protected CloudBindManageServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuyPack,
      LinearLayout llNoBind,
      LinearLayout llNoUnbind,
      RecyclerView rcvBind,
      RecyclerView rcvUnbind,
      CommomToolbarBinding tlToolbar,
      TextView tvDeviceName,
      TextView tvTitleBind,
      TextView tvTitleUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyPack = btnBuyPack;
    this.llNoBind = llNoBind;
    this.llNoUnbind = llNoUnbind;
    this.rcvBind = rcvBind;
    this.rcvUnbind = rcvUnbind;
    this.tlToolbar = tlToolbar;
    // Registers the toolbar as a child binding, so its pending work and changes are tracked by
    // this parent.
    setContainedBinding(this.tlToolbar);
    this.tvDeviceName = tvDeviceName;
    this.tvTitleBind = tvTitleBind;
    this.tvTitleUnbind = tvTitleUnbind;
  }

  @NonNull
  public static CloudBindManageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudBindManageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one step; component may be null.
    return ViewDataBinding.<CloudBindManageServiceBinding>inflateInternal(inflater, R.layout.cloud_bind_manage_service, root, attachToRoot, component);
  }

  @NonNull
  public static CloudBindManageServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudBindManageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned tree is detached.
    return ViewDataBinding.<CloudBindManageServiceBinding>inflateInternal(inflater, R.layout.cloud_bind_manage_service, null, false, component);
  }

  public static CloudBindManageServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudBindManageServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id selects which binding the library
    // builds for it.
    return (CloudBindManageServiceBinding)bind(component, view, R.layout.cloud_bind_manage_service);
  }
}
