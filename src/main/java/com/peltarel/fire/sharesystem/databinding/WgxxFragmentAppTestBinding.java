/*
 * Holds typed handles to a Button and an EditText from a layout with no binding variables, and
 * offers inflate and bind entry points that all resolve to the wgxx_fragment_app_test layout id.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WgxxFragmentAppTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetSeq;

  @NonNull
  public final EditText etSeq;

  /**
   * The subclass passes both views already cast from its mapped slots.
   */
  public WgxxFragmentAppTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetSeq, EditText etSeq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetSeq = btnSetSeq;
    this.etSeq = etSeq;
  }

  @NonNull
  public static WgxxFragmentAppTestBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WgxxFragmentAppTestBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<WgxxFragmentAppTestBinding>inflateInternal(inflater, app.login.LayoutIds.wgxx_fragment_app_test, root, attachToRoot, component);
  }

  @NonNull
  public static WgxxFragmentAppTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WgxxFragmentAppTestBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<WgxxFragmentAppTestBinding>inflateInternal(inflater, app.login.LayoutIds.wgxx_fragment_app_test, null, false, component);
  }

  public static WgxxFragmentAppTestBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WgxxFragmentAppTestBinding bind(View view, Object component) {
    // The cast assumes the view is the root of this layout.
    return (WgxxFragmentAppTestBinding)bind(component, view, app.login.LayoutIds.wgxx_fragment_app_test);
  }
}
