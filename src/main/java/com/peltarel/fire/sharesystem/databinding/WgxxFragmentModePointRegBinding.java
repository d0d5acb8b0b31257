/*
 * Holds the typed handles for the wgxx_fragment_mode_point_reg layout and the static entry points
 * that produce them. The handles are a TextView named btn1, a RecyclerView and a tip TextView.
 * inflate builds the tree from that layout, optionally under a parent. bind wraps a view already
 * inflated from that layout. The overloads without a component argument pass the default
 * DataBindingComponent.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.LayoutIds;

import androidx.databinding.DataBindingUtil;

public abstract class WgxxFragmentModePointRegBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the three views once; the final fields keep them fixed for the binding's life.
   */
  public WgxxFragmentModePointRegBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btn1, RecyclerView recyclerView, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
  }

  @NonNull
  public static WgxxFragmentModePointRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WgxxFragmentModePointRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WgxxFragmentModePointRegBinding>inflateInternal(inflater, LayoutIds.wgxx_fragment_mode_point_reg, root, attachToRoot, component);
  }

  @NonNull
  public static WgxxFragmentModePointRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WgxxFragmentModePointRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WgxxFragmentModePointRegBinding>inflateInternal(inflater, LayoutIds.wgxx_fragment_mode_point_reg, null, false, component);
  }

  public static WgxxFragmentModePointRegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WgxxFragmentModePointRegBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the runtime choose the matching binding before the cast to this type.
    return (WgxxFragmentModePointRegBinding)bind(component, view, LayoutIds.wgxx_fragment_mode_point_reg);
  }
}
