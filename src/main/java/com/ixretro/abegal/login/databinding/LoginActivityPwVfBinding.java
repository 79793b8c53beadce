/*
 * Exposes typed fields for the ten views of login_activity_pw_vf and the factory methods that
 * produce a binding for that layout. The inflate overloads route to
 * ViewDataBinding.inflateInternal and the bind overloads route to the base bind, both keyed by
 * R.layout.login_activity_pw_vf. The protected constructor is the only place the final view fields
 * are set. The shorter overloads supply DataBindingUtil's default component.
 */
package com.ixretro.abegal.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.login.R;
import com.ixretro.core.widget.ABVerifyEditText;

public abstract class LoginActivityPwVfBinding extends ViewDataBinding {
  @NonNull
  public final ABVerifyEditText abVerifyEditText;

  @NonNull
  public final ConstraintLayout clCanNotGetsms;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvCodePhone;

  @NonNull
  public final TextView tvCodeSended;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvNotCode;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWaitResendCode;

  /**
   * Parameters are in alphabetical field order and are copied one-to-one. A subclass must pass
   * each view in its matching position, because same-typed TextViews can be swapped without a
   * compile error.
   */
  protected LoginActivityPwVfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ABVerifyEditText abVerifyEditText, ConstraintLayout clCanNotGetsms, AppCompatImageView ivBack,
      TextView tvCodePhone, TextView tvCodeSended, TextView tvDialogContent, TextView tvNotCode,
      TextView tvResendCode, TextView tvSure, TextView tvWaitResendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abVerifyEditText = abVerifyEditText;
    this.clCanNotGetsms = clCanNotGetsms;
    this.ivBack = ivBack;
    this.tvCodePhone = tvCodePhone;
    this.tvCodeSended = tvCodeSended;
    this.tvDialogContent = tvDialogContent;
    this.tvNotCode = tvNotCode;
    this.tvResendCode = tvResendCode;
    this.tvSure = tvSure;
    this.tvWaitResendCode = tvWaitResendCode;
  }

  @NonNull
  public static LoginActivityPwVfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so most callers never handle a DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityPwVfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to build layout params for the returned view,
    // and the view is not added to root.
    return ViewDataBinding.<LoginActivityPwVfBinding>inflateInternal(inflater, R.layout.login_activity_pw_vf, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityPwVfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityPwVfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root layout params are dropped; the caller must attach the
    // returned root itself.
    return ViewDataBinding.<LoginActivityPwVfBinding>inflateInternal(inflater, R.layout.login_activity_pw_vf, null, false, component);
  }

  public static LoginActivityPwVfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityPwVfBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from login_activity_pw_vf; any other root makes the cast or
    // the base bind fail.
    return (LoginActivityPwVfBinding)bind(component, view, R.layout.login_activity_pw_vf);
  }
}
