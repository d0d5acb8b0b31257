/*
 * Builds and refreshes the binding for activity_common_simple. The constructor maps the inflated
 * views into a three-slot array, keeps the included toolbar binding as a child and schedules a
 * first bind. mDirtyFlags gets bit 0x1 when the toolbar binding reports a change of all properties
 * and 0x2 from invalidateAll. executeBindings clears the flags and then runs the child's bindings.
 */
package com.peltarel.fire.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import generated.resources.common.ids.BindableIds;
import generated.resources.common.ids.LayoutIds;
import generated.resources.common.ids.ViewIdRes;

public class ActivityCommonSimpleBindingImpl extends ActivityCommonSimpleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slot 1 the included lay_toolbar2 binding and slot 2 the fm_container
    // view. The 3 must equal the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"lay_toolbar2"},
      new int[] {1},
      new int[] {LayoutIds.lay_toolbar2});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIdRes.fm_container, 2);
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityCommonSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityCommonSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[2]
      , (com.peltarel.fire.common.databinding.LayToolbar2Binding) bindings[1]
      );
    setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag from the root once mapping is done; setRootTag then stores this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, because its pending work is run from this binding's
    // executeBindings.
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing for any id, yet reports the id as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((com.peltarel.fire.common.databinding.LayToolbar2Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(
      com.peltarel.fire.common.databinding.LayToolbar2Binding Include, int fieldId) {
    if (fieldId == BindableIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(include);
  }
}
