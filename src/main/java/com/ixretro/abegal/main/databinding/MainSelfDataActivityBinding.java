/*
 * Holds typed, non-null references to nine views of the main_self_data_activity layout: four
 * AppCompatImageViews, two RelativeLayouts and three TextViews. Instances come from the static
 * inflate and bind methods, which all reach ViewDataBinding helpers keyed by this layout id, and
 * the short overloads pass along DataBindingUtil's default component. The protected constructor
 * takes views already cast by a subclass and stores each in its final field. The layout has no
 * included layout, so no nested binding is linked.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Every field is public and final, so callers read the views directly and cannot swap them after
 * construction.
 */
public abstract class MainSelfDataActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivScanQr;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSelfDataClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSelfDataFaceImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSelfDataUpdateName;
    @NonNull
    public final android.widget.RelativeLayout rlLoginOut;
    @NonNull
    public final android.widget.RelativeLayout rlResetLoginPassword;
    @NonNull
    public final android.widget.TextView tvSelfDataCloud;
    @NonNull
    public final android.widget.TextView tvSelfDataNikeName;
    @NonNull
    public final android.widget.TextView tvSelfDataUpdatePassword;

    /**
     * The parameter order matches the field declaration order, which is alphabetical by field
     * name. A subclass must pass the views in exactly this order; several share a type, so a
     * mix-up would still compile.
     */
    protected MainSelfDataActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivScanQr
        , androidx.appcompat.widget.AppCompatImageView ivSelfDataClose
        , androidx.appcompat.widget.AppCompatImageView ivSelfDataFaceImage
        , androidx.appcompat.widget.AppCompatImageView ivSelfDataUpdateName
        , android.widget.RelativeLayout rlLoginOut
        , android.widget.RelativeLayout rlResetLoginPassword
        , android.widget.TextView tvSelfDataCloud
        , android.widget.TextView tvSelfDataNikeName
        , android.widget.TextView tvSelfDataUpdatePassword
    ) {
        // The base class is set up with the root and the observed field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivScanQr = ivScanQr;
        this.ivSelfDataClose = ivSelfDataClose;
        this.ivSelfDataFaceImage = ivSelfDataFaceImage;
        this.ivSelfDataUpdateName = ivSelfDataUpdateName;
        this.rlLoginOut = rlLoginOut;
        this.rlResetLoginPassword = rlResetLoginPassword;
        this.tvSelfDataCloud = tvSelfDataCloud;
        this.tvSelfDataNikeName = tvSelfDataNikeName;
        this.tvSelfDataUpdatePassword = tvSelfDataUpdatePassword;
    }

    @NonNull
    public static MainSelfDataActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and hands off to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainSelfDataActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainSelfDataActivityBinding bind(@NonNull android.view.View view) {
        // Used when the view already exists from this layout; unlike inflate, this method carries
        // no @NonNull mark.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainSelfDataActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new root is added to root. With false, root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<MainSelfDataActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_self_data_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainSelfDataActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attaching: the root is returned on its own.
        return androidx.databinding.ViewDataBinding.<MainSelfDataActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_self_data_activity, null, false, component);
    }
    @Deprecated
    public static MainSelfDataActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind returns the general type, and the cast narrows it to this class.
        return (MainSelfDataActivityBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_self_data_activity);
    }
}
