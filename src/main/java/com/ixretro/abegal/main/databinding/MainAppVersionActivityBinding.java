/*
 * Declares the typed view holder for the main_app_version_activity layout. It exposes an update
 * button, three text views and the binding of an included toolbar, each as a final public field.
 * Callers get an instance through the static inflate or bind methods, which name the layout
 * resource and hand inflation to the data binding library. The constructor receives views that a
 * concrete subclass has already located and cast. The toolbar is held as a nested binding rather
 * than a view, so it is registered as contained and takes part in this binding's rebinds.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainAppVersionActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.ixretro.core.widget.ABThemeButton btnAppUpdate;
    /**
     * Holds the included toolbar's own binding object, not a view; the toolbar's root and children
     * are reached through it.
     */
    @NonNull
    public final com.ixretro.common.databinding.CommomToolbarBinding tlToolbar;
    @NonNull
    public final android.widget.TextView tvAppVersionLastVersion;
    @NonNull
    public final android.widget.TextView tvAppVersionNew;
    @NonNull
    public final android.widget.TextView tvAppVersionV;

    protected MainAppVersionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixretro.core.widget.ABThemeButton btnAppUpdate
        , com.ixretro.common.databinding.CommomToolbarBinding tlToolbar
        , android.widget.TextView tvAppVersionLastVersion
        , android.widget.TextView tvAppVersionNew
        , android.widget.TextView tvAppVersionV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAppUpdate = btnAppUpdate;
        this.tlToolbar = tlToolbar;
        this.tvAppVersionLastVersion = tvAppVersionLastVersion;
        this.tvAppVersionNew = tvAppVersionNew;
        this.tvAppVersionV = tvAppVersionV;
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are scheduled through this binding instead of on their own.
        setContainedBinding(this.tlToolbar);
    }

    @NonNull
    public static MainAppVersionActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component; with attachToRoot false the inflater takes layout
        // parameters from root without adding the view to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainAppVersionActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the root view is neither attached nor sized by a container's
        // layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainAppVersionActivityBinding bind(@NonNull android.view.View view) {
        // For a view tree already inflated from main_app_version_activity, with the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainAppVersionActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainAppVersionActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_app_version_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainAppVersionActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainAppVersionActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_app_version_activity, null, false, component);
    }
    @Deprecated
    public static MainAppVersionActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The library returns a general ViewDataBinding for the layout id; the cast holds only
        // while that layout maps to a subclass of this type.
        return (MainAppVersionActivityBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_app_version_activity);
    }
}
