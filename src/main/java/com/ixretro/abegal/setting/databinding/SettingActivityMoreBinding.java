/*
 * Holds typed references to the eleven id-bearing views of the setting_activity_more layout. It
 * creates instances by inflating that layout or by binding an existing tree of it. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to their deprecated
 * counterparts, which call ViewDataBinding to build the concrete subclass. Unlike the main
 * screen's binding, this type exposes no included-layout binding, so the toolbar is reachable only
 * inside the subclass.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;

public abstract class SettingActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView ivHz;

  @NonNull
  public final RelativeLayout rlFiftyHz;

  @NonNull
  public final RelativeLayout rlSixtyHz;

  /**
   * Typed as a TextView, so any selector behaviour comes from the layout's attributes, not from
   * this field's type.
   */
  @NonNull
  public final TextView selectorButton;

  @NonNull
  public final TextView tvAlternating;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHzFifty;

  @NonNull
  public final TextView tvHzSixty;

  @NonNull
  public final TextView tvSettingContentLongWidth;

  @NonNull
  public final TextView tvSettingTitleLongWidth;

  /**
   * Parameters follow alphabetical field order, not layout order, so adding a view shifts the
   * positions the subclass must supply.
   */
  protected SettingActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, ImageView ivHz, RelativeLayout rlFiftyHz, RelativeLayout rlSixtyHz,
      TextView selectorButton, TextView tvAlternating, TextView tvDetail, TextView tvHzFifty,
      TextView tvHzSixty, TextView tvSettingContentLongWidth, TextView tvSettingTitleLongWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.ivHz = ivHz;
    this.rlFiftyHz = rlFiftyHz;
    this.rlSixtyHz = rlSixtyHz;
    this.selectorButton = selectorButton;
    this.tvAlternating = tvAlternating;
    this.tvDetail = tvDetail;
    this.tvHzFifty = tvHzFifty;
    this.tvHzSixty = tvHzSixty;
    this.tvSettingContentLongWidth = tvSettingContentLongWidth;
    this.tvSettingTitleLongWidth = tvSettingTitleLongWidth;
  }

  /**
   * The view passed in must be the root of a setting_activity_more tree, or the cast in the
   * two-argument bind fails.
   */
  public static SettingActivityMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever binding ViewDataBinding associates with this view and layout id, cast to
    // this type.
    return (SettingActivityMoreBinding)bind(component, view, R.layout.setting_activity_more);
  }

  @Deprecated
  @NonNull
  public static SettingActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root, and root must then be
    // non-null.
    return (SettingActivityMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_activity_more, root, attachToRoot, component);
  }

  @NonNull
  public static SettingActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root layout parameters are not resolved against a
    // container.
    return (SettingActivityMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_activity_more, null, false, component);
  }
}
