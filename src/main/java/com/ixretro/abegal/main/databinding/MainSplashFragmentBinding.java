/*
 * Holds typed references to four views of main_splash_fragment: a floating action button, a
 * MagicIndicator, a text view and an ABScrollViewPager. A concrete subclass built by
 * ViewDataBinding fills them from the inflated tree. The static methods inflate or bind that
 * layout, and the short forms add DataBindingUtil's default component. No included binding is
 * kept, so nothing is registered as contained.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainSplashFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabMainGuide;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicMainGuide;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMainSlogan;
    @NonNull
    public final com.ixretro.core.widget.ABScrollViewPager vpMainGuide;

    /**
     * The four views arrive in alphabetical field order. The subclass casts each from its mapped
     * slot before passing it in.
     */
    protected MainSplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabMainGuide
        , net.lucode.hackware.magicindicator.MagicIndicator magicMainGuide
        , androidx.appcompat.widget.AppCompatTextView tvMainSlogan
        , com.ixretro.core.widget.ABScrollViewPager vpMainGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabMainGuide = fabMainGuide;
        this.magicMainGuide = magicMainGuide;
        this.tvMainSlogan = tvMainSlogan;
        // None of the four is a binding, so unlike the include-bearing layouts there is no
        // setContainedBinding call.
        this.vpMainGuide = vpMainGuide;
    }
    @NonNull
    public static MainSplashFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the layout is added to root as it inflates. With false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainSplashFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainSplashFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainSplashFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, with the layout id main_splash_fragment fixed.
        return androidx.databinding.ViewDataBinding.<MainSplashFragmentBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_splash_fragment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainSplashFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainSplashFragmentBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_splash_fragment, null, false, component);
    }
    @Deprecated
    public static MainSplashFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that already exists. The view must be the root of main_splash_fragment for
        // the cast to hold.
        return (MainSplashFragmentBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_splash_fragment);
    }
}
