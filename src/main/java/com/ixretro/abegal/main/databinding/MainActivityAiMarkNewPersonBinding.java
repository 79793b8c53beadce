/*
 * Holds the six id'd views of the main_activity_ai_mark_new_person layout: root RelativeLayout,
 * back and head images, name field, list and next button. Static inflate and bind overloads
 * without a component fill in the default component and delegate to the deprecated ones, which
 * call the library with this layout's id and cast the result to this type.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainActivityAiMarkNewPersonBinding extends ViewDataBinding {
    /**
     * Typed as ABThemeButton, so callers get that class's API directly.
     */
    @NonNull
    public final com.ixretro.core.widget.ABThemeButton btnNext;
    @NonNull
    public final android.widget.EditText edMarkName;
    @NonNull
    public final android.widget.ImageView ivNewHead;
    @NonNull
    public final android.widget.ImageView ivPersonBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcSimilarityPerson;
    /**
     * rlMarkNew is the layout's root view, which the implementation passes from slot 0.
     */
    @NonNull
    public final android.widget.RelativeLayout rlMarkNew;

    protected MainActivityAiMarkNewPersonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixretro.core.widget.ABThemeButton btnNext
        , android.widget.EditText edMarkName
        , android.widget.ImageView ivNewHead
        , android.widget.ImageView ivPersonBack
        , androidx.recyclerview.widget.RecyclerView rcSimilarityPerson
        , android.widget.RelativeLayout rlMarkNew
    ) {
        // Fields are assigned once here and are final, so they keep these references for the
        // binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.edMarkName = edMarkName;
        this.ivNewHead = ivNewHead;
        this.ivPersonBack = ivPersonBack;
        this.rcSimilarityPerson = rcSimilarityPerson;
        this.rlMarkNew = rlMarkNew;
    }

    @NonNull
    public static MainActivityAiMarkNewPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainActivityAiMarkNewPersonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout.
     */
    public static MainActivityAiMarkNewPersonBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainActivityAiMarkNewPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here ties every inflate path to main_activity_ai_mark_new_person.
        return androidx.databinding.ViewDataBinding.<MainActivityAiMarkNewPersonBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_activity_ai_mark_new_person, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainActivityAiMarkNewPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainActivityAiMarkNewPersonBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_activity_ai_mark_new_person, null, false, component);
    }
    @Deprecated
    public static MainActivityAiMarkNewPersonBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Cast to this type; the library lookup is keyed on the same layout id.
        return (MainActivityAiMarkNewPersonBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_activity_ai_mark_new_person);
    }
}
