/*
 * Abstract data binding for a dialog built around a WirelessRegDevice. It exposes cancel, delete
 * and confirm views and two nested bindings of the same included section type, includeCmd and
 * includeDesc. A subclass implements setBean to hold the device in mBean. The static inflate and
 * bind methods create or attach the layout through ViewDataBinding and use the default component
 * unless one is passed.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import app.login.LayoutIds;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice;

public abstract class WgDlgModifyCmdBinding extends ViewDataBinding {
  public final TextView btnCancel;

  public final TextView btnDelete;

  public final TextView btnSure;

  /**
   * Nested binding for an included layout. The views inside that section are reached through it
   * rather than through this class.
   */
  public final ComponentIncludeDividerTitleEditTextBinding includeCmd;

  public final ComponentIncludeDividerTitleEditTextBinding includeDesc;

  /**
   * Device last passed to setBean, null until then.
   */
  public WirelessRegDevice mBean;

  public WgDlgModifyCmdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnDelete, TextView btnSure,
      ComponentIncludeDividerTitleEditTextBinding includeCmd,
      ComponentIncludeDividerTitleEditTextBinding includeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnSure = btnSure;
    this.includeCmd = includeCmd;
    this.includeDesc = includeDesc;
  }

  public abstract void setBean(WirelessRegDevice bean);

  public WirelessRegDevice getBean() {
    return mBean;
  }

  public static WgDlgModifyCmdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WgDlgModifyCmdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WgDlgModifyCmdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the dialog view takes root's layout parameters but is not added to
    // it.
    return ViewDataBinding.<WgDlgModifyCmdBinding>inflateInternal(inflater, LayoutIds.WG_DLG_MODIFY_CMD, root, attachToRoot, component);
  }

  @Deprecated
  public static WgDlgModifyCmdBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WgDlgModifyCmdBinding>inflateInternal(inflater, LayoutIds.WG_DLG_MODIFY_CMD, null, false, component);
  }

  public static WgDlgModifyCmdBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WgDlgModifyCmdBinding bind(View view, Object component) {
    // The cast expects the view to come from this layout.
    return (WgDlgModifyCmdBinding)bind(component, view, LayoutIds.WG_DLG_MODIFY_CMD);
  }
}
