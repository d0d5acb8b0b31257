/*
 * Abstract binding for the main activity layout. It exposes only the FrameLayout fmContainer and
 * offers static inflate and bind helpers. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. These pass
 * LayoutRes.WG103_ACTIVITY_MAIN to inflateInternal or ViewDataBinding.bind and cast the result,
 * and the instance itself comes from Wg103ActivityMainBindingImpl through the module mapper.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import d.j.a.constants.LayoutRes;

public abstract class Wg103ActivityMainBinding extends ViewDataBinding {
  public final FrameLayout fmContainer;

  /**
   * Wg103ActivityMainBindingImpl passes 0 as _localFieldCount, because the layout observes no
   * fields.
   */
  public Wg103ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fmContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmContainer = fmContainer;
  }

  public static Wg103ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static Wg103ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return ViewDataBinding.<Wg103ActivityMainBinding>inflateInternal(inflater, LayoutRes.WG103_ACTIVITY_MAIN, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static Wg103ActivityMainBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // This inflates with no parent and without attaching, so the caller must add the returned root
    // to a view tree itself.
    return ViewDataBinding.<Wg103ActivityMainBinding>inflateInternal(inflater, LayoutRes.WG103_ACTIVITY_MAIN, null, false, bindingComponent);
  }

  public static Wg103ActivityMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103ActivityMainBinding bind(View view,
      Object bindingComponent) {
    // The cast result is null if no registered mapper builds a binding for WG103_ACTIVITY_MAIN.
    return (Wg103ActivityMainBinding)bind(bindingComponent, view, LayoutRes.WG103_ACTIVITY_MAIN);
  }
}
