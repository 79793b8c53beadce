/*
 * Holds typed references to 33 views of main_test_activity: a DrawerLayout, ConstraintLayouts,
 * CardViews, AppCompatImageViews, RelativeLayouts and TextViews. A concrete subclass, reached
 * through the static inflate and bind methods, casts each view from the inflated tree and passes
 * it to the protected constructor. That constructor stores each reference once. The class keeps no
 * included binding and no observed data, so after construction the fields are only references for
 * calling code.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainTestActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout appMainNav2;
    /**
     * Five CardView fields follow in alphabetical order, as the whole field list is ordered.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cdBuyService;
    @NonNull
    public final androidx.cardview.widget.CardView cdDeviceService;
    @NonNull
    public final androidx.cardview.widget.CardView cdServiceInfo;
    @NonNull
    public final androidx.cardview.widget.CardView cdUserInfo;
    @NonNull
    public final androidx.cardview.widget.CardView cdVip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clServePackage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVip;
    /**
     * This is the only DrawerLayout reference. Calling code reaches it here rather than looking it
     * up by id.
     */
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drLayout;
    /**
     * The seven image fields are AppCompatImageView, not plain ImageView. A subclass must cast its
     * slots to that type.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDownload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHeaderImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivService;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSet;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSideHelp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSideOff;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivUserInfo;
    /**
     * The three RelativeLayout fields sit between the image and text groups in the sorted order.
     */
    @NonNull
    public final android.widget.RelativeLayout rlAi;
    @NonNull
    public final android.widget.RelativeLayout rlDevice;
    @NonNull
    public final android.widget.RelativeLayout rlGg;
    /**
     * Fourteen TextView fields complete the 33 references.
     */
    @NonNull
    public final android.widget.TextView tvAiNum;
    @NonNull
    public final android.widget.TextView tvAiP;
    @NonNull
    public final android.widget.TextView tvBuyService;
    @NonNull
    public final android.widget.TextView tvDeviceNum;
    @NonNull
    public final android.widget.TextView tvDeviceTitle;
    @NonNull
    public final android.widget.TextView tvGgNum;
    @NonNull
    public final android.widget.TextView tvGgP;
    @NonNull
    public final android.widget.TextView tvP;
    @NonNull
    public final android.widget.TextView tvSelfInfo;
    @NonNull
    public final android.widget.TextView tvTitleAi;
    @NonNull
    public final android.widget.TextView tvTitleGuoguo;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvVideoEncrypt;
    @NonNull
    public final android.widget.TextView tvVipLevel;

    /**
     * The parameters repeat the field order exactly, so a subclass must pass all 33 in that order.
     * Any mismatch in order shows up as a ClassCastException at its casts, or as wrong references
     * when two neighbours share a type.
     */
    protected MainTestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout appMainNav2
        , androidx.cardview.widget.CardView cdBuyService
        , androidx.cardview.widget.CardView cdDeviceService
        , androidx.cardview.widget.CardView cdServiceInfo
        , androidx.cardview.widget.CardView cdUserInfo
        , androidx.cardview.widget.CardView cdVip
        , androidx.constraintlayout.widget.ConstraintLayout clServePackage
        , androidx.constraintlayout.widget.ConstraintLayout clVip
        , androidx.drawerlayout.widget.DrawerLayout drLayout
        , androidx.appcompat.widget.AppCompatImageView ivDownload
        , androidx.appcompat.widget.AppCompatImageView ivHeaderImage
        , androidx.appcompat.widget.AppCompatImageView ivService
        , androidx.appcompat.widget.AppCompatImageView ivSet
        , androidx.appcompat.widget.AppCompatImageView ivSideHelp
        , androidx.appcompat.widget.AppCompatImageView ivSideOff
        , androidx.appcompat.widget.AppCompatImageView ivUserInfo
        , android.widget.RelativeLayout rlAi
        , android.widget.RelativeLayout rlDevice
        , android.widget.RelativeLayout rlGg
        , android.widget.TextView tvAiNum
        , android.widget.TextView tvAiP
        , android.widget.TextView tvBuyService
        , android.widget.TextView tvDeviceNum
        , android.widget.TextView tvDeviceTitle
        , android.widget.TextView tvGgNum
        , android.widget.TextView tvGgP
        , android.widget.TextView tvP
        , android.widget.TextView tvSelfInfo
        , android.widget.TextView tvTitleAi
        , android.widget.TextView tvTitleGuoguo
        , android.widget.TextView tvUserName
        , android.widget.TextView tvVideoEncrypt
        , android.widget.TextView tvVipLevel
    ) {
        // The superclass is set up before any field is assigned. _localFieldCount tells it how
        // many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.appMainNav2 = appMainNav2;
        this.cdBuyService = cdBuyService;
        this.cdDeviceService = cdDeviceService;
        this.cdServiceInfo = cdServiceInfo;
        this.cdUserInfo = cdUserInfo;
        this.cdVip = cdVip;
        this.clServePackage = clServePackage;
        this.clVip = clVip;
        this.drLayout = drLayout;
        this.ivDownload = ivDownload;
        this.ivHeaderImage = ivHeaderImage;
        this.ivService = ivService;
        this.ivSet = ivSet;
        this.ivSideHelp = ivSideHelp;
        this.ivSideOff = ivSideOff;
        this.ivUserInfo = ivUserInfo;
        this.rlAi = rlAi;
        this.rlDevice = rlDevice;
        this.rlGg = rlGg;
        this.tvAiNum = tvAiNum;
        this.tvAiP = tvAiP;
        this.tvBuyService = tvBuyService;
        this.tvDeviceNum = tvDeviceNum;
        this.tvDeviceTitle = tvDeviceTitle;
        this.tvGgNum = tvGgNum;
        this.tvGgP = tvGgP;
        this.tvP = tvP;
        this.tvSelfInfo = tvSelfInfo;
        this.tvTitleAi = tvTitleAi;
        this.tvTitleGuoguo = tvTitleGuoguo;
        this.tvUserName = tvUserName;
        this.tvVideoEncrypt = tvVideoEncrypt;
        // No setContainedBinding is called, because none of the 33 parameters is a binding.
        this.tvVipLevel = tvVipLevel;
    }
    @NonNull
    public static MainTestActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainTestActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so layout params declared on the layout's root are not
        // applied from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainTestActivityBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated. The view must be the root of main_test_activity.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainTestActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with the layout id main_test_activity. The cast type
        // comes from the type argument.
        return androidx.databinding.ViewDataBinding.<MainTestActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_test_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainTestActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainTestActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_test_activity, null, false, component);
    }
    @Deprecated
    public static MainTestActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The generic bind returns a ViewDataBinding, and it is cast here to this layout's type.
        return (MainTestActivityBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_test_activity);
    }
}
