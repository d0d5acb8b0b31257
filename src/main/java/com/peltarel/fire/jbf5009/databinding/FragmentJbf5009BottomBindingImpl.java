/*
 * Concrete binding for the bottom bar layout. The public constructor maps the view tree into a
 * five-slot array: the root at index 0 and the four buttons at indexes 1 to 4, via sViewsWithIds.
 * The private constructor passes those views to the parent. With no expressions and no included
 * layouts, the dirty flag only tracks whether a rebind was requested, and executeBindings resets
 * it.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fire.res.jbf5009.ViewIds;

public class FragmentJbf5009BottomBindingImpl extends FragmentJbf5009BottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No layouts are included in this layout, so mapBindings has no nested bindings to create.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ViewIds.NAV_BTN_1, 1);
    sViewsWithIds.put(ViewIds.NAV_BTN_2, 2);
    sViewsWithIds.put(ViewIds.NAV_BTN_3, 3);
    sViewsWithIds.put(ViewIds.NAV_BTN_4, 4);
  }

  public FragmentJbf5009BottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots are the root plus the four button ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentJbf5009BottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.peltarel.fire.common.widget.BottomButton) bindings[1]
        , (com.peltarel.fire.common.widget.BottomButton) bindings[2]
        , (com.peltarel.fire.common.widget.BottomButton) bindings[3]
        , (com.peltarel.fire.common.widget.BottomButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // relativeLayout is bindings[0], the root itself, so there is no separate mboundView0. Its
    // mapping tag is cleared, and then setRootTag attaches this binding to the same view.
    this.relativeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag in use. requestRebind queues the executeBindings pass that clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag, because no view in this layout receives a bound value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
