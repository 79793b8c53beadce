/*
 * Provides typed entry points for inflating or binding the widget_dialog_privacy_policy layout and
 * exposes nine of its views. They are two LinearLayouts (noticeLayout, policyLayout) and seven
 * TextViews: acceptButton, backButton, declineButton, policyContentText, policySummaryText,
 * showNoticeButton and showPolicyButton. The overloads without a component parameter read
 * DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads. Those overloads
 * hand R.layout.widget_dialog_privacy_policy to ViewDataBinding. The concrete subclass fills every
 * field through the protected constructor after mapping the inflated tree.
 */
package com.ixretro.core.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.core.widget.R;

public abstract class WidgetDialogPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView declineButton;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView policyContentText;

  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final TextView policySummaryText;

  @NonNull
  public final TextView showNoticeButton;

  @NonNull
  public final TextView showPolicyButton;

  /**
   * Parameters come in alphabetical order of the field names. The subclass must pass each mapped
   * slot into the matching position, since the positions are unrelated to the slot numbers.
   */
  protected WidgetDialogPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView acceptButton, TextView backButton, TextView declineButton, LinearLayout noticeLayout, TextView policyContentText, LinearLayout policyLayout, TextView policySummaryText, TextView showNoticeButton, TextView showPolicyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.backButton = backButton;
    this.declineButton = declineButton;
    this.noticeLayout = noticeLayout;
    this.policyContentText = policyContentText;
    this.policyLayout = policyLayout;
    this.policySummaryText = policySummaryText;
    this.showNoticeButton = showNoticeButton;
    this.showPolicyButton = showPolicyButton;
  }

  @NonNull
  public static WidgetDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root. With a null root,
    // nothing is attached regardless of the flag.
    return ViewDataBinding.<WidgetDialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.widget_dialog_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.widget_dialog_privacy_policy, null, false, component);
  }

  public static WidgetDialogPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetDialogPrivacyPolicyBinding)bind(component, view, R.layout.widget_dialog_privacy_policy);
  }
}
