/*
 * Gives typed, non-null access to the three views of the main_nodata layout: a
 * FloatingActionButton, an AppCompatImageView and a TextView. The static inflate and bind
 * overloads all route to ViewDataBinding helpers with that layout id, and supply DataBindingUtil's
 * default component when the caller gives none. The fields are final and are assigned only by the
 * protected constructor, which a subclass feeds with the views it has found.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainNodataBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabMainNodata;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNoDataIcon;
    @NonNull
    public final android.widget.TextView tvNoDataTitle;

    /**
     * The layout has no included layout, so no nested binding is linked after the fields are set.
     */
    protected MainNodataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabMainNodata
        , androidx.appcompat.widget.AppCompatImageView ivNoDataIcon
        , android.widget.TextView tvNoDataTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabMainNodata = fabMainNodata;
        this.ivNoDataIcon = ivNoDataIcon;
        this.tvNoDataTitle = tvNoDataTitle;
    }

    @NonNull
    public static MainNodataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument form, which does the
        // inflating.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainNodataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainNodataBinding bind(@NonNull android.view.View view) {
        // Attaches to an existing view built from main_nodata rather than creating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainNodataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainNodataBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_nodata, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainNodataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root.
        return androidx.databinding.ViewDataBinding.<MainNodataBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_nodata, null, false, component);
    }
    @Deprecated
    public static MainNodataBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Narrows the general type returned by the base bind to this class.
        return (MainNodataBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_nodata);
    }
}
