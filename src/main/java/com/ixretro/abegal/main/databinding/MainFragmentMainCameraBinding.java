/*
 * Gives typed access to the views of the main_fragment_main_camera layout and carries one bindable
 * variable, a DoorBellViewModel. The constructor stores fifteen views into public final fields,
 * among them the custom IndicatorView, ABRecyclerView, ABVideoRecycleView and ABShadowView
 * widgets. setViewModel is left abstract so the concrete binding decides what storing the model
 * does. getViewModel reads back the protected field that setter writes. The inflate and bind
 * overloads match those of the other layout binding but use R.layout.main_fragment_main_camera,
 * with DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.helper.indicator.IndicatorView;
import com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel;
import com.ixretro.abegal.main.widget.player.ABVideoRecycleView;
import com.ixretro.core.widget.ABRecyclerView;
import com.ixretro.core.widget.shadow.ABShadowView;

public abstract class MainFragmentMainCameraBinding extends ViewDataBinding {
  /**
   * The container and the two cloud TextViews (tvFragmentMainCloud, tvFragmentMainCloudClick) have
   * "cloud" in their names; the name clMainFragmentCameraCloudFree also ends in Free.
   */
  @NonNull
  public final ConstraintLayout clMainFragmentCameraCloudFree;

  @NonNull
  public final AppCompatImageView ivMainFragmentCameraCloud;

  @NonNull
  public final AppCompatImageView ivMainFragmentCameraFull;

  @NonNull
  public final AppCompatImageView ivMainFragmentCameraIntercom;

  @NonNull
  public final AppCompatImageView ivMainFragmentCameraMenu;

  @NonNull
  public final AppCompatImageView ivMainFragmentCameraSetting;

  @NonNull
  public final AppCompatImageView ivMainFragmentCameraShare;

  @NonNull
  public final AppCompatImageView ivMainFragmentCameraTf;

  @NonNull
  public final ConstraintLayout mainFragmentCameraMenuContent;

  /**
   * A project widget type, so its API comes from com.ixretro.abegal.main.helper.indicator, not
   * from the platform.
   */
  @NonNull
  public final IndicatorView piMainIndicator;

  @NonNull
  public final ABRecyclerView rvMainCameraPreview;

  /**
   * Two lists with different types: rvMainFragmentCamera is an ABVideoRecycleView and
   * rvMainCameraPreview an ABRecyclerView, so they expose different methods.
   */
  @NonNull
  public final ABVideoRecycleView rvMainFragmentCamera;

  @NonNull
  public final ABShadowView svMainFragmentCamera;

  @NonNull
  public final TextView tvFragmentMainCloud;

  @NonNull
  public final TextView tvFragmentMainCloudClick;

  @Bindable
  protected DoorBellViewModel mViewModel;

  /**
   * Views are stored in parameter order. The subclass casts each bindings slot to the type of its
   * position, so a slot holding a different view type would throw ClassCastException during
   * construction.
   */
  protected MainFragmentMainCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMainFragmentCameraCloudFree,
      AppCompatImageView ivMainFragmentCameraCloud, AppCompatImageView ivMainFragmentCameraFull,
      AppCompatImageView ivMainFragmentCameraIntercom,
      AppCompatImageView ivMainFragmentCameraMenu, AppCompatImageView ivMainFragmentCameraSetting,
      AppCompatImageView ivMainFragmentCameraShare, AppCompatImageView ivMainFragmentCameraTf,
      ConstraintLayout mainFragmentCameraMenuContent, IndicatorView piMainIndicator,
      ABRecyclerView rvMainCameraPreview, ABVideoRecycleView rvMainFragmentCamera,
      ABShadowView svMainFragmentCamera, TextView tvFragmentMainCloud,
      TextView tvFragmentMainCloudClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainFragmentCameraCloudFree = clMainFragmentCameraCloudFree;
    this.ivMainFragmentCameraCloud = ivMainFragmentCameraCloud;
    this.ivMainFragmentCameraFull = ivMainFragmentCameraFull;
    this.ivMainFragmentCameraIntercom = ivMainFragmentCameraIntercom;
    this.ivMainFragmentCameraMenu = ivMainFragmentCameraMenu;
    this.ivMainFragmentCameraSetting = ivMainFragmentCameraSetting;
    this.ivMainFragmentCameraShare = ivMainFragmentCameraShare;
    this.ivMainFragmentCameraTf = ivMainFragmentCameraTf;
    this.mainFragmentCameraMenuContent = mainFragmentCameraMenuContent;
    this.piMainIndicator = piMainIndicator;
    this.rvMainCameraPreview = rvMainCameraPreview;
    this.rvMainFragmentCamera = rvMainFragmentCamera;
    this.svMainFragmentCamera = svMainFragmentCamera;
    this.tvFragmentMainCloud = tvFragmentMainCloud;
    this.tvFragmentMainCloudClick = tvFragmentMainCloudClick;
  }

  /**
   * The subclass supplies the body; a setVariable call with BR.viewModel is routed here.
   */
  public abstract void setViewModel(@Nullable DoorBellViewModel viewModel);

  @Nullable
  public DoorBellViewModel getViewModel() {
    // Returns the last value setViewModel stored, or null if it has not been called.
    return mViewModel;
  }

  @NonNull
  public static MainFragmentMainCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMainCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root takes the parent's layout params
    // without being added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentMainCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built; the type argument only types the result.
    return ViewDataBinding.<MainFragmentMainCameraBinding>inflateInternal(inflater, R.layout.main_fragment_main_camera, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFragmentMainCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<MainFragmentMainCameraBinding>inflateInternal(inflater, R.layout.main_fragment_main_camera, null, false, component);
  }

  public static MainFragmentMainCameraBinding bind(@NonNull View view) {
    // The view must be the root of a main_fragment_main_camera hierarchy, since the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMainCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the inherited bind.
    return (MainFragmentMainCameraBinding)bind(component, view, R.layout.main_fragment_main_camera);
  }
}
