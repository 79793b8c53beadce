/*
 * Gives typed access to the empty_view layout's description text and offers static factories that
 * inflate that layout or attach to a view already inflated from it. The public overloads supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding; the result is a subclass instance whose constructor has set
 * description.
 */
package com.ixretro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView description;

    /**
     * description is final and set only here; the concrete subclass passes 0 observable fields.
     */
    protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView description
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
    }
    @NonNull
    public static EmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EmptyViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; with false, root only supplies layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, com.ixretro.common.R.layout.empty_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static EmptyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root view itself.
        return androidx.databinding.ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, com.ixretro.common.R.layout.empty_view, null, false, component);
    }
    @Deprecated
    public static EmptyViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view is expected to be the root of an empty_view layout, and the binding found for
        // it is cast to this type.
        return (EmptyViewBinding)bind(component, view, com.ixretro.common.R.layout.empty_view);
    }
}
