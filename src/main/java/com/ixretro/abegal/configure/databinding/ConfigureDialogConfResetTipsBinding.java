/*
 * Gives typed access to the close image, reset image and title text of the
 * configure_dialog_conf_reset_tips layout, and creates or attaches the binding. Inflate overloads
 * route to ViewDataBinding.inflateInternal, and bind overloads route to ViewDataBinding.bind, both
 * with that layout resource. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets the three fields once, and
 * the concrete subclass calls it with views it located by id.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;

public abstract class ConfigureDialogConfResetTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogConfClose;

  @NonNull
  public final ImageView ivDialogConfResetImg;

  @NonNull
  public final TextView tvDialogConfTitle;

  /**
   * The arguments come in the order close image, reset image, title. The subclass's id table uses
   * a different order (close 1, title 2, reset 3), so the subclass passes slots by matching view,
   * not by slot number.
   */
  protected ConfigureDialogConfResetTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDialogConfClose, ImageView ivDialogConfResetImg, TextView tvDialogConfTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogConfClose = ivDialogConfClose;
    this.ivDialogConfResetImg = ivDialogConfResetImg;
    this.tvDialogConfTitle = tvDialogConfTitle;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ConfigureDialogConfResetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDialogConfResetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureDialogConfResetTipsBinding>inflateInternal(inflater, R.layout.configure_dialog_conf_reset_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureDialogConfResetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDialogConfResetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfigureDialogConfResetTipsBinding>inflateInternal(inflater, R.layout.configure_dialog_conf_reset_tips, null, false, component);
  }

  /**
   * Binds to an existing view of this layout and casts the result to this type.
   */
  public static ConfigureDialogConfResetTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureDialogConfResetTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfigureDialogConfResetTipsBinding)bind(component, view, R.layout.configure_dialog_conf_reset_tips);
  }
}
