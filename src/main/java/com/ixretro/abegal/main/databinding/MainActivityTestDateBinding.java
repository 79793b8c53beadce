/*
 * Declares the typed view handles for the main_activity_test_date layout, a screen with a
 * calendar, month navigation rows, a refresh layout and a list. Callers get an instance only
 * through the static bind and inflate methods, which pass the layout id to the ViewDataBinding
 * helpers and cast the result. The concrete subclass finds the views and supplies them through the
 * protected constructor. Each field is final and marked @NonNull, so each view must exist in the
 * layout for every configuration.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.abegal.main.R;

/**
 * Abstract so that callers use bind or inflate, while the subclass supplies the view lookup.
 */
public abstract class MainActivityTestDateBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarview;

  @NonNull
  public final CoordinatorLayout coorTest;

  @NonNull
  public final LinearLayout cslTest;

  @NonNull
  public final ImageView ivDateBack;

  @NonNull
  public final ImageView ivTestCoor;

  @NonNull
  public final LinearLayout llLastMonth;

  @NonNull
  public final LinearLayout llNextMonth;

  @NonNull
  public final RecyclerView reyclerview;

  @NonNull
  public final RelativeLayout rlDateChangeMonth;

  @NonNull
  public final RelativeLayout rlDateChose;

  @NonNull
  public final RelativeLayout rlDateShow;

  @NonNull
  public final SmartRefreshLayout srlCloudList;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvChoseDate;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvMidYM;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive in alphabetical order by field name, not in layout order; a subclass must
   * pass them in exactly this order or the casts in its constructor put views in the wrong fields.
   */
  protected MainActivityTestDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarview, CoordinatorLayout coorTest, LinearLayout cslTest,
      ImageView ivDateBack, ImageView ivTestCoor, LinearLayout llLastMonth,
      LinearLayout llNextMonth, RecyclerView reyclerview, RelativeLayout rlDateChangeMonth,
      RelativeLayout rlDateChose, RelativeLayout rlDateShow, SmartRefreshLayout srlCloudList,
      TextView tv1, TextView tv2, TextView tvChoseDate, TextView tvLastMonth, TextView tvMidYM,
      TextView tvNextMonth, TextView tvTitle) {
    // The local field count is the number of observable values the base class tracks; the subclass
    // passes 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarview = calendarview;
    this.coorTest = coorTest;
    this.cslTest = cslTest;
    this.ivDateBack = ivDateBack;
    this.ivTestCoor = ivTestCoor;
    this.llLastMonth = llLastMonth;
    this.llNextMonth = llNextMonth;
    this.reyclerview = reyclerview;
    this.rlDateChangeMonth = rlDateChangeMonth;
    this.rlDateChose = rlDateChose;
    this.rlDateShow = rlDateShow;
    this.srlCloudList = srlCloudList;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvChoseDate = tvChoseDate;
    this.tvLastMonth = tvLastMonth;
    this.tvMidYM = tvMidYM;
    this.tvNextMonth = tvNextMonth;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds an already-inflated view tree instead of inflating a new one; the view must come from
   * main_activity_test_date or the cast fails.
   */
  public static MainActivityTestDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityTestDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityTestDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the layout up by id and returns a ViewDataBinding, so the cast to this
    // type is needed.
    return (MainActivityTestDateBinding)bind(component, view, R.layout.main_activity_test_date);
  }

  @Deprecated
  @NonNull
  public static MainActivityTestDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return (MainActivityTestDateBinding)inflateInternal(inflater, R.layout.main_activity_test_date, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityTestDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityTestDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean layout parameters from the XML root are not resolved against
    // any parent.
    return (MainActivityTestDateBinding)inflateInternal(inflater, R.layout.main_activity_test_date, null, false, component);
  }
}
