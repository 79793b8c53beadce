/*
 * Data binding base class for the cloud_activity_album layout, exposing each view that has an id
 * as a final field, plus a bindable CloudAlbumViewModel variable. The static inflate and bind
 * factories all route through ViewDataBinding. It inflates or wraps the layout and creates the
 * generated concrete binding, such as CloudActivityAlbumBindingImpl, which fills these fields
 * through the protected constructor. The view model is written only through the abstract
 * setViewModel, which that subclass implements.
 */
package com.ixretro.abegal.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.ui.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.cloud.widget.CloudDatePicker;
import com.ixretro.core.widget.ABRecyclerView;

public abstract class CloudActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCloudListAll;

  @NonNull
  public final ConstraintLayout clCloudListDeletePanel;

  @NonNull
  public final ConstraintLayout clCloudNeedBuyTips;

  @NonNull
  public final CloudDatePicker dpCloudVideo;

  @NonNull
  public final ABRecyclerView rvCloudAlbumVertical;

  @NonNull
  public final SmartRefreshLayout srlCloudList;

  @NonNull
  public final TabLayout tlCloudList;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final TextView tvCloudListDelete;

  @NonNull
  public final TextView tvCloudListDownload;

  @NonNull
  public final TextView tvCloudNeedBuyTips;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View vCloudLine;

  /**
   * Written by the subclass's setViewModel. getViewModel returns null until a view model has been
   * set.
   */
  @Bindable
  protected CloudAlbumViewModel mViewModel;

  /**
   * Arguments arrive in the order the subclass passes them, each already cast from its bindings
   * slot. None is checked for null here despite the NonNull field annotations.
   */
  protected CloudActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCloudListAll, ConstraintLayout clCloudListDeletePanel,
      ConstraintLayout clCloudNeedBuyTips, CloudDatePicker dpCloudVideo,
      ABRecyclerView rvCloudAlbumVertical, SmartRefreshLayout srlCloudList, TabLayout tlCloudList,
      Toolbar tlToolbar, TextView tvCloudListDelete, TextView tvCloudListDownload,
      TextView tvCloudNeedBuyTips, TextView tvToolbarRight, TextView tvToolbarTitle,
      View vCloudLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCloudListAll = cbCloudListAll;
    this.clCloudListDeletePanel = clCloudListDeletePanel;
    this.clCloudNeedBuyTips = clCloudNeedBuyTips;
    this.dpCloudVideo = dpCloudVideo;
    this.rvCloudAlbumVertical = rvCloudAlbumVertical;
    this.srlCloudList = srlCloudList;
    this.tlCloudList = tlCloudList;
    this.tlToolbar = tlToolbar;
    this.tvCloudListDelete = tvCloudListDelete;
    this.tvCloudListDownload = tvCloudListDownload;
    this.tvCloudNeedBuyTips = tvCloudNeedBuyTips;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vCloudLine = vCloudLine;
  }

  /**
   * The subclass's setVariable also reaches this method when the variable id is viewModel.
   */
  public abstract void setViewModel(@Nullable CloudAlbumViewModel viewModel);

  @Nullable
  public CloudAlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CloudActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; this is the non-deprecated entry point
    // callers should use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates cloud_activity_album into root, attaches it only when attachToRoot
    // is true, and returns the binding for the new view tree.
    return ViewDataBinding.<CloudActivityAlbumBinding>inflateInternal(inflater, R.layout.cloud_activity_album, root, attachToRoot, component);
  }

  @NonNull
  public static CloudActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view's layout params are not
    // derived from a container.
    return ViewDataBinding.<CloudActivityAlbumBinding>inflateInternal(inflater, R.layout.cloud_activity_album, null, false, component);
  }

  public static CloudActivityAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudActivityAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The view must be the root of cloud_activity_album, or the
    // library's layout tag check fails.
    return (CloudActivityAlbumBinding)bind(component, view, R.layout.cloud_activity_album);
  }
}
