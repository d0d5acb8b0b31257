/*
 * Holds typed references to the six views of the history list layout and creates them by inflating
 * that layout or by binding an existing view of it. The views are a refresh button, a container, a
 * list inside a refresh layout, a selected-time label and an included search binding. Each inflate
 * and bind overload resolves to the same layout id, with DataBindingUtil.getDefaultComponent()
 * filling in a missing component. It declares no bindable variables, so callers work with the view
 * references directly.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.peltarel.fire.sharesystem.databinding.ShareLaySearchTimeBinding;
import com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout;

import app.fire.module.ble.LayoutIds;

public abstract class WirelessFragmentHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final LinearLayoutCompat frameLayout;

  /**
   * A binding of an included layout, typed as ShareLaySearchTimeBinding although the field name
   * says search filter; its setters and bindings belong to the included layout.
   */
  @NonNull
  public final ShareLaySearchTimeBinding laySearchFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSelectedTime;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the views are supplied by
   * the concrete subclass after mapping.
   */
  public WirelessFragmentHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRefresh, LinearLayoutCompat frameLayout,
      ShareLaySearchTimeBinding laySearchFilter, RecyclerView recyclerView,
      RecyclerRefreshLayout refreshLayout, TextView tvSelectedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.frameLayout = frameLayout;
    this.laySearchFilter = laySearchFilter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSelectedTime = tvSelectedTime;
  }

  @NonNull
  public static WirelessFragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() as the component. With attachToRoot true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the root view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for it, cast to this type;
    // the other inflate overloads end here too.
    return ViewDataBinding.<WirelessFragmentHistoryListBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_history_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentHistoryListBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_history_list, null, false, component);
  }

  public static WirelessFragmentHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentHistoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the view was inflated from this layout.
    return (WirelessFragmentHistoryListBinding)bind(component, view, LayoutIds.wireless_fragment_history_list);
  }
}
