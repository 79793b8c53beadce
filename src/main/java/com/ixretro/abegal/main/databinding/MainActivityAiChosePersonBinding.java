/*
 * Holds the three id'd views of the main_activity_ai_chose_person layout, a back icon, a no-data
 * container and a list, and offers static ways to obtain the binding. The non-deprecated inflate
 * and bind overloads pass the default component to the deprecated ones, which call the library's
 * inflateInternal or bind with this layout's id and cast the result.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainActivityAiChosePersonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivPersonBack;
    @NonNull
    public final android.widget.LinearLayout llNodata;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcAiChosePerson;

    /**
     * The local field count goes straight to ViewDataBinding; the view references are stored as
     * given, in parameter order.
     */
    protected MainActivityAiChosePersonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPersonBack
        , android.widget.LinearLayout llNodata
        , androidx.recyclerview.widget.RecyclerView rcAiChosePerson
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPersonBack = ivPersonBack;
        this.llNodata = llNodata;
        this.rcAiChosePerson = rcAiChosePerson;
    }

    @NonNull
    public static MainActivityAiChosePersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainActivityAiChosePersonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false, as the overload below
        // shows.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Works on an existing view of this layout rather than inflating one.
     */
    public static MainActivityAiChosePersonBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainActivityAiChosePersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainActivityAiChosePersonBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_activity_ai_chose_person, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainActivityAiChosePersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainActivityAiChosePersonBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_activity_ai_chose_person, null, false, component);
    }
    @Deprecated
    public static MainActivityAiChosePersonBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the returned binding belongs to this layout's class.
        return (MainActivityAiChosePersonBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_activity_ai_chose_person);
    }
}
