/*
 * Exposes the progress bar, web view and included toolbar of the cloud_h5_vip_activity layout,
 * with static factories that inflate the layout or wrap an inflated view through ViewDataBinding.
 * The toolbar is kept as a CommomToolbarBinding, and the constructor registers it as a contained
 * binding so its updates run under this outer binding.
 */
package com.ixretro.abegal.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.cloud.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class CloudH5VipActivityBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbAbProgress;

  /**
   * Binding of the included commom_toolbar layout, giving access to the toolbar's own views.
   */
  @NonNull
  public final CommomToolbarBinding tlToolbar;

  @NonNull
  public final WebView wvAbContent;

  protected CloudH5VipActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbAbProgress, CommomToolbarBinding tlToolbar, WebView wvAbContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbAbProgress = pbAbProgress;
    this.tlToolbar = tlToolbar;
    // Sets this binding as the toolbar's container so the toolbar's rebind requests go through
    // this parent; it needs the field assigned on the line above.
    setContainedBinding(this.tlToolbar);
    this.wvAbContent = wvAbContent;
  }

  /**
   * Default component; attachToRoot decides whether the root is added to root or only takes its
   * layout parameters.
   */
  @NonNull
  public static CloudH5VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CloudH5VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cloud_h5_vip_activity; the concrete subclass builds the toolbar binding
    // while mapping views.
    return ViewDataBinding.<CloudH5VipActivityBinding>inflateInternal(inflater, R.layout.cloud_h5_vip_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CloudH5VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CloudH5VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so the caller must add the returned root view.
    return ViewDataBinding.<CloudH5VipActivityBinding>inflateInternal(inflater, R.layout.cloud_h5_vip_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static CloudH5VipActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudH5VipActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning a binding for the layout id given.
    return (CloudH5VipActivityBinding)bind(component, view, R.layout.cloud_h5_vip_activity);
  }
}
