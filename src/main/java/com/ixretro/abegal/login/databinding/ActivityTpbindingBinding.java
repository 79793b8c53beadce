/*
 * Declares typed handles for the views of activity_tpbinding and the static ways to get a binding
 * for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_tpbinding, and each bind overload ends in the base bind with that same layout
 * id. Either path returns a binding whose final fields were filled through the protected
 * constructor. The overloads without a component argument pass DataBindingUtil's default
 * component; the overloads that take one are deprecated.
 */
package com.ixretro.abegal.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.login.R;
import com.ixretro.core.widget.ABEditTextWithClose;
import com.ixretro.core.widget.ABThemeButton;

public abstract class ActivityTpbindingBinding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton btnLogin;

  @NonNull
  public final ABEditTextWithClose etLoginAccount;

  @NonNull
  public final ABEditTextWithClose etLoginAccountEmail;

  @NonNull
  public final AppCompatImageView ivIconLogin;

  @NonNull
  public final LinearLayout llChangeLoginType;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final TextView tvLoginCountry;

  @NonNull
  public final TextView tvLoginToggle;

  @NonNull
  public final TextView tvModeLogin;

  @NonNull
  public final TextView tvTpbindingTitle;

  /**
   * Subclasses pass the views in this alphabetical parameter order, and each parameter is assigned
   * to the field of the same name. Swapping two arguments of the same type still compiles but puts
   * the wrong view in a field.
   */
  protected ActivityTpbindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ABThemeButton btnLogin, ABEditTextWithClose etLoginAccount,
      ABEditTextWithClose etLoginAccountEmail, AppCompatImageView ivIconLogin,
      LinearLayout llChangeLoginType, Toolbar tlToolbar, TextView tvLoginCountry,
      TextView tvLoginToggle, TextView tvModeLogin, TextView tvTpbindingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etLoginAccount = etLoginAccount;
    this.etLoginAccountEmail = etLoginAccountEmail;
    this.ivIconLogin = ivIconLogin;
    this.llChangeLoginType = llChangeLoginType;
    this.tlToolbar = tlToolbar;
    this.tvLoginCountry = tvLoginCountry;
    this.tvLoginToggle = tvLoginToggle;
    this.tvModeLogin = tvModeLogin;
    this.tvTpbindingTitle = tvTpbindingTitle;
  }

  @NonNull
  public static ActivityTpbindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers without their own DataBindingComponent can use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTpbindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params for the returned view.
    return ViewDataBinding.<ActivityTpbindingBinding>inflateInternal(inflater, R.layout.activity_tpbinding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTpbindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTpbindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached and its layout params from
    // the layout are not applied.
    return ViewDataBinding.<ActivityTpbindingBinding>inflateInternal(inflater, R.layout.activity_tpbinding, null, false, component);
  }

  public static ActivityTpbindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTpbindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_tpbinding; the base bind
    // builds the binding for that layout id.
    return (ActivityTpbindingBinding)bind(component, view, R.layout.activity_tpbinding);
  }
}
