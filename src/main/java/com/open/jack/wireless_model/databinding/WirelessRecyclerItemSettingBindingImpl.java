/*
 * Connects the wireless_recycler_item_setting layout to its four views by id and leaves them to
 * the caller. No data expressions are bound, so executeBindings only clears the dirty state. The
 * static id table tells mapBindings which array slot each view goes into, and the private
 * constructor hands those slots to the superclass fields.
 */
package com.open.jack.wireless_model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.values.ids.ViewIds;

public class WirelessRecyclerItemSettingBindingImpl extends WirelessRecyclerItemSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // View ids map to slots 1 to 4, and slot 0 is the root, so mapBindings is given an array size
    // of 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.tvName, 1);
    sViewsWithIds.put(ViewIds.btnCheck, 2);
    sViewsWithIds.put(ViewIds.fsync, 3);
    sViewsWithIds.put(ViewIds.btnShare, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WirelessRecyclerItemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  /**
   * The slot numbers decide the field order. btnCheck's id maps to 2, so bindings[2] becomes the
   * first Button argument, which is btnCheck. Likewise fsync comes from 3, btnShare from 4 and
   * tvName from 1.
   */
  private WirelessRecyclerItemSettingBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.Button) bindings[2],
        (android.widget.TextView) bindings[4], (android.widget.Button) bindings[3],
        (android.widget.TextView) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared; the other four views were found by id, not by tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One flag bit is enough when no variables exist; setting it makes hasPendingBindings true
      // until the next pass.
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
   * Reports true for any id and stores nothing, since no variable is bound in executeBindings.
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
   * Has no expressions to apply; clearing the flags under the lock is the whole pass and ends any
   * pending state.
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
