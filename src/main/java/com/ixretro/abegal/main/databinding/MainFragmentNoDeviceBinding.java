/*
 * Gives the no-device fragment typed access to its layout, which exposes one image view. Each
 * convenience overload supplies DataBindingUtil's default component and delegates to a deprecated
 * overload that names this module's no-device layout. As a result, all creation paths build the
 * binding from that one resource.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainFragmentNoDeviceBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from slot 1 of the implementation's bindings array.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMainAddBig;

    protected MainFragmentNoDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivMainAddBig
    ) {
        // Passes the local field count through; the implementation uses zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMainAddBig = ivMainAddBig;
    }

    @NonNull
    public static MainFragmentNoDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root and attachToRoot are passed on as given.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainFragmentNoDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainFragmentNoDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainFragmentNoDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root the inflated tree cannot take layout params from a parent.
        return androidx.databinding.ViewDataBinding.<MainFragmentNoDeviceBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_fragment_no_device, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainFragmentNoDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree; the caller adds the root view.
        return androidx.databinding.ViewDataBinding.<MainFragmentNoDeviceBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_fragment_no_device, null, false, component);
    }
    @Deprecated
    public static MainFragmentNoDeviceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view is expected to be the root inflated from the no-device layout.
        return (MainFragmentNoDeviceBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_fragment_no_device);
    }
}
