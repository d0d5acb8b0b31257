/*
 * Concrete binding for the work state page. mapBindings fills seven slots: root 0, the inner
 * ConstraintLayout 1, the number change binding 2, and text, button, data text and chart at 3 to
 * 6. The constructor registers the nested binding as a contained binding. Invalidation, pending
 * checks, lifecycle owner and execution are then passed on to it. The local dirty flags use 0x1
 * for a full change in the nested binding and 0x2 for invalidate all.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.fire.res.jbf5009.BindingVariables;
import app.fire.res.jbf5009.LayoutRes2;
import app.fire.res.jbf5009.ViewIds;

public class FragmentLoopStateBindingImpl extends FragmentLoopStateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 7 slots, matching the count given to mapBindings: root, inner container, nested binding and
    // four id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Parent slot 1 is the inner ConstraintLayout, not the root. The number change binding goes to
    // slot 2 and is built from LayoutRes2.VIEW_NUMBER_CHANGE.
    sIncludes.setIncludes(1, 
            new String[] {"view_number_change"},
            new int[] {2},
            new int[] {LayoutRes2.VIEW_NUMBER_CHANGE});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ViewIds.TEXT_LOOP, 3);
    sViewsWithIds.put(ViewIds.BTN_SURE, 4);
    sViewsWithIds.put(ViewIds.TV_DATA, 5);
    sViewsWithIds.put(ViewIds.BAR_CHART, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentLoopStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings needs both tables. sIncludes places the nested binding, and sViewsWithIds places
    // the four views that are found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentLoopStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves observable slot 0 for the nested binding registered below.
    super(bindingComponent, root, 1
        , (com.github.mikephil.charting.charts.BarChart) bindings[6]
        , (Button) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    // This container is not in sViewsWithIds, so mapBindings found it by its tag. The tag is
    // cleared once mapping is done.
    this.constraintLayout.setTag(null);
    // Must run after the super call assigns includeLoop. Its changes then reach onFieldChange as
    // local field 0.
    setContainedBinding(this.includeLoop);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags outright with 0x2, then invalidates the nested binding, so both rebind
      // on the next pass.
      mDirtyFlags = 0x2L;
    }
    includeLoop.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending pass in the nested binding keeps this binding pending even when its own flags are
    // clear.
    if (includeLoop.hasPendingBindings()) {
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
    // Gives the nested binding the same owner so its observers follow this page's lifecycle.
    includeLoop.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the number change binding, is handled; other ids return false.
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeLoop((ViewNumberChangeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeLoop(ViewNumberChangeBinding IncludeLoopObj, int fieldId) {
    // A whole-binding change in the nested layout sets 0x1 and returns true. Any other field id is
    // ignored.
    if (fieldId == BindingVariables._all) {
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
    // Flags are cleared before the nested binding runs its own pending bindings synchronously in
    // this call.
    ViewDataBinding.executeBindingsOn(includeLoop);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeLoop
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
