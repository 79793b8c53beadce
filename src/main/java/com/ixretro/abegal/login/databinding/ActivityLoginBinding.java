/*
 * Data-binding base class for the activity_login layout. It exposes the layout's identified views
 * as final fields and holds a LoginViewModel binding variable. It also offers static factories
 * that either inflate the layout or bind an already inflated view. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, and
 * those call ViewDataBinding.inflateInternal or bind with R.layout.activity_login.
 * ActivityLoginBindingImpl supplies the concrete view instances through the protected constructor
 * and implements setViewModel.
 */
package com.ixretro.abegal.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.login.R;
import com.ixretro.abegal.login.ui.viewmodel.LoginViewModel;
import com.ixretro.core.widget.ABEditTextWithClose;
import com.ixretro.core.widget.ABThemeButton;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton btnLogin;

  @NonNull
  public final ABThemeButton btnLoginSendSmsCode;

  @NonNull
  public final CheckBox cbLoginPolicy;

  @NonNull
  public final ConstraintLayout clLoginAccount;

  @NonNull
  public final ConstraintLayout clLoginCode;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final ABEditTextWithClose etLoginEmail;

  @NonNull
  public final ABEditTextWithClose etLoginPhone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivIconLogin;

  @NonNull
  public final AppCompatImageView ivLoginIcon;

  @NonNull
  public final AppCompatImageView ivLoginTwitter;

  @NonNull
  public final AppCompatImageView ivLoginWechat;

  @NonNull
  public final AppCompatImageView ivPasswordIsShow;

  @NonNull
  public final AppCompatImageView ivService;

  @NonNull
  public final LinearLayout llChangeLoginType;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final TextView tvLoginCountry;

  @NonNull
  public final TextView tvLoginDescript;

  @NonNull
  public final TextView tvLoginOther;

  @NonNull
  public final TextView tvLoginPolicy;

  @NonNull
  public final TextView tvLoginTcloudText;

  @NonNull
  public final TextView tvLoginToggle;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvModeLogin;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvShadow;

  /**
   * Holds the variable set through setViewModel and returned by getViewModel. It is null until a
   * caller sets it.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The subclass passes views positionally, so reordering these parameters without changing
   * ActivityLoginBindingImpl's super call would assign views to the wrong fields. _localFieldCount
   * is the number of observable fields the binding tracks, and the subclass passes 0.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ABThemeButton btnLogin, ABThemeButton btnLoginSendSmsCode, CheckBox cbLoginPolicy,
      ConstraintLayout clLoginAccount, ConstraintLayout clLoginCode, EditText etLoginCode,
      ABEditTextWithClose etLoginEmail, ABEditTextWithClose etLoginPhone,
      AppCompatImageView ivBack, AppCompatImageView ivIconLogin, AppCompatImageView ivLoginIcon,
      AppCompatImageView ivLoginTwitter, AppCompatImageView ivLoginWechat,
      AppCompatImageView ivPasswordIsShow, AppCompatImageView ivService,
      LinearLayout llChangeLoginType, ConstraintLayout loginLayout, TextView tvLoginCountry,
      TextView tvLoginDescript, TextView tvLoginOther, TextView tvLoginPolicy,
      TextView tvLoginTcloudText, TextView tvLoginToggle, TextView tvLoginType,
      TextView tvModeLogin, TextView tvServiceContent, TextView tvShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLoginSendSmsCode = btnLoginSendSmsCode;
    this.cbLoginPolicy = cbLoginPolicy;
    this.clLoginAccount = clLoginAccount;
    this.clLoginCode = clLoginCode;
    this.etLoginCode = etLoginCode;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPhone = etLoginPhone;
    this.ivBack = ivBack;
    this.ivIconLogin = ivIconLogin;
    this.ivLoginIcon = ivLoginIcon;
    this.ivLoginTwitter = ivLoginTwitter;
    this.ivLoginWechat = ivLoginWechat;
    this.ivPasswordIsShow = ivPasswordIsShow;
    this.ivService = ivService;
    this.llChangeLoginType = llChangeLoginType;
    this.loginLayout = loginLayout;
    this.tvLoginCountry = tvLoginCountry;
    this.tvLoginDescript = tvLoginDescript;
    this.tvLoginOther = tvLoginOther;
    this.tvLoginPolicy = tvLoginPolicy;
    this.tvLoginTcloudText = tvLoginTcloudText;
    this.tvLoginToggle = tvLoginToggle;
    this.tvLoginType = tvLoginType;
    this.tvModeLogin = tvModeLogin;
    this.tvServiceContent = tvServiceContent;
    this.tvShadow = tvShadow;
  }

  /**
   * Implemented by the subclass, which only stores the reference in mViewModel.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * If attachToRoot is true, the inflated layout is added to root. If it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and builds the binding through the given
    // component.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so no parent layout parameters are applied to
    // the inflated root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_login instead of inflating a new one.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type. The view passed in must therefore be the root
    // of an activity_login inflation.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
