/*
 * Binds the pager layout's views and keeps a single dirty flag. Construction maps the tree into a
 * three-slot array. Slot 0 is the LinearLayoutCompat root, kept privately as mboundView0; slots 1
 * and 2 are the tab layout and pager, placed by sViewsWithIds. invalidateAll marks the flag and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reads it; setVariable and
 * onFieldChange keep no state.
 */
package com.open.jack.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resid.ViewIds;

public class CommonFragmentViewpager2BindingImpl extends CommonFragmentViewpager2Binding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.tabLayout, 1);
    sViewsWithIds.put(ViewIds.viewPager2, 2);
  }

  // views
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public CommonFragmentViewpager2BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CommonFragmentViewpager2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every dirty bit and leaves only bit 0x1, so
    // hasPendingBindings returns true until the requested executeBindings sets the flag to 0.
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
