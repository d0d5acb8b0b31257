/*
 * Concrete binding for the tab bar layout. mapBindings walks the root and fills a three-slot
 * array: slot 0 is the root, and slots 1 and 2 are the views whose ids ViewIds.btnNav1 and
 * ViewIds.btnNav2 map to in sViewsWithIds. The private constructor hands these to the base fields.
 * No variables or observed fields exist, so mDirtyFlags only records whether executeBindings has
 * run since the last invalidateAll.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.open.jack.commonlibrary.widget.BottomButton;

import generated.app.resources.constants.ViewIds;

public class Wg1034gTabbarBottomBindingImpl extends Wg1034gTabbarBottomBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.btnNav1, 1);
    sViewsWithIds.put(ViewIds.btnNav2, 2);
  }

  public Wg1034gTabbarBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 3 counts the root plus the two views listed in sViewsWithIds. It must be larger
    // than every index stored there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private Wg1034gTabbarBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BottomButton) bindings[1]
        , (BottomButton) bindings[2]
        , (LinearLayoutCompat) bindings[0]
        );
    // The root's plain tag is only needed to match the layout in the mapper, so it is cleared once
    // the views are collected.
    this.relativeLayout.setTag(null);
    setRootTag(root);
    // This marks the binding dirty and schedules a rebind, so executeBindings runs once even
    // though there is nothing to bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
   * The value is ignored for any variableId and true is still returned, since this binding stores
   * no variable.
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
   * The field starts with all bits set. It is initialised before the constructor body's
   * invalidateAll, which then narrows it to the single bit 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
