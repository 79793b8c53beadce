/*
 * Provides typed entry points for inflating or binding the dialog_out_login layout. It exposes
 * confirm_text as the TextView confirmText and dismiss_button as the ABThemeButton dismissButton.
 * The overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * forward to the @Deprecated overloads. Those overloads pass R.layout.dialog_out_login to
 * ViewDataBinding's inflate or bind helpers.
 */
package com.ixretro.core.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.core.widget.ABThemeButton;
import com.ixretro.core.widget.R;

public abstract class DialogOutLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ABThemeButton dismissButton;

  /**
   * dismissButton is typed as ABThemeButton, so the dismiss_button view in the layout must be that
   * class. Otherwise the subclass cast fails at construction.
   */
  protected DialogOutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmText, ABThemeButton dismissButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmText;
    this.dismissButton = dismissButton;
  }

  @NonNull
  public static DialogOutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOutLoginBinding>inflateInternal(inflater, R.layout.dialog_out_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOutLoginBinding>inflateInternal(inflater, R.layout.dialog_out_login, null, false, component);
  }

  public static DialogOutLoginBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent has
    // been called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOutLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOutLoginBinding)bind(component, view, R.layout.dialog_out_login);
  }
}
