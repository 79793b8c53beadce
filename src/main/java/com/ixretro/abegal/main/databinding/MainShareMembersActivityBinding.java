/*
 * Holds typed references to the views of the main_share_members_activity layout, including the
 * included toolbar as a nested CommomToolbarBinding, and provides static inflate and bind
 * factories for that layout. As in MainShareActivityBinding, overloads without a component use
 * DataBindingUtil's default component and delegate to inflateInternal or the base bind with
 * R.layout.main_share_members_activity. That creates the concrete subclass, which fills these
 * final fields in its constructor.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.main.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class MainShareMembersActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteCancel;

  @NonNull
  public final TextView deleteConfirm;

  @NonNull
  public final LinearLayout llEmptyMembers;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final RelativeLayout rlSee;

  @NonNull
  public final CommomToolbarBinding tlToolbar;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvSeeNum;

  @NonNull
  public final TextView tvSeeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the fields' alphabetical order, so any added view changes this signature and
   * the subclass's super call together.
   */
  protected MainShareMembersActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deleteCancel, TextView deleteConfirm,
      LinearLayout llEmptyMembers, RecyclerView recyclerview, RelativeLayout rlDialog,
      RelativeLayout rlSee, CommomToolbarBinding tlToolbar, TextView tvDialogContent,
      TextView tvSeeNum, TextView tvSeeTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteCancel = deleteCancel;
    this.deleteConfirm = deleteConfirm;
    this.llEmptyMembers = llEmptyMembers;
    this.recyclerview = recyclerview;
    this.rlDialog = rlDialog;
    this.rlSee = rlSee;
    this.tlToolbar = tlToolbar;
    // Placed after the assignment because it is given the field; it links the toolbar binding to
    // this binding as its container.
    setContainedBinding(this.tlToolbar);
    this.tvDialogContent = tvDialogContent;
    this.tvSeeNum = tvSeeNum;
    this.tvSeeTitle = tvSeeTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainShareMembersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainShareMembersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainShareMembersActivityBinding>inflateInternal(inflater,
        R.layout.main_share_members_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainShareMembersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainShareMembersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root view comes back detached, and its XML layout parameters are
    // not applied.
    return ViewDataBinding.<MainShareMembersActivityBinding>inflateInternal(inflater,
        R.layout.main_share_members_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated main_share_members_activity layout; the result is
   * cast from the base bind's ViewDataBinding.
   */
  public static MainShareMembersActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainShareMembersActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainShareMembersActivityBinding)bind(component, view,
        R.layout.main_share_members_activity);
  }
}
