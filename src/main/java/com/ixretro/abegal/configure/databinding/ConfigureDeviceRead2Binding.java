/*
 * Gives typed access to the six views of the configure_device_read2 layout through final fields
 * set once in the protected constructor. The inflate and bind factories pass
 * R.layout.configure_device_read2 to the ViewDataBinding base, which creates the concrete subclass
 * that supplies the views. The factories without a component argument forward DataBindingUtil's
 * default component.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;
import com.ixretro.core.widget.ABThemeButton;

public abstract class ConfigureDeviceRead2Binding extends ViewDataBinding {
  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnRead2DontFight;

  @NonNull
  public final ABThemeButton btnRead2Next;

  /**
   * A ConstraintLayout container inside the layout; its visibility applies to all of its children.
   */
  @NonNull
  public final ConstraintLayout cslMidViewStep2;

  @NonNull
  public final ImageView ivRead2Guide;

  /**
   * Typed as TextView, like btnRead2DontFight.
   */
  @NonNull
  public final TextView ivRead2Tips;

  @NonNull
  public final TextView tvSecondSecTitle;

  protected ConfigureDeviceRead2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRead2DontFight, ABThemeButton btnRead2Next, ConstraintLayout cslMidViewStep2,
      ImageView ivRead2Guide, TextView ivRead2Tips, TextView tvSecondSecTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRead2DontFight = btnRead2DontFight;
    this.btnRead2Next = btnRead2Next;
    this.cslMidViewStep2 = cslMidViewStep2;
    this.ivRead2Guide = ivRead2Guide;
    this.ivRead2Tips = ivRead2Tips;
    this.tvSecondSecTitle = tvSecondSecTitle;
  }

  @NonNull
  public static ConfigureDeviceRead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. attachToRoot decides whether the new tree is added to root
    // or root only supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDeviceRead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConfigureDeviceRead2Binding)ViewDataBinding.<ConfigureDeviceRead2Binding>inflateInternal(inflater, R.layout.configure_device_read2, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureDeviceRead2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureDeviceRead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConfigureDeviceRead2Binding)ViewDataBinding.<ConfigureDeviceRead2Binding>inflateInternal(inflater, R.layout.configure_device_read2, null, false, component);
  }

  public static ConfigureDeviceRead2Binding bind(@NonNull View view) {
    // Binds onto views already inflated from this layout instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureDeviceRead2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ConfigureDeviceRead2Binding)ViewDataBinding.<ConfigureDeviceRead2Binding>bind(component, view, R.layout.configure_device_read2);
  }
}
