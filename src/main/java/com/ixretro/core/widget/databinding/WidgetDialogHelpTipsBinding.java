/*
 * Provides typed entry points for inflating or binding the widget_dialog_help_tips layout and
 * exposes its close_dialog_icon view as closeDialogIcon. The overloads without a component
 * parameter fetch DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads.
 * Those overloads pass R.layout.widget_dialog_help_tips to ViewDataBinding's inflate or bind
 * helpers. The concrete subclass supplies the icon after mapping the inflated tree.
 */
package com.ixretro.core.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.core.widget.R;

public abstract class WidgetDialogHelpTipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeDialogIcon;

  protected WidgetDialogHelpTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeDialogIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    // closeDialogIcon is the only child view exposed as a field. It is final, so it always refers
    // to the view found at construction.
    this.closeDialogIcon = closeDialogIcon;
  }

  @NonNull
  public static WidgetDialogHelpTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogHelpTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogHelpTipsBinding>inflateInternal(inflater, R.layout.widget_dialog_help_tips, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogHelpTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogHelpTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogHelpTipsBinding>inflateInternal(inflater, R.layout.widget_dialog_help_tips, null, false, component);
  }

  public static WidgetDialogHelpTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogHelpTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from widget_dialog_help_tips.
    return (WidgetDialogHelpTipsBinding)bind(component, view, R.layout.widget_dialog_help_tips);
  }
}
