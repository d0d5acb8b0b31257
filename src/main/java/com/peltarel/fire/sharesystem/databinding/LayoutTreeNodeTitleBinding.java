/*
 * Gives typed access to the views of the layout_tree_node_title layout, which has no data
 * variables. Its final fields expose five image views, a LinearLayout and three CheckedTextViews,
 * so callers set their content in code. The inflate overloads create a binding by inflating the
 * layout, and the bind overloads attach one to an existing view. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_tree_node_title,
 * and those without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.R;

/**
 * Has no variable getter or setter: no view value here comes from a binding expression, so all
 * updates are made directly on the fields.
 */
public abstract class LayoutTreeNodeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView imgSignal;

  @NonNull
  public final ImageView imgWarn;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final CheckedTextView tvDesc;

  @NonNull
  public final CheckedTextView tvName;

  @NonNull
  public final CheckedTextView tvState;

  public LayoutTreeNodeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, ImageView btnRight, ImageView btnSetting, ImageView imgSignal,
      ImageView imgWarn, LinearLayout linearLayout2, CheckedTextView tvDesc, CheckedTextView tvName,
      CheckedTextView tvState) {
    // The implementation passes 0 because there are no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSetting = btnSetting;
    this.imgSignal = imgSignal;
    this.imgWarn = imgWarn;
    this.linearLayout2 = linearLayout2;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @NonNull
  public static LayoutTreeNodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_tree_node_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTreeNodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<LayoutTreeNodeTitleBinding>inflateInternal(inflater, R.layout.layout_tree_node_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTreeNodeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view, which the caller must add to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_tree_node_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTreeNodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutTreeNodeTitleBinding>inflateInternal(inflater, R.layout.layout_tree_node_title, null, false, component);
  }

  public static LayoutTreeNodeTitleBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutTreeNodeTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from layout_tree_node_title; a view from another layout makes the
    // cast fail.
    return (LayoutTreeNodeTitleBinding)bind(component, view, R.layout.layout_tree_node_title);
  }
}
