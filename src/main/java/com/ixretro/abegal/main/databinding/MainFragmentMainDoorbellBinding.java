/*
 * Gives typed access to the views of the main_fragment_main_doorbell layout, including a video
 * list, a pager indicator and a menu of image buttons. It also holds a DoorBellViewModel that the
 * subclass sets. Each factory without a component fills in DataBindingUtil's default component and
 * calls the matching overload that takes one. Those overloads pass the layout resource to
 * ViewDataBinding, which creates the concrete binding. The constructor just stores the views in
 * the order the subclass passes them, so that order decides which view backs each field.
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
import com.ixretro.abegal.main.widget.player.ABVideoRecycleView;
import com.ixretro.core.widget.shadow.ABShadowView;

public abstract class MainFragmentMainDoorbellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMainFragmentDoorbellCloud;

  @NonNull
  public final AppCompatImageView ivMainFragmentDoorbellFull;

  @NonNull
  public final AppCompatImageView ivMainFragmentDoorbellIntercom;

  @NonNull
  public final AppCompatImageView ivMainFragmentDoorbellMenu;

  @NonNull
  public final AppCompatImageView ivMainFragmentDoorbellSetting;

  @NonNull
  public final AppCompatImageView ivMainFragmentDoorbellShare;

  @NonNull
  public final AppCompatImageView ivMainFragmentDoorbellTf;

  @NonNull
  public final ConstraintLayout mainFragmentDoorbellMenuContent;

  @NonNull
  public final PagerIndicatorView piMainDoorbell;

  @NonNull
  public final ABVideoRecycleView rvMainFragmentDoorbell;

  @NonNull
  public final ABShadowView svMainFragmentDoorbell;

  /**
   * Written only by the subclass's setViewModel, so it is null until that runs and getViewModel
   * may return null.
   */
  @Bindable
  protected DoorBellViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, so the base class observes no fields. The eleven
   * views are assigned in parameter order, and a change here needs the same change to the argument
   * list in the subclass.
   */
  protected MainFragmentMainDoorbellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivMainFragmentDoorbellCloud,
      AppCompatImageView ivMainFragmentDoorbellFull,
      AppCompatImageView ivMainFragmentDoorbellIntercom,
      AppCompatImageView ivMainFragmentDoorbellMenu,
      AppCompatImageView ivMainFragmentDoorbellSetting,
      AppCompatImageView ivMainFragmentDoorbellShare,
      AppCompatImageView ivMainFragmentDoorbellTf,
      ConstraintLayout mainFragmentDoorbellMenuContent, PagerIndicatorView piMainDoorbell,
      ABVideoRecycleView rvMainFragmentDoorbell, ABShadowView svMainFragmentDoorbell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainFragmentDoorbellCloud = ivMainFragmentDoorbellCloud;
    this.ivMainFragmentDoorbellFull = ivMainFragmentDoorbellFull;
    this.ivMainFragmentDoorbellIntercom = ivMainFragmentDoorbellIntercom;
    this.ivMainFragmentDoorbellMenu = ivMainFragmentDoorbellMenu;
    this.ivMainFragmentDoorbellSetting = ivMainFragmentDoorbellSetting;
    this.ivMainFragmentDoorbellShare = ivMainFragmentDoorbellShare;
    this.ivMainFragmentDoorbellTf = ivMainFragmentDoorbellTf;
    this.mainFragmentDoorbellMenuContent = mainFragmentDoorbellMenuContent;
    this.piMainDoorbell = piMainDoorbell;
    this.rvMainFragmentDoorbell = rvMainFragmentDoorbell;
    this.svMainFragmentDoorbell = svMainFragmentDoorbell;
  }

  public abstract void setViewModel(@Nullable DoorBellViewModel viewModel);

  @Nullable
  public DoorBellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentMainDoorbellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root; if it is false, root only provides
    // layout params and the caller adds getRoot().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMainDoorbellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMainDoorbellBinding bind(@NonNull View view) {
    // Meant for a view inflated from main_fragment_main_doorbell; the component overload below
    // passes that resource id with the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMainDoorbellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared inflation path, which uses the doorbell layout resource and the given component.
    return ViewDataBinding.<MainFragmentMainDoorbellBinding>inflateInternal(inflater, R.layout.main_fragment_main_doorbell, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentMainDoorbellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and no attaching.
    return ViewDataBinding.<MainFragmentMainDoorbellBinding>inflateInternal(inflater, R.layout.main_fragment_main_doorbell, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentMainDoorbellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from main_fragment_main_doorbell; a view from another
    // layout would not match this type.
    return (MainFragmentMainDoorbellBinding)bind(component, view, R.layout.main_fragment_main_doorbell);
  }
}
