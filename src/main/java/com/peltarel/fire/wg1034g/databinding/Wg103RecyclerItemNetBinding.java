/*
 * Declares the typed binding for the network item layout: three non-null TextView fields, a
 * bindable FacilityItemBean, and static factories that inflate or attach the layout through the
 * data binding framework. A subclass implements setBean and the binding pass; getBean only reads
 * back the shared mBean field.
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

import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean;

import d.j.a.constants.LayoutRes;

@SuppressWarnings("all")
public abstract class Wg103RecyclerItemNetBinding extends ViewDataBinding {

  /**
   * Bind resources.
   */
  public static Wg103RecyclerItemNetBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate & bind resources included in {@code LayoutRes.wg103_recycler_item_net}.
   */
  @NonNull
  public static Wg103RecyclerItemNetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public FacilityItemBean getBean() {
    return mBean;
  }

  public abstract void setBean(@Nullable FacilityItemBean bean);

  @Deprecated
  public static Wg103RecyclerItemNetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework choose the binding class. The cast throws
    // ClassCastException if the view belongs to another binding's layout.
    return (Wg103RecyclerItemNetBinding)bind(component, view, LayoutRes.wg103_recycler_item_net);
  }

  @Deprecated
  public static Wg103RecyclerItemNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Wg103RecyclerItemNetBinding)inflateInternal(inflater, LayoutRes.wg103_recycler_item_net, root, attachToRoot, component);
  }

  public static Wg103RecyclerItemNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103RecyclerItemNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params until it is added to a container.
    return (Wg103RecyclerItemNetBinding)inflateInternal(inflater, LayoutRes.wg103_recycler_item_net, null, false, component);
  }


  /**
   * Written by setBean in the subclass and read by getBean and the binding pass. Null is accepted.
   */
  @Bindable
  public FacilityItemBean mBean;

  @NonNull
  public final TextView tvFireUnit;

  @NonNull
  public final TextView tvPsn;

  @NonNull
  public final TextView tvRemark;

  public Wg103RecyclerItemNetBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView tvFireUnit, @NonNull TextView tvPsn, @NonNull
      TextView tvRemark) {
    // The views are stored exactly as given, so the caller must pass them resolved and in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFireUnit = tvFireUnit;
    this.tvPsn = tvPsn;
    this.tvRemark = tvRemark;
  }
}
