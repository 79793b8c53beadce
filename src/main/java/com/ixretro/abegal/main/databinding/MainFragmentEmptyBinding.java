/*
 * Gives a typed binding for the empty fragment layout, which exposes no views and no variables,
 * only ways to create the binding. Each inflate overload routes to ViewDataBinding.inflateInternal
 * with R.layout.main_fragment_empty, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). bind wraps a root that is already inflated.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MainFragmentEmptyBinding extends ViewDataBinding {

    /**
     * Takes no view parameters: apart from the root held by the base class, the layout hands out
     * nothing.
     */
    protected MainFragmentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MainFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is needed because inflateInternal returns the base binding type.
        return (MainFragmentEmptyBinding)ViewDataBinding.inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_fragment_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root.
        return (MainFragmentEmptyBinding)ViewDataBinding.inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_fragment_empty, null, false, bindingComponent);
    }

    public static MainFragmentEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFragmentEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view has to be the root of a main_fragment_empty layout for this cast to hold.
        return (MainFragmentEmptyBinding)bind(bindingComponent, view, com.ixretro.abegal.main.R.layout.main_fragment_empty);
    }

}
