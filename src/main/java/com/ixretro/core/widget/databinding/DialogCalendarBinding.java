/*
 * Gives typed access to the views of the dialog_calendar layout, through the same inflate and bind
 * entry points as the other dialog bindings. A subclass fills each public field once in the
 * constructor from the views it finds by id. The fields are final, so they point at the same views
 * for the binding's whole life. Callers reach the CalendarView, the two ABWheelView fields, the
 * ABOptionsView and the rest through these fields rather than by findViewById.
 */
package com.ixretro.core.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.core.widget.R;
import com.ixretro.core.widget.calendar.CalendarView;
import com.ixretro.core.widget.wheel.ABOptionsView;
import com.ixretro.core.widget.wheel.ABWheelView;

public abstract class DialogCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView ivCalendarClose;

  @NonNull
  public final AppCompatImageView ivCalendarTimeExpand;

  @NonNull
  public final AppCompatImageView ivCalendarTitleExpand;

  @NonNull
  public final LinearLayout llCalendarDays;

  @NonNull
  public final LinearLayout llCalendarHours;

  @NonNull
  public final LinearLayout llCalendarTime;

  @NonNull
  public final LinearLayout llCalendarTitle;

  @NonNull
  public final LinearLayout llCalendarWeeks;

  @NonNull
  public final LinearLayout llCalendarYearMonth;

  @NonNull
  public final NestedScrollView nsCalendarScroll;

  @NonNull
  public final TextView tvCalendarSubmit;

  @NonNull
  public final TextView tvCalendarTimeBegin;

  @NonNull
  public final TextView tvCalendarTimeEnd;

  @NonNull
  public final TextView tvCalendarTitleMonth;

  @NonNull
  public final TextView tvCalendarTitleYear;

  @NonNull
  public final View vCalendarDividing;

  /**
   * wvTimeBegin and wvTimeEnd share the type ABWheelView, so only the argument order of the
   * constructor keeps them apart.
   */
  @NonNull
  public final ABWheelView wvTimeBegin;

  @NonNull
  public final ABWheelView wvTimeEnd;

  @NonNull
  public final ABOptionsView wvYearMonth;

  /**
   * Arguments must come in the field order shown, which is alphabetical by field name and not the
   * id slot order. Several share a type, such as the six LinearLayouts and the five TextViews, so
   * a swapped pair still compiles and binds the wrong view.
   */
  protected DialogCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView, AppCompatImageView ivCalendarClose, AppCompatImageView ivCalendarTimeExpand, AppCompatImageView ivCalendarTitleExpand, LinearLayout llCalendarDays, LinearLayout llCalendarHours, LinearLayout llCalendarTime, LinearLayout llCalendarTitle, LinearLayout llCalendarWeeks, LinearLayout llCalendarYearMonth, NestedScrollView nsCalendarScroll, TextView tvCalendarSubmit, TextView tvCalendarTimeBegin, TextView tvCalendarTimeEnd, TextView tvCalendarTitleMonth, TextView tvCalendarTitleYear, View vCalendarDividing, ABWheelView wvTimeBegin, ABWheelView wvTimeEnd, ABOptionsView wvYearMonth) {
    // _localFieldCount is the number of observable fields the base class tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.ivCalendarClose = ivCalendarClose;
    this.ivCalendarTimeExpand = ivCalendarTimeExpand;
    this.ivCalendarTitleExpand = ivCalendarTitleExpand;
    this.llCalendarDays = llCalendarDays;
    this.llCalendarHours = llCalendarHours;
    this.llCalendarTime = llCalendarTime;
    this.llCalendarTitle = llCalendarTitle;
    this.llCalendarWeeks = llCalendarWeeks;
    this.llCalendarYearMonth = llCalendarYearMonth;
    this.nsCalendarScroll = nsCalendarScroll;
    this.tvCalendarSubmit = tvCalendarSubmit;
    this.tvCalendarTimeBegin = tvCalendarTimeBegin;
    this.tvCalendarTimeEnd = tvCalendarTimeEnd;
    this.tvCalendarTitleMonth = tvCalendarTitleMonth;
    this.tvCalendarTitleYear = tvCalendarTitleYear;
    this.vCalendarDividing = vCalendarDividing;
    this.wvTimeBegin = wvTimeBegin;
    this.wvTimeEnd = wvTimeEnd;
    this.wvYearMonth = wvYearMonth;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the no-parent variant below, and both name
    // R.layout.dialog_calendar.
    return ViewDataBinding.<DialogCalendarBinding>inflateInternal(inflater, R.layout.dialog_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCalendarBinding>inflateInternal(inflater, R.layout.dialog_calendar, null, false, component);
  }

  public static DialogCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of dialog_calendar, so that bind yields this
    // binding type.
    return (DialogCalendarBinding)bind(component, view, R.layout.dialog_calendar);
  }
}
