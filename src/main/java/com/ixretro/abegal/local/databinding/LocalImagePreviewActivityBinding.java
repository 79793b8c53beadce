/*
 * Holds typed references to four views of local_image_preview_activity, two AppCompatImageViews, a
 * RecyclerView and a Toolbar, and has no bindable variables. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Every bind overload ends in
 * ViewDataBinding.bind, where this module's mapper accepts the root only if its tag is
 * "layout/local_image_preview_activity_0". Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixretro.abegal.local.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixretro.abegal.local.R;

public abstract class LocalImagePreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImageBack;

  @NonNull
  public final AppCompatImageView ivImageShare;

  @NonNull
  public final RecyclerView rvImagePreview;

  @NonNull
  public final Toolbar tlImageviewPerview;

  /**
   * The implementation passes 0 for _localFieldCount, and the four view arguments are stored
   * unchanged.
   */
  protected LocalImagePreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivImageBack, AppCompatImageView ivImageShare, RecyclerView rvImagePreview, Toolbar tlImageviewPerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageBack = ivImageBack;
    this.ivImageShare = ivImageShare;
    this.rvImagePreview = rvImagePreview;
    this.tlImageviewPerview = tlImageviewPerview;
  }

  @NonNull
  public static LocalImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalImagePreviewActivityBinding bind(@NonNull View view) {
    // The view must be the tagged root of this layout; otherwise the module mapper throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalImagePreviewActivityBinding>inflateInternal(inflater, R.layout.local_image_preview_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocalImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalImagePreviewActivityBinding>inflateInternal(inflater, R.layout.local_image_preview_activity, null, false, component);
  }

  @Deprecated
  public static LocalImagePreviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // A null result from the mapper passes through this cast unchanged.
    return (LocalImagePreviewActivityBinding)bind(component, view, R.layout.local_image_preview_activity);
  }
}
