/*
 * Gives typed access to the two themed buttons of the configure_invite_your_family_one_fragment
 * layout, and creates or attaches the binding. Inflate overloads reach
 * ViewDataBinding.inflateInternal, and bind overloads reach ViewDataBinding.bind, both with that
 * layout resource. Those without a component pass DataBindingUtil.getDefaultComponent(). The
 * subclass supplies the two ABThemeButton views to the protected constructor, which stores them in
 * final fields.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;
import com.ixretro.core.widget.ABThemeButton;

public abstract class ConfigureInviteYourFamilyOneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton abInviteFamily;

  @NonNull
  public final ABThemeButton abInviteJump;

  protected ConfigureInviteYourFamilyOneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ABThemeButton abInviteFamily, ABThemeButton abInviteJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abInviteFamily = abInviteFamily;
    this.abInviteJump = abInviteJump;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters for the inflated root; with
   * true, the tree is also added to root.
   */
  @NonNull
  public static ConfigureInviteYourFamilyOneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureInviteYourFamilyOneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureInviteYourFamilyOneFragmentBinding>inflateInternal(inflater, R.layout.configure_invite_your_family_one_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureInviteYourFamilyOneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureInviteYourFamilyOneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfigureInviteYourFamilyOneFragmentBinding>inflateInternal(inflater, R.layout.configure_invite_your_family_one_fragment, null, false, component);
  }

  /**
   * Looks up the default component and binds an already inflated view of this layout.
   */
  public static ConfigureInviteYourFamilyOneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureInviteYourFamilyOneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfigureInviteYourFamilyOneFragmentBinding)bind(component, view, R.layout.configure_invite_your_family_one_fragment);
  }
}
