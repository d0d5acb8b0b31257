/*
 * Abstract binding for a network-detail fragment layout with three divider-title-text includes, a
 * LinearLayout container and a list, plus one Wg103NetDetail variable. The variable is kept in
 * mBean and read through a plain getter. setBean is abstract, so the subclass decides how storing
 * a new bean marks the binding dirty. The static inflate and bind overloads resolve to one layout
 * resource, cast the result to this type and use the default component where none is passed.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.sharesystem.R;
import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail;

public abstract class Wg103FragmentNetInfoBinding extends ViewDataBinding {
  /**
   * Public and writable, but assigning it directly does not go through setBean, so no rebind is
   * requested.
   */
  public Wg103NetDetail mBean;

  /**
   * Held as included bindings rather than plain views, so callers set their title and content
   * through each child binding.
   */
  @NonNull
  public final ComponentIncludeDividerTitleTextBinding includeStatusCurrentDevice;

  @NonNull
  public final ComponentIncludeDividerTitleTextBinding includeVerDate;

  @NonNull
  public final ComponentIncludeDividerTitleTextBinding includeVersion;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies these references from its mapped slot array, and each one is stored as
   * given.
   */
  public Wg103FragmentNetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComponentIncludeDividerTitleTextBinding includeStatusCurrentDevice,
      ComponentIncludeDividerTitleTextBinding includeVerDate,
      ComponentIncludeDividerTitleTextBinding includeVersion, LinearLayout lay1,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeStatusCurrentDevice = includeStatusCurrentDevice;
    this.includeVerDate = includeVerDate;
    this.includeVersion = includeVersion;
    this.lay1 = lay1;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static Wg103FragmentNetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentNetInfoBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Unattached inflation; the caller adds the root to a container.
    return (Wg103FragmentNetInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wg103_fragment_net_info, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentNetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (Wg103FragmentNetInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wg103_fragment_net_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static Wg103FragmentNetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Wg103FragmentNetInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentNetInfoBinding bind(@NonNull View view, Object bindingComponent) {
    // Relies on the view having been inflated from this layout to satisfy the cast.
    return (Wg103FragmentNetInfoBinding)bind(bindingComponent, view, R.layout.wg103_fragment_net_info);
  }

  @Nullable
  public Wg103NetDetail getBean() {
    // Returns the value last stored in mBean, or null if none was set.
    return mBean;
  }

  /**
   * The subclass implements this, and the getter above reads the same mBean field.
   */
  public abstract void setBean(@Nullable Wg103NetDetail Bean);
}
