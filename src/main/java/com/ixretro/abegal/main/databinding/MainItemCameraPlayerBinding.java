/*
 * Declares typed access to the camera player item layout: seven views, including a custom video
 * player and error view, kept as final fields. The constructor takes the views in alphabetical
 * order of field name, which differs from their slot order in the layout's id map, so an
 * implementation must pass each slot to the matching parameter. Static overloads without a
 * component use DataBindingUtil's default component and end in calls that name the camera player
 * item layout.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainItemCameraPlayerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clItemCameraUpdating;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPlayerPlay;
    @NonNull
    public final com.ixretro.abegal.main.widget.player.ABPlayerErrorView eCameraItemPlayError;
    /**
     * Custom player widget; the implementation fills it from slot 1, the first id in its map.
     */
    @NonNull
    public final com.ixretro.abegal.main.widget.player.ABVideoPlayer itemPlayer;
    @NonNull
    public final android.widget.ImageView ivPlayerPause;
    @NonNull
    public final android.widget.ImageView ivPlayerPlay;
    @NonNull
    public final android.widget.TextView tvStatus;

    /**
     * Parameters follow field names alphabetically, not layout order; swapping two same-typed
     * views, such as the two ConstraintLayouts or the two ImageViews, would still compile but bind
     * the wrong view.
     */
    protected MainItemCameraPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clItemCameraUpdating
        , androidx.constraintlayout.widget.ConstraintLayout clPlayerPlay
        , com.ixretro.abegal.main.widget.player.ABPlayerErrorView eCameraItemPlayError
        , com.ixretro.abegal.main.widget.player.ABVideoPlayer itemPlayer
        , android.widget.ImageView ivPlayerPause
        , android.widget.ImageView ivPlayerPlay
        , android.widget.TextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItemCameraUpdating = clItemCameraUpdating;
        this.clPlayerPlay = clPlayerPlay;
        this.eCameraItemPlayError = eCameraItemPlayError;
        this.itemPlayer = itemPlayer;
        this.ivPlayerPause = ivPlayerPause;
        this.ivPlayerPlay = ivPlayerPlay;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static MainItemCameraPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot unchanged and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainItemCameraPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainItemCameraPlayerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainItemCameraPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only takes effect when root is non-null.
        return androidx.databinding.ViewDataBinding.<MainItemCameraPlayerBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_item_camera_player, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainItemCameraPlayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the caller attaches the returned root.
        return androidx.databinding.ViewDataBinding.<MainItemCameraPlayerBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_item_camera_player, null, false, component);
    }
    @Deprecated
    public static MainItemCameraPlayerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the base class result to this layout's binding type.
        return (MainItemCameraPlayerBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_item_camera_player);
    }
}
