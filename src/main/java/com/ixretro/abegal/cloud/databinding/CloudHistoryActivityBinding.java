/*
 * Binds the cloud_history_activity layout to typed fields: a RecyclerView for the history list and
 * the nested toolbar binding. The static inflate overloads build a new view tree, either under a
 * parent or standalone, while bind wraps a view already inflated from that layout. Every overload
 * uses the default binding component unless one is passed in.
 */
package com.ixretro.abegal.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.cloud.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class CloudHistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCloudHistory;

  @NonNull
  public final CommomToolbarBinding tlToolbar;

  protected CloudHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCloudHistory,
      CommomToolbarBinding tlToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCloudHistory = rvCloudHistory;
    this.tlToolbar = tlToolbar;
    // Registering the toolbar binding as contained lets this binding's invalidate and rebind
    // passes reach into the toolbar as well.
    setContainedBinding(this.tlToolbar);
  }

  @NonNull
  public static CloudHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, so callers without a custom component take the same
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloudHistoryActivityBinding>inflateInternal(inflater, R.layout.cloud_history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CloudHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached, and the
    // caller must add it or set it as content.
    return ViewDataBinding.<CloudHistoryActivityBinding>inflateInternal(inflater, R.layout.cloud_history_activity, null, false, component);
  }

  public static CloudHistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudHistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from cloud_history_activity, because bind resolves
    // the binding class by that layout id.
    return (CloudHistoryActivityBinding)bind(component, view, R.layout.cloud_history_activity);
  }
}
