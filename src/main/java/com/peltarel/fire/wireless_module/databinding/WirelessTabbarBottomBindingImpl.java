/*
 * Connects the wireless_tabbar_bottom layout to its four nav buttons by id and to its root, and
 * binds no data. mapBindings fills a five-slot array. The private constructor casts slots 1 to 4
 * into navBtn1 to navBtn4 and slot 0 into relativeLayout, then schedules one pass, which only
 * clears the dirty flags.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import d.j.a.ble.ViewIds;

public class WirelessTabbarBottomBindingImpl extends WirelessTabbarBottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 4 and the root takes slot 0, which is why the array size given to
    // mapBindings is 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.navBtn1, 1);
    sViewsWithIds.put(ViewIds.navBtn2, 2);
    sViewsWithIds.put(ViewIds.navBtn3, 3);
    sViewsWithIds.put(ViewIds.navBtn4, 4);
  }

  public WirelessTabbarBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 0 is the root and becomes the relativeLayout field. For that reason this binding keeps no
   * separate root field, and the root's tag is cleared through relativeLayout.
   */
  private WirelessTabbarBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.open.jack.commonlibrary.widget.BottomButton) bindings[1],
        (com.open.jack.commonlibrary.widget.BottomButton) bindings[2],
        (com.open.jack.commonlibrary.widget.BottomButton) bindings[3],
        (com.open.jack.commonlibrary.widget.BottomButton) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    this.relativeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit marks the binding pending; no variables need their own bits.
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

  /**
   * Reports true for every id and stores nothing, since no variable is read in executeBindings.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No view receives a value; clearing the flags under the lock ends the pending state that
   * invalidateAll set.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
