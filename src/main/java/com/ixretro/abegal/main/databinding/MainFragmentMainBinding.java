/*
 * Gives typed access to the views of the main_fragment_main layout. Each public final field holds
 * one view of that layout and is filled once by the constructor, so callers reach views without
 * looking them up by id. All the inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.main_fragment_main. The bind overloads wrap a view tree that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The class has
 * no variable field and no setter, so nothing but views is exposed.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.R;

public abstract class MainFragmentMainBinding extends ViewDataBinding {
  /**
   * Container for the push-message row. The three TextViews whose names hold PushMessage and no
   * Nodata (icon, content, look) sit beside it; the Nodata-suffixed fields form a matching set for
   * the second container.
   */
  @NonNull
  public final ConstraintLayout clMainPushMessage;

  @NonNull
  public final ConstraintLayout clMainPushMessageNodata;

  @NonNull
  public final ConstraintLayout clPlayButtom;

  /**
   * The three tabs (doorbell, monitoring, pepeaters) each have a ConstraintLayout, an
   * AppCompatImageView and an AppCompatTextView field, named in parallel.
   */
  @NonNull
  public final AppCompatImageView ivMainContentTabDoorbell;

  @NonNull
  public final AppCompatImageView ivMainContentTabMonitoring;

  @NonNull
  public final AppCompatImageView ivMainContentTabPepeaters;

  /**
   * Declared as TextView despite its iv prefix, so callers get only TextView methods from it.
   */
  @NonNull
  public final TextView ivMainPushMessageContent;

  @NonNull
  public final TextView ivMainPushMessageContentNodata;

  @NonNull
  public final TextView ivMainPushMessageIcon;

  @NonNull
  public final TextView ivMainPushMessageIconNodata;

  @NonNull
  public final TextView ivMainPushMessageLook;

  @NonNull
  public final TextView ivMainPushMessageLookNodata;

  @NonNull
  public final ConstraintLayout layoutTabDoorbell;

  @NonNull
  public final ConstraintLayout layoutTabMonitoring;

  @NonNull
  public final ConstraintLayout layoutTabPepeaters;

  @NonNull
  public final AppCompatTextView tvMainContentTabDoorbell;

  @NonNull
  public final AppCompatTextView tvMainContentTabMonitoring;

  @NonNull
  public final AppCompatTextView tvMainContentTabPepeaters;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding;
   * the subclass passes 0. The view arguments are stored in parameter order without checks, so a
   * subclass must pass each view in the matching position.
   */
  protected MainFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainPushMessage, ConstraintLayout clMainPushMessageNodata,
      ConstraintLayout clPlayButtom, AppCompatImageView ivMainContentTabDoorbell,
      AppCompatImageView ivMainContentTabMonitoring, AppCompatImageView ivMainContentTabPepeaters,
      TextView ivMainPushMessageContent, TextView ivMainPushMessageContentNodata,
      TextView ivMainPushMessageIcon, TextView ivMainPushMessageIconNodata,
      TextView ivMainPushMessageLook, TextView ivMainPushMessageLookNodata,
      ConstraintLayout layoutTabDoorbell, ConstraintLayout layoutTabMonitoring,
      ConstraintLayout layoutTabPepeaters, AppCompatTextView tvMainContentTabDoorbell,
      AppCompatTextView tvMainContentTabMonitoring, AppCompatTextView tvMainContentTabPepeaters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainPushMessage = clMainPushMessage;
    this.clMainPushMessageNodata = clMainPushMessageNodata;
    this.clPlayButtom = clPlayButtom;
    this.ivMainContentTabDoorbell = ivMainContentTabDoorbell;
    this.ivMainContentTabMonitoring = ivMainContentTabMonitoring;
    this.ivMainContentTabPepeaters = ivMainContentTabPepeaters;
    this.ivMainPushMessageContent = ivMainPushMessageContent;
    this.ivMainPushMessageContentNodata = ivMainPushMessageContentNodata;
    this.ivMainPushMessageIcon = ivMainPushMessageIcon;
    this.ivMainPushMessageIconNodata = ivMainPushMessageIconNodata;
    this.ivMainPushMessageLook = ivMainPushMessageLook;
    this.ivMainPushMessageLookNodata = ivMainPushMessageLookNodata;
    this.layoutTabDoorbell = layoutTabDoorbell;
    this.layoutTabMonitoring = layoutTabMonitoring;
    this.layoutTabPepeaters = layoutTabPepeaters;
    this.tvMainContentTabDoorbell = tvMainContentTabDoorbell;
    this.tvMainContentTabMonitoring = tvMainContentTabMonitoring;
    this.tvMainContentTabPepeaters = tvMainContentTabPepeaters;
  }

  @NonNull
  public static MainFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with a non-null root and attachToRoot false, the view takes
    // the parent's layout params but is not added; with attachToRoot true it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the layout id selects which binding is
    // built.
    return ViewDataBinding.<MainFragmentMainBinding>inflateInternal(inflater, R.layout.main_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<MainFragmentMainBinding>inflateInternal(inflater, R.layout.main_fragment_main, null, false, component);
  }

  /**
   * The view must be the root of a main_fragment_main hierarchy, because the lookup is keyed by
   * R.layout.main_fragment_main.
   */
  public static MainFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (MainFragmentMainBinding)bind(component, view, R.layout.main_fragment_main);
  }
}
