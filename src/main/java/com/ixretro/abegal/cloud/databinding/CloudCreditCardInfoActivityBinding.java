/*
 * Holds the typed view references for the credit-card entry layout: three text fields for number,
 * expiry and CVV, a product label, a pay button and the included toolbar. It also provides static
 * ways to build them. The inflate overloads inflate R.layout.cloud_credit_card_info_activity. The
 * bind overloads attach to a tree that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. The constructor
 * stores the views and registers the toolbar binding as contained, so toolbar changes propagate
 * here.
 */
package com.ixretro.abegal.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.cloud.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class CloudCreditCardInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCardPay;

  /**
   * The card fields are plain EditText views; nothing here reads, formats or checks their text.
   */
  @NonNull
  public final EditText etCardCvv;

  @NonNull
  public final EditText etCardExpiry;

  @NonNull
  public final EditText etCardNumber;

  /**
   * Holds the included toolbar's binding, not a view.
   */
  @NonNull
  public final CommomToolbarBinding tlToolbar;

  @NonNull
  public final TextView tvCardProduct;

  /**
   * Parameters come in field-name order. The subclass supplies each view from its mapped slot, not
   * in the order of the layout.
   */
  protected CloudCreditCardInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCardPay,
      EditText etCardCvv,
      EditText etCardExpiry,
      EditText etCardNumber,
      CommomToolbarBinding tlToolbar,
      TextView tvCardProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCardPay = btnCardPay;
    this.etCardCvv = etCardCvv;
    this.etCardExpiry = etCardExpiry;
    this.etCardNumber = etCardNumber;
    this.tlToolbar = tlToolbar;
    // Registers the toolbar as a child binding, so its changes and pending work count toward this
    // binding.
    setContainedBinding(this.tlToolbar);
    this.tvCardProduct = tvCardProduct;
  }

  @NonNull
  public static CloudCreditCardInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudCreditCardInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates the binding together; component may be null.
    return ViewDataBinding.<CloudCreditCardInfoActivityBinding>inflateInternal(inflater, R.layout.cloud_credit_card_info_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CloudCreditCardInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudCreditCardInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller receives a detached tree.
    return ViewDataBinding.<CloudCreditCardInfoActivityBinding>inflateInternal(inflater, R.layout.cloud_credit_card_info_activity, null, false, component);
  }

  public static CloudCreditCardInfoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudCreditCardInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view; the layout id chooses which binding is created.
    return (CloudCreditCardInfoActivityBinding)bind(component, view, R.layout.cloud_credit_card_info_activity);
  }
}
