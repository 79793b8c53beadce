/*
 * Data-binding base class for the activity_login_test layout, which exposes no view fields and no
 * variables. Its inflate and bind factories pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, and those call inflateInternal or bind with R.layout.activity_login_test.
 */
package com.ixretro.abegal.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.login.R;

public abstract class ActivityLoginTestBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 for _localFieldCount, because the layout has no observable fields.
   */
  protected ActivityLoginTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoginTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityLoginTestBinding>inflateInternal(inflater, R.layout.activity_login_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityLoginTestBinding>inflateInternal(inflater, R.layout.activity_login_test, null, false, component);
  }

  public static ActivityLoginTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_login_test inflation for the cast to this type to
    // hold.
    return (ActivityLoginTestBinding)bind(component, view, R.layout.activity_login_test);
  }
}
