/*
 * Declares typed handles for a layout made of an input field, send and clear buttons, a scroll
 * wrapper with a LogView, a RecyclerView, a ConstraintLayout top bar and a SwitchCompat, plus a
 * Wg103NetDetail bean slot. This class only stores the views passed to its constructor, and the
 * subclass supplies setBean and the binding logic. Every static inflate and bind overload resolves
 * to the single wg_fragment_at_cmd_trans layout id. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail;
import com.peltarel.fire.sharesystem.wgxx.LogView;

public abstract class WgFragmentAtCmdTransBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ScrollView contentScrollWrapper;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ConstraintLayout layTop;

  @NonNull
  public final LogView logContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwitchCompat swStart;

  /**
   * Holds the bean that the subclass's setBean stores. It stays null until one is set.
   */
  public Wg103NetDetail mBean;

  /**
   * The subclass casts each view from its mapped bindings array before passing it here.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public WgFragmentAtCmdTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClear, TextView btnSend, ScrollView contentScrollWrapper, EditText etInput,
      ConstraintLayout layTop, LogView logContent, RecyclerView recyclerView, LinearLayout root,
      SwitchCompat swStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnSend = btnSend;
    this.contentScrollWrapper = contentScrollWrapper;
    this.etInput = etInput;
    this.layTop = layTop;
    this.logContent = logContent;
    this.recyclerView = recyclerView;
    this.root = root;
    this.swStart = swStart;
  }

  public abstract void setBean(@Nullable Wg103NetDetail Bean);

  @Nullable
  public Wg103NetDetail getBean() {
    return mBean;
  }

  @NonNull
  public static WgFragmentAtCmdTransBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WgFragmentAtCmdTransBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout, attaching it to root only when attachToRoot is true,
    // and returns the binding for its root view.
    return ViewDataBinding.<WgFragmentAtCmdTransBinding>inflateInternal(inflater, app.login.LayoutIds.wg_fragment_at_cmd_trans, root, attachToRoot, component);
  }

  @NonNull
  public static WgFragmentAtCmdTransBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WgFragmentAtCmdTransBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and no attach, the view comes back detached and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<WgFragmentAtCmdTransBinding>inflateInternal(inflater, app.login.LayoutIds.wg_fragment_at_cmd_trans, null, false, component);
  }

  public static WgFragmentAtCmdTransBinding bind(View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WgFragmentAtCmdTransBinding bind(View view, Object component) {
    // The cast assumes the view is the root of this layout.
    return (WgFragmentAtCmdTransBinding)bind(component, view, app.login.LayoutIds.wg_fragment_at_cmd_trans);
  }
}
