/*
 * Declares the binding for the wgxx_fragment_display_text layout, whose only handle is the
 * included divider-title-text component. The inflate overloads build it from that layout, with or
 * without a parent and an explicit component. bind wraps a view already inflated from that layout.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

import androidx.databinding.DataBindingUtil;

public abstract class WgxxFragmentDisplayTextBinding extends ViewDataBinding {
  @NonNull
  public final ComponentIncludeDividerTitleTextBinding includeText;

  /**
   * includeText is a nested binding; the subclass configures it and drives its passes.
   */
  public WgxxFragmentDisplayTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComponentIncludeDividerTitleTextBinding includeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeText = includeText;
  }

  @NonNull
  public static WgxxFragmentDisplayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WgxxFragmentDisplayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<WgxxFragmentDisplayTextBinding>inflateInternal(inflater, LayoutIds.wgxx_fragment_display_text, root, attachToRoot, component);
  }

  @NonNull
  public static WgxxFragmentDisplayTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WgxxFragmentDisplayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WgxxFragmentDisplayTextBinding>inflateInternal(inflater, LayoutIds.wgxx_fragment_display_text, null, false, component);
  }

  public static WgxxFragmentDisplayTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WgxxFragmentDisplayTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding the runtime creates, and the result is cast to this
    // type.
    return (WgxxFragmentDisplayTextBinding)bind(component, view, LayoutIds.wgxx_fragment_display_text);
  }
}
