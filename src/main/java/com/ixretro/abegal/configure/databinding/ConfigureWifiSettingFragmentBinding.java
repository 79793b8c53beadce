/*
 * Declares the binding type for the configure_wifi_setting_fragment layout, holding typed
 * references to its nine views: two EditTexts, a CheckBox, a RelativeLayout and five TextViews.
 * The protected constructor sets every field once, so the references never change after
 * construction. Static inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent(). They forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;

public abstract class ConfigureWifiSettingFragmentBinding extends ViewDataBinding {
  /**
   * This field is typed as a RelativeLayout rather than a Button widget, so button-specific
   * methods are not available on it.
   */
  @NonNull
  public final RelativeLayout btnQrOrApSettingButtomNext;

  @NonNull
  public final CheckBox cbWifiPwdEye;

  @NonNull
  public final EditText etWifiSettingWifiName;

  @NonNull
  public final EditText etWifiSettingWifiPass;

  @NonNull
  public final TextView tvMakeQrCode;

  @NonNull
  public final TextView tvNotSupport5g;

  @NonNull
  public final TextView tvWifiSettingRandomTips;

  @NonNull
  public final TextView tvWifiSettingWifiList;

  @NonNull
  public final TextView tvWifiTips;

  /**
   * Parameters arrive in the order the subclass casts them, which differs from the slot order of
   * its id table.
   */
  protected ConfigureWifiSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout btnQrOrApSettingButtomNext, CheckBox cbWifiPwdEye, EditText etWifiSettingWifiName, EditText etWifiSettingWifiPass, TextView tvMakeQrCode, TextView tvNotSupport5g, TextView tvWifiSettingRandomTips, TextView tvWifiSettingWifiList, TextView tvWifiTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQrOrApSettingButtomNext = btnQrOrApSettingButtomNext;
    this.cbWifiPwdEye = cbWifiPwdEye;
    this.etWifiSettingWifiName = etWifiSettingWifiName;
    this.etWifiSettingWifiPass = etWifiSettingWifiPass;
    this.tvMakeQrCode = tvMakeQrCode;
    this.tvNotSupport5g = tvNotSupport5g;
    this.tvWifiSettingRandomTips = tvWifiSettingRandomTips;
    this.tvWifiSettingWifiList = tvWifiSettingWifiList;
    this.tvWifiTips = tvWifiTips;
  }

  @NonNull
  public static ConfigureWifiSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the result to root, while false only uses
    // root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureWifiSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureWifiSettingFragmentBinding>inflateInternal(inflater, R.layout.configure_wifi_setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureWifiSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureWifiSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the caller adds the root itself.
    return ViewDataBinding.<ConfigureWifiSettingFragmentBinding>inflateInternal(inflater, R.layout.configure_wifi_setting_fragment, null, false, component);
  }

  public static ConfigureWifiSettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureWifiSettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows what bind finds for this layout id and view.
    return (ConfigureWifiSettingFragmentBinding)bind(component, view, R.layout.configure_wifi_setting_fragment);
  }
}
