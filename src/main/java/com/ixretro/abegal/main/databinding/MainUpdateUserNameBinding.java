/*
 * Declares the typed handles for a layout with one EditText and an included toolbar binding, plus
 * a bindable SelfViewModel variable named viewmode. The subclass implements setViewmode and binds
 * the EditText's text to the view model. The static inflate and bind factories create or attach an
 * instance for the main_update_user_name layout. The overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MainUpdateUserNameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etUpdateUserName;
    @NonNull
    public final com.ixretro.common.databinding.CommomToolbarBinding tlToolbar;

    @Bindable
    protected com.ixretro.abegal.main.ui.self.viewmodel.SelfViewModel mViewmode;

    protected MainUpdateUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etUpdateUserName
        , com.ixretro.common.databinding.CommomToolbarBinding tlToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUpdateUserName = etUpdateUserName;
        this.tlToolbar = tlToolbar;
        // Makes the toolbar a child binding, so its rebinds run from this binding's passes.
        setContainedBinding(this.tlToolbar);
    }

    /**
     * Implementations must store the value in mViewmode and schedule a rebind so the bound
     * EditText text follows the new model.
     */
    public abstract void setViewmode(@Nullable com.ixretro.abegal.main.ui.self.viewmodel.SelfViewModel viewmode);

    @Nullable
    public com.ixretro.abegal.main.ui.self.viewmodel.SelfViewModel getViewmode() {
        // Returns null until a model has been set.
        return mViewmode;
    }

    @NonNull
    public static MainUpdateUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainUpdateUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainUpdateUserNameBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainUpdateUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the binding for main_update_user_name from a fresh inflation.
        return androidx.databinding.ViewDataBinding.<MainUpdateUserNameBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_update_user_name, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainUpdateUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainUpdateUserNameBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_update_user_name, null, false, component);
    }
    @Deprecated
    public static MainUpdateUserNameBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds to an existing view inflated from main_update_user_name and casts to this type.
        return (MainUpdateUserNameBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_update_user_name);
    }
}
