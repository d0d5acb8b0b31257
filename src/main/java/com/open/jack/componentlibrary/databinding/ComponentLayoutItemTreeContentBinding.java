/*
 * The public binding type for the tree-item content layout, exposing a divider view and a title
 * text view as final fields. Its bind and inflate methods always use the emptyLayout id, which the
 * module mapper links to this layout. The overloads without a component pass the default
 * DataBindingComponent and forward to the deprecated overloads that take one.
 */
package com.open.jack.componentlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import d.k.a.edittext.DialogLayoutIds;

public abstract class ComponentLayoutItemTreeContentBinding extends ViewDataBinding {
  public final View line;

  public final TextView tvTitle;

  /**
   * The subclass supplies line and tvTitle from the views it mapped by id.
   */
  public ComponentLayoutItemTreeContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvTitle = tvTitle;
  }

  /**
   * Binding an existing view sends it through the module mapper, whose tag check must pass.
   */
  public static ComponentLayoutItemTreeContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ComponentLayoutItemTreeContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentLayoutItemTreeContentBinding bind(View view,
      Object component) {
    // The cast holds because the mapper builds only the Impl subclass for this id and tag.
    return (ComponentLayoutItemTreeContentBinding)bind(component, view, DialogLayoutIds.emptyLayout);
  }

  @Deprecated
  public static ComponentLayoutItemTreeContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ComponentLayoutItemTreeContentBinding)inflateInternal(inflater, DialogLayoutIds.emptyLayout, root, attachToRoot, component);
  }

  public static ComponentLayoutItemTreeContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentLayoutItemTreeContentBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false return a detached layout for the caller to attach.
    return (ComponentLayoutItemTreeContentBinding)inflateInternal(inflater, DialogLayoutIds.emptyLayout, null, false, component);
  }
}
