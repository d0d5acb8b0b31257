/*
 * The public binding type for the web-view fragment layout, exposing its content frame, root
 * linear layout and progress bar as final fields. Its bind and inflate methods always use the
 * itemLayout id, which the module mapper links to this layout. The overloads without a component
 * pass the default DataBindingComponent and forward to the deprecated overloads that take one.
 */
package com.open.jack.componentlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import d.k.a.edittext.DialogLayoutIds;

public abstract class CommonFragmentWebviewBinding extends ViewDataBinding {
  public final FrameLayout flContent;

  public final LinearLayout llRoot;

  public final ProgressBar progressBar;

  /**
   * The subclass passes the three views it found by id; _localFieldCount counts the observed
   * fields the base class tracks.
   */
  public CommonFragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, LinearLayout llRoot, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.llRoot = llRoot;
    this.progressBar = progressBar;
  }

  /**
   * Binding an existing view reaches the module mapper, which checks the view's layout tag first.
   */
  public static CommonFragmentWebviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentWebviewBinding bind(View view,
      Object component) {
    // The cast holds because the mapper builds only the Impl subclass for this id and this tag.
    return (CommonFragmentWebviewBinding)bind(component, view, DialogLayoutIds.itemLayout);
  }

  @Deprecated
  public static CommonFragmentWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CommonFragmentWebviewBinding)inflateInternal(inflater, DialogLayoutIds.itemLayout, root, attachToRoot, component);
  }

  public static CommonFragmentWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentWebviewBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false give a detached layout that the caller attaches later.
    return (CommonFragmentWebviewBinding)inflateInternal(inflater, DialogLayoutIds.itemLayout, null, false, component);
  }
}
