/*
 * Declares the typed binding for the history item layout: eight non-null TextView fields, a
 * bindable WirelessHistoryBean, and static factories that inflate or attach that layout through
 * the data binding framework. Callers obtain an instance from inflate or bind and then pass a bean
 * to setBean, which a concrete subclass implements. getBean only reads back the shared mBean
 * field.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHistoryBean;

import d.j.a.constants.LayoutRes;

@SuppressWarnings("all")
public abstract class Wg103RecyclerItemHistoryBinding extends ViewDataBinding {

  /**
   * Bind resources.
   */
  public static Wg103RecyclerItemHistoryBinding bind(@NonNull View view) {
    // Uses the process-wide default component from DataBindingUtil, which may be null if none was
    // ever set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate & bind resources included in {@code LayoutRes.wg103_recycler_item_history}.
   */
  @NonNull
  public static Wg103RecyclerItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public WirelessHistoryBean getBean() {
    return mBean;
  }

  public abstract void setBean(@Nullable WirelessHistoryBean bean);

  @Deprecated
  public static Wg103RecyclerItemHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the framework choose the matching binding class. The cast throws
    // ClassCastException if the view belongs to a layout bound by a different class.
    return (Wg103RecyclerItemHistoryBinding)bind(component, view, LayoutRes.wg103_recycler_item_history);
  }

  @Deprecated
  public static Wg103RecyclerItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return (Wg103RecyclerItemHistoryBinding)inflateInternal(inflater, LayoutRes.wg103_recycler_item_history, root, attachToRoot, component);
  }

  public static Wg103RecyclerItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103RecyclerItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params until it is added to a
    // container.
    return (Wg103RecyclerItemHistoryBinding)inflateInternal(inflater, LayoutRes.wg103_recycler_item_history, null, false, component);
  }


  /**
   * Written by setBean in the subclass and read by getBean and the binding pass. Null is accepted.
   */
  @Bindable
  public WirelessHistoryBean mBean;

  @NonNull
  public final TextView tvFcnt;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPsn;

  @NonNull
  public final TextView tvRSSI;

  @NonNull
  public final TextView tvSNR;

  @NonNull
  public final TextView tvStat;

  @NonNull
  public final TextView tvTime;

  public Wg103RecyclerItemHistoryBinding(@Nullable Object _bindingComponent, @NonNull View
      _root, int _localFieldCount, @NonNull TextView tvFcnt, @NonNull TextView tvModel, @NonNull
      TextView tvMsg, @NonNull TextView tvPsn, @NonNull TextView tvRSSI, @NonNull TextView tvSNR,
      @NonNull TextView tvStat, @NonNull TextView tvTime) {
    // The views are stored exactly as given, so the caller must pass them already resolved and in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFcnt = tvFcnt;
    this.tvModel = tvModel;
    this.tvMsg = tvMsg;
    this.tvPsn = tvPsn;
    this.tvRSSI = tvRSSI;
    this.tvSNR = tvSNR;
    this.tvStat = tvStat;
    this.tvTime = tvTime;
  }
}
