/*
 * Gives typed access to the dialog_country layout: an IndexableLayout from the indexablerv library
 * and an AppCompatImageView, both fixed in final fields by the constructor. The inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or bind with R.layout.dialog_country, and
 * they use the default component when none is passed.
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
import me.yokeyword.indexablerv.IndexableLayout;

public abstract class DialogCountryBinding extends ViewDataBinding {
  @NonNull
  public final IndexableLayout cityList;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * cityList comes before closeImage here, the reverse of their slot order in the implementation,
   * where city_list is 2 and close_image is 1.
   */
  protected DialogCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexableLayout cityList, AppCompatImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityList = cityList;
    this.closeImage = closeImage;
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCountryBinding>inflateInternal(inflater, R.layout.dialog_country, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no layout parameters from a
    // parent yet.
    return ViewDataBinding.<DialogCountryBinding>inflateInternal(inflater, R.layout.dialog_country, null, false, component);
  }

  public static DialogCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of dialog_country.
    return (DialogCountryBinding)bind(component, view, R.layout.dialog_country);
  }
}
