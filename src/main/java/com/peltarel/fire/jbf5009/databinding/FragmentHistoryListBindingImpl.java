/*
 * Concrete binding for the history list layout. The public constructor walks the view tree once
 * with mapBindings. That call returns an array in which index 0 is the root ConstraintLayout and
 * indexes 1 to 4 are the views listed in sViewsWithIds. The private constructor hands those views
 * to the parent. The layout has no expressions, so the dirty flag only records that a rebind is
 * pending.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fire.res.jbf5009.ViewIds;

public class FragmentHistoryListBindingImpl extends FragmentHistoryListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. The 5 passed to mapBindings is the root
   * slot plus these four.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ViewIds.TV_TIME_SCOPE, 1);
    sViewsWithIds.put(ViewIds.TV_TOTAL_CNT, 2);
    sViewsWithIds.put(ViewIds.REFRESH_LAYOUT, 3);
    sViewsWithIds.put(ViewIds.RECYCLER_VIEW, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentHistoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 reserves no observable slots, so nothing is ever registered that would route work to
    // onFieldChange.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.peltarel.fire.common.listview.RecyclerRefreshLayout) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root. setRootTag then records this binding
    // on the root view so it can be looked up from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 0x1 marks a full rebind. requestRebind schedules executeBindings, and
      // hasPendingBindings reports true until that pass runs.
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
    // Clearing the flags is the whole rebind, since no view here takes a bound value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
