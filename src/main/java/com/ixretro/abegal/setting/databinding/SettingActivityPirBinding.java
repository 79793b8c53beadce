/*
 * Holds typed references to the sixteen id-bearing views of the setting_activity_pir layout: four
 * card views, three image views, a container, a seek bar and seven text views. Instances come from
 * the static factories, which inflate the layout or bind an existing tree of it. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * versions, and those call ViewDataBinding to create the concrete subclass. That subclass locates
 * the views and passes them to the protected constructor. No included layout is bound, so the
 * constructor registers no contained binding.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.setting.R;

public abstract class SettingActivityPirBinding extends ViewDataBinding {
  /**
   * The four card views cdPirHigh, cdPirLow, cdPirMid and cdPirZero are separate fields. Code that
   * needs all four has to handle each one by name.
   */
  @NonNull
  public final CardView cdPirHigh;

  @NonNull
  public final CardView cdPirLow;

  @NonNull
  public final CardView cdPirMid;

  @NonNull
  public final CardView cdPirZero;

  @NonNull
  public final ImageView ivAddPirStrength;

  @NonNull
  public final ImageView ivDevicePir;

  @NonNull
  public final ImageView ivReducePirStrength;

  @NonNull
  public final LinearLayout llPirStrength;

  /**
   * An AppCompatSeekBar, so callers read and set its position through the standard SeekBar
   * progress API.
   */
  @NonNull
  public final AppCompatSeekBar seRecordDuration;

  @NonNull
  public final TextView tvDevicePirClose;

  @NonNull
  public final TextView tvDevicePirHigh;

  @NonNull
  public final TextView tvDevicePirIn;

  @NonNull
  public final TextView tvDevicePirLow;

  @NonNull
  public final TextView tvDevicePirTips;

  @NonNull
  public final TextView tvDevicePirTitle;

  @NonNull
  public final TextView tvPirTitle;

  /**
   * Parameter order is alphabetical by field name. A subclass must pass its located views in this
   * exact order, or a view ends up in the wrong field or fails its cast.
   */
  protected SettingActivityPirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdPirHigh, CardView cdPirLow, CardView cdPirMid, CardView cdPirZero,
      ImageView ivAddPirStrength, ImageView ivDevicePir, ImageView ivReducePirStrength,
      LinearLayout llPirStrength, AppCompatSeekBar seRecordDuration, TextView tvDevicePirClose,
      TextView tvDevicePirHigh, TextView tvDevicePirIn, TextView tvDevicePirLow,
      TextView tvDevicePirTips, TextView tvDevicePirTitle, TextView tvPirTitle) {
    // The parent constructor receives the local field count from the subclass. This class itself
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdPirHigh = cdPirHigh;
    this.cdPirLow = cdPirLow;
    this.cdPirMid = cdPirMid;
    this.cdPirZero = cdPirZero;
    this.ivAddPirStrength = ivAddPirStrength;
    this.ivDevicePir = ivDevicePir;
    this.ivReducePirStrength = ivReducePirStrength;
    this.llPirStrength = llPirStrength;
    this.seRecordDuration = seRecordDuration;
    this.tvDevicePirClose = tvDevicePirClose;
    this.tvDevicePirHigh = tvDevicePirHigh;
    this.tvDevicePirIn = tvDevicePirIn;
    this.tvDevicePirLow = tvDevicePirLow;
    this.tvDevicePirTips = tvDevicePirTips;
    this.tvDevicePirTitle = tvDevicePirTitle;
    this.tvPirTitle = tvPirTitle;
  }

  /**
   * The view passed in must be the root of a setting_activity_pir tree, since the two-argument
   * bind casts to this type.
   */
  public static SettingActivityPirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingActivityPirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so adapters supplied through a custom component are not
    // applied here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityPirBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding ViewDataBinding associates with the view for this layout id, cast to
    // this type.
    return (SettingActivityPirBinding)bind(component, view, R.layout.setting_activity_pir);
  }

  @Deprecated
  @NonNull
  public static SettingActivityPirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, which must then be non-null.
    return (SettingActivityPirBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_activity_pir, root, attachToRoot, component);
  }

  @NonNull
  public static SettingActivityPirBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityPirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree. The caller must add the root
    // view to the screen itself.
    return (SettingActivityPirBinding)ViewDataBinding.inflateInternal(inflater, R.layout.setting_activity_pir, null, false, component);
  }
}
