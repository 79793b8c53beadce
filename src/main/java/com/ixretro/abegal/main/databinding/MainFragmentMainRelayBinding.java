/*
 * Gives typed access to the main_fragment_main_relay layout, which has one identified TextView,
 * and holds a DoorBellViewModel slot. The short factories pass DataBindingUtil's default component
 * to the overloads that take a component. Those overloads pass the layout resource to
 * ViewDataBinding, which builds the subclass.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel;

public abstract class MainFragmentMainRelayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFlag;

  /**
   * Written only by the subclass's setViewModel; until then getViewModel returns null.
   */
  @Bindable
  protected DoorBellViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount and the TextView taken from its slot 1.
   */
  protected MainFragmentMainRelayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFlag = tvFlag;
  }

  public abstract void setViewModel(@Nullable DoorBellViewModel viewModel);

  @Nullable
  public DoorBellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentMainRelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMainRelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMainRelayBinding bind(@NonNull View view) {
    // The view should be inflated from main_fragment_main_relay for the cast below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMainRelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The common inflation path for the relay layout.
    return ViewDataBinding.<MainFragmentMainRelayBinding>inflateInternal(inflater, R.layout.main_fragment_main_relay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentMainRelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMainRelayBinding>inflateInternal(inflater, R.layout.main_fragment_main_relay, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentMainRelayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from main_fragment_main_relay.
    return (MainFragmentMainRelayBinding)bind(component, view, R.layout.main_fragment_main_relay);
  }
}
