/*
 * Gives typed, final references to the views of the configuration layout and static entry points
 * that produce a binding for it. The inflate overloads build a new view tree from the LayoutIds
 * constant, and bind wraps a tree that is already inflated. Both paths end in ViewDataBinding with
 * that same layout id, and overloads without a component pass DataBindingUtil's default one. The
 * fields are set only by the constructor, which WirelessFragmentConfigurationLayoutBindingImpl
 * calls with views it found in the tree.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.wireless.model.ids.LayoutIds;

/**
 * Leaves ViewDataBinding's abstract hooks, such as executeBindings, to a subclass, so instances
 * always come from a subclass.
 */
public abstract class WirelessFragmentConfigurationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvHighSpeedChannel;

  @NonNull
  public final TextView tvHighSpeedChannelSet;

  @NonNull
  public final TextView tvHighSpeedChannelSetTitle;

  @NonNull
  public final TextView tvHighSpeedChannelTitle;

  @NonNull
  public final TextView tvLowSpeedChannel;

  @NonNull
  public final TextView tvLowSpeedChannelSet;

  @NonNull
  public final TextView tvLowSpeedChannelSetTitle;

  @NonNull
  public final TextView tvLowSpeedChannelTitle;

  /**
   * Stores each view exactly as passed, with no null or type checks, so callers must keep this
   * parameter order. _localFieldCount goes to ViewDataRinding as the number of observable fields
   * to watch, and the Impl passes 0.
   */
  public WirelessFragmentConfigurationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layout1, ConstraintLayout layout2,
      ConstraintLayout layout3, View line1, TextView tvHighSpeedChannel,
      TextView tvHighSpeedChannelSet, TextView tvHighSpeedChannelSetTitle,
      TextView tvHighSpeedChannelTitle, TextView tvLowSpeedChannel, TextView tvLowSpeedChannelSet,
      TextView tvLowSpeedChannelSetTitle, TextView tvLowSpeedChannelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.line1 = line1;
    this.tvHighSpeedChannel = tvHighSpeedChannel;
    this.tvHighSpeedChannelSet = tvHighSpeedChannelSet;
    this.tvHighSpeedChannelSetTitle = tvHighSpeedChannelSetTitle;
    this.tvHighSpeedChannelTitle = tvHighSpeedChannelTitle;
    this.tvLowSpeedChannel = tvLowSpeedChannel;
    this.tvLowSpeedChannelSet = tvLowSpeedChannelSet;
    this.tvLowSpeedChannelSetTitle = tvLowSpeedChannelSetTitle;
    this.tvLowSpeedChannelTitle = tvLowSpeedChannelTitle;
  }

  @NonNull
  public static WirelessFragmentConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. With attachToRoot true the new tree is added
    // to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WirelessFragmentConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this id through DataBindingUtil and returns the
    // binding for its root, typed by the explicit type argument.
    return ViewDataBinding.<WirelessFragmentConfigurationLayoutBinding>inflateInternal(inflater, 
        LayoutIds.wireless_fragment_configuration_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WirelessFragmentConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WirelessFragmentConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached and without parent layout
    // parameters, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<WirelessFragmentConfigurationLayoutBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_configuration_layout, null, false, component);
  }

  public static WirelessFragmentConfigurationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentConfigurationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the binding is built for that layout, then casts the returned
    // ViewDataBinding down to this type.
    return (WirelessFragmentConfigurationLayoutBinding)bind(component, view, LayoutIds.wireless_fragment_configuration_layout);
  }
}
