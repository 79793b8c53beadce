/*
 * Abstract binding for the main settings menu, exposing a RecyclerView and an ABScrollViewPager as
 * public final fields. Callers get an instance from an inflate overload, which creates the views
 * from R.layout.setting_menu_main, or from bind, which wraps views already inflated. Each short
 * overload adds DataBindingUtil's default component and forwards to its deprecated counterpart,
 * which calls into ViewDataBinding.
 */
package com.ixretro.abegal.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.setting.R;
import com.ixretro.core.widget.ABScrollViewPager;

public abstract class SettingMenuMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSettingMenu;

  @NonNull
  public final ABScrollViewPager vpSettingMain;

  /**
   * Stores the views the subclass found; both fields are final, so they stay fixed for the life of
   * the binding.
   */
  protected SettingMenuMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSettingMenu, ABScrollViewPager vpSettingMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSettingMenu = rvSettingMenu;
    this.vpSettingMain = vpSettingMain;
  }

  @NonNull
  public static SettingMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root given and attachToRoot false, root supplies layout params, but the caller must
    // add the view itself.
    return ViewDataBinding.<SettingMenuMainBinding>inflateInternal(inflater, R.layout.setting_menu_main, root, attachToRoot, component);
  }

  @NonNull
  public static SettingMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingMenuMainBinding>inflateInternal(inflater, R.layout.setting_menu_main, null, false, component);
  }

  public static SettingMenuMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingMenuMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingMenuMainBinding)bind(component, view, R.layout.setting_menu_main);
  }
}
