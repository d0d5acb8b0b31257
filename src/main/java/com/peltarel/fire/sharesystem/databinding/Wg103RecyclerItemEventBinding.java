/*
 * Abstract data binding for one event row in a list: it holds the nine TextViews of the row layout
 * and the WirelessEventBean shown in them, and its static factories inflate or attach that layout
 * through ViewDataBinding. A concrete subclass implements setBean, which stores the bean in mBean
 * and schedules a rebind that fills the views. Callers either inflate a new row or call bind on a
 * view that is already inflated, and the forms without a component argument use the default
 * binding component.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import app.login.LayoutIds;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessEventBean;

public abstract class Wg103RecyclerItemEventBinding extends ViewDataBinding {
  public final TextView tvDeviceNo;

  public final TextView tvEvent;

  public final TextView tvFcnt;

  public final TextView tvMsg;

  public final TextView tvPsn;

  public final TextView tvRSSI;

  public final TextView tvSNR;

  public final TextView tvStat;

  public final TextView tvTime;

  /**
   * Last bean passed to setBean. It stays null until then, and getBean returns it as is.
   */
  public WirelessEventBean mBean;

  /**
   * The subclass looks up the views before this runs, and the constructor only keeps the
   * references.
   */
  public Wg103RecyclerItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceNo, TextView tvEvent, TextView tvFcnt, TextView tvMsg, TextView tvPsn,
      TextView tvRSSI, TextView tvSNR, TextView tvStat, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceNo = tvDeviceNo;
    this.tvEvent = tvEvent;
    this.tvFcnt = tvFcnt;
    this.tvMsg = tvMsg;
    this.tvPsn = tvPsn;
    this.tvRSSI = tvRSSI;
    this.tvSNR = tvSNR;
    this.tvStat = tvStat;
    this.tvTime = tvTime;
  }

  public abstract void setBean(WirelessEventBean bean);

  public WirelessEventBean getBean() {
    return mBean;
  }

  public static Wg103RecyclerItemEventBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static Wg103RecyclerItemEventBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103RecyclerItemEventBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout with this id and returns its binding. With attachToRoot
    // false the row is not added to root, which then only supplies layout parameters.
    return ViewDataBinding.<Wg103RecyclerItemEventBinding>inflateInternal(inflater, LayoutIds.WG103_RECYCLER_ITEM_EVENT, root, attachToRoot, component);
  }

  @Deprecated
  public static Wg103RecyclerItemEventBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<Wg103RecyclerItemEventBinding>inflateInternal(inflater, LayoutIds.WG103_RECYCLER_ITEM_EVENT, null, false, component);
  }

  public static Wg103RecyclerItemEventBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103RecyclerItemEventBinding bind(View view, Object component) {
    // The cast expects the view to come from this same layout.
    return (Wg103RecyclerItemEventBinding)bind(component, view, LayoutIds.WG103_RECYCLER_ITEM_EVENT);
  }
}
