/*
 * Data-binding base class for the activity_set_password layout. It exposes seven identified views
 * as final fields: a theme button, a constraint container, a password EditText, two image views
 * and two tip text views. It has no binding variables. Its static factories pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those call
 * inflateInternal or bind with R.layout.activity_set_password.
 */
package com.ixretro.abegal.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.login.R;
import com.ixretro.core.widget.ABThemeButton;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton btnLogin;

  @NonNull
  public final ConstraintLayout clLoginAccount;

  @NonNull
  public final EditText etSetLoginPasswd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPasswordIsShow;

  @NonNull
  public final AppCompatTextView tvCodeSetPasswordTips;

  @NonNull
  public final AppCompatTextView tvPasswordTips;

  /**
   * The parameter order fixes which view goes into which field, so a subclass must pass views in
   * this exact order. _localFieldCount is the number of observable fields tracked.
   */
  protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ABThemeButton btnLogin, ConstraintLayout clLoginAccount, EditText etSetLoginPasswd,
      AppCompatImageView ivBack, AppCompatImageView ivPasswordIsShow,
      AppCompatTextView tvCodeSetPasswordTips, AppCompatTextView tvPasswordTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.clLoginAccount = clLoginAccount;
    this.etSetLoginPasswd = etSetLoginPasswd;
    this.ivBack = ivBack;
    this.ivPasswordIsShow = ivPasswordIsShow;
    this.tvCodeSetPasswordTips = tvCodeSetPasswordTips;
    this.tvPasswordTips = tvPasswordTips;
  }

  /**
   * If attachToRoot is true, the inflated layout is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_set_password and creates the binding through the
    // given component.
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
  }

  /**
   * Wraps an already inflated activity_set_password view instead of inflating a new one.
   */
  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an activity_set_password
    // inflation.
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
