/*
 * Abstract binding for a mode-list layout with a text view named btn1, a tip text view and a list,
 * each exposed as a public final field. The static inflate overloads inflate the layout and cast
 * the result to this type. bind attaches to a view already inflated from the same layout.
 * Overloads without a component supply the default one.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.sharesystem.R;

public abstract class Wg103FragmentModeListBinding extends ViewDataBinding {
  /**
   * Text view whose background the subclass sets during binding.
   */
  @NonNull
  public final TextView btn1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTip;

  /**
   * Field order here differs from the slot order: the subclass passes slots 1, 3 and 2 for btn1,
   * recyclerView and tvTip.
   */
  public Wg103FragmentModeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn1, RecyclerView recyclerView, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
  }

  @NonNull
  public static Wg103FragmentModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentModeListBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflated without a parent, so the caller attaches the root itself.
    return (Wg103FragmentModeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wg103_fragment_mode_list, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (Wg103FragmentModeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wg103_fragment_mode_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static Wg103FragmentModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Wg103FragmentModeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentModeListBinding bind(@NonNull View view, Object bindingComponent) {
    return (Wg103FragmentModeListBinding)bind(bindingComponent, view, R.layout.wg103_fragment_mode_list);
  }
}
