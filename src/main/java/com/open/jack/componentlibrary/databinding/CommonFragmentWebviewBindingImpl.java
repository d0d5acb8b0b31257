/*
 * Concrete binding for the web-view fragment layout, built from a single root view. The
 * constructor finds the id-bearing views with mapBindings, keeps the root linear layout privately,
 * marks itself dirty and asks for a rebind. Having no variables or observed fields,
 * executeBindings only clears the dirty flag.
 */
package com.open.jack.componentlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import app.shared.lib.edittext.EditTextViewIds;

public class CommonFragmentWebviewBindingImpl extends CommonFragmentWebviewBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 3 receive the views with these ids; slot 0 is always the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(EditTextViewIds.flContent, 1);
    sViewsWithIds.put(EditTextViewIds.llRoot, 2);
    sViewsWithIds.put(EditTextViewIds.progressBar, 3);
  }
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CommonFragmentWebviewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Four slots: the root plus three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommonFragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (ProgressBar) bindings[3]
        );
    // The root kept here is a separate object from llRoot, which comes from slot 2.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag string once the mapper has matched it.
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    // Marks a first binding pass as due, so hasPendingBindings stays true until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Claims every variable as set although nothing is stored, because the layout has no
    // variables.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
