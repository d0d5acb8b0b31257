/*
 * Finds the dialog's views in an inflated tree and tracks whether a rebind is pending. The
 * constructor walks the tree once with mapBindings, using sViewsWithIds to place each view by id
 * in a four-slot array whose slot 0 is the root. It then passes those slots to the parent
 * constructor. The dirty flag is the only mutable state: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.open.jack.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resid.ViewIds;

public class CommonDialogBottomSelectorBindingImpl extends CommonDialogBottomSelectorBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.recyclerView, 1);
    sViewsWithIds.put(ViewIds.btnCancel, 2);
    sViewsWithIds.put(ViewIds.tvCancel, 3);
  }

  public CommonDialogBottomSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommonDialogBottomSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // The root arrives as fragmentContainer; its layout tag is cleared once mapping is done, and
    // then setRootTag records this binding on the root.
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field initializer starts the flag with every bit set; this narrows it to 0x1, so
        // hasPendingBindings stays true until executeBindings sets it to 0.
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
