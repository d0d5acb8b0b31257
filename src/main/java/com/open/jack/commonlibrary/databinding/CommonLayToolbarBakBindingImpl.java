/*
 * Resolves the toolbar layout's views and tracks pending rebinds with one dirty flag. The
 * constructor walks the tree into a ten-slot array. The LinearLayout root goes in slot 0, and
 * sViewsWithIds gives the slot of each of the nine views that carry an id. The constructor then
 * reorders those slots into the parent constructor's parameter order. invalidateAll,
 * executeBindings and hasPendingBindings set, clear and test the flag.
 */
package com.open.jack.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resid.ViewIds;

public class CommonLayToolbarBakBindingImpl extends CommonLayToolbarBakBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbar, 1);
    sViewsWithIds.put(ViewIds.layMenus, 2);
    sViewsWithIds.put(ViewIds.btnBack, 3);
    sViewsWithIds.put(ViewIds.btnStartText1, 4);
    sViewsWithIds.put(ViewIds.btnStartImg1, 5);
    sViewsWithIds.put(ViewIds.tvTitle, 6);
    sViewsWithIds.put(ViewIds.btnEndImg1, 7);
    sViewsWithIds.put(ViewIds.btnEndText1, 8);
    sViewsWithIds.put(ViewIds.btnEndImg2, 9);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  public CommonLayToolbarBakBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten is the root plus the nine ids mapped in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CommonLayToolbarBakBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow sViewsWithIds, not the parameter order. For example, btnBack is slot 3,
    // btnEndImg1 is slot 7 and btnEndImg2 is slot 9, so any change to the map must be mirrored in
    // these indexes.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root is held only in this class; its layout tag is cleared before setRootTag attaches
    // this binding to it.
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
