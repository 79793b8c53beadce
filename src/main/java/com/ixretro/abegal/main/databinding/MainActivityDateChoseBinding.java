/*
 * Declares the date chooser screen's binding, with no bindable variables. It holds a final public
 * field for each view with an id in main_activity_date_chose, from the outer RelativeLayout down
 * to the CalendarView. The protected constructor takes the views from a subclass and stores each
 * one once. The static methods either inflate that layout anew or wrap a tree already inflated
 * from it. The short forms supply DataBindingUtil's default component and defer to the deprecated
 * forms, which pass the layout id to the library.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainActivityDateChoseBinding extends ViewDataBinding {
    @NonNull
    public final com.haibin.calendarview.CalendarView calendarview;
    @NonNull
    public final android.widget.RelativeLayout dateFatherBg;
    @NonNull
    public final android.widget.ImageView ivDateBack;
    @NonNull
    public final android.widget.LinearLayout llLastMonth;
    @NonNull
    public final android.widget.LinearLayout llNextMonth;
    @NonNull
    public final android.widget.RelativeLayout rlDateChangeMonth;
    @NonNull
    public final android.widget.RelativeLayout rlDateChose;
    @NonNull
    public final android.widget.RelativeLayout rlDateShow;
    @NonNull
    public final android.widget.TextView tvChoseDate;
    @NonNull
    public final android.widget.TextView tvLastMonth;
    @NonNull
    public final android.widget.TextView tvMidYM;
    @NonNull
    public final android.widget.TextView tvNextMonth;

    /**
     * Views arrive in field-name order, not layout order. A subclass must pass them in exactly
     * this order: several share a type, such as the three RelativeLayouts and four TextViews, so a
     * swap would still compile.
     */
    protected MainActivityDateChoseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.haibin.calendarview.CalendarView calendarview
        , android.widget.RelativeLayout dateFatherBg
        , android.widget.ImageView ivDateBack
        , android.widget.LinearLayout llLastMonth
        , android.widget.LinearLayout llNextMonth
        , android.widget.RelativeLayout rlDateChangeMonth
        , android.widget.RelativeLayout rlDateChose
        , android.widget.RelativeLayout rlDateShow
        , android.widget.TextView tvChoseDate
        , android.widget.TextView tvLastMonth
        , android.widget.TextView tvMidYM
        , android.widget.TextView tvNextMonth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarview = calendarview;
        this.dateFatherBg = dateFatherBg;
        this.ivDateBack = ivDateBack;
        this.llLastMonth = llLastMonth;
        this.llNextMonth = llNextMonth;
        this.rlDateChangeMonth = rlDateChangeMonth;
        this.rlDateChose = rlDateChose;
        this.rlDateShow = rlDateShow;
        this.tvChoseDate = tvChoseDate;
        this.tvLastMonth = tvLastMonth;
        this.tvMidYM = tvMidYM;
        this.tvNextMonth = tvNextMonth;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; root may be null.
     */
    @NonNull
    public static MainActivityDateChoseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from one.
     */
    @NonNull
    public static MainActivityDateChoseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view tree already inflated from main_activity_date_chose.
     */
    public static MainActivityDateChoseBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainActivityDateChoseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainActivityDateChoseBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_activity_date_chose, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainActivityDateChoseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainActivityDateChoseBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_activity_date_chose, null, false, component);
    }
    /**
     * Casts the library's result to this type, using the layout id to select the binding.
     */
    @Deprecated
    public static MainActivityDateChoseBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (MainActivityDateChoseBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_activity_date_chose);
    }
}
