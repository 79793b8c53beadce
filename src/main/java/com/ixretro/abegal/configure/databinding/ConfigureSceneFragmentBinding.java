/*
 * Declares the binding type for the configure_scene_fragment layout, which exposes no views or
 * variables of its own. Its static factories come in pairs. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class ConfigureSceneFragmentBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since there are no view fields to set.
   */
  protected ConfigureSceneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ConfigureSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureSceneFragmentBinding>inflateInternal(inflater, R.layout.configure_scene_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureSceneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root.
    return ViewDataBinding.<ConfigureSceneFragmentBinding>inflateInternal(inflater, R.layout.configure_scene_fragment, null, false, component);
  }

  public static ConfigureSceneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureSceneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding found for this layout id and view, narrowed by the cast.
    return (ConfigureSceneFragmentBinding)bind(component, view, R.layout.configure_scene_fragment);
  }
}
