/*
 * Gives typed access to the views of the main_long_video_cloud_fragment layout, with one final
 * field per view that has an id, each set once by the protected constructor and then read directly
 * by callers. Instances come only from the static inflate and bind methods, which all pass
 * R.layout.main_long_video_cloud_fragment to the data binding library, and the library creates the
 * binding registered for that layout id. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated forms that take one.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.widget.CircularProgressView;
import com.ixretro.abegal.main.widget.long_video.ABPlayTimeLineView;
import com.ixretro.abegal.main.widget.long_video.ScaleProgressView;
import com.ixretro.localplayer.TvdCloud;

/**
 * The class is abstract, so no caller can construct it with new; a subclass locates the views and
 * hands them to the constructor.
 */
public abstract class MainLongVideoCloudFragmentBinding extends ViewDataBinding {
  /**
   * Each field below holds the view with the matching id in the layout. Fields are final, so a
   * reference cannot be swapped after construction, and the non-null marking is a promise to
   * callers rather than a runtime check.
   */
  @NonNull
  public final ABPlayTimeLineView abPlayTime;

  @NonNull
  public final CardView cdScaleImage;

  @NonNull
  public final ConstraintLayout clErrorPanel;

  @NonNull
  public final ConstraintLayout clPlayerCameraCloud;

  @NonNull
  public final RelativeLayout clSlide;

  @NonNull
  public final ConstraintLayout clSlideHeader;

  @NonNull
  public final CoordinatorLayout clSlidePanel;

  @NonNull
  public final TextView deleteVideoCancel;

  @NonNull
  public final TextView deleteVideoConfirm;

  @NonNull
  public final AppCompatImageView ivCloudAd;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLastVideo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivNextVideo;

  @NonNull
  public final AppCompatImageView ivNoVideo;

  @NonNull
  public final ImageView ivPlayLongVideo;

  @NonNull
  public final AppCompatImageView ivPlayerErrorLoading;

  @NonNull
  public final ImageView ivPullScreen;

  @NonNull
  public final AppCompatImageView ivScaleImage;

  @NonNull
  public final LinearLayout llNoVideo;

  @NonNull
  public final LinearLayout llVideoFinish;

  @NonNull
  public final CircularProgressView longVideoDownloadCircle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlTimeType;

  @NonNull
  public final RelativeLayout rlVideoDialog;

  @NonNull
  public final ScaleProgressView scaleProgress;

  @NonNull
  public final TvdCloud tsPlayerCameraCloud;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvMoveTo;

  @NonNull
  public final TextView tvPlayerError;

  @NonNull
  public final TextView tvPlayerError2Refresh;

  @NonNull
  public final TextView tvPlayerErrorLoading;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoContent;

  /**
   * The constructor takes every view already resolved, in a fixed argument order that a subclass
   * must match position by position. _localFieldCount tells the base class how many observable
   * fields to track, and _bindingComponent may be null when no default component has been set.
   */
  protected MainLongVideoCloudFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ABPlayTimeLineView abPlayTime, CardView cdScaleImage,
      ConstraintLayout clErrorPanel, ConstraintLayout clPlayerCameraCloud, RelativeLayout clSlide,
      ConstraintLayout clSlideHeader, CoordinatorLayout clSlidePanel, TextView deleteVideoCancel,
      TextView deleteVideoConfirm, AppCompatImageView ivCloudAd, ImageView ivDownload,
      ImageView ivLastVideo, ImageView ivMore, ImageView ivMultiple, ImageView ivNextVideo,
      AppCompatImageView ivNoVideo, ImageView ivPlayLongVideo,
      AppCompatImageView ivPlayerErrorLoading, ImageView ivPullScreen,
      AppCompatImageView ivScaleImage, LinearLayout llNoVideo, LinearLayout llVideoFinish,
      CircularProgressView longVideoDownloadCircle, RecyclerView recyclerview, RelativeLayout rlPlay,
      RelativeLayout rlTimeType, RelativeLayout rlVideoDialog, ScaleProgressView scaleProgress,
      TvdCloud tsPlayerCameraCloud, TextView tvCurrentTime, TextView tvMoveTo, TextView tvPlayerError,
      TextView tvPlayerError2Refresh, TextView tvPlayerErrorLoading, TextView tvRestart,
      TextView tvTitle, TextView tvVideoContent) {
    // The base class is set up first, and then each argument is copied into its same-named field
    // with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.abPlayTime = abPlayTime;
    this.cdScaleImage = cdScaleImage;
    this.clErrorPanel = clErrorPanel;
    this.clPlayerCameraCloud = clPlayerCameraCloud;
    this.clSlide = clSlide;
    this.clSlideHeader = clSlideHeader;
    this.clSlidePanel = clSlidePanel;
    this.deleteVideoCancel = deleteVideoCancel;
    this.deleteVideoConfirm = deleteVideoConfirm;
    this.ivCloudAd = ivCloudAd;
    this.ivDownload = ivDownload;
    this.ivLastVideo = ivLastVideo;
    this.ivMore = ivMore;
    this.ivMultiple = ivMultiple;
    this.ivNextVideo = ivNextVideo;
    this.ivNoVideo = ivNoVideo;
    this.ivPlayLongVideo = ivPlayLongVideo;
    this.ivPlayerErrorLoading = ivPlayerErrorLoading;
    this.ivPullScreen = ivPullScreen;
    this.ivScaleImage = ivScaleImage;
    this.llNoVideo = llNoVideo;
    this.llVideoFinish = llVideoFinish;
    this.longVideoDownloadCircle = longVideoDownloadCircle;
    this.recyclerview = recyclerview;
    this.rlPlay = rlPlay;
    this.rlTimeType = rlTimeType;
    this.rlVideoDialog = rlVideoDialog;
    this.scaleProgress = scaleProgress;
    this.tsPlayerCameraCloud = tsPlayerCameraCloud;
    this.tvCurrentTime = tvCurrentTime;
    this.tvMoveTo = tvMoveTo;
    this.tvPlayerError = tvPlayerError;
    this.tvPlayerError2Refresh = tvPlayerError2Refresh;
    this.tvPlayerErrorLoading = tvPlayerErrorLoading;
    this.tvRestart = tvRestart;
    this.tvTitle = tvTitle;
    this.tvVideoContent = tvVideoContent;
  }

  /**
   * This is the shortest path: it uses the default component and ends in inflateInternal with no
   * parent and attachToRoot false. The returned root view is therefore in no hierarchy, and the
   * caller must add it.
   */
  @NonNull
  public static MainLongVideoCloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot pass through unchanged. With a non-null root and attachToRoot false,
   * root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static MainLongVideoCloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLongVideoCloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in one of these two inflateInternal calls, and the layout id is
    // fixed in both, so no overload can inflate a different layout.
    return ViewDataBinding.<MainLongVideoCloudFragmentBinding>inflateInternal(inflater, R.layout.main_long_video_cloud_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainLongVideoCloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument form with the parent fixed to null and attachToRoot
    // false.
    return ViewDataBinding.<MainLongVideoCloudFragmentBinding>inflateInternal(inflater, R.layout.main_long_video_cloud_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static MainLongVideoCloudFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLongVideoCloudFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding against the fixed layout id. The cast narrows that generic
    // result to this type, so the view passed in should come from main_long_video_cloud_fragment.
    return (MainLongVideoCloudFragmentBinding)bind(component, view, R.layout.main_long_video_cloud_fragment);
  }
}
