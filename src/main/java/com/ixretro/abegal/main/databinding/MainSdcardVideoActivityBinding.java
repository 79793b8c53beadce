/*
 * Holds typed references to the eight views of the main_sdcard_video_activity layout: a date
 * picker, a RecyclerView, a SmartRefreshLayout, a TabLayout, an appcompat Toolbar, two TextViews
 * and a custom video player view. The static inflate and bind overloads all finish in
 * ViewDataBinding helpers keyed by this layout id, and the shorter ones add DataBindingUtil's
 * default component. The protected constructor assigns each final field once, from views a
 * subclass has already found.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainSdcardVideoActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.ixretro.core.widget.ABDatePicker dpSdcardVideo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSdcardVideos;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlSdcardVideos;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tlTfList;
    /**
     * Here tlToolbar is a plain Toolbar view found by id, not an included binding. It has no
     * binding of its own to link or forward to.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar tlToolbar;
    @NonNull
    public final android.widget.TextView tvSdToolbarTitle;
    @NonNull
    public final android.widget.TextView tvSdcardNodata;
    @NonNull
    public final com.ixretro.abegal.main.widget.player.ABSDCardVideoPlayer vpSdcardVideo;

    /**
     * No nested binding is passed in, so the constructor ends without setContainedBinding, and the
     * subclass reports 0 observed fields.
     */
    protected MainSdcardVideoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixretro.core.widget.ABDatePicker dpSdcardVideo
        , androidx.recyclerview.widget.RecyclerView rvSdcardVideos
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srlSdcardVideos
        , com.google.android.material.tabs.TabLayout tlTfList
        , androidx.appcompat.widget.Toolbar tlToolbar
        , android.widget.TextView tvSdToolbarTitle
        , android.widget.TextView tvSdcardNodata
        , com.ixretro.abegal.main.widget.player.ABSDCardVideoPlayer vpSdcardVideo
    ) {
        // Base setup runs first; only after it are the final fields assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dpSdcardVideo = dpSdcardVideo;
        this.rvSdcardVideos = rvSdcardVideos;
        this.srlSdcardVideos = srlSdcardVideos;
        this.tlTfList = tlTfList;
        this.tlToolbar = tlToolbar;
        this.tvSdToolbarTitle = tvSdToolbarTitle;
        this.tvSdcardNodata = tvSdcardNodata;
        this.vpSdcardVideo = vpSdcardVideo;
    }

    @NonNull
    public static MainSdcardVideoActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which may be null, before delegating.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainSdcardVideoActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainSdcardVideoActivityBinding bind(@NonNull android.view.View view) {
        // Binds to an existing view from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainSdcardVideoActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root. With false, root, when given,
        // is used only for layout parameters.
        return androidx.databinding.ViewDataBinding.<MainSdcardVideoActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_sdcard_video_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainSdcardVideoActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attaching: the root comes back detached.
        return androidx.databinding.ViewDataBinding.<MainSdcardVideoActivityBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_sdcard_video_activity, null, false, component);
    }
    @Deprecated
    public static MainSdcardVideoActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Narrows the base bind result to this class.
        return (MainSdcardVideoActivityBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_sdcard_video_activity);
    }
}
