/*
 * Data binding base class for the cloud_activity_video_play layout, holding its player view, error
 * icon, image view and error text as final fields. It declares no binding variables, so it only
 * supplies views. The static inflate and bind factories route through ViewDataBinding, which
 * builds the generated subclass that passes the views into the protected constructor.
 */
package com.ixretro.abegal.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.cloud.R;
import com.ixretro.localplayer.TvdStd;

public abstract class CloudActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final TvdStd cloudVideoPlayer;

  @NonNull
  public final AppCompatImageView ivCloudErrorLoading;

  @NonNull
  public final ImageView ivCloudVideoImg;

  @NonNull
  public final TextView tvPlayerErrorLoading;

  /**
   * Arguments are stored as given, in the order the generated subclass supplies them, with no null
   * checks.
   */
  protected CloudActivityVideoPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TvdStd cloudVideoPlayer, AppCompatImageView ivCloudErrorLoading,
      ImageView ivCloudVideoImg, TextView tvPlayerErrorLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudVideoPlayer = cloudVideoPlayer;
    this.ivCloudErrorLoading = ivCloudErrorLoading;
    this.ivCloudVideoImg = ivCloudVideoImg;
    this.tvPlayerErrorLoading = tvPlayerErrorLoading;
  }

  @NonNull
  public static CloudActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the non-deprecated path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cloud_activity_video_play and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<CloudActivityVideoPlayBinding>inflateInternal(inflater, R.layout.cloud_activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static CloudActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<CloudActivityVideoPlayBinding>inflateInternal(inflater, R.layout.cloud_activity_video_play, null, false, component);
  }

  public static CloudActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of cloud_activity_video_play, or the library's layout tag
    // check fails.
    return (CloudActivityVideoPlayBinding)bind(component, view, R.layout.cloud_activity_video_play);
  }
}
