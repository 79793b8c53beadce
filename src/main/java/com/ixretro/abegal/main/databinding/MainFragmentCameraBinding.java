/*
 * Exposes every view of the main_fragment_camera layout as a typed field, so callers reach a view
 * without a lookup. A concrete subclass supplies the views in the constructor's fixed argument
 * order, and each becomes a final field. The static inflate and bind overloads are the entry
 * points. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * @Deprecated ones. Those then call ViewDataBinding with R.layout.main_fragment_camera from this
 * module's R.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.widget.player.ABSDCardVideoPlayer;
import com.ixretro.abegal.main.widget.player.ABVideoPlayer;
import com.ixretro.core.widget.ABBatteryView;
import com.ixretro.core.widget.ABThemeButton;
import com.ixretro.localplayer.TvdCloud;

public abstract class MainFragmentCameraBinding extends ViewDataBinding {

    @NonNull
    public final ABThemeButton btnCameraFeature;

    @NonNull
    public final Chronometer cCameraRecordTimer;

    /**
     * Typed as plain View, so only View methods are available on cdLoarding without a cast.
     */
    @NonNull
    public final View cdLoarding;

    @NonNull
    public final ConstraintLayout clCameraFeature;

    @NonNull
    public final ConstraintLayout clCameraPanel;

    @NonNull
    public final ConstraintLayout clErrorPanel;

    @NonNull
    public final ConstraintLayout clIvMainCloudTips;

    @NonNull
    public final ConstraintLayout clMainCloudNowifiPanel;

    @NonNull
    public final ConstraintLayout clPlayerCameraCloud;

    @NonNull
    public final ConstraintLayout clPlayerCameraSd;

    /**
     * This field is a RelativeLayout even though its cl prefix matches the ConstraintLayout fields
     * around it; the type, not the prefix, decides what can be called on it.
     */
    @NonNull
    public final RelativeLayout clSlide;

    @NonNull
    public final ConstraintLayout clSlideHeaer;

    /**
     * clSlidePanel is a CoordinatorLayout, the only one among the panel fields.
     */
    @NonNull
    public final CoordinatorLayout clSlidePanel;

    @NonNull
    public final ConstraintLayout clUpdatePanel;

    @NonNull
    public final ConstraintLayout cslFatherBg;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to all views it
     * references, so toggling gCameraRecord affects those views together.
     */
    @NonNull
    public final Group gCameraRecord;

    /**
     * ABBatteryView comes from the core widget package.
     */
    @NonNull
    public final ABBatteryView ivCameraBattery;

    @NonNull
    public final AppCompatImageView ivCameraClose;

    @NonNull
    public final AppCompatImageView ivCameraCloud;

    @NonNull
    public final AppCompatImageView ivCameraDeviceDelete;

    @NonNull
    public final AppCompatImageView ivCameraMute;

    @NonNull
    public final AppCompatImageView ivCameraPlay;

    @NonNull
    public final AppCompatImageView ivCameraRecordTimer;

    @NonNull
    public final AppCompatImageView ivCameraScreen;

    @NonNull
    public final AppCompatImageView ivCameraSdcard;

    @NonNull
    public final AppCompatImageView ivCameraSetting;

    @NonNull
    public final AppCompatImageView ivCameraShare;

    @NonNull
    public final AppCompatImageView ivCameraWifi;

    /**
     * ivLastPlayerSnap and the other ImageView fields use the framework ImageView, while most icon
     * fields above use AppCompatImageView; code written for one type does not carry over to the
     * other without a cast.
     */
    @NonNull
    public final ImageView ivLastPlayerSnap;

    @NonNull
    public final ImageView ivLiveGif;

    @NonNull
    public final AppCompatImageView ivMainCloudTipsClose;

    @NonNull
    public final AppCompatImageView ivPlayerErrorLoading;

    @NonNull
    public final ImageView ivSelectPerson;

    @NonNull
    public final ImageView ivSelectType;

    @NonNull
    public final ImageView ivSnapSmallImg;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final ImageView ivTotop;

    @NonNull
    public final AppCompatImageView ivUpdateIcon;

    @NonNull
    public final LinearLayout llCameraCloud;

    @NonNull
    public final LinearLayout llCameraDeviceDelete;

    @NonNull
    public final LinearLayout llCameraPlay;

    @NonNull
    public final LinearLayout llCameraSetting;

    @NonNull
    public final LinearLayout llCameraShare;

    @NonNull
    public final LinearLayout llEventDate;

    @NonNull
    public final LinearLayout llLiveGif;

    @NonNull
    public final LinearLayout llNodataImage;

    @NonNull
    public final LinearLayout llSnapSmall;

    /**
     * nesCloud is a NestedScrollView from androidx core.
     */
    @NonNull
    public final NestedScrollView nesCloud;

    /**
     * rlDateChoseType is a CardView, not a RelativeLayout as the rl prefix on the next two fields
     * suggests.
     */
    @NonNull
    public final CardView rlDateChoseType;

    @NonNull
    public final RelativeLayout rlMenu;

    @NonNull
    public final RelativeLayout rlPerson;

    /**
     * rvCameraCloud is a RecyclerView, so showing items needs an adapter and a layout manager set
     * on it.
     */
    @NonNull
    public final RecyclerView rvCameraCloud;

    /**
     * srlCloudList is a SmartRefreshLayout from the com.scwang library.
     */
    @NonNull
    public final SmartRefreshLayout srlCloudList;

    /**
     * Typed as TvdCloud from the localplayer package.
     */
    @NonNull
    public final TvdCloud tsPlayerCameraCloud;

    @NonNull
    public final TextView tvCameraIntercom;

    @NonNull
    public final TextView tvCameraRecord;

    @NonNull
    public final TextView tvCameraSnap;

    @NonNull
    public final TextView tvCameraStatus;

    @NonNull
    public final TextView tvChoseAll;

    @NonNull
    public final TextView tvChoseCall;

    @NonNull
    public final TextView tvChoseFence;

    @NonNull
    public final TextView tvChoseMove;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDeviceUpdate;

    @NonNull
    public final TextView tvDeviceUpdateTips;

    @NonNull
    public final TextView tvMainCloudNoWifi1;

    @NonNull
    public final TextView tvMainCloudTips;

    @NonNull
    public final TextView tvMenu;

    @NonNull
    public final TextView tvMianCloudNoWifi2;

    @NonNull
    public final TextView tvPerson;

    @NonNull
    public final TextView tvPlayerError;

    @NonNull
    public final TextView tvPlayerError2Refresh;

    @NonNull
    public final TextView tvPlayerErrorHelp;

    @NonNull
    public final TextView tvPlayerErrorLoading;

    @NonNull
    public final TextView tvUpdate;

    /**
     * vDeviceUpdate and vMeasureHeight are both plain View, like cdLoarding.
     */
    @NonNull
    public final View vDeviceUpdate;

    @NonNull
    public final View vMeasureHeight;

    /**
     * The two player fields use separate custom types from the main widget player package,
     * ABVideoPlayer and ABSDCardVideoPlayer.
     */
    @NonNull
    public final ABVideoPlayer vpPlayerCamera;

    @NonNull
    public final ABSDCardVideoPlayer vpSdcardVideo;

    /**
     * wakeupDevice is a TextView even though it lacks the tv prefix the other text fields carry.
     */
    @NonNull
    public final TextView wakeupDevice;

    /**
     * Many arguments share a type, such as TextView, AppCompatImageView and ConstraintLayout. An
     * out-of-order call therefore still compiles but stores one view in another's field, so
     * callers must pass views in exactly this order. _localFieldCount is handed to ViewDataBinding
     * as the number of observable slots.
     */
    protected MainFragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ABThemeButton btnCameraFeature, Chronometer cCameraRecordTimer, View cdLoarding,
        ConstraintLayout clCameraFeature, ConstraintLayout clCameraPanel,
        ConstraintLayout clErrorPanel, ConstraintLayout clIvMainCloudTips,
        ConstraintLayout clMainCloudNowifiPanel, ConstraintLayout clPlayerCameraCloud,
        ConstraintLayout clPlayerCameraSd, RelativeLayout clSlide, ConstraintLayout clSlideHeaer,
        CoordinatorLayout clSlidePanel, ConstraintLayout clUpdatePanel,
        ConstraintLayout cslFatherBg, Group gCameraRecord, ABBatteryView ivCameraBattery,
        AppCompatImageView ivCameraClose, AppCompatImageView ivCameraCloud,
        AppCompatImageView ivCameraDeviceDelete, AppCompatImageView ivCameraMute,
        AppCompatImageView ivCameraPlay, AppCompatImageView ivCameraRecordTimer,
        AppCompatImageView ivCameraScreen, AppCompatImageView ivCameraSdcard,
        AppCompatImageView ivCameraSetting, AppCompatImageView ivCameraShare,
        AppCompatImageView ivCameraWifi, ImageView ivLastPlayerSnap, ImageView ivLiveGif,
        AppCompatImageView ivMainCloudTipsClose, AppCompatImageView ivPlayerErrorLoading,
        ImageView ivSelectPerson, ImageView ivSelectType, ImageView ivSnapSmallImg,
        ImageView ivTip, ImageView ivTotop, AppCompatImageView ivUpdateIcon,
        LinearLayout llCameraCloud, LinearLayout llCameraDeviceDelete, LinearLayout llCameraPlay,
        LinearLayout llCameraSetting, LinearLayout llCameraShare, LinearLayout llEventDate,
        LinearLayout llLiveGif, LinearLayout llNodataImage, LinearLayout llSnapSmall,
        NestedScrollView nesCloud, CardView rlDateChoseType, RelativeLayout rlMenu,
        RelativeLayout rlPerson, RecyclerView rvCameraCloud, SmartRefreshLayout srlCloudList,
        TvdCloud tsPlayerCameraCloud, TextView tvCameraIntercom, TextView tvCameraRecord,
        TextView tvCameraSnap, TextView tvCameraStatus, TextView tvChoseAll, TextView tvChoseCall,
        TextView tvChoseFence, TextView tvChoseMove, TextView tvDate, TextView tvDeviceUpdate,
        TextView tvDeviceUpdateTips, TextView tvMainCloudNoWifi1, TextView tvMainCloudTips,
        TextView tvMenu, TextView tvMianCloudNoWifi2, TextView tvPerson, TextView tvPlayerError,
        TextView tvPlayerError2Refresh, TextView tvPlayerErrorHelp, TextView tvPlayerErrorLoading,
        TextView tvUpdate, View vDeviceUpdate, View vMeasureHeight, ABVideoPlayer vpPlayerCamera,
        ABSDCardVideoPlayer vpSdcardVideo, TextView wakeupDevice) {
        // The superclass constructor must run first, as Java requires, before any of the final
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is assigned exactly once below, which final requires; a field left
        // unassigned here would not compile.
        this.btnCameraFeature = btnCameraFeature;
        this.cCameraRecordTimer = cCameraRecordTimer;
        this.cdLoarding = cdLoarding;
        this.clCameraFeature = clCameraFeature;
        this.clCameraPanel = clCameraPanel;
        this.clErrorPanel = clErrorPanel;
        this.clIvMainCloudTips = clIvMainCloudTips;
        this.clMainCloudNowifiPanel = clMainCloudNowifiPanel;
        this.clPlayerCameraCloud = clPlayerCameraCloud;
        this.clPlayerCameraSd = clPlayerCameraSd;
        this.clSlide = clSlide;
        this.clSlideHeaer = clSlideHeaer;
        this.clSlidePanel = clSlidePanel;
        this.clUpdatePanel = clUpdatePanel;
        this.cslFatherBg = cslFatherBg;
        this.gCameraRecord = gCameraRecord;
        this.ivCameraBattery = ivCameraBattery;
        this.ivCameraClose = ivCameraClose;
        this.ivCameraCloud = ivCameraCloud;
        this.ivCameraDeviceDelete = ivCameraDeviceDelete;
        this.ivCameraMute = ivCameraMute;
        this.ivCameraPlay = ivCameraPlay;
        this.ivCameraRecordTimer = ivCameraRecordTimer;
        this.ivCameraScreen = ivCameraScreen;
        this.ivCameraSdcard = ivCameraSdcard;
        this.ivCameraSetting = ivCameraSetting;
        this.ivCameraShare = ivCameraShare;
        this.ivCameraWifi = ivCameraWifi;
        this.ivLastPlayerSnap = ivLastPlayerSnap;
        this.ivLiveGif = ivLiveGif;
        this.ivMainCloudTipsClose = ivMainCloudTipsClose;
        this.ivPlayerErrorLoading = ivPlayerErrorLoading;
        this.ivSelectPerson = ivSelectPerson;
        this.ivSelectType = ivSelectType;
        this.ivSnapSmallImg = ivSnapSmallImg;
        this.ivTip = ivTip;
        this.ivTotop = ivTotop;
        this.ivUpdateIcon = ivUpdateIcon;
        this.llCameraCloud = llCameraCloud;
        this.llCameraDeviceDelete = llCameraDeviceDelete;
        this.llCameraPlay = llCameraPlay;
        this.llCameraSetting = llCameraSetting;
        this.llCameraShare = llCameraShare;
        this.llEventDate = llEventDate;
        this.llLiveGif = llLiveGif;
        this.llNodataImage = llNodataImage;
        this.llSnapSmall = llSnapSmall;
        this.nesCloud = nesCloud;
        this.rlDateChoseType = rlDateChoseType;
        this.rlMenu = rlMenu;
        this.rlPerson = rlPerson;
        this.rvCameraCloud = rvCameraCloud;
        this.srlCloudList = srlCloudList;
        this.tsPlayerCameraCloud = tsPlayerCameraCloud;
        this.tvCameraIntercom = tvCameraIntercom;
        this.tvCameraRecord = tvCameraRecord;
        this.tvCameraSnap = tvCameraSnap;
        this.tvCameraStatus = tvCameraStatus;
        this.tvChoseAll = tvChoseAll;
        this.tvChoseCall = tvChoseCall;
        this.tvChoseFence = tvChoseFence;
        this.tvChoseMove = tvChoseMove;
        this.tvDate = tvDate;
        this.tvDeviceUpdate = tvDeviceUpdate;
        this.tvDeviceUpdateTips = tvDeviceUpdateTips;
        this.tvMainCloudNoWifi1 = tvMainCloudNoWifi1;
        this.tvMainCloudTips = tvMainCloudTips;
        this.tvMenu = tvMenu;
        this.tvMianCloudNoWifi2 = tvMianCloudNoWifi2;
        this.tvPerson = tvPerson;
        this.tvPlayerError = tvPlayerError;
        this.tvPlayerError2Refresh = tvPlayerError2Refresh;
        this.tvPlayerErrorHelp = tvPlayerErrorHelp;
        this.tvPlayerErrorLoading = tvPlayerErrorLoading;
        this.tvUpdate = tvUpdate;
        this.vDeviceUpdate = vDeviceUpdate;
        this.vMeasureHeight = vMeasureHeight;
        this.vpPlayerCamera = vpPlayerCamera;
        this.vpSdcardVideo = vpSdcardVideo;
        this.wakeupDevice = wakeupDevice;
    }

    @NonNull
    public static MainFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default component; the inflated view is attached to root only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainFragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, this path goes through the overload that passes a null root and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated main_fragment_camera layout, since the layout id is
     * passed alongside it to the static bind.
     */
    public static MainFragmentCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.main_fragment_camera and returns the binding typed
        // through the explicit type argument.
        return ViewDataBinding.<MainFragmentCameraBinding>inflateInternal(inflater, R.layout.main_fragment_camera, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MainFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached root view that the caller must
        // add to a hierarchy itself.
        return ViewDataBinding.<MainFragmentCameraBinding>inflateInternal(inflater, R.layout.main_fragment_camera, null, false, component);
    }

    @Deprecated
    public static MainFragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
        // The static bind returns a ViewDataBinding, so the result is cast to this class; the
        // layout id tells it which binding class to build for the view.
        return (MainFragmentCameraBinding)bind(component, view, R.layout.main_fragment_camera);
    }
}
