/*
 * Gives typed access to a list-row layout whose content comes from an included
 * divider-title-text-arrow component, which is exposed as its own nested binding. Rows are created
 * by inflating the layout or by attaching to an existing view. The shorter overloads supply the
 * default binding component, and the component-taking overloads hand this row's layout id to the
 * base-class inflate or bind.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

public abstract class RecyclerItemTitleTextArrowBinding extends ViewDataBinding {
  /**
   * This is the binding of the included component, not a plain view, so its own fields are reached
   * through it.
   */
  @NonNull
  public final ComponentIncludeDividerTitleTextRightArrowBinding includeItemTitle;

  /**
   * The included binding is stored once and shared with the subclass, which observes it as a local
   * field.
   */
  public RecyclerItemTitleTextArrowBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount,
      ComponentIncludeDividerTitleTextRightArrowBinding includeItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeItemTitle = includeItemTitle;
  }

  @NonNull
  public static RecyclerItemTitleTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemTitleTextArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTitleTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass through unchanged with this row's layout id.
    return ViewDataBinding.<RecyclerItemTitleTextArrowBinding>inflateInternal(inflater, LayoutIds.recycler_item_title_text_arrow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTitleTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated detached and without a parent, so the caller adds it to a parent.
    return ViewDataBinding.<RecyclerItemTitleTextArrowBinding>inflateInternal(inflater, LayoutIds.recycler_item_title_text_arrow, null, false, component);
  }

  @NonNull
  public static RecyclerItemTitleTextArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemTitleTextArrowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from the title-text-arrow row layout.
    return (RecyclerItemTitleTextArrowBinding)bind(component, view, LayoutIds.recycler_item_title_text_arrow);
  }
}
