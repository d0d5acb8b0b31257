/*
 * Abstract data binding for the history-list layout. It exposes a refresh button, a selected-time
 * text, the container that hosts an included search-time binding, a recycler and a refresh layout
 * as final fields. Static inflate and bind factories supply the default component when none is
 * given and forward to ViewDataBinding with R.layout.wg103_fragment_history_list. The runtime
 * returns the concrete subclass mapped to that layout.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.sharesystem.databinding.ShareLaySearchTimeBinding;
import com.peltarel.fire.wg1034g.R;
import com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout;

public abstract class Wg103FragmentHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final LinearLayoutCompat frameLayout;

  @NonNull
  public final ShareLaySearchTimeBinding laySearchFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSelectedTime;

  /**
   * Receives views already resolved by the subclass from its bindings array and keeps them as
   * final fields.
   */
  public Wg103FragmentHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRefresh, LinearLayoutCompat frameLayout,
      ShareLaySearchTimeBinding laySearchFilter, RecyclerView recyclerView,
      RecyclerRefreshLayout refreshLayout, TextView tvSelectedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.frameLayout = frameLayout;
    // A nested binding rather than a view. The search controls are reached through its own fields.
    this.laySearchFilter = laySearchFilter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSelectedTime = tvSelectedTime;
  }

  @NonNull
  public static Wg103FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Wg103FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root may be null only when attachToRoot is false.
    return ViewDataBinding.<Wg103FragmentHistoryListBinding>inflateInternal(inflater, R.layout.wg103_fragment_history_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and forwards the caller's component.
    return ViewDataBinding.<Wg103FragmentHistoryListBinding>inflateInternal(inflater, R.layout.wg103_fragment_history_list, null, false, component);
  }

  public static Wg103FragmentHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103FragmentHistoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, and the result is cast to this type.
    return (Wg103FragmentHistoryListBinding)bind(component, view, R.layout.wg103_fragment_history_list);
  }
}
