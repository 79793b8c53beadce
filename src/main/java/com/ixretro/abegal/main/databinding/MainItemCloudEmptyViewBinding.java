/*
 * Gives the empty-cloud item layout typed access to two text views, assigned once in the
 * constructor. Overloads without a component fill in DataBindingUtil's default component and
 * forward to deprecated overloads. Those overloads pass this module's empty-view layout resource
 * to the base class, so each path returns a binding for that layout.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainItemCloudEmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCloudBuy;
    @NonNull
    public final android.widget.TextView tvCloudFree;

    /**
     * Parameters follow field names alphabetically, tvCloudBuy then tvCloudFree; both are
     * TextViews, so a swap would still compile.
     */
    protected MainItemCloudEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCloudBuy
        , android.widget.TextView tvCloudFree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCloudBuy = tvCloudBuy;
        this.tvCloudFree = tvCloudFree;
    }

    @NonNull
    public static MainItemCloudEmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainItemCloudEmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainItemCloudEmptyViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainItemCloudEmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot matters only when root is non-null.
        return androidx.databinding.ViewDataBinding.<MainItemCloudEmptyViewBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_item_cloud_empty_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainItemCloudEmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree; the caller attaches the root view.
        return androidx.databinding.ViewDataBinding.<MainItemCloudEmptyViewBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_item_cloud_empty_view, null, false, component);
    }
    @Deprecated
    public static MainItemCloudEmptyViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Expects the root view of the empty-view layout and casts the result to this type.
        return (MainItemCloudEmptyViewBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_item_cloud_empty_view);
    }
}
