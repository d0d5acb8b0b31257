/*
 * Holds typed references to the views of the configuration synchronization layout: four
 * ConstraintLayout sections, two Guidelines, two RelativeLayouts and four TextViews. Static
 * inflate and bind factories turn the LayoutIds constant into a binding. Overloads that take no
 * component supply DataBindingUtil's default component and forward to the ones that do. The fields
 * are final and set once by the constructor, which
 * WirelessFragmentConfigurationSynchronizationLayoutBindingImpl calls with views taken from the
 * tree.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.wireless.model.ids.LayoutIds;

/**
 * Does not implement ViewDataBinding's abstract binding hooks, so only a subclass can be
 * instantiated.
 */
public abstract class WirelessFragmentConfigurationSynchronizationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvMountTheDevice;

  @NonNull
  public final TextView tvTransmission;

  @NonNull
  public final TextView tvWorkModelTitle;

  @NonNull
  public final RelativeLayout view1;

  @NonNull
  public final RelativeLayout view2;

  /**
   * Assigns every view unchecked in parameter order, so a caller that swaps two ConstraintLayout
   * or two TextView arguments gets no error, only misnamed fields. _localFieldCount tells
   * ViewDataBinding how many observable fields to watch.
   */
  public WirelessFragmentConfigurationSynchronizationLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout layout1, ConstraintLayout layout2,
      ConstraintLayout layout3, ConstraintLayout layout4, Guideline line1, Guideline line2,
      TextView tvLoad, TextView tvMountTheDevice, TextView tvTransmission,
      TextView tvWorkModelTitle, RelativeLayout view1, RelativeLayout view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.line1 = line1;
    this.line2 = line2;
    this.tvLoad = tvLoad;
    this.tvMountTheDevice = tvMountTheDevice;
    this.tvTransmission = tvTransmission;
    this.tvWorkModelTitle = tvWorkModelTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static WirelessFragmentConfigurationSynchronizationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. attachToRoot decides whether the new tree joins root or only
    // borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WirelessFragmentConfigurationSynchronizationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout with this id through DataBindingUtil and returns the binding built for
    // its root.
    return ViewDataBinding.<WirelessFragmentConfigurationSynchronizationLayoutBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_configuration_synchronization_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WirelessFragmentConfigurationSynchronizationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WirelessFragmentConfigurationSynchronizationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attachToRoot leave the new tree unattached, so the caller places
    // getRoot() into the view hierarchy.
    return ViewDataBinding.<WirelessFragmentConfigurationSynchronizationLayoutBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_configuration_synchronization_layout, null, false, component);
  }

  public static WirelessFragmentConfigurationSynchronizationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentConfigurationSynchronizationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding ViewDataBinding builds for the view, and the result is
    // cast back to this class.
    return (WirelessFragmentConfigurationSynchronizationLayoutBinding)bind(component, view, LayoutIds.wireless_fragment_configuration_synchronization_layout);
  }
}
