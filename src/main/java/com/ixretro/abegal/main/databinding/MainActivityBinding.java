/*
 * Exposes the eight id'd views of the main_activity layout, a DrawerLayout, a
 * NavigationDrawerView, a CardView, a ConstraintLayout and four AppCompatImageView icons, to the
 * activity code that uses them. The constructor stores each reference once; the static inflate and
 * bind overloads fill in the default component and forward to deprecated variants that pass the
 * main_activity layout id to the library and cast what comes back.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView appMainContent;
    /**
     * Typed as the module's own NavigationDrawerView, so its methods are available without a cast.
     */
    @NonNull
    public final com.ixretro.abegal.main.widget.navigation.NavigationDrawerView appMainNav;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMainContent;
    /**
     * Exposed as DrawerLayout, so callers can use its open and close drawer methods on it
     * directly.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout dlMain;
    /**
     * The four toolbar icons are AppCompatImageView; callers attach their own click handling,
     * since this class sets none.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainToolbarInsert;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainToolbarServer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainToolbarSlide;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainTopLeftIcon;

    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView appMainContent
        , com.ixretro.abegal.main.widget.navigation.NavigationDrawerView appMainNav
        , androidx.constraintlayout.widget.ConstraintLayout clMainContent
        , androidx.drawerlayout.widget.DrawerLayout dlMain
        , androidx.appcompat.widget.AppCompatImageView ivMainToolbarInsert
        , androidx.appcompat.widget.AppCompatImageView ivMainToolbarServer
        , androidx.appcompat.widget.AppCompatImageView ivMainToolbarSlide
        , androidx.appcompat.widget.AppCompatImageView ivMainTopLeftIcon
    ) {
        // _localFieldCount is forwarded unchanged; it tells ViewDataBinding how many observable
        // fields the implementation tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appMainContent = appMainContent;
        this.appMainNav = appMainNav;
        this.clMainContent = clMainContent;
        this.dlMain = dlMain;
        this.ivMainToolbarInsert = ivMainToolbarInsert;
        this.ivMainToolbarServer = ivMainToolbarServer;
        this.ivMainToolbarSlide = ivMainToolbarSlide;
        this.ivMainTopLeftIcon = ivMainTopLeftIcon;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing main_activity view tree instead of inflating a new one.
     */
    public static MainActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate path ends here or in the bind below, with the main_activity layout id
        // fixing which layout is used.
        return androidx.databinding.ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_activity, null, false, component);
    }
    @Deprecated
    public static MainActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this abstract type.
        return (MainActivityBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_activity);
    }
}
