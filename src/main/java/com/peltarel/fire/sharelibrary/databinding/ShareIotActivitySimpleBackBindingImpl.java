/*
 * Concrete binding for the simple-back activity layout. On construction, mapBindings walks the
 * root into a 3-slot array: the root container at 0, the included toolbar binding at 1 and the
 * frame container at 2. These slots fill the base fields. The layout has no variables, so the
 * class only keeps a dirty bitmask and passes invalidation, pending checks, the lifecycle owner
 * and execution on to the nested toolbar binding.
 */
package com.peltarel.fire.sharelibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding;

import app.config.DefaultValues;
import app.config.ResIdsE;
import app.resid.LayoutIds;

import androidx.databinding.DataBindingComponent;

public class ShareIotActivitySimpleBackBindingImpl extends ShareIotActivitySimpleBackBinding {

  /**
   * Slot 0, the root, includes the common_lay_toolbar layout, whose binding is stored in slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0 marks a toolbar change and bit 1 marks a full rebind; -1 starts with every bit set until
   * the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"common_lay_toolbar"},
            new int[] {1},
            new int[] { LayoutIds.COMMON_LAY_TOOLBAR}
            );
    sViewsWithIds = new SparseIntArray();
    // The view with id ResIdsE.ID goes to slot 2 and becomes layContainer.
    sViewsWithIds.put(ResIdsE.ID, 2);
  }

  public ShareIotActivitySimpleBackBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ShareIotActivitySimpleBackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is observed: the toolbar binding, which is id 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (FrameLayout) bindings[2]
        , (CommonLayToolbarBinding) bindings[1]
        );
    // The root container's tag is cleared after mapping; setRootTag then links the root to this
    // binding.
    this.fragmentContainer.setTag(null);
    setContainedBinding(this.layToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 is bit 1, the full-rebind flag, and it replaces any pending bits.
        mDirtyFlags = 2;
    }
    layToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks this binding's own flags under the lock, then asks the nested toolbar binding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // There are no variables, so any id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayToolbar((CommonLayToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayToolbar(CommonLayToolbarBinding LayToolbar, int fieldId) {
    // Only the default field id sets bit 0 and returns true; any other id returns false.
    if (fieldId == DefaultValues.DEFAULT_VALUE) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Flags are cleared before binding, so a change arriving during execution sets bits again
        // and is picked up on the next pass.
        mDirtyFlags = 0;
    }
    // Only the toolbar binding is executed; this layout has no expressions of its own.
    ViewDataBinding.executeBindingsOn(layToolbar);
  }
  /* flag mapping
      flag 0 (0x1L): layToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
