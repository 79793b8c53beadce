/*
 * Holds final, non-null typed references to the views of the main_manager_no_mark_activity layout:
 * several TextViews, an ImageView, LinearLayouts, a RelativeLayout, a RecyclerView and the binding
 * of an included common toolbar. Callers get an instance through the static inflate and bind
 * methods, and each of them ends in a ViewDataBinding helper keyed by this one layout resource.
 * The overloads without a component pass DataBindingUtil's default component on. A concrete
 * subclass finds the views and hands them to the protected constructor, which is the only place
 * the fields are set.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainManagerNoMarkActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView deletePeopleCancel;
    @NonNull
    public final android.widget.TextView deletePeopleConfirm;
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final android.widget.LinearLayout llAllChose;
    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final android.widget.RelativeLayout rlPeopleDialog;
    /**
     * Unlike the other fields this is a nested binding object, not a view, so the toolbar's own
     * views are reached through it and it takes part in this binding's rebind cycle.
     */
    @NonNull
    public final com.ixretro.common.databinding.CommomToolbarBinding tlToolbar;
    @NonNull
    public final android.widget.TextView tvDeletePeople;
    @NonNull
    public final android.widget.TextView tvDialogContent;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount tells the base class how many observed objects to track. The subclass
     * passes 1 here because the toolbar binding is watched as local field 0. The view arguments
     * arrive already cast, in the same order as the field declarations.
     */
    protected MainManagerNoMarkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView deletePeopleCancel
        , android.widget.TextView deletePeopleConfirm
        , android.widget.ImageView ivCheck
        , android.widget.LinearLayout llAllChose
        , android.widget.LinearLayout llNoData
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , android.widget.RelativeLayout rlPeopleDialog
        , com.ixretro.common.databinding.CommomToolbarBinding tlToolbar
        , android.widget.TextView tvDeletePeople
        , android.widget.TextView tvDialogContent
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deletePeopleCancel = deletePeopleCancel;
        this.deletePeopleConfirm = deletePeopleConfirm;
        this.ivCheck = ivCheck;
        this.llAllChose = llAllChose;
        this.llNoData = llNoData;
        this.recyclerview = recyclerview;
        this.rlPeopleDialog = rlPeopleDialog;
        this.tlToolbar = tlToolbar;
        this.tvDeletePeople = tvDeletePeople;
        this.tvDialogContent = tvDialogContent;
        this.tvTitle = tvTitle;
        // Links the toolbar binding to this one as its container. The toolbar binding was built
        // from an included layout and would otherwise not be tied to this binding.
        setContainedBinding(this.tlToolbar);
    }

    @NonNull
    public static MainManagerNoMarkActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which can be null, and defers to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainManagerNoMarkActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainManagerNoMarkActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainManagerNoMarkActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainManagerNoMarkActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_manager_no_mark_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainManagerNoMarkActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root view comes back detached and
        // its layout attributes are not resolved against any parent.
        return androidx.databinding.ViewDataBinding.<MainManagerNoMarkActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_manager_no_mark_activity, null, false, component);
    }
    @Deprecated
    public static MainManagerNoMarkActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind returns the general binding type, so the cast narrows it to this class.
        return (MainManagerNoMarkActivityBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_manager_no_mark_activity);
    }
}
