/*
 * Declares the data-binding class for the layout_simple_listview layout. It exposes the layout's
 * RecyclerView and refresh layout as non-null fields. Every static bind and inflate overload
 * funnels into ViewDataBinding's bind or inflateInternal with that layout id. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.peltarel.fire.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.common.listview.RecyclerRefreshLayout;

import generated.app.resources.ids.LayoutIds;

public abstract class LayoutSimpleListviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  public LayoutSimpleListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Wraps a view that is already inflated from this layout, using the default binding component.
   */
  public static LayoutSimpleListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSimpleListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimpleListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from layout_simple_listview.
    return (LayoutSimpleListviewBinding)bind(component, view, LayoutIds.layout_simple_listview);
  }

  @Deprecated
  @NonNull
  public static LayoutSimpleListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses root for layout
    // parameters.
    return (LayoutSimpleListviewBinding)inflateInternal(inflater, LayoutIds.layout_simple_listview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSimpleListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSimpleListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return (LayoutSimpleListviewBinding)inflateInternal(inflater, LayoutIds.layout_simple_listview, null, false, component);
  }
}
