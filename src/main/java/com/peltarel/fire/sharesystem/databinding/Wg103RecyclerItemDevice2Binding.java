/*
 * Declares the typed handle for a list item layout that shows one device pair: a result row plus
 * two device records. It exposes the includeResult row and the tvPsn view, and holds three
 * bindable values. Callers get an instance from the inflate or bind factories, which cast the
 * framework's result to this type. They then supply values through setItem, setNewBean and
 * setBean, whose implementations mark the view for update.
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
import com.peltarel.fire.sharesystem.model.response.json.wg103.WgxxRegDevicePair;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice;

public abstract class Wg103RecyclerItemDevice2Binding extends ViewDataBinding {
  @NonNull
  public final ComponentIncludeDividerTitleTextBinding includeResult;

  @NonNull
  public final TextView tvPsn;

  /**
   * These backing fields are written by the subclass setters, and the getters here only read them,
   * so assigning a field directly marks nothing dirty and triggers no redraw.
   */
  @Bindable
  public WgxxRegDevicePair mItem;

  @Bindable
  public WirelessRegDevice mNewBean;

  @Bindable
  public WirelessRegDevice mBean;

  /**
   * _localFieldCount is the number of observed child objects the subclass tracks; the Impl
   * subclass passes 1, for includeResult.
   */
  public Wg103RecyclerItemDevice2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ComponentIncludeDividerTitleTextBinding includeResult,
      TextView tvPsn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeResult = includeResult;
    this.tvPsn = tvPsn;
  }

  public abstract void setItem(@Nullable WgxxRegDevicePair item);

  @Nullable
  public WgxxRegDevicePair getItem() {
    return mItem;
  }

  public abstract void setNewBean(@Nullable WirelessRegDevice newBean);

  @Nullable
  public WirelessRegDevice getNewBean() {
    return mNewBean;
  }

  public abstract void setBean(@Nullable WirelessRegDevice bean);

  @Nullable
  public WirelessRegDevice getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static Wg103RecyclerItemDevice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103RecyclerItemDevice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Wg103RecyclerItemDevice2Binding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.wg103_recycler_item_device2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static Wg103RecyclerItemDevice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103RecyclerItemDevice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Wg103RecyclerItemDevice2Binding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.wg103_recycler_item_device2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static Wg103RecyclerItemDevice2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103RecyclerItemDevice2Binding bind(@NonNull View view, @Nullable Object component) {
    return (Wg103RecyclerItemDevice2Binding) ViewDataBinding.bind(component, view,
        LayoutIds.wg103_recycler_item_device2);
  }
}
