/*
 * Declares the typed view holder for the main_delete_activity layout: a linear layout, two
 * relative layouts and a title text view, each held as a final public field. The static inflate
 * and bind methods name that layout resource and let the data binding library inflate it and build
 * the concrete subclass. That subclass passes the located views into the protected constructor; no
 * other state is kept.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainDeleteActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llDelete;
    @NonNull
    public final android.widget.RelativeLayout rlDelete;
    @NonNull
    public final android.widget.RelativeLayout rlDeleteCancel;
    @NonNull
    public final android.widget.TextView tvDeleteTitle;

    /**
     * Views arrive in the field order above; the two RelativeLayout arguments share a type, so
     * swapping them would compile and bind each field to the other's view.
     */
    protected MainDeleteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llDelete
        , android.widget.RelativeLayout rlDelete
        , android.widget.RelativeLayout rlDeleteCancel
        , android.widget.TextView tvDeleteTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDelete = llDelete;
        this.rlDelete = rlDelete;
        this.rlDeleteCancel = rlDeleteCancel;
        this.tvDeleteTitle = tvDeleteTitle;
    }

    @NonNull
    public static MainDeleteActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default component; with attachToRoot false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainDeleteActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent, so the root view is not attached and gets no container layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainDeleteActivityBinding bind(@NonNull android.view.View view) {
        // For a view tree already inflated from main_delete_activity.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainDeleteActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates main_delete_activity and returns the binding built for it as
        // this type.
        return androidx.databinding.ViewDataBinding.<MainDeleteActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_delete_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainDeleteActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainDeleteActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_delete_activity, null, false, component);
    }
    @Deprecated
    public static MainDeleteActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the library's general result for the layout id; the cast holds while that layout
        // maps to a subclass of this type.
        return (MainDeleteActivityBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_delete_activity);
    }
}
