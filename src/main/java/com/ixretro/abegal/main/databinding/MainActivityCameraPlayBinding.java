/*
 * Declares the camera play screen's binding: one final public field for each view with an id in
 * the main_activity_camera_play layout, plus a bindable PlayViewModel reference. A subclass
 * supplies setViewModel and passes the found views to the protected constructor, which stores each
 * one once so callers reach views without lookups. Callers get a binding in one of two ways:
 * inflate a new view tree from the layout, or wrap a tree already inflated from it. The short
 * inflate and bind overloads fill in DataBindingUtil's default component and defer to the
 * deprecated overloads, which hand the layout id to the library.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MainActivityCameraPlayBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned only in the constructor, so it refers to the same
     * view for the binding's whole life.
     */
    @NonNull
    public final com.ixretro.core.widget.ABBatteryView abMainBattery;
    @NonNull
    public final android.widget.Chronometer cCameraRecordTimer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCameraLoading;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMainBattery;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMainPlayKbs;
    @NonNull
    public final com.ixretro.core.widget.follow.FollowConstraintLayout clMenuControl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSettingBg;
    @NonNull
    public final com.ixretro.abegal.main.widget.player.ABPlayerErrorView eCameraPlayError;
    /**
     * A ConstraintLayout Group sets visibility on the views it references together. It does not
     * hold them as children.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group gCameraRecord;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAllColor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAllFence;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAllLong;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAllMove;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCameraFullMute;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCameraPlayClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCameraPlayIntercom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCameraPlayMenu;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCameraPlayRecord;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCameraPlaySnap;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCameraPlayWifiStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDefinition;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFlip;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLoading;
    @NonNull
    public final android.widget.ImageView ivSnapSmallImg;
    @NonNull
    public final android.widget.LinearLayout llSnapSmall;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCameraPlaySetting;
    @NonNull
    public final android.widget.TextView tvCameraPlayIntercom;
    @NonNull
    public final android.widget.TextView tvCameraPlayKpbs;
    @NonNull
    public final android.widget.TextView tvCameraPlayRecord;
    @NonNull
    public final android.widget.TextView tvCameraPlayResolution;
    @NonNull
    public final android.widget.TextView tvCameraPlaySnap;
    @NonNull
    public final com.ixretro.abegal.main.widget.player.ABVideoPlayer vpCameraPlayFullPlayer;

    /**
     * The field is protected, so it is written through the subclass's setViewModel and read
     * through getViewModel. It is null until a model is set.
     */
    @Bindable
    protected com.ixretro.abegal.main.ui.play.viewmodel.PlayViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * come in the order of the field list, not their position in the layout. A subclass must cast
     * its slots to match this order; several arguments share a type, such as the
     * AppCompatImageViews, so a swap would still compile.
     */
    protected MainActivityCameraPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixretro.core.widget.ABBatteryView abMainBattery
        , android.widget.Chronometer cCameraRecordTimer
        , androidx.constraintlayout.widget.ConstraintLayout clCameraLoading
        , androidx.constraintlayout.widget.ConstraintLayout clMainBattery
        , androidx.constraintlayout.widget.ConstraintLayout clMainPlayKbs
        , com.ixretro.core.widget.follow.FollowConstraintLayout clMenuControl
        , androidx.constraintlayout.widget.ConstraintLayout clSettingBg
        , com.ixretro.abegal.main.widget.player.ABPlayerErrorView eCameraPlayError
        , androidx.constraintlayout.widget.Group gCameraRecord
        , androidx.appcompat.widget.AppCompatImageView ivAllColor
        , androidx.appcompat.widget.AppCompatImageView ivAllFence
        , androidx.appcompat.widget.AppCompatImageView ivAllLong
        , androidx.appcompat.widget.AppCompatImageView ivAllMove
        , androidx.appcompat.widget.AppCompatImageView ivCameraFullMute
        , androidx.appcompat.widget.AppCompatImageView ivCameraPlayClose
        , androidx.appcompat.widget.AppCompatImageView ivCameraPlayIntercom
        , androidx.appcompat.widget.AppCompatImageView ivCameraPlayMenu
        , androidx.appcompat.widget.AppCompatImageView ivCameraPlayRecord
        , androidx.appcompat.widget.AppCompatImageView ivCameraPlaySnap
        , androidx.appcompat.widget.AppCompatImageView ivCameraPlayWifiStatus
        , androidx.appcompat.widget.AppCompatImageView ivDefinition
        , androidx.appcompat.widget.AppCompatImageView ivFlip
        , androidx.appcompat.widget.AppCompatImageView ivLoading
        , android.widget.ImageView ivSnapSmallImg
        , android.widget.LinearLayout llSnapSmall
        , androidx.recyclerview.widget.RecyclerView rvCameraPlaySetting
        , android.widget.TextView tvCameraPlayIntercom
        , android.widget.TextView tvCameraPlayKpbs
        , android.widget.TextView tvCameraPlayRecord
        , android.widget.TextView tvCameraPlayResolution
        , android.widget.TextView tvCameraPlaySnap
        , com.ixretro.abegal.main.widget.player.ABVideoPlayer vpCameraPlayFullPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abMainBattery = abMainBattery;
        this.cCameraRecordTimer = cCameraRecordTimer;
        this.clCameraLoading = clCameraLoading;
        this.clMainBattery = clMainBattery;
        this.clMainPlayKbs = clMainPlayKbs;
        this.clMenuControl = clMenuControl;
        this.clSettingBg = clSettingBg;
        this.eCameraPlayError = eCameraPlayError;
        this.gCameraRecord = gCameraRecord;
        this.ivAllColor = ivAllColor;
        this.ivAllFence = ivAllFence;
        this.ivAllLong = ivAllLong;
        this.ivAllMove = ivAllMove;
        this.ivCameraFullMute = ivCameraFullMute;
        this.ivCameraPlayClose = ivCameraPlayClose;
        this.ivCameraPlayIntercom = ivCameraPlayIntercom;
        this.ivCameraPlayMenu = ivCameraPlayMenu;
        this.ivCameraPlayRecord = ivCameraPlayRecord;
        this.ivCameraPlaySnap = ivCameraPlaySnap;
        this.ivCameraPlayWifiStatus = ivCameraPlayWifiStatus;
        this.ivDefinition = ivDefinition;
        this.ivFlip = ivFlip;
        this.ivLoading = ivLoading;
        this.ivSnapSmallImg = ivSnapSmallImg;
        this.llSnapSmall = llSnapSmall;
        this.rvCameraPlaySetting = rvCameraPlaySetting;
        this.tvCameraPlayIntercom = tvCameraPlayIntercom;
        this.tvCameraPlayKpbs = tvCameraPlayKpbs;
        this.tvCameraPlayRecord = tvCameraPlayRecord;
        this.tvCameraPlayResolution = tvCameraPlayResolution;
        this.tvCameraPlaySnap = tvCameraPlaySnap;
        this.vpCameraPlayFullPlayer = vpCameraPlayFullPlayer;
    }

    /**
     * Abstract, so the subclass decides what storing the model does. The subclass's setVariable
     * also routes the viewModel id here.
     */
    public abstract void setViewModel(@Nullable com.ixretro.abegal.main.ui.play.viewmodel.PlayViewModel viewModel);

    /**
     * Returns the last model passed to setViewModel, or null if none has been set.
     */
    @Nullable
    public com.ixretro.abegal.main.ui.play.viewmodel.PlayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true, the new tree is added to
     * root; root may be null.
     */
    @NonNull
    public static MainActivityCameraPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, so the root view gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static MainActivityCameraPlayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view tree already inflated from main_activity_camera_play instead of inflating a new
     * one.
     */
    public static MainActivityCameraPlayBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * All the inflate overloads end here. The component may be null, and the layout id tells the
     * library which layout to inflate.
     */
    @Deprecated
    @NonNull
    public static MainActivityCameraPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainActivityCameraPlayBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_activity_camera_play, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainActivityCameraPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainActivityCameraPlayBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_activity_camera_play, null, false, component);
    }
    /**
     * Casts the library's result to this type. The layout id tells the library which binding to
     * build for the view.
     */
    @Deprecated
    public static MainActivityCameraPlayBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (MainActivityCameraPlayBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_activity_camera_play);
    }
}
