/*
 * Provides the inflate and bind entry points for a layout with no views that carry an id, so the
 * binding has no view fields of its own. The overloads without a component add DataBindingUtil's
 * default component and delegate to the forms that call ViewDataBinding.inflateInternal or bind
 * with this layout id. The constructor passes its arguments straight to ViewDataBinding.
 */
package com.open.jack.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resid.LayoutIds;

public abstract class FragmentTestBinding extends ViewDataBinding {
  public FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentTestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, LayoutIds.fragment_test, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentTestBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false means the root is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, LayoutIds.fragment_test, null, false, component);
  }

  public static FragmentTestBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestBinding bind(View view, Object component) {
    return (FragmentTestBinding)bind(component, view, LayoutIds.fragment_test);
  }
}
