/*
 * Gives typed access to the nine views of the configure_mode_fragment layout, and creates or
 * attaches the binding. The views are a themed button, two RelativeLayouts, two ShadowLayouts and
 * four TextViews. Inflate overloads reach ViewDataBinding.inflateInternal, and bind overloads
 * reach ViewDataBinding.bind, with that layout resource. Those without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass fills every field through the protected
 * constructor, so all nine references are set once the binding exists.
 */
package com.ixretro.abegal.configure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.configure.R;
import com.ixretro.core.widget.ABThemeButton;
import com.lihang.ShadowLayout;

public abstract class ConfigureModeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton btnConfigureModelQrcode;

  @NonNull
  public final RelativeLayout rlQrcodeChose;

  @NonNull
  public final RelativeLayout rlWifiChose;

  @NonNull
  public final ShadowLayout slQrcodeChose;

  @NonNull
  public final ShadowLayout slWifiChose;

  @NonNull
  public final TextView tvQrConnectContent;

  @NonNull
  public final TextView tvThirdSecTitle;

  @NonNull
  public final TextView tvWifiConnectContent;

  @NonNull
  public final TextView tvWifiConnectTitle;

  /**
   * The subclass passes views in this parameter order, which differs from its slot order. For
   * example, the button comes first here but sits in slot 9, and the title text is seventh here
   * but sits in slot 1.
   */
  protected ConfigureModeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ABThemeButton btnConfigureModelQrcode, RelativeLayout rlQrcodeChose, RelativeLayout rlWifiChose, ShadowLayout slQrcodeChose, ShadowLayout slWifiChose, TextView tvQrConnectContent, TextView tvThirdSecTitle, TextView tvWifiConnectContent, TextView tvWifiConnectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfigureModelQrcode = btnConfigureModelQrcode;
    this.rlQrcodeChose = rlQrcodeChose;
    this.rlWifiChose = rlWifiChose;
    this.slQrcodeChose = slQrcodeChose;
    this.slWifiChose = slWifiChose;
    this.tvQrConnectContent = tvQrConnectContent;
    this.tvThirdSecTitle = tvThirdSecTitle;
    this.tvWifiConnectContent = tvWifiConnectContent;
    this.tvWifiConnectTitle = tvWifiConnectTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated tree is
   * also added to root.
   */
  @NonNull
  public static ConfigureModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureModeFragmentBinding>inflateInternal(inflater, R.layout.configure_mode_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a parent.
   */
  @NonNull
  public static ConfigureModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfigureModeFragmentBinding>inflateInternal(inflater, R.layout.configure_mode_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ConfigureModeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureModeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfigureModeFragmentBinding)bind(component, view, R.layout.configure_mode_fragment);
  }
}
