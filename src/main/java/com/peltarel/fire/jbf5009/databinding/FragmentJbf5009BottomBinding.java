/*
 * Holds typed references to the four BottomButton views of the bottom bar layout and to the
 * ConstraintLayout that contains them. The static factories inflate that layout or bind a view
 * that is already inflated. Each overload without a component argument supplies DataBindingUtil's
 * default component. The overloads with a component then call the runtime with the layout id and
 * cast the binding it returns to this type. The concrete subclass assigns every field once, in the
 * constructor.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fire.res.jbf5009.LayoutRes2;

/**
 *  底部四个按钮。
 */
public abstract class FragmentJbf5009BottomBinding extends ViewDataBinding {

  @NonNull
  public final com.peltarel.fire.common.widget.BottomButton navBtn1;
  @NonNull
  public final com.peltarel.fire.common.widget.BottomButton navBtn2;
  @NonNull
  public final com.peltarel.fire.common.widget.BottomButton navBtn3;
  @NonNull
  public final com.peltarel.fire.common.widget.BottomButton navBtn4;
  /**
   * The concrete binding fills this from slot 0 of its mapped views, which is the layout's root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout relativeLayout;

  /**
   * Views arrive already resolved from the inflated tree. _localFieldCount sizes the base class's
   * table of observable slots.
   */
  public FragmentJbf5009BottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.peltarel.fire.common.widget.BottomButton navBtn1, com.peltarel.fire.common.widget.BottomButton navBtn2,
      com.peltarel.fire.common.widget.BottomButton navBtn3, com.peltarel.fire.common.widget.BottomButton navBtn4,
      androidx.constraintlayout.widget.ConstraintLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBtn1 = navBtn1;
    this.navBtn2 = navBtn2;
    this.navBtn3 = navBtn3;
    this.navBtn4 = navBtn4;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Works only on a view inflated from the bottom bar layout. Otherwise the runtime yields another
   * binding type and the cast throws.
   */
  public static FragmentJbf5009BottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentJbf5009BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJbf5009BottomBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The Object component is passed through untouched to the runtime bind call.
    return (FragmentJbf5009BottomBinding)bind(bindingComponent, view, LayoutRes2.FRAGMENT_JBF5009_BOTTOM);
  }

  @NonNull
  @Deprecated
  public static FragmentJbf5009BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentJbf5009BottomBinding)inflateInternal(inflater, LayoutRes2.FRAGMENT_JBF5009_BOTTOM, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentJbf5009BottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToRoot false. The caller
    // must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJbf5009BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentJbf5009BottomBinding)inflateInternal(inflater, LayoutRes2.FRAGMENT_JBF5009_BOTTOM, null, false, bindingComponent);
  }
}
