/*
 * Gives typed access to the received-file list layout, whose only named view is a RecyclerView.
 * The static inflate and bind methods create a binding for LayoutIds.activityReceiveFileList, or
 * attach one to an existing view from it. The short overloads pass DataBindingUtil's default
 * component to the deprecated component-taking overloads, which inflate or bind through
 * ViewDataBinding and cast the result.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.LayoutIds;

public abstract class ActivityReceiveFileListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * The subclass resolves recyclerView from the inflated tree before this runs. The reference is
   * final after construction.
   */
  public ActivityReceiveFileListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static ActivityReceiveFileListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, through the overload that passes a null root and false.
   */
  public static ActivityReceiveFileListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReceiveFileListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiveFileListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityReceiveFileListBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activityReceiveFileList, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityReceiveFileListBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityReceiveFileListBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activityReceiveFileList, null, false, component);
  }

  @Deprecated
  public static ActivityReceiveFileListBinding bind(View view, Object component) {
    // The view must come from this layout, because the cast expects this binding type.
    return (ActivityReceiveFileListBinding)bind(component, view, LayoutIds.activityReceiveFileList);
  }
}
