/*
 * Maps the pager layout's views, rooted at a ConstraintLayout, into a three-slot array and keeps a
 * dirty flag for rebinding. mapBindings puts the root in slot 0 and, through sViewsWithIds, puts
 * the tab layout in slot 1 and the pager in slot 2. The constructor hands slots 1 and 2 to the
 * parent and keeps slot 0 itself. invalidateAll, hasPendingBindings and executeBindings set, read
 * and clear the flag under the object's lock.
 */
package com.open.jack.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resid.ViewIds;

public class CommonFragmentViewpagerBindingImpl extends CommonFragmentViewpagerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.tabLayout, 1);
    sViewsWithIds.put(ViewIds.viewPager2, 2);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CommonFragmentViewpagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 3 is the array size: the root plus the two ids in sViewsWithIds. It must grow if
    // another view is added to the map, or that view's slot would not exist.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CommonFragmentViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
