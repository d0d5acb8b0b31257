/*
 * Abstract binding base for the mode screen layout. It declares no variables and only exposes a
 * TextView and a RecyclerView as final fields, which the constructor sets once. Static factories
 * inflate wireless_fragment_mode or bind an existing view. The non-deprecated overloads supply the
 * default binding component to the deprecated ones, which call ViewDataBinding's inflateInternal
 * or bind with the fixed layout resource.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.wireless_module.R;

public abstract class WirelessFragmentModeBinding extends ViewDataBinding {

  @NonNull
  public final TextView btn1;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A subclass passes the mapped views in this order; swapping them would assign the button to the
   * list field.
   */
  public WirelessFragmentModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn1, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WirelessFragmentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means container layout params are not applied to the
    // root.
    return ViewDataBinding.<WirelessFragmentModeBinding>inflateInternal(
        inflater, R.layout.wireless_fragment_mode, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentModeBinding>inflateInternal(
        inflater, R.layout.wireless_fragment_mode, parent, attachToParent, component);
  }

  @NonNull
  public static WirelessFragmentModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a wireless_fragment_mode layout.
    return (WirelessFragmentModeBinding) ViewDataBinding.bind(component, view, R.layout.wireless_fragment_mode);
  }
}
