/*
 * Declares typed access to the cloud item layout: nineteen views, most of them ImageViews and
 * TextViews, kept as public final fields set once in the constructor. The constructor's parameters
 * are ordered alphabetically by field name, while the implementation's slots follow the layout's
 * id order, so each argument position must be matched to its slot by name. Convenience overloads
 * without a component insert DataBindingUtil's default component and reach the base class with the
 * cloud item layout resource, so every factory path builds the same binding type.
 */
package com.ixretro.abegal.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainItemCloudBinding extends ViewDataBinding {
    /**
     * Root of the layout, taken from slot 0 rather than by id, so it doubles as the root view
     * field.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMainItemBg;
    @NonNull
    public final android.widget.ImageView ivCloudCall;
    @NonNull
    public final android.widget.ImageView ivCloudCallBg;
    @NonNull
    public final android.widget.ImageView ivCloudFence;
    @NonNull
    public final android.widget.ImageView ivCloudFenceBg;
    @NonNull
    public final android.widget.ImageView ivCloudGif;
    @NonNull
    public final android.widget.ImageView ivCloudIcon;
    @NonNull
    public final android.widget.ImageView ivCloudImg;
    @NonNull
    public final android.widget.ImageView ivCloudPir;
    @NonNull
    public final android.widget.ImageView ivCloudPirBg;
    @NonNull
    public final android.widget.TextView noteOne;
    @NonNull
    public final android.widget.TextView noteTwo;
    @NonNull
    public final android.widget.TextView personMoreThree;
    /**
     * personOne and personTwo are ImageViews while noteOne, noteTwo and personMoreThree are
     * TextViews, so fields with the same prefix do not share a type.
     */
    @NonNull
    public final android.widget.ImageView personOne;
    @NonNull
    public final android.widget.ImageView personTwo;
    /**
     * The only LinearLayout here, filled from slot 12 in the implementation.
     */
    @NonNull
    public final android.widget.LinearLayout rlAiPerson;
    @NonNull
    public final android.widget.TextView tvCloudDate;
    @NonNull
    public final android.widget.TextView tvCloudTime;
    @NonNull
    public final android.widget.TextView tvPersonName;

    /**
     * Parameters run in alphabetical order: ivCloudCall precedes ivCloudCallBg, and the
     * implementation passes slots 7 and 6 in that order.
     */
    protected MainItemCloudBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clMainItemBg
        , android.widget.ImageView ivCloudCall
        , android.widget.ImageView ivCloudCallBg
        , android.widget.ImageView ivCloudFence
        , android.widget.ImageView ivCloudFenceBg
        , android.widget.ImageView ivCloudGif
        , android.widget.ImageView ivCloudIcon
        , android.widget.ImageView ivCloudImg
        , android.widget.ImageView ivCloudPir
        , android.widget.ImageView ivCloudPirBg
        , android.widget.TextView noteOne
        , android.widget.TextView noteTwo
        , android.widget.TextView personMoreThree
        , android.widget.ImageView personOne
        , android.widget.ImageView personTwo
        , android.widget.LinearLayout rlAiPerson
        , android.widget.TextView tvCloudDate
        , android.widget.TextView tvCloudTime
        , android.widget.TextView tvPersonName
    ) {
        // Stores the component, root and local field count in the base class before the fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMainItemBg = clMainItemBg;
        this.ivCloudCall = ivCloudCall;
        this.ivCloudCallBg = ivCloudCallBg;
        this.ivCloudFence = ivCloudFence;
        this.ivCloudFenceBg = ivCloudFenceBg;
        this.ivCloudGif = ivCloudGif;
        this.ivCloudIcon = ivCloudIcon;
        this.ivCloudImg = ivCloudImg;
        this.ivCloudPir = ivCloudPir;
        this.ivCloudPirBg = ivCloudPirBg;
        this.noteOne = noteOne;
        this.noteTwo = noteTwo;
        this.personMoreThree = personMoreThree;
        this.personOne = personOne;
        this.personTwo = personTwo;
        this.rlAiPerson = rlAiPerson;
        this.tvCloudDate = tvCloudDate;
        this.tvCloudTime = tvCloudTime;
        this.tvPersonName = tvPersonName;
    }

    @NonNull
    public static MainItemCloudBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot as given, adding the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainItemCloudBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainItemCloudBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainItemCloudBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot has no effect and the tree comes back detached.
        return androidx.databinding.ViewDataBinding.<MainItemCloudBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_item_cloud, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainItemCloudBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach; the caller must add the root view.
        return androidx.databinding.ViewDataBinding.<MainItemCloudBinding>inflateInternal(inflater, com.ixretro.abegal.main.R.layout.main_item_cloud, null, false, component);
    }
    @Deprecated
    public static MainItemCloudBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view should be the root inflated from the cloud item layout; the result is cast to
        // this type.
        return (MainItemCloudBinding)bind(component, view, com.ixretro.abegal.main.R.layout.main_item_cloud);
    }
}
