/*
 * Typed binding base for layout ResIdsF.ID. It exposes the root linear container, a frame
 * container and the included toolbar's own binding as final fields. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to their deprecated counterparts.
 * Those counterparts call ViewDataBinding to inflate or bind and cast the result, and the concrete
 * class comes from the module's mapper.
 */
package com.peltarel.fire.sharelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding;

import app.config.ResIdsF;

public abstract class ShareIotActivitySimpleBackBinding extends ViewDataBinding {
  public final LinearLayout fragmentContainer;

  public final FrameLayout layContainer;

  public final CommonLayToolbarBinding layToolbar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 1, for
   * the toolbar binding.
   */
  public ShareIotActivitySimpleBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fragmentContainer, FrameLayout layContainer,
      CommonLayToolbarBinding layToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.layContainer = layContainer;
    this.layToolbar = layToolbar;
  }

  public static ShareIotActivitySimpleBackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() in its place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ShareIotActivitySimpleBackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the mapper returning this type for tag
    // "layout/share_iot_activity_simple_back_0"; a different tag throws in the mapper.
    return (ShareIotActivitySimpleBackBinding) ViewDataBinding.inflateInternal(inflater, ResIdsF.ID, root, attachToRoot, component);
  }

  public static ShareIotActivitySimpleBackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ShareIotActivitySimpleBackBinding bind(View view, Object component) {
    // Expects a view already inflated from this layout and carrying its tag; an untagged root
    // throws "view must have a tag" in the mapper.
    return (ShareIotActivitySimpleBackBinding)bind(component, view, ResIdsF.ID);
  }

  public static ShareIotActivitySimpleBackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ShareIotActivitySimpleBackBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ShareIotActivitySimpleBackBinding) ViewDataBinding.inflateInternal(inflater, ResIdsF.ID, null, false, component);
  }
}
