/*
 * Typed view binding for main_activity_ai_character_details. It holds a CardView, image views,
 * text views, linear and relative layouts, a RecyclerView, a SmartRefreshLayout and the included
 * toolbar binding as final fields. The static bind and inflate overloads hand the layout id to the
 * Android Data Binding library and cast the binding it returns. A subclass maps the layout's views
 * onto the protected constructor, which stores every reference and links the toolbar as a
 * contained binding. Overloads without a component argument fetch the default component from
 * DataBindingUtil and forward to the deprecated variants that take one.
 */
package com.ixretro.abegal.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.abegal.main.R;
import com.ixretro.common.databinding.CommomToolbarBinding;

public abstract class MainActivityAiCharacterDetailsBinding extends ViewDataBinding {

    @NonNull
    public final CardView cdIvHeader;

    @NonNull
    public final TextView deletePeopleCancel;

    @NonNull
    public final TextView deletePeopleConfirm;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivMemberHeader;

    @NonNull
    public final LinearLayout llApear;

    @NonNull
    public final LinearLayout llApearTimes;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlBigBg;

    @NonNull
    public final RelativeLayout rlPeopleDialog;

    /**
     * Pull-to-refresh container from the SmartRefreshLayout library.
     */
    @NonNull
    public final SmartRefreshLayout srlCloudList;

    @NonNull
    public final CommomToolbarBinding tlToolbar;

    @NonNull
    public final TextView tvApearTime;

    @NonNull
    public final TextView tvApearTimes;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvDt;

    @NonNull
    public final TextView tvMark;

    @NonNull
    public final TextView tvTitle;

    /**
     * Eighteen views plus the toolbar binding, received in alphabetical field order. The concrete
     * subclass decides which mapped slot feeds each parameter.
     */
    protected MainActivityAiCharacterDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cdIvHeader, TextView deletePeopleCancel,
            TextView deletePeopleConfirm, ImageView ivEdit, AppCompatImageView ivMemberHeader,
            LinearLayout llApear, LinearLayout llApearTimes, LinearLayout llNoData,
            RecyclerView recyclerview, RelativeLayout rlBigBg, RelativeLayout rlPeopleDialog,
            SmartRefreshLayout srlCloudList, CommomToolbarBinding tlToolbar, TextView tvApearTime,
            TextView tvApearTimes, TextView tvDialogContent, TextView tvDt, TextView tvMark,
            TextView tvTitle) {
        // The local field count from the subclass sets how many observable fields the base class
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cdIvHeader = cdIvHeader;
        this.deletePeopleCancel = deletePeopleCancel;
        this.deletePeopleConfirm = deletePeopleConfirm;
        this.ivEdit = ivEdit;
        this.ivMemberHeader = ivMemberHeader;
        this.llApear = llApear;
        this.llApearTimes = llApearTimes;
        this.llNoData = llNoData;
        this.recyclerview = recyclerview;
        this.rlBigBg = rlBigBg;
        this.rlPeopleDialog = rlPeopleDialog;
        this.srlCloudList = srlCloudList;
        this.tlToolbar = tlToolbar;
        // Makes this binding the toolbar binding's container as soon as the field is assigned.
        setContainedBinding(this.tlToolbar);
        this.tvApearTime = tvApearTime;
        this.tvApearTimes = tvApearTimes;
        this.tvDialogContent = tvDialogContent;
        this.tvDt = tvDt;
        this.tvMark = tvMark;
        this.tvTitle = tvTitle;
    }

    public static MainActivityAiCharacterDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityAiCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityAiCharacterDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passes the component first to ViewDataBinding's protected bind, which builds the binding
        // for a view already inflated from this layout.
        return (MainActivityAiCharacterDetailsBinding) bind(component, view, R.layout.main_activity_ai_character_details);
    }

    @Deprecated
    @NonNull
    public static MainActivityAiCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding; root and attachToRoot
        // behave as in LayoutInflater.inflate.
        return (MainActivityAiCharacterDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_ai_character_details, root, attachToRoot, component);
    }

    @NonNull
    public static MainActivityAiCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityAiCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the caller attaches the returned root itself.
        return (MainActivityAiCharacterDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_ai_character_details, null, false, component);
    }
}
