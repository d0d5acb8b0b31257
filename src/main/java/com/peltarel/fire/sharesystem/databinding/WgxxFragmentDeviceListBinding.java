/*
 * Declares the typed view handles for the wgxx_fragment_device_list layout and the static entry
 * points that produce them. The inflate overloads build the view tree from that layout, and bind
 * wraps a view already inflated from it. Both go through the data-binding runtime, and the
 * subclass constructor fills the fields. The overloads without a component argument pass the
 * default DataBindingComponent.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.LayoutIds;

import androidx.databinding.DataBindingUtil;

import com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout;

public abstract class WgxxFragmentDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layContainer;

  /**
   * This is the binding of the included search filter layout, not a plain view, so its variables
   * are set through it.
   */
  @NonNull
  public final ShareLaySearchFilterBinding laySearchFilter;

  @NonNull
  public final TextView layState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Root of the layout, held in slot 0 of the implementation's bindings array.
   */
  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvTotal;

  /**
   * Every field is final and assigned once here; _localFieldCount tells the runtime how many
   * observable fields the subclass tracks.
   */
  public WgxxFragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layContainer, ShareLaySearchFilterBinding laySearchFilter,
      TextView layState, RecyclerView recyclerView, RecyclerRefreshLayout refreshLayout,
      NestedScrollView scroll, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layContainer = layContainer;
    this.laySearchFilter = laySearchFilter;
    this.layState = layState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scroll = scroll;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static WgxxFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WgxxFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WgxxFragmentDeviceListBinding>inflateInternal(inflater, LayoutIds.wgxx_fragment_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static WgxxFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WgxxFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must place the returned root into
    // a container.
    return ViewDataBinding.<WgxxFragmentDeviceListBinding>inflateInternal(inflater, LayoutIds.wgxx_fragment_device_list, null, false, component);
  }

  public static WgxxFragmentDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WgxxFragmentDeviceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the runtime pick the binding for that layout, and the result is cast to
    // this type.
    return (WgxxFragmentDeviceListBinding)bind(component, view, LayoutIds.wgxx_fragment_device_list);
  }
}
