/*
 * Gives typed access to three views of the dialog_conf_tips layout: an AppCompatImageView and two
 * TextViews. Each is held in a final field set once by the constructor. The static inflate and
 * bind overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_conf_tips, and they supply the default component when none is given.
 */
package com.ixretro.core.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.core.widget.R;

public abstract class DialogConfTipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView descriptText;

  @NonNull
  public final TextView titleText;

  /**
   * Both TextView parameters share a type, so passing the view meant for titleText as descriptText
   * would still compile. The implementation supplies slot 3 for descriptText and slot 2 for
   * titleText.
   */
  protected DialogConfTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeImage, TextView descriptText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.descriptText = descriptText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogConfTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a parent still lets the parent shape the root's layout
    // parameters, while adding the root is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfTipsBinding>inflateInternal(inflater, R.layout.dialog_conf_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfTipsBinding>inflateInternal(inflater, R.layout.dialog_conf_tips, null, false, component);
  }

  public static DialogConfTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfTipsBinding)bind(component, view, R.layout.dialog_conf_tips);
  }
}
