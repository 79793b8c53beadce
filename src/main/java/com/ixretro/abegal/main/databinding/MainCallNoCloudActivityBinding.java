/*
 * Declares the typed view holder for the main_call_no_cloud_activity layout. It exposes the root
 * container, a group, six image views, a recycler view and a text view as final public fields. Its
 * shape matches the two cloud bindings, plus ivIncomingCallCoverBg and ivIncomingCallCoverBlur.
 * The three types share no supertype beyond ViewDataBinding, so code serving all three layouts has
 * to handle each type on its own. Instances come from the static inflate and bind methods, which
 * name the layout resource and let the data binding library build the concrete subclass; that
 * subclass hands the located views to the protected constructor.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainCallNoCloudActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clIncomingCall;
    @NonNull
    public final androidx.constraintlayout.widget.Group gIncomingCallMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icIncomingCallDial;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icIncomingCallHangUp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIncomingCallClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIncomingCallCover;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIncomingCallCoverBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIncomingCallCoverBlur;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvIncomingCallMessage;
    @NonNull
    public final android.widget.TextView tvPushDeviceName;

    /**
     * Arguments arrive in the field order above, and the subclass picks each one from its mapped
     * slot. Six of them share one image type, so swapping two would compile and quietly bind the
     * wrong view.
     */
    protected MainCallNoCloudActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clIncomingCall
        , androidx.constraintlayout.widget.Group gIncomingCallMessage
        , androidx.appcompat.widget.AppCompatImageView icIncomingCallDial
        , androidx.appcompat.widget.AppCompatImageView icIncomingCallHangUp
        , androidx.appcompat.widget.AppCompatImageView ivIncomingCallClose
        , androidx.appcompat.widget.AppCompatImageView ivIncomingCallCover
        , androidx.appcompat.widget.AppCompatImageView ivIncomingCallCoverBg
        , androidx.appcompat.widget.AppCompatImageView ivIncomingCallCoverBlur
        , androidx.recyclerview.widget.RecyclerView rvIncomingCallMessage
        , android.widget.TextView tvPushDeviceName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clIncomingCall = clIncomingCall;
        this.gIncomingCallMessage = gIncomingCallMessage;
        this.icIncomingCallDial = icIncomingCallDial;
        this.icIncomingCallHangUp = icIncomingCallHangUp;
        this.ivIncomingCallClose = ivIncomingCallClose;
        this.ivIncomingCallCover = ivIncomingCallCover;
        this.ivIncomingCallCoverBg = ivIncomingCallCoverBg;
        this.ivIncomingCallCoverBlur = ivIncomingCallCoverBlur;
        this.rvIncomingCallMessage = rvIncomingCallMessage;
        this.tvPushDeviceName = tvPushDeviceName;
    }

    @NonNull
    public static MainCallNoCloudActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default component; attachToRoot decides whether the view is
        // added to root or only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainCallNoCloudActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent, so the root view is not attached and gets no container layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainCallNoCloudActivityBinding bind(@NonNull android.view.View view) {
        // For a view tree already inflated from main_call_no_cloud_activity.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainCallNoCloudActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates main_call_no_cloud_activity and returns the binding built for
        // it.
        return androidx.databinding.ViewDataBinding.<MainCallNoCloudActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_call_no_cloud_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainCallNoCloudActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainCallNoCloudActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_call_no_cloud_activity, null, false, component);
    }
    @Deprecated
    public static MainCallNoCloudActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the library's general result; the cast is valid only while that layout id maps to
        // a subclass of this type.
        return (MainCallNoCloudActivityBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_call_no_cloud_activity);
    }
}
