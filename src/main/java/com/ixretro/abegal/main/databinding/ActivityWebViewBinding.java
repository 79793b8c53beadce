/*
 * Typed view binding for the activity_web_view layout, exposing its included toolbar binding and
 * its WebView as final fields. Instances come only from the static bind and inflate methods, which
 * hand the layout id to the Android Data Binding library and cast the binding it builds. A
 * concrete subclass fills the fields through the protected constructor.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    @NonNull
    public final CommomToolbarBinding tlToolbar;

    @NonNull
    public final WebView wvAbContent;

    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommomToolbarBinding tlToolbar, WebView wvAbContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlToolbar = tlToolbar;
        // Marks the toolbar binding as contained in this one, so it is handled as a child rather
        // than as a standalone binding.
        setContainedBinding(this.tlToolbar);
        this.wvAbContent = wvAbContent;
    }

    public static ActivityWebViewBinding bind(@NonNull View view) {
        // Uses the default binding component set on DataBindingUtil, which is null when none has
        // been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebViewBinding) bind(component, view, R.layout.activity_web_view);
    }

    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return (ActivityWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
    }
}
