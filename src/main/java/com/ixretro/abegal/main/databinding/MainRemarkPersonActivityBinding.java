/*
 * Exposes the two parts of the main_remark_person_activity layout: an EditText and the binding of
 * an included common toolbar. The static inflate and bind methods all end in ViewDataBinding
 * helpers for this layout id, and the plain overloads add DataBindingUtil's default component. The
 * protected constructor sets the final fields once and then links the toolbar binding to this one.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainRemarkPersonActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edRemark;
    @NonNull
    public final com.ixretro.common.databinding.CommomToolbarBinding tlToolbar;

    /**
     * The subclass passes 1 as _localFieldCount because the toolbar binding is observed as local
     * field 0.
     */
    protected MainRemarkPersonActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edRemark
        , com.ixretro.common.databinding.CommomToolbarBinding tlToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edRemark = edRemark;
        this.tlToolbar = tlToolbar;
        // Must come after the field is assigned, since it links that field's value. Without it the
        // included toolbar would not be tied to this binding.
        setContainedBinding(this.tlToolbar);
    }

    @NonNull
    public static MainRemarkPersonActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, possibly null, and defers to the overload that inflates.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainRemarkPersonActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainRemarkPersonActivityBinding bind(@NonNull android.view.View view) {
        // Used for a view already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainRemarkPersonActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainRemarkPersonActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_remark_person_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainRemarkPersonActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: the parent is null and the root is not attached.
        return androidx.databinding.ViewDataBinding.<MainRemarkPersonActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_remark_person_activity, null, false, component);
    }
    @Deprecated
    public static MainRemarkPersonActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast narrows the base result to this class.
        return (MainRemarkPersonActivityBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_remark_person_activity);
    }
}
