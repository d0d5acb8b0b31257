/*
 * Declares the typed handle for a single device list item, exposing the tvPsn and tvStat text
 * views and one bindable bean. Instances come from the inflate or bind factories. The bean is
 * supplied through setBean, whose implementation marks the view for update.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice;

public abstract class Wg103RecyclerItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPsn;

  @NonNull
  public final TextView tvStat;

  /**
   * Read by getBean and written by the subclass setter; only the setter schedules a redraw.
   */
  @Bindable
  public WirelessRegDevice mBean;

  /**
   * The Impl subclass passes 0 for _localFieldCount because it observes no child objects.
   */
  public Wg103RecyclerItemDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPsn, TextView tvStat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPsn = tvPsn;
    this.tvStat = tvStat;
  }

  public abstract void setBean(@Nullable WirelessRegDevice bean);

  @Nullable
  public WirelessRegDevice getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. The deprecated overloads take
   * an explicit binding component instead of the default one.
   */
  @NonNull
  public static Wg103RecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103RecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Wg103RecyclerItemDeviceBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.wg103_recycler_item_device, root, attachToRoot, component);
  }

  @NonNull
  public static Wg103RecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103RecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Wg103RecyclerItemDeviceBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.wg103_recycler_item_device, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  @NonNull
  public static Wg103RecyclerItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103RecyclerItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (Wg103RecyclerItemDeviceBinding) ViewDataBinding.bind(component, view,
        LayoutIds.wg103_recycler_item_device);
  }
}
