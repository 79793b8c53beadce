/*
 * Declares the typed view holder for the configure_qr_code_scan_fragment layout and its static
 * entry points. The public fields expose the submit ABThemeButton, the root ConstraintLayout, two
 * ImageViews and a TextView, and the protected constructor sets each of them once. Each factory
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * sibling, which calls ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class ConfigureQrCodeScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ABThemeButton btnQrcodeScanSubmit;

  @NonNull
  public final ConstraintLayout clConfQrcode;

  @NonNull
  public final ImageView ivQrCodeScanAction;

  @NonNull
  public final ImageView ivQrCodeScanImage;

  @NonNull
  public final TextView tvQrcodeNoVoice;

  /**
   * The views arrive already looked up by the subclass, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ConfigureQrCodeScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ABThemeButton btnQrcodeScanSubmit, ConstraintLayout clConfQrcode, ImageView ivQrCodeScanAction, ImageView ivQrCodeScanImage, TextView tvQrcodeNoVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQrcodeScanSubmit = btnQrcodeScanSubmit;
    this.clConfQrcode = clConfQrcode;
    this.ivQrCodeScanAction = ivQrCodeScanAction;
    this.ivQrCodeScanImage = ivQrCodeScanImage;
    this.tvQrcodeNoVoice = tvQrcodeNoVoice;
  }

  @NonNull
  public static ConfigureQrCodeScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root, while false uses
    // root only to build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureQrCodeScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigureQrCodeScanFragmentBinding>inflateInternal(inflater, R.layout.configure_qr_code_scan_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigureQrCodeScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigureQrCodeScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ConfigureQrCodeScanFragmentBinding>inflateInternal(inflater, R.layout.configure_qr_code_scan_fragment, null, false, component);
  }

  public static ConfigureQrCodeScanFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigureQrCodeScanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id and view, and the cast narrows it to this type.
    return (ConfigureQrCodeScanFragmentBinding)bind(component, view, R.layout.configure_qr_code_scan_fragment);
  }
}
