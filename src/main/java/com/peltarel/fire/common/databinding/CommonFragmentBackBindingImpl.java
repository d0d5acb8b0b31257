/*
 * Builds and refreshes the binding for common_fragment_back. The constructor maps the inflated
 * views into four slots, keeps the included toolbar binding as a watched child and requests a
 * first bind. mDirtyFlags uses 0x1 for a change reported by the child and 0x2 for a full
 * invalidation. executeBindings clears them before running the child's pending bindings.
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

public class CommonFragmentBackBindingImpl extends CommonFragmentBackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slot 1 the lay_toolbar include, slot 2 fake_status_bar and slot 3
    // placeholder. The casts in the private constructor rely on this order.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
      new String[] {"lay_toolbar"},
      new int[] {1},
      new int[] {LayoutIds.lay_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIdRes.fake_status_bar, 2);
    sViewsWithIds.put(ViewIdRes.placeholder, 3);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CommonFragmentBackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommonFragmentBackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: the include is watched as local field 0, which is the value
    // onFieldChange switches on.
    super(bindingComponent, root, 1
      , (android.view.View) bindings[2]
      , (com.peltarel.fire.common.databinding.LayToolbarBinding) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      );
    setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the first bind is requested only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only the flag read is done under this binding's lock; the child is asked after the lock is
      // released.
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
        return onChangeInclude((com.peltarel.fire.common.databinding.LayToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(
      com.peltarel.fire.common.databinding.LayToolbarBinding Include, int fieldId) {
    // Only a change of all properties sets bit 0x1; any other field id returns false and leaves
    // the flags as they are.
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
