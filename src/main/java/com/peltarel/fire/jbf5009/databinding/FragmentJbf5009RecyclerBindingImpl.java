/*
 * Concrete binding for the list screen. mapBindings fills four slots: root 0, the included toolbar
 * binding 1, fakeStatusBar 2 and the RecyclerView 3. The constructor registers the toolbar binding
 * as a contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to it, so the outer and nested bindings stay in step. The only local work is the
 * dirty flags: 0x1 is set when the toolbar binding reports a full change, and 0x2 is set on
 * invalidate all.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.fire.res.common.LayoutIds;
import app.fire.res.jbf5009.BindingVariables;
import app.fire.res.jbf5009.ViewIds;

public class FragmentJbf5009RecyclerBindingImpl extends FragmentJbf5009RecyclerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 4 is the number of slots in the bindings array. The same count is passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include is a child of slot 0, the root. Its binding is stored in slot 1 and is built
    // from LayoutIds.LAY_TOOLBAR; "lay_toolbar" is the tag it is matched by.
    sIncludes.setIncludes(0, 
            new String[] {"lay_toolbar"},
            new int[] {1},
            new int[] {LayoutIds.LAY_TOOLBAR});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ViewIds.FAKE_STATUS_BAR, 2);
    sViewsWithIds.put(ViewIds.RECYCLER_VIEW, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentJbf5009RecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentJbf5009RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves observable slot 0, which setContainedBinding uses to watch the toolbar
    // binding.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (com.peltarel.fire.common.databinding.LayToolbarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // Must follow the super call, because include is only assigned there. Its changes then arrive
    // in onFieldChange as local field 0.
    setContainedBinding(this.include);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR, so any pending 0x1 bit is dropped. The toolbar is invalidated as well,
      // so both bindings rebind on the next pass.
      mDirtyFlags = 0x2L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested toolbar binding counts as pending for this one even when the
    // local flags are 0.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar binding so its observers follow this screen's
    // lifecycle.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the toolbar binding. Any other id falls through and returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeInclude((com.peltarel.fire.common.databinding.LayToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.peltarel.fire.common.databinding.LayToolbarBinding InclideObj, int fieldId) {
    // Only a whole-binding change in the toolbar sets 0x1. Other field ids return false and leave
    // the flags unchanged.
    if (fieldId == BindingVariables._all) {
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
      mDirtyFlags = 0;
    }
    // The flags are cleared before the nested pass runs. The toolbar binding then executes its own
    // pending bindings synchronously in this call.
    ViewDataBinding.executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
