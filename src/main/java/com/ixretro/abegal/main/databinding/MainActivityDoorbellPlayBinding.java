/*
 * Exposes the views of the doorbell play layout as typed public fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory
 * funnels into the ViewDataBinding helpers with the layout resource main_activity_doorbell_play,
 * using the default binding component when none is given. A subclass fills the fields and
 * implements setViewModel, while the last model set is kept in a protected field for getViewModel
 * to read back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.ui.play.viewmodel.PlayViewModel;
import com.ixretro.abegal.main.widget.player.ABPlayerErrorView;
import com.ixretro.abegal.main.widget.player.ABVideoPlayer;
import com.ixretro.core.widget.ABBatteryView;
import com.ixretro.core.widget.shadow.ABShadowView;

/**
 * Abstract so that the implementation decides how the view model variable maps to views; every
 * view field is final and assigned once in the constructor.
 */
public abstract class MainActivityDoorbellPlayBinding extends ViewDataBinding {
  @NonNull
  public final ABBatteryView abMainBattery;

  @NonNull
  public final ConstraintLayout clMainPlayKbs;

  @NonNull
  public final ABPlayerErrorView eDoorbellPlayError;

  @NonNull
  public final AppCompatImageView ivDoorbellPlayClose;

  @NonNull
  public final AppCompatImageView ivDoorbellPlayLocalRecord;

  @NonNull
  public final AppCompatImageView ivDoorbellPlayMenu;

  @NonNull
  public final AppCompatImageView ivDoorbellPlaySnap;

  @NonNull
  public final AppCompatImageView ivDoorbellPlaySpeak;

  @NonNull
  public final AppCompatImageView ivDoorbellPlayWifiStatus;

  @NonNull
  public final ConstraintLayout rlDoorbellPlayRoot;

  @NonNull
  public final RecyclerView rvDoorbellPlaySetting;

  @NonNull
  public final ABShadowView svDoorbellPlayBg;

  @NonNull
  public final TextView tvDoorbellPlayKpbs;

  @NonNull
  public final TextView tvDoorbellPlayPower;

  @NonNull
  public final View vDoorbellWhiteBg;

  @NonNull
  public final ABVideoPlayer vpDoorbellFullPlayer;

  @Bindable
  protected PlayViewModel mViewModel;

  /**
   * Takes the views already located in the inflated hierarchy in a fixed parameter order, so a
   * subclass must pass each view in the slot of its matching field; the six AppCompatImageView
   * parameters share a type, so a swap among them would still compile.
   */
  protected MainActivityDoorbellPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ABBatteryView abMainBattery, ConstraintLayout clMainPlayKbs, ABPlayerErrorView eDoorbellPlayError,
      AppCompatImageView ivDoorbellPlayClose, AppCompatImageView ivDoorbellPlayLocalRecord,
      AppCompatImageView ivDoorbellPlayMenu, AppCompatImageView ivDoorbellPlaySnap,
      AppCompatImageView ivDoorbellPlaySpeak, AppCompatImageView ivDoorbellPlayWifiStatus,
      ConstraintLayout rlDoorbellPlayRoot, RecyclerView rvDoorbellPlaySetting,
      ABShadowView svDoorbellPlayBg, TextView tvDoorbellPlayKpbs, TextView tvDoorbellPlayPower,
      View vDoorbellWhiteBg, ABVideoPlayer vpDoorbellFullPlayer) {
    // The base class records the binding component, the root view and the number of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.abMainBattery = abMainBattery;
    this.clMainPlayKbs = clMainPlayKbs;
    this.eDoorbellPlayError = eDoorbellPlayError;
    this.ivDoorbellPlayClose = ivDoorbellPlayClose;
    this.ivDoorbellPlayLocalRecord = ivDoorbellPlayLocalRecord;
    this.ivDoorbellPlayMenu = ivDoorbellPlayMenu;
    this.ivDoorbellPlaySnap = ivDoorbellPlaySnap;
    this.ivDoorbellPlaySpeak = ivDoorbellPlaySpeak;
    this.ivDoorbellPlayWifiStatus = ivDoorbellPlayWifiStatus;
    this.rlDoorbellPlayRoot = rlDoorbellPlayRoot;
    this.rvDoorbellPlaySetting = rvDoorbellPlaySetting;
    this.svDoorbellPlayBg = svDoorbellPlayBg;
    this.tvDoorbellPlayKpbs = tvDoorbellPlayKpbs;
    this.tvDoorbellPlayPower = tvDoorbellPlayPower;
    this.vDoorbellWhiteBg = vDoorbellWhiteBg;
    this.vpDoorbellFullPlayer = vpDoorbellFullPlayer;
  }

  /**
   * Implementations decide whether storing the model also schedules a refresh of the views.
   */
  public abstract void setViewModel(@Nullable PlayViewModel viewModel);

  @Nullable
  public PlayViewModel getViewModel() {
    // Returns the stored reference, which is null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static MainActivityDoorbellPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and the component-only overload, so the inflated root has
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityDoorbellPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated hierarchy is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityDoorbellPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for its root.
    return ViewDataBinding.<MainActivityDoorbellPlayBinding>inflateInternal(inflater, R.layout.main_activity_doorbell_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityDoorbellPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without parent layout
    // parameters.
    return ViewDataBinding.<MainActivityDoorbellPlayBinding>inflateInternal(inflater, R.layout.main_activity_doorbell_play, null, false, component);
  }

  public static MainActivityDoorbellPlayBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, this finds or creates its binding with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityDoorbellPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for the view against this layout id, and the cast relies on
    // that id being the doorbell play layout.
    return (MainActivityDoorbellPlayBinding)bind(component, view, R.layout.main_activity_doorbell_play);
  }
}
