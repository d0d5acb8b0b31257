/*
 * Binding for the register-manual layout. It holds final references to that layout's views, and
 * two of them are nested ViewNumberChangeBinding objects for the included number-change layouts
 * rather than plain views. The static inflate and bind factories that take no component read the
 * default component from DataBindingUtil and pass it to the deprecated overloads. Those overloads
 * hand LayoutIds.registerManual to ViewDataBinding, so the object returned is the concrete
 * subclass tied to that layout. Every field is set once in the constructor and never reassigned.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

import com.contrarywind.view.WheelView;

public abstract class JbfFragmentRegisterManualBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView btnUnRegister;

  @NonNull
  public final TextView btnregister;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Each included layout is exposed as its own binding, not as a View, so the views inside it are
   * reached through includeCode and includeLoop.
   */
  @NonNull
  public final ViewNumberChangeBinding includeCode;

  @NonNull
  public final ViewNumberChangeBinding includeLoop;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textLoop;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final WheelView wheelView;

  /**
   * The number of observable local fields the subclass watches is passed as _localFieldCount; the
   * register-manual implementation passes 2, one for each included binding.
   */
  public JbfFragmentRegisterManualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSure, TextView btnUnRegister, TextView btnregister,
      ConstraintLayout constraintLayout, ViewNumberChangeBinding includeCode,
      ViewNumberChangeBinding includeLoop, TextView textCode, TextView textLoop,
      TextView textView4, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.btnUnRegister = btnUnRegister;
    this.btnregister = btnregister;
    this.constraintLayout = constraintLayout;
    this.includeCode = includeCode;
    this.includeLoop = includeLoop;
    this.textCode = textCode;
    this.textLoop = textLoop;
    this.textView4 = textView4;
    this.wheelView = wheelView;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static JbfFragmentRegisterManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static JbfFragmentRegisterManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout named by LayoutIds.registerManual and casts the result
    // to this type, so the layout id must stay the one this class is mapped to.
    return ViewDataBinding.<JbfFragmentRegisterManualBinding>inflateInternal(inflater, LayoutIds.registerManual, root, attachToRoot, component);
  }

  @NonNull
  public static JbfFragmentRegisterManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static JbfFragmentRegisterManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is not attached to any parent and gets no
    // layout parameters from one.
    return ViewDataBinding.<JbfFragmentRegisterManualBinding>inflateInternal(inflater, LayoutIds.registerManual, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component; the view is expected to be
   * the root of a registerManual layout.
   */
  public static JbfFragmentRegisterManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static JbfFragmentRegisterManualBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by the same layout id that the inflate methods use, and
    // the result is cast down to this type.
    return (JbfFragmentRegisterManualBinding)bind(component, view, LayoutIds.registerManual);
  }
}
