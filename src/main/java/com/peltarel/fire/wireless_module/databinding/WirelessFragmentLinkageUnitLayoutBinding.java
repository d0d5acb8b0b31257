/*
 * Abstract data-binding base for the linkage-unit screen layout. It holds the single listener
 * variable and offers static factories that either inflate the layout or bind a view that already
 * exists. The non-deprecated inflate and bind overloads pass the default binding component to the
 * deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with the fixed layout
 * resource. Storing a new listener and scheduling a rebind is left to the subclass's setListener;
 * the getter only reads the field.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wireless_module.R;
import com.peltarel.fire.wireless_module.home.functions.LinkageUnitFragment.LinkageActions;

public abstract class WirelessFragmentLinkageUnitLayoutBinding extends ViewDataBinding {

  /**
   * The implementation reads this field at click time, so a null value makes both buttons do
   * nothing.
   */
  public LinkageActions mListener;

  public WirelessFragmentLinkageUnitLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The shown implementation stores the listener, sets its dirty bit, notifies BR.listener and
   * requests a rebind.
   */
  public abstract void setListener(@Nullable LinkageActions listener);

  @Nullable
  public LinkageActions getListener() {
    return mListener;
  }

  @NonNull
  public static WirelessFragmentLinkageUnitLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentLinkageUnitLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentLinkageUnitLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToParent false means layout params from a container are not applied
    // to the root.
    return ViewDataBinding.<WirelessFragmentLinkageUnitLayoutBinding>inflateInternal(
        inflater, R.layout.wireless_fragment_linkage_unit_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentLinkageUnitLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentLinkageUnitLayoutBinding>inflateInternal(
        inflater, R.layout.wireless_fragment_linkage_unit_layout, parent, attachToParent, component);
  }

  @NonNull
  public static WirelessFragmentLinkageUnitLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a layout inflated from wireless_fragment_linkage_unit_layout
    // for the cast in the overload below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentLinkageUnitLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WirelessFragmentLinkageUnitLayoutBinding) ViewDataBinding.bind(component, view, R.layout.wireless_fragment_linkage_unit_layout);
  }
}
