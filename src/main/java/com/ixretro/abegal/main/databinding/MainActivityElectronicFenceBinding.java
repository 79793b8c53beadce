/*
 * Exposes the views of the electronic fence layout as typed public fields: an ABFenceView, an
 * ABVideoPlayer, several constraint, linear and relative layouts, and a set of image and text
 * views. Static factories either inflate main_activity_electronic_fence or bind a view already
 * inflated from it, each delegating to the ViewDataBinding helpers with the given binding
 * component or the default one. It declares no variables, so the binding object serves only to
 * reach the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.widget.fence.ABFenceView;
import com.ixretro.abegal.main.widget.player.ABVideoPlayer;

/**
 * Every field is final, assigned once in the constructor and never replaced afterwards.
 */
public abstract class MainActivityElectronicFenceBinding extends ViewDataBinding {
  @NonNull
  public final ABFenceView abFenceView;

  @NonNull
  public final ConstraintLayout clErrorPanel;

  @NonNull
  public final ConstraintLayout clFenceView;

  @NonNull
  public final ConstraintLayout clMainCloudNowifiPanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFenceCameraPlay;

  @NonNull
  public final ImageView ivFenceClose;

  @NonNull
  public final ImageView ivFenceComplete;

  @NonNull
  public final ImageView ivFenceGo;

  @NonNull
  public final ImageView ivFenceReturn;

  @NonNull
  public final ImageView ivHexagon;

  @NonNull
  public final ImageView ivPentagon;

  @NonNull
  public final AppCompatImageView ivPlayerErrorLoading;

  @NonNull
  public final ImageView ivQuadrilateral;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llChangeMode;

  @NonNull
  public final LinearLayout llEditState;

  @NonNull
  public final RelativeLayout rlChangeMode;

  @NonNull
  public final RelativeLayout rlFenceSure;

  @NonNull
  public final TextView tvMainCloudNoWifi1;

  /**
   * Spelled as the view id tv_mian_cloud_no_wifi_2 in the implementation's id map; the field keeps
   * that spelling.
   */
  @NonNull
  public final TextView tvMianCloudNoWifi2;

  @NonNull
  public final TextView tvPlayerError;

  @NonNull
  public final TextView tvPlayerError2Refresh;

  @NonNull
  public final TextView tvPlayerErrorLoading;

  @NonNull
  public final ABVideoPlayer vpFencePlayerCamera;

  /**
   * Parameters follow the alphabetical order of the fields, and a subclass must pass each view in
   * its matching slot; with nine ImageView parameters of the same type, a swap among them would
   * still compile.
   */
  protected MainActivityElectronicFenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ABFenceView abFenceView, ConstraintLayout clErrorPanel,
      ConstraintLayout clFenceView, ConstraintLayout clMainCloudNowifiPanel, ImageView ivBack,
      AppCompatImageView ivFenceCameraPlay, ImageView ivFenceClose, ImageView ivFenceComplete,
      ImageView ivFenceGo, ImageView ivFenceReturn, ImageView ivHexagon, ImageView ivPentagon,
      AppCompatImageView ivPlayerErrorLoading, ImageView ivQuadrilateral, ImageView ivTriangle,
      LinearLayout llChangeMode, LinearLayout llEditState, RelativeLayout rlChangeMode,
      RelativeLayout rlFenceSure, TextView tvMainCloudNoWifi1, TextView tvMianCloudNoWifi2,
      TextView tvPlayerError, TextView tvPlayerError2Refresh, TextView tvPlayerErrorLoading,
      ABVideoPlayer vpFencePlayerCamera) {
    // The base class records the binding component, root view and observed field count before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.abFenceView = abFenceView;
    this.clErrorPanel = clErrorPanel;
    this.clFenceView = clFenceView;
    this.clMainCloudNowifiPanel = clMainCloudNowifiPanel;
    this.ivBack = ivBack;
    this.ivFenceCameraPlay = ivFenceCameraPlay;
    this.ivFenceClose = ivFenceClose;
    this.ivFenceComplete = ivFenceComplete;
    this.ivFenceGo = ivFenceGo;
    this.ivFenceReturn = ivFenceReturn;
    this.ivHexagon = ivHexagon;
    this.ivPentagon = ivPentagon;
    this.ivPlayerErrorLoading = ivPlayerErrorLoading;
    this.ivQuadrilateral = ivQuadrilateral;
    this.ivTriangle = ivTriangle;
    this.llChangeMode = llChangeMode;
    this.llEditState = llEditState;
    this.rlChangeMode = rlChangeMode;
    this.rlFenceSure = rlFenceSure;
    this.tvMainCloudNoWifi1 = tvMainCloudNoWifi1;
    this.tvMianCloudNoWifi2 = tvMianCloudNoWifi2;
    this.tvPlayerError = tvPlayerError;
    this.tvPlayerError2Refresh = tvPlayerError2Refresh;
    this.tvPlayerErrorLoading = tvPlayerErrorLoading;
    this.vpFencePlayerCamera = vpFencePlayerCamera;
  }

  @NonNull
  public static MainActivityElectronicFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and the component-only overload, leaving the root without
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityElectronicFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated hierarchy is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityElectronicFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fence layout through DataBindingUtil and returns the binding
    // created for its root.
    return ViewDataBinding.<MainActivityElectronicFenceBinding>inflateInternal(inflater, R.layout.main_activity_electronic_fence, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityElectronicFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without parent layout
    // parameters.
    return ViewDataBinding.<MainActivityElectronicFenceBinding>inflateInternal(inflater, R.layout.main_activity_electronic_fence, null, false, component);
  }

  public static MainActivityElectronicFenceBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, this finds or creates its binding with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityElectronicFenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding against the fence layout id, and the cast relies on that id
    // matching this class.
    return (MainActivityElectronicFenceBinding)bind(component, view, R.layout.main_activity_electronic_fence);
  }
}
