/*
 * Gives typed access to the views of the message_system layout: a RecyclerView and an included
 * toolbar whose own binding is kept as a field. The inflate overloads without a component pass the
 * default component to the overloads that take one, and those inflate R.layout.message_system
 * through inflateInternal. bind does the same for a view tree that already exists. The constructor
 * is protected and takes views that have already been found in the tree.
 */
package com.ixretro.abegal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixretro.abegal.message.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class MessageSystemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMessageSystem;

  @NonNull
  public final CommomToolbarBinding tlToolbar;

  /**
   * Stores both views and marks the toolbar binding as contained in this one, so the library can
   * route the toolbar's rebind requests through this binding.
   */
  protected MessageSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMessageSystem, CommomToolbarBinding tlToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMessageSystem = rvMessageSystem;
    this.tlToolbar = tlToolbar;
    setContainedBinding(this.tlToolbar);
  }

  @NonNull
  public static MessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot takes effect only when root is non-null; root also supplies the layout params
    // for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the inflated binding to this type, so it only holds for R.layout.message_system.
    return ViewDataBinding.<MessageSystemBinding>inflateInternal(inflater, R.layout.message_system, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back unattached and without parent layout params.
    return ViewDataBinding.<MessageSystemBinding>inflateInternal(inflater, R.layout.message_system, null, false, component);
  }

  @Deprecated
  public static MessageSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the message_system layout.
    return (MessageSystemBinding)bind(component, view, R.layout.message_system);
  }
}
