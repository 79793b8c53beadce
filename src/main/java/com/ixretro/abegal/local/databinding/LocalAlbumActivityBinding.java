/*
 * Declares typed references to the views of local_album_activity and a bindable
 * LocalAlbumViewModel, and leaves storing the view model to a subclass. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id. Every bind overload ends
 * in ViewDataBinding.bind with the same id, where this module's DataBinderMapperImpl picks
 * LocalAlbumActivityBindingImpl after it checks the root tag. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.ixretro.abegal.local.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixretro.abegal.local.R;
import com.ixretro.abegal.local.album.viewmodel.LocalAlbumViewModel;
import com.ixretro.core.widget.ABDatePicker;

public abstract class LocalAlbumActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btLocalPhoto;

  @NonNull
  public final TextView btLocalVideo;

  /**
   * Assigned once in the constructor; DeletePanelClickListener resets this checkbox's text and
   * checked state after a deletion.
   */
  @NonNull
  public final CheckBox cbAllSelected;

  @NonNull
  public final ConstraintLayout clDeletePanel;

  @NonNull
  public final ABDatePicker dpLocalAlbum;

  @NonNull
  public final AppCompatImageView icDropDown;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final RecyclerView rvLocalAlbum;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Null until setViewModel stores a value; it is protected so the implementing subclass can
   * assign it, and getViewModel returns it unchanged.
   */
  @Bindable
  protected LocalAlbumViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount is the number of
   * observed fields, and the implementation passes 0.
   */
  protected LocalAlbumActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btLocalPhoto, TextView btLocalVideo, CheckBox cbAllSelected, ConstraintLayout clDeletePanel, ABDatePicker dpLocalAlbum, AppCompatImageView icDropDown, LinearLayout llToolbarTitle, RecyclerView rvLocalAlbum, Toolbar tlToolbar, TextView tvDelete, TextView tvToolbarRight, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLocalPhoto = btLocalPhoto;
    this.btLocalVideo = btLocalVideo;
    this.cbAllSelected = cbAllSelected;
    this.clDeletePanel = clDeletePanel;
    this.dpLocalAlbum = dpLocalAlbum;
    this.icDropDown = icDropDown;
    this.llToolbarTitle = llToolbarTitle;
    this.rvLocalAlbum = rvLocalAlbum;
    this.tlToolbar = tlToolbar;
    this.tvDelete = tvDelete;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * LocalAlbumActivityBindingImpl implements this by storing the reference only.
   */
  public abstract void setViewModel(@Nullable LocalAlbumViewModel viewModel);

  @Nullable
  public LocalAlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LocalAlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalAlbumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated tree stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalAlbumActivityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated local_album_activity that still carries its layout
    // tag; otherwise the module mapper throws IllegalArgumentException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalAlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalAlbumActivityBinding>inflateInternal(inflater, R.layout.local_album_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocalAlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocalAlbumActivityBinding>inflateInternal(inflater, R.layout.local_album_activity, null, false, component);
  }

  @Deprecated
  public static LocalAlbumActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // A null result from the mapper passes through this cast unchanged.
    return (LocalAlbumActivityBinding)bind(component, view, R.layout.local_album_activity);
  }
}
