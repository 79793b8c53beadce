/*
 * Exposes the single RecyclerView of local_video_preview_activity and has no bindable variables.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id. Every bind
 * overload ends in ViewDataBinding.bind, where the module mapper returns
 * LocalVideoPreviewActivityBindingImpl only when the root tag is
 * "layout/local_video_preview_activity_0". Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixretro.abegal.local.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixretro.abegal.local.R;

public abstract class LocalVideoPreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVideoPreview;

  /**
   * The implementation passes 0 observed fields and the RecyclerView from slot 1.
   */
  protected LocalVideoPreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvVideoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideoPreview = rvVideoPreview;
  }

  @NonNull
  public static LocalVideoPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the tree stays detached and root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalVideoPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalVideoPreviewActivityBinding bind(@NonNull View view) {
    // The view must be the tagged root of this layout, or the module mapper throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalVideoPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalVideoPreviewActivityBinding>inflateInternal(inflater, R.layout.local_video_preview_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocalVideoPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalVideoPreviewActivityBinding>inflateInternal(inflater, R.layout.local_video_preview_activity, null, false, component);
  }

  @Deprecated
  public static LocalVideoPreviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // A null result from the mapper passes through this cast unchanged.
    return (LocalVideoPreviewActivityBinding)bind(component, view, R.layout.local_video_preview_activity);
  }
}
