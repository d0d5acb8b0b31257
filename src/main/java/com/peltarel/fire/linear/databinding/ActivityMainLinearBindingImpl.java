/*
 * Concrete binding for activity_main_linear. sViewsWithIds assigns each of the seventeen
 * id-bearing views a slot from 1 to 17, mapBindings fills an 18-slot array with the root
 * ConstraintLayout in slot 0, and the constructor casts the slots into the parent's fields. No
 * variables or observed fields exist, so setVariable accepts any id, onFieldChange reports no
 * change, and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.peltarel.fire.linear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.linear.ids.ViewIds;

public class ActivityMainLinearBindingImpl extends ActivityMainLinearBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers decide which array index each view lands in, and the super call below
    // must read the same index for the same view.
    sViewsWithIds.put(ViewIds.lay_device_about, 1);
    sViewsWithIds.put(ViewIds.rotateWaveLayout2, 2);
    sViewsWithIds.put(ViewIds.tv_state, 3);
    sViewsWithIds.put(ViewIds.tv_name, 4);
    sViewsWithIds.put(ViewIds.lay_container, 5);
    sViewsWithIds.put(ViewIds.btn_link_setting, 6);
    sViewsWithIds.put(ViewIds.view, 7);
    sViewsWithIds.put(ViewIds.imageView, 8);
    sViewsWithIds.put(ViewIds.textView2, 9);
    sViewsWithIds.put(ViewIds.btn_device_setting, 10);
    sViewsWithIds.put(ViewIds.imageView2, 11);
    sViewsWithIds.put(ViewIds.textView4, 12);
    sViewsWithIds.put(ViewIds.view2, 13);
    sViewsWithIds.put(ViewIds.btn_device_debug, 14);
    sViewsWithIds.put(ViewIds.imageView3, 15);
    sViewsWithIds.put(ViewIds.textView5, 16);
    sViewsWithIds.put(ViewIds.view3, 17);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityMainLinearBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is one root slot plus the seventeen ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityMainLinearBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, so the indexes jump:
    // btnDeviceDebug comes from slot 14, btnDeviceSetting from 10 and btnLinkSetting from 6.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.peltarel.fire.common.widget.RotateWaveLayout) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[17]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root's layout tag is cleared first, then setRootTag marks the root with this binding,
    // and invalidateAll schedules the first pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables are declared, so the value is not stored; the result is true for any id.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
