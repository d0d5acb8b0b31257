/*
 * Holds typed references for the list screen layout: a plain view named fakeStatusBar, a
 * RecyclerView, and include, a nested binding for a toolbar layout from the common module. The
 * static factories inflate the layout or bind an existing view. Overloads without a component use
 * DataBindingUtil's default component and delegate to the overloads that call the runtime with the
 * layout id and cast the result. Toolbar views are reached through include's own fields, not
 * through fields on this class.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fire.res.jbf5009.LayoutRes2;

/**
 * 列表界面。
 */
public abstract class FragmentJbf5009RecyclerBinding extends ViewDataBinding {

  @NonNull
  public final android.view.View fakeStatusBar;
  /**
   * A binding object rather than a View; its root view sits inside this layout's tree.
   */
  @NonNull
  public final com.peltarel.fire.common.databinding.LayToolbarBinding include;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The concrete subclass supplies the views and the nested toolbar binding already created by
   * view mapping.
   */
  public FragmentJbf5009RecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.view.View fakeStatusBar,
      com.peltarel.fire.common.databinding.LayToolbarBinding include,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBar = fakeStatusBar;
    this.include = include;
    this.recyclerView = recyclerView;
  }

  /**
   * The view must come from the list screen layout, or the cast of the runtime's binding fails.
   */
  public static FragmentJbf5009RecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentJbf5009RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJbf5009RecyclerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The component is forwarded unchanged to the runtime bind call.
    return (FragmentJbf5009RecyclerBinding)bind(bindingComponent, view, LayoutRes2.FRAGMENT_JBF5009_RECYCLER);
  }

  @NonNull
  @Deprecated
  public static FragmentJbf5009RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentJbf5009RecyclerBinding)inflateInternal(inflater, LayoutRes2.FRAGMENT_JBF5009_RECYCLER, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentJbf5009RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJbf5009RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root's layout_ attributes wait
    // until the caller adds it to a container.
    return (FragmentJbf5009RecyclerBinding)inflateInternal(inflater, LayoutRes2.FRAGMENT_JBF5009_RECYCLER, null, false, bindingComponent);
  }
}
