/*
 * Abstract data binding for the home layout. It holds an included toolbar binding, a recycler and
 * a refresh layout as final fields. Static inflate and bind factories supply DataBindingUtil's
 * default component when none is given and forward to ViewDataBinding with
 * R.layout.wg103_fragment_home. The runtime returns the concrete subclass mapped to that layout.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.wg1034g.R;
import com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding;
import com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout;

public abstract class Wg103FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CommonLayToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  /**
   * Stores references already resolved by the subclass. layToolbar is a nested binding, so the
   * toolbar's views are reached through its fields.
   */
  public Wg103FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLayToolbarBinding layToolbar, RecyclerView recyclerView,
      RecyclerRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layToolbar = layToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static Wg103FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, root not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Wg103FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed only with attachToRoot false. The component is forwarded unchanged.
    return ViewDataBinding.<Wg103FragmentHomeBinding>inflateInternal(inflater, R.layout.wg103_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and the caller's component.
    return ViewDataBinding.<Wg103FragmentHomeBinding>inflateInternal(inflater, R.layout.wg103_fragment_home, null, false, component);
  }

  public static Wg103FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103FragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (Wg103FragmentHomeBinding)bind(component, view, R.layout.wg103_fragment_home);
  }
}
