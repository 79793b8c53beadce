/*
 * Declares the typed view handles for a layout with three text inputs, a send-code text view, a
 * confirm button and an included toolbar that has its own binding. The inflate and bind factories
 * create or attach an instance for the main_update_pass_word layout. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * accept one. The constructor stores the handles and links the toolbar binding as a child, so the
 * subclass can forward rebinds to it.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainUpdatePassWordBinding extends ViewDataBinding {
    @NonNull
    public final com.ixretro.core.widget.ABThemeButton btnUpdatePassConfirm;
    @NonNull
    public final android.widget.TextView btnUpdatePassSendCode;
    @NonNull
    public final android.widget.EditText etUpdatePassNewPassword;
    @NonNull
    public final android.widget.EditText etUpdatePassNewPasswordConfirm;
    @NonNull
    public final android.widget.EditText etUpdatePassVcode;
    @NonNull
    public final com.ixretro.common.databinding.CommomToolbarBinding tlToolbar;

    protected MainUpdatePassWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixretro.core.widget.ABThemeButton btnUpdatePassConfirm
        , android.widget.TextView btnUpdatePassSendCode
        , android.widget.EditText etUpdatePassNewPassword
        , android.widget.EditText etUpdatePassNewPasswordConfirm
        , android.widget.EditText etUpdatePassVcode
        , com.ixretro.common.databinding.CommomToolbarBinding tlToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdatePassConfirm = btnUpdatePassConfirm;
        this.btnUpdatePassSendCode = btnUpdatePassSendCode;
        this.etUpdatePassNewPassword = etUpdatePassNewPassword;
        this.etUpdatePassNewPasswordConfirm = etUpdatePassNewPasswordConfirm;
        this.etUpdatePassVcode = etUpdatePassVcode;
        this.tlToolbar = tlToolbar;
        // Registers the toolbar binding as contained in this one, so the toolbar's bindings are
        // driven from this binding rather than on their own.
        setContainedBinding(this.tlToolbar);
    }

    @NonNull
    public static MainUpdatePassWordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. If attachToRoot is true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainUpdatePassWordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent (null root, attachToRoot false), so layout params from a
        // container are not applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainUpdatePassWordBinding bind(@NonNull android.view.View view) {
        // Wraps a view that was already inflated from main_update_pass_word, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainUpdatePassWordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and builds the binding for it, using
        // component for any binding adapters.
        return androidx.databinding.ViewDataBinding.<MainUpdatePassWordBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_update_pass_word, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainUpdatePassWordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainUpdatePassWordBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_update_pass_word, null, false, component);
    }
    @Deprecated
    public static MainUpdatePassWordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding class for the given layout id over the existing view and casts the
        // result to this type.
        return (MainUpdatePassWordBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_update_pass_word);
    }
}
