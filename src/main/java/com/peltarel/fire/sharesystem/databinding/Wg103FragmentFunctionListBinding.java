/*
 * Abstract data-binding base for a fragment layout that holds a pull-to-refresh container and a
 * list, exposing both views to callers as final fields. Every static inflate and bind method
 * resolves to the same layout resource and casts the result to this type. The overloads that take
 * no component fill in the default binding component.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.sharesystem.R;
import com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout;

public abstract class Wg103FragmentFunctionListBinding extends ViewDataBinding {
  /**
   * Filled by the subclass constructor from its mapped view array and marked non-null.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass in this
   * package passes 0.
   */
  public Wg103FragmentFunctionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RecyclerRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static Wg103FragmentFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToRoot false leaves the view unattached, so the caller must add the
    // binding's root to a container.
    return (Wg103FragmentFunctionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wg103_fragment_function_list, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root during inflation.
    return (Wg103FragmentFunctionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wg103_fragment_function_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static Wg103FragmentFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Wg103FragmentFunctionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentFunctionListBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast assumes the view was inflated from this same layout.
    return (Wg103FragmentFunctionListBinding)bind(bindingComponent, view, R.layout.wg103_fragment_function_list);
  }
}
