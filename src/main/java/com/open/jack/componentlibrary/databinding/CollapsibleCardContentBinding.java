/*
 * The public binding type for the collapsible card layout, exposing its six views as final fields.
 * Static bind and inflate methods give a typed binding for an existing view or a newly inflated
 * one, always using the dialogLayout id, which the module mapper links to this layout. The
 * overloads without a component pass the default DataBindingComponent and forward to the
 * deprecated overloads that take one.
 */
package com.open.jack.componentlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import d.k.a.edittext.DialogLayoutIds;

public abstract class CollapsibleCardContentBinding extends ViewDataBinding {
  public final LinearLayout collapsibleCard;

  public final FrameLayout contentContainer;

  public final ImageView expandIcon;

  public final View line;

  public final LinearLayout titleContainer;

  public final FrameLayout titleViewContainer;

  /**
   * Only the concrete subclass calls this, passing views it has already found by id;
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  public CollapsibleCardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout collapsibleCard, FrameLayout contentContainer, ImageView expandIcon, View line,
      LinearLayout titleContainer, FrameLayout titleViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsibleCard = collapsibleCard;
    this.contentContainer = contentContainer;
    this.expandIcon = expandIcon;
    this.line = line;
    this.titleContainer = titleContainer;
    this.titleViewContainer = titleViewContainer;
  }

  /**
   * Binding an existing view goes through the base class with the layout id, which reaches the
   * module mapper and its tag check.
   */
  public static CollapsibleCardContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CollapsibleCardContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollapsibleCardContentBinding bind(View view,
      Object component) {
    return (CollapsibleCardContentBinding)bind(component, view, DialogLayoutIds.dialogLayout);
  }

  @Deprecated
  public static CollapsibleCardContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding made for it.
    return (CollapsibleCardContentBinding)inflateInternal(inflater, DialogLayoutIds.dialogLayout, root, attachToRoot, component);
  }

  public static CollapsibleCardContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollapsibleCardContentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false makes a detached layout whose root params the caller must
    // supply.
    return (CollapsibleCardContentBinding)inflateInternal(inflater, DialogLayoutIds.dialogLayout, null, false, component);
  }
}
