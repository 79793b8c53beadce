/*
 * Holds typed references to the views of the main_share_activity layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument forwards to its overload that takes one, passing
 * DataBindingUtil's default component. Those overloads call ViewDataBinding.inflateInternal or the
 * base bind with R.layout.main_share_activity, and the concrete subclass's constructor then fills
 * every field. The included toolbar is held as its own CommomToolbarBinding rather than as a View
 * and is registered with this binding through setContainedBinding.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.ixretro.abegal.main.R;
import com.ixretro.common.databinding.CommomToolbarBinding;
import com.ixretro.core.widget.ABRecyclerView;

public abstract class MainShareActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShareAccountCreate;

  @NonNull
  public final ConstraintLayout clPhoneEmail;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final ConstraintLayout clShareAccount;

  @NonNull
  public final ConstraintLayout clShareManagerPanel;

  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final EditText etShareAccountPhone;

  @NonNull
  public final ImageView ivExpend;

  @NonNull
  public final ImageView ivMemberFour;

  @NonNull
  public final ImageView ivMemberOne;

  @NonNull
  public final ImageView ivMemberThree;

  @NonNull
  public final ImageView ivMemberTwo;

  @NonNull
  public final ImageView ivMembersList;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayout llCurrentMember;

  @NonNull
  public final LinearLayout llInviteMember;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlInviteNum;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final ABRecyclerView rvShareAccount;

  /**
   * A nested binding, not a View: the toolbar's views are reached through its own fields, and its
   * root is the included commom_toolbar layout.
   */
  @NonNull
  public final CommomToolbarBinding tlToolbar;

  @NonNull
  public final TextView tvBgDialog;

  @NonNull
  public final TextView tvBtnEmail;

  @NonNull
  public final TextView tvBtnPhone;

  @NonNull
  public final TextView tvBtnScan;

  @NonNull
  public final TextView tvChangeShareMode;

  @NonNull
  public final TextView tvCodeZoomPhone;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLineLeft;

  @NonNull
  public final TextView tvLineRight;

  @NonNull
  public final TextView tvMembersNumber;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvShareAccountDescription;

  @NonNull
  public final TextView tvShareManagerChecked;

  @NonNull
  public final TextView tvShareManagerUnbind;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView txtTest;

  /**
   * _localFieldCount tells the base class how many observed fields this binding tracks. The view
   * arguments come in the same alphabetical order as the fields, so adding a view means changing
   * this signature and the subclass's super call together.
   */
  protected MainShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShareAccountCreate, ConstraintLayout clPhoneEmail, ConstraintLayout clQrCode,
      ConstraintLayout clShareAccount, ConstraintLayout clShareManagerPanel,
      ConstraintLayout clTool, EditText etShareAccountPhone, ImageView ivExpend,
      ImageView ivMemberFour, ImageView ivMemberOne, ImageView ivMemberThree, ImageView ivMemberTwo,
      ImageView ivMembersList, AppCompatImageView ivQrCode, LinearLayout llCurrentMember,
      LinearLayout llInviteMember, ShadowLayout mShadowLayout, RelativeLayout rlEmail,
      RelativeLayout rlInviteNum, RelativeLayout rlPhone, RelativeLayout rlScan,
      ABRecyclerView rvShareAccount, CommomToolbarBinding tlToolbar, TextView tvBgDialog,
      TextView tvBtnEmail, TextView tvBtnPhone, TextView tvBtnScan, TextView tvChangeShareMode,
      TextView tvCodeZoomPhone, TextView tvDeviceName, TextView tvLine, TextView tvLineLeft,
      TextView tvLineRight, TextView tvMembersNumber, TextView tvRefresh, TextView tvSee,
      TextView tvShareAccountDescription, TextView tvShareManagerChecked,
      TextView tvShareManagerUnbind, TextView tvTips, TextView tvTitle, TextView tvValidTime,
      TextView txtTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareAccountCreate = btnShareAccountCreate;
    this.clPhoneEmail = clPhoneEmail;
    this.clQrCode = clQrCode;
    this.clShareAccount = clShareAccount;
    this.clShareManagerPanel = clShareManagerPanel;
    this.clTool = clTool;
    this.etShareAccountPhone = etShareAccountPhone;
    this.ivExpend = ivExpend;
    this.ivMemberFour = ivMemberFour;
    this.ivMemberOne = ivMemberOne;
    this.ivMemberThree = ivMemberThree;
    this.ivMemberTwo = ivMemberTwo;
    this.ivMembersList = ivMembersList;
    this.ivQrCode = ivQrCode;
    this.llCurrentMember = llCurrentMember;
    this.llInviteMember = llInviteMember;
    this.mShadowLayout = mShadowLayout;
    this.rlEmail = rlEmail;
    this.rlInviteNum = rlInviteNum;
    this.rlPhone = rlPhone;
    this.rlScan = rlScan;
    this.rvShareAccount = rvShareAccount;
    this.tlToolbar = tlToolbar;
    // Must come after the assignment because it is given the field; it links the toolbar binding
    // to this one as its containing binding.
    setContainedBinding(this.tlToolbar);
    this.tvBgDialog = tvBgDialog;
    this.tvBtnEmail = tvBtnEmail;
    this.tvBtnPhone = tvBtnPhone;
    this.tvBtnScan = tvBtnScan;
    this.tvChangeShareMode = tvChangeShareMode;
    this.tvCodeZoomPhone = tvCodeZoomPhone;
    this.tvDeviceName = tvDeviceName;
    this.tvLine = tvLine;
    this.tvLineLeft = tvLineLeft;
    this.tvLineRight = tvLineRight;
    this.tvMembersNumber = tvMembersNumber;
    this.tvRefresh = tvRefresh;
    this.tvSee = tvSee;
    this.tvShareAccountDescription = tvShareAccountDescription;
    this.tvShareManagerChecked = tvShareManagerChecked;
    this.tvShareManagerUnbind = tvShareManagerUnbind;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvValidTime = tvValidTime;
    this.txtTest = txtTest;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static MainShareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainShareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_share_activity through DataBindingUtil, which creates
    // the concrete binding registered for that layout; the type parameter only fixes the return
    // type.
    return ViewDataBinding.<MainShareActivityBinding>inflateInternal(inflater, R.layout.main_share_activity,
        root, attachToRoot, component);
  }

  @NonNull
  public static MainShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and its XML layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<MainShareActivityBinding>inflateInternal(inflater, R.layout.main_share_activity,
        null, false, component);
  }

  /**
   * The view must be the root of a main_share_activity layout that is already inflated, for
   * example one set as an activity's content view.
   */
  public static MainShareActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainShareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast to this layout's type.
    return (MainShareActivityBinding)bind(component, view, R.layout.main_share_activity);
  }
}
