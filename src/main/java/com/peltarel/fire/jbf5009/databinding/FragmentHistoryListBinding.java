/*
 * Holds typed references to the four views of the history list layout, which are a RecyclerView, a
 * RecyclerRefreshLayout and two TextViews. Its static factories either inflate that layout or
 * attach to a view that is already inflated. Each factory without a component argument passes
 * DataBindingUtil's default component on to its overload. That overload asks the data binding
 * runtime for the layout's binding and casts the result to this type. A concrete subclass fills
 * the final view fields once, through the constructor.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fire.res.jbf5009.LayoutRes2;

/**
 * 历史数据
 */
public abstract class FragmentHistoryListBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final com.peltarel.fire.common.listview.RecyclerRefreshLayout refreshLayout;
  @NonNull
  public final TextView tvTimeScope;
  @NonNull
  public final TextView tvTotalCnt;

  /**
   * Subclasses pass in views already found in the inflated tree. _localFieldCount is the number of
   * observable slots the base class reserves for this binding.
   */
  public FragmentHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.peltarel.fire.common.listview.RecyclerRefreshLayout refreshLayout,
      TextView tvTimeScope, TextView tvTotalCnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTimeScope = tvTimeScope;
    this.tvTotalCnt = tvTotalCnt;
  }

  /**
   * The view must come from the history list layout. A view from another layout yields a binding
   * of another type, and the cast fails with ClassCastException.
   */
  public static FragmentHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bindingComponent is typed Object here and is handed to the runtime unchanged.
    return (FragmentHistoryListBinding)bind(bindingComponent, view, LayoutRes2.FRAGMENT_HISTORY_LIST);
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentHistoryListBinding)inflateInternal(inflater, LayoutRes2.FRAGMENT_HISTORY_LIST, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes a null parent and false for attachToRoot. LayoutInflater therefore drops the root
   * view's layout_ attributes until the caller adds the view to a parent.
   */
  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentHistoryListBinding)inflateInternal(inflater, LayoutRes2.FRAGMENT_HISTORY_LIST, null, false, bindingComponent);
  }
}
