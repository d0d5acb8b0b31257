/*
 * Concrete binding for the main activity layout. mapBindings fills a two-slot array, with the
 * ConstraintLayout root in slot 0 and the view with id ViewIds.fmContainer in slot 1. Slot 1
 * becomes the public fmContainer field, and the root is kept privately. The dirty-flag methods
 * only track whether executeBindings has run since invalidateAll, since nothing is bound.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import generated.app.resources.constants.ViewIds;

public class Wg103ActivityMainBindingImpl extends Wg103ActivityMainBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.fmContainer, 1);
  }
  /**
   * The root is held only here, because the base class exposes no field for it.
   */
  private final ConstraintLayout mboundView0;

  public Wg103ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 2 covers the root at index 0 and fmContainer at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private Wg103ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The plain "layout/..._0" tag has served its purpose in the mapper, so it is cleared before
    // setRootTag links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit is enough because no variables or fields feed this layout.
        mDirtyFlags = 1;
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

  /**
   * Any variable id is accepted and ignored, and true is returned.
   */
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * This starts fully set and is reduced to 1 by the constructor's invalidateAll, then to 0 by
   * executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
