/*
 * Declares the typed handle for the fragment_bluetooth_list layout, exposing seven id-bearing
 * views, among them a RecyclerView, a ProgressBar and a Switch, as final non-null fields. Static
 * inflate overloads call inflateInternal with LayoutIds.fragment_bluetooth_list, and bind
 * overloads go through the mapper lookup. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltarel.fire.linear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.linear.ids.LayoutIds;

public abstract class FragmentBluetoothListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Switch swBluetooth;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvTipBluetooth;

  /**
   * Views arrive positionally in the alphabetical order of the fields. textView, textView3 and
   * tvTipBluetooth share a type, so a mix-up among them still compiles.
   */
  public FragmentBluetoothListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ProgressBar progressBar,
      RecyclerView recyclerView, Switch swBluetooth, TextView textView, TextView textView3,
      TextView tvTipBluetooth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swBluetooth = swBluetooth;
    this.textView = textView;
    this.textView3 = textView3;
    this.tvTipBluetooth = tvTipBluetooth;
  }

  @NonNull
  public static FragmentBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the root
    // itself.
    return ViewDataBinding.<FragmentBluetoothListBinding>inflateInternal(inflater, LayoutIds.fragment_bluetooth_list, null, false, component);
  }

  @NonNull
  public static FragmentBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflater adds the root to the given parent.
    return ViewDataBinding.<FragmentBluetoothListBinding>inflateInternal(inflater, LayoutIds.fragment_bluetooth_list, root, attachToRoot, component);
  }

  public static FragmentBluetoothListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/fragment_bluetooth_list_0", which DataBinderMapperImpl
    // checks before building a FragmentBluetoothListBindingImpl.
    return (FragmentBluetoothListBinding)bind(component, view, LayoutIds.fragment_bluetooth_list);
  }
}
