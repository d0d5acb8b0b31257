/*
 * Declares the data-binding class for the share_debug_activity_simple_back layout. It exposes the
 * root LinearLayout, a FrameLayout container and the binding of an included toolbar layout. Its
 * static bind and inflate overloads all delegate to ViewDataBinding with that layout id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.peltarel.fire.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding;

import generated.app.resources.ids.LayoutIds;

public abstract class ShareDebugActivitySimpleBackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final FrameLayout layContainer;

  /**
   * A nested binding for the included toolbar layout rather than a plain view, so its own views
   * are reached through it.
   */
  @NonNull
  public final CommonLayToolbarBinding layToolbar;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. Here, that is the included
   * toolbar binding.
   */
  public ShareDebugActivitySimpleBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fragmentContainer, FrameLayout layContainer,
      CommonLayToolbarBinding layToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.layContainer = layContainer;
    this.layToolbar = layToolbar;
  }

  /**
   * Wraps a view that is already inflated from this layout, using the default component.
   */
  public static ShareDebugActivitySimpleBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDebugActivitySimpleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDebugActivitySimpleBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from share_debug_activity_simple_back.
    return (ShareDebugActivitySimpleBackBinding)bind(component, view, LayoutIds.share_debug_activity_simple_back);
  }

  @Deprecated
  @NonNull
  public static ShareDebugActivitySimpleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return (ShareDebugActivitySimpleBackBinding)inflateInternal(inflater, LayoutIds.share_debug_activity_simple_back, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDebugActivitySimpleBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareDebugActivitySimpleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot give a detached view tree.
    return (ShareDebugActivitySimpleBackBinding)inflateInternal(inflater, LayoutIds.share_debug_activity_simple_back, null, false, component);
  }
}
