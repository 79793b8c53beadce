/*
 * Typed view binding for the main_about_activity layout, holding the screen's toolbar binding,
 * text views, image views and one plain View as final fields. The static bind and inflate methods
 * pass the layout id to the Android Data Binding library and cast what it builds. A subclass
 * supplies the eleven references through the protected constructor, which stores them and
 * registers the toolbar as a contained child binding.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.main.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class MainAboutActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivAboutFaq;

    @NonNull
    public final CommomToolbarBinding tlToolbar;

    @NonNull
    public final TextView tvAboutAgreement;

    @NonNull
    public final AppCompatImageView tvAboutArrow;

    @NonNull
    public final TextView tvAboutCardPay;

    @NonNull
    public final TextView tvAboutCloudProduct;

    @NonNull
    public final TextView tvAboutFaq;

    @NonNull
    public final TextView tvAboutHelp;

    @NonNull
    public final TextView tvAboutNum;

    @NonNull
    public final TextView tvAboutVersion;

    @NonNull
    public final View vAboutFaq;

    /**
     * Parameters arrive in alphabetical field order, not in the layout's slot order; the subclass
     * does the mapping between them.
     */
    protected MainAboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivAboutFaq, CommomToolbarBinding tlToolbar, TextView tvAboutAgreement,
            AppCompatImageView tvAboutArrow, TextView tvAboutCardPay, TextView tvAboutCloudProduct,
            TextView tvAboutFaq, TextView tvAboutHelp, TextView tvAboutNum, TextView tvAboutVersion,
            View vAboutFaq) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAboutFaq = ivAboutFaq;
        this.tlToolbar = tlToolbar;
        // Links the included toolbar binding to this one as its container, right after the field
        // is set.
        setContainedBinding(this.tlToolbar);
        this.tvAboutAgreement = tvAboutAgreement;
        this.tvAboutArrow = tvAboutArrow;
        this.tvAboutCardPay = tvAboutCardPay;
        this.tvAboutCloudProduct = tvAboutCloudProduct;
        this.tvAboutFaq = tvAboutFaq;
        this.tvAboutHelp = tvAboutHelp;
        this.tvAboutNum = tvAboutNum;
        this.tvAboutVersion = tvAboutVersion;
        this.vAboutFaq = vAboutFaq;
    }

    public static MainAboutActivityBinding bind(@NonNull View view) {
        // The view is expected to be the root of a main_about_activity inflation. The default
        // component from DataBindingUtil may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainAboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainAboutActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainAboutActivityBinding) bind(component, view, R.layout.main_about_activity);
    }

    @Deprecated
    @NonNull
    public static MainAboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (MainAboutActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_about_activity, root, attachToRoot, component);
    }

    @NonNull
    public static MainAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainAboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return (MainAboutActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_about_activity, null, false, component);
    }
}
