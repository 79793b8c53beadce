/*
 * Binds the cloud_player_acticity layout to typed fields: the TvdStd player view, the nested
 * toolbar binding and a text view for player info. The inflate overloads build a new tree under an
 * optional parent, and bind wraps a view that is already inflated from this layout. Each overload
 * falls back to the default binding component. The constructor registers the toolbar as a
 * contained binding.
 */
package com.ixretro.abegal.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixretro.abegal.cloud.R;
import com.ixretro.common.databinding.CommomToolbarBinding;
import com.ixretro.localplayer.TvdStd;

public abstract class CloudPlayerActicityBinding extends ViewDataBinding {
  @NonNull
  public final TvdStd cloudPlayer;

  @NonNull
  public final CommomToolbarBinding tlToolbar;

  @NonNull
  public final TextView tvCloudPlayerInfo;

  protected CloudPlayerActicityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvdStd cloudPlayer,
      CommomToolbarBinding tlToolbar,
      TextView tvCloudPlayerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudPlayer = cloudPlayer;
    this.tlToolbar = tlToolbar;
    // Makes the toolbar a child binding, so a rebind of this binding also rebinds the toolbar.
    setContainedBinding(this.tlToolbar);
    this.tvCloudPlayerInfo = tvCloudPlayerInfo;
  }

  @NonNull
  public static CloudPlayerActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload and the one taking a component share one
    // inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudPlayerActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cloud_player_acticity; when attachToRoot is false, root only provides the layout
    // params.
    return ViewDataBinding.<CloudPlayerActicityBinding>inflateInternal(inflater, R.layout.cloud_player_acticity, root, attachToRoot, component);
  }

  @NonNull
  public static CloudPlayerActicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudPlayerActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return ViewDataBinding.<CloudPlayerActicityBinding>inflateInternal(inflater, R.layout.cloud_player_acticity, null, false, component);
  }

  public static CloudPlayerActicityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudPlayerActicityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from cloud_player_acticity, because bind looks up the
    // binding by that layout id.
    return (CloudPlayerActicityBinding)bind(component, view, R.layout.cloud_player_acticity);
  }
}
