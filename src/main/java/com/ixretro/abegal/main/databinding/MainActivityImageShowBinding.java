/*
 * Gives typed access to the three views of main_activity_image_show: two ImageViews and a
 * RelativeLayout. Static factories either inflate that layout or bind a view already inflated from
 * it, delegating to the ViewDataBinding helpers with the given binding component or the default
 * one. No variables are declared, so the binding serves only for view lookup.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.R;

public abstract class MainActivityImageShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final ImageView ivShowGif;

  @NonNull
  public final RelativeLayout rlGsmhBg;

  /**
   * A subclass must pass the two ImageViews in field order, since a swap between them would still
   * compile.
   */
  protected MainActivityImageShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivShow, ImageView ivShowGif, RelativeLayout rlGsmhBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShow = ivShow;
    this.ivShowGif = ivShowGif;
    this.rlGsmhBg = rlGsmhBg;
  }

  @NonNull
  public static MainActivityImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and leaves the inflated root without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the hierarchy is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the image show layout through DataBindingUtil and returns its
    // binding.
    return ViewDataBinding.<MainActivityImageShowBinding>inflateInternal(inflater, R.layout.main_activity_image_show, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached.
    return ViewDataBinding.<MainActivityImageShowBinding>inflateInternal(inflater, R.layout.main_activity_image_show, null, false, component);
  }

  public static MainActivityImageShowBinding bind(@NonNull View view) {
    // Finds or creates the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityImageShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving the view against the image show layout id.
    return (MainActivityImageShowBinding)bind(component, view, R.layout.main_activity_image_show);
  }
}
