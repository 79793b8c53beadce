/*
 * Abstract binding for the message_list layout that exposes each id-bearing view as a final field
 * and offers static inflate and bind factories. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those do the work through
 * ViewDataBinding.inflateInternal or bind with R.layout.message_list. A concrete subclass supplies
 * the views in the constructor's parameter order.
 */
package com.ixretro.abegal.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ixretro.abegal.message.R;
import com.ixretro.core.widget.ABDatePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MessageListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMessageListDelete;

  @NonNull
  public final TextView btnMessageListFabMessage;

  @NonNull
  public final TextView btnMessageListFabStatus;

  @NonNull
  public final CheckBox cbMessageListAll;

  @NonNull
  public final ConstraintLayout clMessageListDeletePanel;

  @NonNull
  public final ABDatePicker dpMessageListTime;

  @NonNull
  public final FloatingActionButton fabMessageSticky;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final SmartRefreshLayout srlMessageList;

  @NonNull
  public final TabLayout tlMessageList;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Parameters follow the alphabetical order of the fields, and a subclass must pass views in
   * exactly this order. Swapping two views of the same type would still compile but bind the wrong
   * widget.
   */
  protected MessageListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnMessageListDelete, TextView btnMessageListFabMessage, TextView btnMessageListFabStatus, CheckBox cbMessageListAll, ConstraintLayout clMessageListDeletePanel, ABDatePicker dpMessageListTime, FloatingActionButton fabMessageSticky, RecyclerView rvMessageList, SmartRefreshLayout srlMessageList, TabLayout tlMessageList, Toolbar tlToolbar, TextView tvToolbarRight, TextView tvToolbarTitle) {
    // _localFieldCount sizes the set of observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMessageListDelete = btnMessageListDelete;
    this.btnMessageListFabMessage = btnMessageListFabMessage;
    this.btnMessageListFabStatus = btnMessageListFabStatus;
    this.cbMessageListAll = cbMessageListAll;
    this.clMessageListDeletePanel = clMessageListDeletePanel;
    this.dpMessageListTime = dpMessageListTime;
    this.fabMessageSticky = fabMessageSticky;
    this.rvMessageList = rvMessageList;
    this.srlMessageList = srlMessageList;
    this.tlMessageList = tlMessageList;
    this.tlToolbar = tlToolbar;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater does not resolve the top view's layout params, and
    // attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, returning a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View view) {
    // Resolves through the module's DataBinderMapperImpl, which throws when the view's tag is
    // missing or is not "layout/message_list_0".
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, passing the fixed message_list layout id.
    return ViewDataBinding.<MessageListBinding>inflateInternal(inflater, R.layout.message_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageListBinding>inflateInternal(inflater, R.layout.message_list, null, false, component);
  }

  @Deprecated
  public static MessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns a MessageListBindingImpl for this layout id.
    return (MessageListBinding)bind(component, view, R.layout.message_list);
  }
}
