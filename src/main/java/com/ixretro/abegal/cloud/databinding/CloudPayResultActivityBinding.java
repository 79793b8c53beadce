/*
 * Binds the cloud_pay_result_activity layout to typed fields: the result image, the status,
 * product and order text views, the confirm button and the nested toolbar binding. The static
 * inflate overloads create a fresh view tree, either under a parent or standalone, and bind wraps
 * a view already inflated from this layout. All of them fall back to the default binding component
 * when none is given. The constructor marks the toolbar as a contained binding.
 */
package com.ixretro.abegal.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.cloud.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class CloudPayResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayResult;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final CommomToolbarBinding tlToolbar;

  @NonNull
  public final TextView tvPayOrder;

  @NonNull
  public final TextView tvPayProduct;

  @NonNull
  public final TextView tvPayResult;

  protected CloudPayResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPayResult,
      ImageView ivPayResult,
      CommomToolbarBinding tlToolbar,
      TextView tvPayOrder,
      TextView tvPayProduct,
      TextView tvPayResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayResult = btnPayResult;
    this.ivPayResult = ivPayResult;
    this.tlToolbar = tlToolbar;
    // Registering the toolbar as contained lets this binding's invalidate and rebind passes
    // cascade into it.
    setContainedBinding(this.tlToolbar);
    this.tvPayOrder = tvPayOrder;
    this.tvPayProduct = tvPayProduct;
    this.tvPayResult = tvPayResult;
  }

  @NonNull
  public static CloudPayResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload and the explicit-component overload end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudPayResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. Either way, root supplies the
    // layout params for the tree's top view.
    return ViewDataBinding.<CloudPayResultActivityBinding>inflateInternal(inflater, R.layout.cloud_pay_result_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CloudPayResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudPayResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller owns the returned root view.
    return ViewDataBinding.<CloudPayResultActivityBinding>inflateInternal(inflater, R.layout.cloud_pay_result_activity, null, false, component);
  }

  public static CloudPayResultActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudPayResultActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view that was inflated from cloud_pay_result_activity.
    return (CloudPayResultActivityBinding)bind(component, view, R.layout.cloud_pay_result_activity);
  }
}
