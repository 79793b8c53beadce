/*
 * Gives typed access to the toolbar layout's three views (the toolbar plus its title and
 * right-hand texts) and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. The public inflate and bind overloads fill in the library's
 * default binding component and pass on to the deprecated overloads. Those hand the layout id to
 * ViewDataBinding, which returns a subclass instance whose constructor has set the three fields.
 */
package com.ixretro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CommomToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar tlToolbar;
    @NonNull
    public final android.widget.TextView tvToolbarRight;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;

    /**
     * The three view references are final and set only here. _localFieldCount is the number of
     * observable fields the subclass watches; it goes straight to ViewDataBinding, and the
     * concrete binding passes 0.
     */
    protected CommomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar tlToolbar
        , android.widget.TextView tvToolbarRight
        , android.widget.TextView tvToolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlToolbar = tlToolbar;
        this.tvToolbarRight = tvToolbarRight;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static CommomToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommomToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommomToolbarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommomToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the inflated tree to root, while false
        // uses root only for layout parameters and leaves the adding to the caller.
        return androidx.databinding.ViewDataBinding.<CommomToolbarBinding>inflateInternal(inflater, com.ixretro.common.R.layout.commom_toolbar, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CommomToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<CommomToolbarBinding>inflateInternal(inflater, com.ixretro.common.R.layout.commom_toolbar, null, false, component);
    }
    @Deprecated
    public static CommomToolbarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view is expected to be the root of a commom_toolbar layout, and the binding found
        // for it is cast to this type.
        return (CommomToolbarBinding)bind(component, view, com.ixretro.common.R.layout.commom_toolbar);
    }
}
