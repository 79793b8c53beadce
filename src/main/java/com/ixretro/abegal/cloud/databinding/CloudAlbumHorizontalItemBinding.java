/*
 * Abstract binding for the cloud_album_horizontal_item layout. It holds seven non-null view
 * references, each assigned once by the constructor, and a bindable CloudVideoBean that subclasses
 * implement setCloud for. The static inflate overloads either inflate into an optional parent or
 * inflate without a parent, and bind wraps a view that is already inflated. Each overload without
 * a component passes DataBindingUtil's default component to its deprecated counterpart. That
 * counterpart calls ViewDataBinding's inflateInternal or bind with this layout id.
 */
package com.ixretro.abegal.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.cloud.R;
import com.ixretro.core.widget.shadow.ABShadowView;
import com.ixretro.database.data.cloud.CloudVideoBean;

public abstract class CloudAlbumHorizontalItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbItemCloudAlbumChecked;

  @NonNull
  public final ImageView ivCloudAlbumHorizontalIcon;

  @NonNull
  public final ImageView ivCloudAlbumHorizontalItem;

  @NonNull
  public final ABShadowView svCloudAlbumHorizontalItem;

  @NonNull
  public final TextView tvCloudAlbumHorizontalDuration;

  @NonNull
  public final TextView tvCloudAlbumHorizontalTime;

  @NonNull
  public final TextView tvCloudAlbumHorizontalTitle;

  /**
   * getCloud returns whatever a subclass stored here. Nothing in this class assigns it, so it is
   * null until then.
   */
  @Bindable
  protected CloudVideoBean mCloud;

  protected CloudAlbumHorizontalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbItemCloudAlbumChecked,
      ImageView ivCloudAlbumHorizontalIcon,
      ImageView ivCloudAlbumHorizontalItem,
      ABShadowView svCloudAlbumHorizontalItem,
      TextView tvCloudAlbumHorizontalDuration,
      TextView tvCloudAlbumHorizontalTime,
      TextView tvCloudAlbumHorizontalTitle) {
    // _localFieldCount goes straight to ViewDataBinding. Each view argument is then stored in the
    // final field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbItemCloudAlbumChecked = cbItemCloudAlbumChecked;
    this.ivCloudAlbumHorizontalIcon = ivCloudAlbumHorizontalIcon;
    this.ivCloudAlbumHorizontalItem = ivCloudAlbumHorizontalItem;
    this.svCloudAlbumHorizontalItem = svCloudAlbumHorizontalItem;
    this.tvCloudAlbumHorizontalDuration = tvCloudAlbumHorizontalDuration;
    this.tvCloudAlbumHorizontalTime = tvCloudAlbumHorizontalTime;
    this.tvCloudAlbumHorizontalTitle = tvCloudAlbumHorizontalTitle;
  }

  public abstract void setCloud(@Nullable CloudVideoBean cloud);

  @Nullable
  public CloudVideoBean getCloud() {
    return mCloud;
  }

  @NonNull
  public static CloudAlbumHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudAlbumHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloudAlbumHorizontalItemBinding>inflateInternal(inflater, R.layout.cloud_album_horizontal_item, root, attachToRoot, component);
  }

  @NonNull
  public static CloudAlbumHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudAlbumHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated view is not attached anywhere.
    return ViewDataBinding.<CloudAlbumHorizontalItemBinding>inflateInternal(inflater, R.layout.cloud_album_horizontal_item, null, false, component);
  }

  public static CloudAlbumHorizontalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudAlbumHorizontalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that ViewDataBinding's bind returns for this layout id to this
    // type.
    return (CloudAlbumHorizontalItemBinding)bind(component, view, R.layout.cloud_album_horizontal_item);
  }
}
