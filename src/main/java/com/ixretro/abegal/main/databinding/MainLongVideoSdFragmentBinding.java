/*
 * Gives typed access to the views of main_long_video_sd_fragment, with one final field per view
 * that has an id, including the ABSDCardVideoPlayer in vpSdcardVideo and the TextViews tvLastMonth
 * and tvNextMonth. The protected constructor receives every view already resolved and stores each
 * one. Instances come only from the static inflate and bind methods, which pass
 * R.layout.main_long_video_sd_fragment to the data binding library so that it creates the binding
 * registered for that layout. The overloads without a component argument use DataBindingUtil's
 * default component and delegate to the deprecated forms that take one.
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
import com.ixretro.abegal.main.widget.player.ABSDCardVideoPlayer;

/**
 * The class is abstract, so callers cannot construct it directly; a subclass has to locate the
 * views and pass them in.
 */
public abstract class MainLongVideoSdFragmentBinding extends ViewDataBinding {
  /**
   * Each field below is the view with the matching id in the layout. Fields are final, so
   * references cannot change after construction, and the non-null marking is not checked at
   * runtime.
   */
  @NonNull
  public final ABPlayTimeLineView abPlayTime;

  @NonNull
  public final CardView cdScaleImage;

  @NonNull
  public final ConstraintLayout clErrorPanel;

  @NonNull
  public final ConstraintLayout clPlayerCameraSd;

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
  public final LinearLayout llSdVideoFinish;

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
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvMoveTo;

  @NonNull
  public final TextView tvNextMonth;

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
   * This field is declared last, so its view is the final constructor argument and a subclass must
   * supply it in that position.
   */
  @NonNull
  public final ABSDCardVideoPlayer vpSdcardVideo;

  /**
   * Receives all views in one fixed order, and a subclass has to pass arguments in exactly this
   * order because several neighbouring parameters share a type. _localFieldCount sets how many
   * observable fields the base class tracks, and _bindingComponent may be null when no default
   * component is set.
   */
  protected MainLongVideoSdFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ABPlayTimeLineView abPlayTime, CardView cdScaleImage,
      ConstraintLayout clErrorPanel, ConstraintLayout clPlayerCameraSd, RelativeLayout clSlide,
      ConstraintLayout clSlideHeader, CoordinatorLayout clSlidePanel, TextView deleteVideoCancel,
      TextView deleteVideoConfirm, ImageView ivDownload, ImageView ivLastVideo, ImageView ivMore,
      ImageView ivMultiple, ImageView ivNextVideo, ImageView ivPlayLongVideo,
      AppCompatImageView ivPlayerErrorLoading, ImageView ivPullScreen,
      AppCompatImageView ivScaleImage, LinearLayout llNoVideo, LinearLayout llSdVideoFinish,
      CircularProgressView longVideoDownloadCircle, RecyclerView recyclerview, RelativeLayout rlPlay,
      RelativeLayout rlTimeType, RelativeLayout rlVideoDialog, ScaleProgressView scaleProgress,
      TextView tvCurrentTime, TextView tvLastMonth, TextView tvMoveTo, TextView tvNextMonth,
      TextView tvPlayerError, TextView tvPlayerError2Refresh, TextView tvPlayerErrorLoading,
      TextView tvRestart, TextView tvTitle, TextView tvVideoContent,
      ABSDCardVideoPlayer vpSdcardVideo) {
    // The base class is initialised before any field is assigned, and each argument is then stored
    // as given with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.abPlayTime = abPlayTime;
    this.cdScaleImage = cdScaleImage;
    this.clErrorPanel = clErrorPanel;
    this.clPlayerCameraSd = clPlayerCameraSd;
    this.clSlide = clSlide;
    this.clSlideHeader = clSlideHeader;
    this.clSlidePanel = clSlidePanel;
    this.deleteVideoCancel = deleteVideoCancel;
    this.deleteVideoConfirm = deleteVideoConfirm;
    this.ivDownload = ivDownload;
    this.ivLastVideo = ivLastVideo;
    this.ivMore = ivMore;
    this.ivMultiple = ivMultiple;
    this.ivNextVideo = ivNextVideo;
    this.ivPlayLongVideo = ivPlayLongVideo;
    this.ivPlayerErrorLoading = ivPlayerErrorLoading;
    this.ivPullScreen = ivPullScreen;
    this.ivScaleImage = ivScaleImage;
    this.llNoVideo = llNoVideo;
    this.llSdVideoFinish = llSdVideoFinish;
    this.longVideoDownloadCircle = longVideoDownloadCircle;
    this.recyclerview = recyclerview;
    this.rlPlay = rlPlay;
    this.rlTimeType = rlTimeType;
    this.rlVideoDialog = rlVideoDialog;
    this.scaleProgress = scaleProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLastMonth = tvLastMonth;
    this.tvMoveTo = tvMoveTo;
    this.tvNextMonth = tvNextMonth;
    this.tvPlayerError = tvPlayerError;
    this.tvPlayerError2Refresh = tvPlayerError2Refresh;
    this.tvPlayerErrorLoading = tvPlayerErrorLoading;
    this.tvRestart = tvRestart;
    this.tvTitle = tvTitle;
    this.tvVideoContent = tvVideoContent;
    this.vpSdcardVideo = vpSdcardVideo;
  }

  /**
   * Uses the default component and ends in inflateInternal with a null parent and attachToRoot
   * false, so the caller must attach the returned root.
   */
  @NonNull
  public static MainLongVideoSdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot pass through unchanged. When root is non-null and attachToRoot is false,
   * root only supplies layout parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static MainLongVideoSdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLongVideoSdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call or the one below, with the layout id fixed to
    // main_long_video_sd_fragment.
    return ViewDataBinding.<MainLongVideoSdFragmentBinding>inflateInternal(inflater, R.layout.main_long_video_sd_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainLongVideoSdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with the parent null and attachToRoot false.
    return ViewDataBinding.<MainLongVideoSdFragmentBinding>inflateInternal(inflater, R.layout.main_long_video_sd_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one, using the
   * default component.
   */
  public static MainLongVideoSdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLongVideoSdFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding for the fixed layout id, and the cast narrows its generic
    // result to this type, so the view should come from main_long_video_sd_fragment.
    return (MainLongVideoSdFragmentBinding)bind(component, view, R.layout.main_long_video_sd_fragment);
  }
}
