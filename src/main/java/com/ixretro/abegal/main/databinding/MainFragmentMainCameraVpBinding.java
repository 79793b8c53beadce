/*
 * Gives typed access to the views of the main_fragment_main_camera_vp layout and holds a
 * DoorBellViewModel that the concrete subclass sets through setViewModel. An instance comes either
 * from inflating the layout or from binding a view that is already inflated. Each short factory
 * passes DataBindingUtil's default component to the overload that takes the component explicitly,
 * and that overload passes the layout resource to ViewDataBinding. The constructor only stores the
 * views it receives, so which view ends up in which field depends on the argument order the
 * subclass uses.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.helper.indicator.PagerIndicatorView;
import com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel;
import com.ixretro.core.widget.ABRecyclerView;
import com.ixretro.core.widget.shadow.ABShadowView;
import com.ixretro.core.widget.viewpager.NoCacheViewPager;

public abstract class MainFragmentMainCameraVpBinding extends ViewDataBinding {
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

  @NonNull
  public final PagerIndicatorView piMainCamera;

  @NonNull
  public final ABRecyclerView rvMainCameraPreview;

  @NonNull
  public final ABShadowView svMainFragmentCamera;

  @NonNull
  public final NoCacheViewPager vpMainFragmentCamera;

  /**
   * Only setViewModel in the subclass writes this field, so it stays null until that is called,
   * and getViewModel may return null.
   */
  @Bindable
  protected DoorBellViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the shown
   * subclass passes 0. The views are stored in parameter order, so the subclass must pass them in
   * exactly this sequence.
   */
  protected MainFragmentMainCameraVpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMainFragmentCameraCloud, AppCompatImageView ivMainFragmentCameraFull,
      AppCompatImageView ivMainFragmentCameraIntercom, AppCompatImageView ivMainFragmentCameraMenu,
      AppCompatImageView ivMainFragmentCameraSetting, AppCompatImageView ivMainFragmentCameraShare,
      AppCompatImageView ivMainFragmentCameraTf, ConstraintLayout mainFragmentCameraMenuContent,
      PagerIndicatorView piMainCamera, ABRecyclerView rvMainCameraPreview,
      ABShadowView svMainFragmentCamera, NoCacheViewPager vpMainFragmentCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainFragmentCameraCloud = ivMainFragmentCameraCloud;
    this.ivMainFragmentCameraFull = ivMainFragmentCameraFull;
    this.ivMainFragmentCameraIntercom = ivMainFragmentCameraIntercom;
    this.ivMainFragmentCameraMenu = ivMainFragmentCameraMenu;
    this.ivMainFragmentCameraSetting = ivMainFragmentCameraSetting;
    this.ivMainFragmentCameraShare = ivMainFragmentCameraShare;
    this.ivMainFragmentCameraTf = ivMainFragmentCameraTf;
    this.mainFragmentCameraMenuContent = mainFragmentCameraMenuContent;
    this.piMainCamera = piMainCamera;
    this.rvMainCameraPreview = rvMainCameraPreview;
    this.svMainFragmentCamera = svMainFragmentCamera;
    this.vpMainFragmentCamera = vpMainFragmentCamera;
  }

  public abstract void setViewModel(@Nullable DoorBellViewModel viewModel);

  @Nullable
  public DoorBellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentMainCameraVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it, so the caller adds getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMainCameraVpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMainCameraVpBinding bind(@NonNull View view) {
    // The view should come from this same layout, because the resource id used on the component
    // overload ties the view to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMainCameraVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The common path for both inflate variants above: the library inflates
    // main_fragment_main_camera_vp and builds the binding for it.
    return ViewDataBinding.<MainFragmentMainCameraVpBinding>inflateInternal(inflater, R.layout.main_fragment_main_camera_vp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentMainCameraVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot fixed to false.
    return ViewDataBinding.<MainFragmentMainCameraVpBinding>inflateInternal(inflater, R.layout.main_fragment_main_camera_vp, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentMainCameraVpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from main_fragment_main_camera_vp; a view from
    // another layout would yield a different binding type.
    return (MainFragmentMainCameraVpBinding)bind(component, view, R.layout.main_fragment_main_camera_vp);
  }
}
