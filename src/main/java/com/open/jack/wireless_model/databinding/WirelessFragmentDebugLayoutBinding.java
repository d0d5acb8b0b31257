/*
 * Gives typed access to the sixteen top-level views of the debug layout, fifteen ConstraintLayouts
 * and one TextView, plus a bindable listener property of type
 * WirelessFunctionListFragment.ItemListener. Static inflate overloads create the tree from the
 * LayoutIds constant, and bind attaches to a tree that already exists. Each overload without a
 * component forwards with DataBindingUtil's default component. Views arrive through the
 * constructor. The listener starts null, is read back by getListener, and is written only through
 * setListener, which stays abstract for a subclass to implement.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.open.jack.wireless_model.home.functions.WirelessFunctionListFragment;

import resources.wireless.model.ids.LayoutIds;

/**
 * Abstract: setListener and ViewDataBinding's binding hooks are left to a subclass.
 */
public abstract class WirelessFragmentDebugLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnBottomNoise;

  @NonNull
  public final ConstraintLayout btnDownloadSetting;

  @NonNull
  public final ConstraintLayout btnHistory;

  @NonNull
  public final ConstraintLayout btnIpSetting;

  @NonNull
  public final ConstraintLayout btnTopology;

  @NonNull
  public final ConstraintLayout configurationSynchronizationView;

  @NonNull
  public final ConstraintLayout deviceContextView;

  @NonNull
  public final ConstraintLayout deviceMessageView;

  @NonNull
  public final ConstraintLayout deviceTimeView;

  @NonNull
  public final ConstraintLayout deviceVersionView;

  @NonNull
  public final ConstraintLayout historyDataView;

  @NonNull
  public final ConstraintLayout hungOnTheEquipmentView;

  @NonNull
  public final ConstraintLayout readSettingFile;

  @NonNull
  public final TextView tvDeviceMessageTitle;

  @NonNull
  public final ConstraintLayout wirelessConfigurationView1;

  @NonNull
  public final ConstraintLayout workModelView;

  @Bindable
  public WirelessFunctionListFragment.ItemListener mListener;

  /**
   * Stores all sixteen views as passed. Only tvDeviceMessageTitle differs in type, so swapping any
   * two ConstraintLayout arguments compiles and silently mislabels fields. _localFieldCount is
   * passed to ViewDataBinding as the number of observable fields it should watch.
   */
  public WirelessFragmentDebugLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnBottomNoise, ConstraintLayout btnDownloadSetting,
      ConstraintLayout btnHistory, ConstraintLayout btnIpSetting, ConstraintLayout btnTopology,
      ConstraintLayout configurationSynchronizationView, ConstraintLayout deviceContextView,
      ConstraintLayout deviceMessageView, ConstraintLayout deviceTimeView,
      ConstraintLayout deviceVersionView, ConstraintLayout historyDataView,
      ConstraintLayout hungOnTheEquipmentView, ConstraintLayout readSettingFile,
      TextView tvDeviceMessageTitle, ConstraintLayout wirelessConfigurationView1,
      ConstraintLayout workModelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottomNoise = btnBottomNoise;
    this.btnDownloadSetting = btnDownloadSetting;
    this.btnHistory = btnHistory;
    this.btnIpSetting = btnIpSetting;
    this.btnTopology = btnTopology;
    this.configurationSynchronizationView = configurationSynchronizationView;
    this.deviceContextView = deviceContextView;
    this.deviceMessageView = deviceMessageView;
    this.deviceTimeView = deviceTimeView;
    this.deviceVersionView = deviceVersionView;
    this.historyDataView = historyDataView;
    this.hungOnTheEquipmentView = hungOnTheEquipmentView;
    this.readSettingFile = readSettingFile;
    this.tvDeviceMessageTitle = tvDeviceMessageTitle;
    this.wirelessConfigurationView1 = wirelessConfigurationView1;
    this.workModelView = workModelView;
  }

  @NonNull
  public static WirelessFragmentDebugLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. When attachToRoot is true the inflated tree is added to
    // root; otherwise root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WirelessFragmentDebugLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the debug layout through DataBindingUtil and returns the binding
    // for the new root, typed as this class.
    return ViewDataBinding.<WirelessFragmentDebugLayoutBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_debug_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WirelessFragmentDebugLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, adding the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WirelessFragmentDebugLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the tree is returned detached and the caller must place
    // getRoot() itself.
    return ViewDataBinding.<WirelessFragmentDebugLayoutBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_debug_layout, null, false, component);
  }

  public static WirelessFragmentDebugLayoutBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentDebugLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The debug layout id directs ViewDataBinding to build the matching binding, which is then
    // cast to this class.
    return (WirelessFragmentDebugLayoutBinding)bind(component, view, LayoutIds.wireless_fragment_debug_layout);
  }

  @Nullable
  public WirelessFunctionListFragment.ItemListener getListener() {
    // Returns the field directly, so it gives null until a listener has been set.
    return mListener;
  }

  /**
   * A concrete subclass has to provide how the listener is stored and applied. Passing null is
   * allowed by the annotation.
   */
  public abstract void setListener(@Nullable WirelessFunctionListFragment.ItemListener listener);
}
