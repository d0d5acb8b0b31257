/*
 * Links the wireless_test_serial_fragment layout to its eleven views through a static id-to-slot
 * table and binds no data. The public constructor has mapBindings fill a twelve-slot array from
 * the root. The private constructor casts each slot into the matching superclass field and then
 * schedules one binding pass, which only clears the dirty flags.
 */
package com.open.jack.wireless_model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.values.ids.ViewIds;

public class WirelessTestSerialFragmentBindingImpl extends WirelessTestSerialFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 11, and slot 0 is the root ConstraintLayout, so mapBindings is given a
    // size of 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.send, 1);
    sViewsWithIds.put(ViewIds.etInput, 2);
    sViewsWithIds.put(ViewIds.netScan, 3);
    sViewsWithIds.put(ViewIds.btnClear, 4);
    sViewsWithIds.put(ViewIds.CGMI, 5);
    sViewsWithIds.put(ViewIds.CGMR, 6);
    sViewsWithIds.put(ViewIds.CCLK, 7);
    sViewsWithIds.put(ViewIds.test, 8);
    sViewsWithIds.put(ViewIds.setCCLK, 9);
    sViewsWithIds.put(ViewIds.ntconn, 10);
    sViewsWithIds.put(ViewIds.exit, 11);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WirelessTestSerialFragmentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  /**
   * Slots are passed in superclass parameter order. CCLK's id maps to 7, so bindings[7] comes
   * first. etInput comes from slot 2 and is cast to TextView. Reordering the table or the
   * arguments would put the wrong view into a field or throw ClassCastException.
   */
  private WirelessTestSerialFragmentBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.Button) bindings[7],
        (android.widget.Button) bindings[5], (android.widget.Button) bindings[6],
        (android.widget.Button) bindings[4], (android.widget.TextView) bindings[2],
        (android.widget.Button) bindings[11], (android.widget.Button) bindings[3],
        (android.widget.Button) bindings[10], (android.widget.Button) bindings[1],
        (android.widget.Button) bindings[9], (android.widget.Button) bindings[8]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears only the root's tag, since the other views were found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because no variables exist; it keeps hasPendingBindings true until
      // executeBindings runs.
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
   * Returns true for any id without storing anything; no variable is read anywhere in this
   * binding.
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
   * The pass has nothing to write to the views, so resetting the flags under the lock is all it
   * does.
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
