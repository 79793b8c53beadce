/*
 * Declares the typed view handles for the device screen layout and the static ways to get a
 * binding: inflating the layout, or attaching to a root that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.main_fragment_device. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), and bind goes through
 * the base class bind with the same layout id. The three view fields are final and set once in the
 * constructor.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixretro.abegal.main.R;

public abstract class MainFragmentDeviceBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivDeviceMore;

    @NonNull
    public final TabLayout tabDevice;

    @NonNull
    public final ViewPager vpDevice;

    /**
     * Subclasses pass the views already found in the inflated tree; _localFieldCount tells the
     * base class how many observable fields it must track.
     */
    protected MainFragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivDeviceMore
        , TabLayout tabDevice
        , ViewPager vpDevice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeviceMore = ivDeviceMore;
        this.tabDevice = tabDevice;
        this.vpDevice = vpDevice;
    }

    @NonNull
    public static MainFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Cast because inflateInternal returns the base binding type; root and attachToRoot mean
        // the same as in LayoutInflater.inflate.
        return (MainFragmentDeviceBinding)ViewDataBinding.inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_fragment_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root whose layout params come
        // from no parent.
        return (MainFragmentDeviceBinding)ViewDataBinding.inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_fragment_device, null, false, bindingComponent);
    }

    public static MainFragmentDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainFragmentDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be the root of a main_fragment_device layout, and the cast assumes
        // the binding found for that layout is of this type.
        return (MainFragmentDeviceBinding)bind(bindingComponent, view, com.ixretro.abegal.main.R.layout.main_fragment_device);
    }

}
