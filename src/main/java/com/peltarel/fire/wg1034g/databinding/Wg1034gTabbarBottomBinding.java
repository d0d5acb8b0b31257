/*
 * Abstract binding for the bottom tab bar layout. It exposes the two BottomButton views and the
 * root LinearLayoutCompat as final fields, and offers static inflate and bind entry points. Each
 * overload without a component fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes an Object component. That overload passes
 * LayoutRes.WG1034G_TABBAR_BOTTOM either to inflateInternal or to the static ViewDataBinding.bind.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.open.jack.commonlibrary.widget.BottomButton;

import d.j.a.constants.LayoutRes;

public abstract class Wg1034gTabbarBottomBinding extends ViewDataBinding {
  public final BottomButton btnNav1;

  public final BottomButton btnNav2;

  public final LinearLayoutCompat relativeLayout;

  /**
   * _localFieldCount is the number of observable fields this binding watches.
   * Wg1034gTabbarBottomBindingImpl passes 0, because it observes nothing.
   */
  public Wg1034gTabbarBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomButton btnNav1, BottomButton btnNav2, LinearLayoutCompat relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNav1 = btnNav1;
    this.btnNav2 = btnNav2;
    this.relativeLayout = relativeLayout;
  }

  public static Wg1034gTabbarBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static Wg1034gTabbarBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg1034gTabbarBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    // inflateInternal inflates the layout id and attaches it to parent only when attachToParent is
    // true. It then returns the binding built for the new root, cast to this type.
    return ViewDataBinding.<Wg1034gTabbarBottomBinding>inflateInternal(inflater, LayoutRes.WG1034G_TABBAR_BOTTOM, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static Wg1034gTabbarBottomBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and false, the returned root is detached, and layout params from a parent
    // are not applied.
    return ViewDataBinding.<Wg1034gTabbarBottomBinding>inflateInternal(inflater, LayoutRes.WG1034G_TABBAR_BOTTOM, null, false, bindingComponent);
  }

  public static Wg1034gTabbarBottomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg1034gTabbarBottomBinding bind(View view,
      Object bindingComponent) {
    // The static ViewDataBinding.bind looks the view up through the registered mappers. The cast
    // yields null if no mapper builds a binding for this layout, and an IllegalArgumentException
    // from the mapper surfaces here if the root tag does not match.
    return (Wg1034gTabbarBottomBinding)bind(bindingComponent, view, LayoutRes.WG1034G_TABBAR_BOTTOM);
  }
}
