/*
 * Holds typed references to the views of main_share_members_info_activity: a CardView, an
 * EditText, an ImageView and the included commom_toolbar binding. The static inflate and bind
 * methods resolve that layout through ViewDataBinding, which constructs the concrete subclass that
 * fills these fields. The overloads without a component argument delegate to the ones with one,
 * passing DataBindingUtil's default component.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainShareMembersInfoActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cdFaceShadow;
    @NonNull
    public final android.widget.EditText edRemark;
    @NonNull
    public final android.widget.ImageView ivMemberFace;
    @NonNull
    public final com.ixretro.common.databinding.CommomToolbarBinding tlToolbar;

    /**
     * Subclasses supply each view already cast to its type, and _localFieldCount sizes the
     * observers kept for watched objects.
     */
    protected MainShareMembersInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cdFaceShadow
        , android.widget.EditText edRemark
        , android.widget.ImageView ivMemberFace
        , com.ixretro.common.databinding.CommomToolbarBinding tlToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cdFaceShadow = cdFaceShadow;
        this.edRemark = edRemark;
        this.ivMemberFace = ivMemberFace;
        this.tlToolbar = tlToolbar;
        // This registers the toolbar binding as contained, so the subclass can watch it as a local
        // field and flush its bindings along with its own.
        setContainedBinding(this.tlToolbar);
    }

    @NonNull
    public static MainShareMembersInfoActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with DataBindingUtil's default component. With attachToRoot false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainShareMembersInfoActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // There is no parent here, so the layout's root view is inflated without parent layout
        // params and is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainShareMembersInfoActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainShareMembersInfoActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainShareMembersInfoActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_share_members_info_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainShareMembersInfoActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainShareMembersInfoActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_share_members_info_activity, null, false, component);
    }
    @Deprecated
    public static MainShareMembersInfoActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of main_share_members_info_activity. The result of the generic
        // bind is cast to this type.
        return (MainShareMembersInfoActivityBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_share_members_info_activity);
    }
}
