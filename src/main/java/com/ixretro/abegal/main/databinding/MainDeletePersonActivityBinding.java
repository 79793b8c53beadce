/*
 * Gives the delete-person screen typed access to its layout, whose one named view is an included
 * toolbar exposed as its own binding. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * hand this module's layout resource to the base class, which builds the binding.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainDeletePersonActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.ixretro.common.databinding.CommomToolbarBinding tlToolbar;

    protected MainDeletePersonActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixretro.common.databinding.CommomToolbarBinding tlToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlToolbar = tlToolbar;
        // Makes this binding the toolbar binding's container, so the toolbar's pending bindings
        // run along with this one.
        setContainedBinding(this.tlToolbar);
    }

    @NonNull
    public static MainDeletePersonActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot as given and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainDeletePersonActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainDeletePersonActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainDeletePersonActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false or a null root, the new tree is returned unattached.
        return androidx.databinding.ViewDataBinding.<MainDeletePersonActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_delete_person_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainDeletePersonActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach: the caller must place the returned root view itself.
        return androidx.databinding.ViewDataBinding.<MainDeletePersonActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_delete_person_activity, null, false, component);
    }
    @Deprecated
    public static MainDeletePersonActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view is expected to be the root of this layout; the result is cast to this binding
        // type.
        return (MainDeletePersonActivityBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_delete_person_activity);
    }
}
