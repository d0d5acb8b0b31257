/*
 * Abstract data binding for a dialog that edits a WgATConfig. It holds the confirm view, seven
 * checkboxes, two edit fields and three label views, plus the config shown in them. A subclass
 * implements setBean to store the config in mBean and schedule a rebind. The static inflate and
 * bind methods create or attach the layout through ViewDataBinding and use the default binding
 * component unless one is passed.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import app.login.LayoutIds;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WgATConfig;

public abstract class WgDlgAtOtherConfigBinding extends ViewDataBinding {
  public final TextView btnSure;

  public final AppCompatCheckBox ckCRLF;

  public final AppCompatCheckBox ckHMS;

  public final AppCompatCheckBox ckHexSend;

  public final AppCompatCheckBox ckHexShow;

  public final AppCompatCheckBox ckScheduleSend;

  public final AppCompatCheckBox ckTimestampPack;

  public final AppCompatCheckBox ckYMD;

  public final EditText etDelay;

  public final EditText etTimeout;

  public final TextView tipDelay;

  public final TextView tipTimeout;

  public final TextView tipTimeoutUnit;

  /**
   * Config last passed to setBean, null until then. This class does not write edits made in the
   * dialog back into it.
   */
  public WgATConfig mBean;

  /**
   * Receives views the subclass has already found and only stores them, so each final field holds
   * whatever the subclass passed.
   */
  public WgDlgAtOtherConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSure, AppCompatCheckBox ckCRLF, AppCompatCheckBox ckHMS,
      AppCompatCheckBox ckHexSend, AppCompatCheckBox ckHexShow, AppCompatCheckBox ckScheduleSend,
      AppCompatCheckBox ckTimestampPack, AppCompatCheckBox ckYMD, EditText etDelay,
      EditText etTimeout, TextView tipDelay, TextView tipTimeout, TextView tipTimeoutUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.ckCRLF = ckCRLF;
    this.ckHMS = ckHMS;
    this.ckHexSend = ckHexSend;
    this.ckHexShow = ckHexShow;
    this.ckScheduleSend = ckScheduleSend;
    this.ckTimestampPack = ckTimestampPack;
    this.ckYMD = ckYMD;
    this.etDelay = etDelay;
    this.etTimeout = etTimeout;
    this.tipDelay = tipDelay;
    this.tipTimeout = tipTimeout;
    this.tipTimeoutUnit = tipTimeoutUnit;
  }

  public abstract void setBean(WgATConfig bean);

  public WgATConfig getBean() {
    return mBean;
  }

  public static WgDlgAtOtherConfigBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and then takes the same path as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WgDlgAtOtherConfigBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WgDlgAtOtherConfigBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the dialog view is inflated with root's layout parameters but is not
    // added to root.
    return ViewDataBinding.<WgDlgAtOtherConfigBinding>inflateInternal(inflater, LayoutIds.WG_DLG_AT_OTHER_CONFIG, root, attachToRoot, component);
  }

  @Deprecated
  public static WgDlgAtOtherConfigBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WgDlgAtOtherConfigBinding>inflateInternal(inflater, LayoutIds.WG_DLG_AT_OTHER_CONFIG, null, false, component);
  }

  public static WgDlgAtOtherConfigBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WgDlgAtOtherConfigBinding bind(View view, Object component) {
    // Attaches to a view that is already inflated, and the cast expects that view to come from
    // this layout.
    return (WgDlgAtOtherConfigBinding)bind(component, view, LayoutIds.WG_DLG_AT_OTHER_CONFIG);
  }
}
