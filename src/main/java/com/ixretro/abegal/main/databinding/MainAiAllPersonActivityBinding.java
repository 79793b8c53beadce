/*
 * Declares the typed view handles for the main_ai_all_person_activity layout: two person lists
 * with counts and empty-state rows, a tips bubble, a delete-confirm dialog and an included
 * toolbar. Static bind and inflate methods pass the layout id to ViewDataBinding and cast the
 * result, and the protected constructor receives the views from the concrete subclass. The toolbar
 * is a nested binding, not a view, so the constructor registers it as contained so the parent
 * binding can drive it.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.main.R;
import com.ixretro.core.widget.bubble.BubbleLayout;
import com.ixretro.common.databinding.CommomToolbarBinding;

/**
 * Abstract so that callers get instances only through bind or inflate.
 */
public abstract class MainAiAllPersonActivityBinding extends ViewDataBinding {
  @NonNull
  public final BubbleLayout blTips;

  @NonNull
  public final TextView deletePeopleCancel;

  @NonNull
  public final TextView deletePeopleConfirm;

  @NonNull
  public final ImageView ivAiMore;

  @NonNull
  public final ImageView ivNoMarkTpisClose;

  @NonNull
  public final LinearLayout llMarkedNoPeople;

  @NonNull
  public final LinearLayout llNoMarkedNoPeople;

  @NonNull
  public final RelativeLayout rlMarkTips;

  @NonNull
  public final RecyclerView rlNoRemarkPerson;

  @NonNull
  public final RelativeLayout rlPeopleDialog;

  @NonNull
  public final RecyclerView rlRemarkPerson;

  @NonNull
  public final CommomToolbarBinding tlToolbar;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvHasRemark;

  @NonNull
  public final TextView tvNoRemark;

  @NonNull
  public final TextView tvNoRemarkNum;

  @NonNull
  public final TextView tvRemarkNum;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass views in this alphabetical parameter order, including the toolbar
   * binding, which sits between rlRemarkPerson and tvDialogContent.
   */
  protected MainAiAllPersonActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BubbleLayout blTips, TextView deletePeopleCancel,
      TextView deletePeopleConfirm, ImageView ivAiMore, ImageView ivNoMarkTpisClose,
      LinearLayout llMarkedNoPeople, LinearLayout llNoMarkedNoPeople,
      RelativeLayout rlMarkTips, RecyclerView rlNoRemarkPerson,
      RelativeLayout rlPeopleDialog, RecyclerView rlRemarkPerson,
      CommomToolbarBinding tlToolbar, TextView tvDialogContent, TextView tvHasRemark,
      TextView tvNoRemark, TextView tvNoRemarkNum, TextView tvRemarkNum,
      TextView tvTipsContent, TextView tvTitle) {
    // The subclass passes 1 here, one observed local field for the toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.blTips = blTips;
    this.deletePeopleCancel = deletePeopleCancel;
    this.deletePeopleConfirm = deletePeopleConfirm;
    this.ivAiMore = ivAiMore;
    this.ivNoMarkTpisClose = ivNoMarkTpisClose;
    this.llMarkedNoPeople = llMarkedNoPeople;
    this.llNoMarkedNoPeople = llNoMarkedNoPeople;
    this.rlMarkTips = rlMarkTips;
    this.rlNoRemarkPerson = rlNoRemarkPerson;
    this.rlPeopleDialog = rlPeopleDialog;
    this.rlRemarkPerson = rlRemarkPerson;
    this.tlToolbar = tlToolbar;
    // Registers the included toolbar binding as a child of this one; this call must come after the
    // field is set, since it receives the field's value.
    setContainedBinding(this.tlToolbar);
    this.tvDialogContent = tvDialogContent;
    this.tvHasRemark = tvHasRemark;
    this.tvNoRemark = tvNoRemark;
    this.tvNoRemarkNum = tvNoRemarkNum;
    this.tvRemarkNum = tvRemarkNum;
    this.tvTipsContent = tvTipsContent;
    this.tvTitle = tvTitle;
  }

  /**
   * The view must be the root of main_ai_all_person_activity or the cast fails.
   */
  public static MainAiAllPersonActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainAiAllPersonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainAiAllPersonActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the layout up by id, and the cast narrows the returned ViewDataBinding to this type.
    return (MainAiAllPersonActivityBinding)bind(component, view, R.layout.main_ai_all_person_activity);
  }

  @Deprecated
  @NonNull
  public static MainAiAllPersonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new tree.
    return (MainAiAllPersonActivityBinding)inflateInternal(inflater, R.layout.main_ai_all_person_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainAiAllPersonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainAiAllPersonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root means the XML root's layout parameters are not resolved against any parent.
    return (MainAiAllPersonActivityBinding)inflateInternal(inflater, R.layout.main_ai_all_person_activity, null, false, component);
  }
}
