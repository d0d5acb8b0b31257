/*
 * Concrete linkage dialog binding that finds its twelve views by id in one tree walk and copies
 * them into the parent's fields. It declares no variables and observes nothing, so its single
 * dirty bit only records whether a pass has been requested. Each pass clears that bit without
 * touching any view.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.ViewIds;

public class LayDlgLinkageBindingImpl extends LayDlgLinkageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The dialog layout has no included layouts.
        sIncludes = null;
        // Slots are not grouped by type; for example, etControl is slot 2, but etLoop and etModule
        // are 10 and 11. Slot 0 is the root, so 12 ids plus the root give the 13 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.titleControl, 1);
        sViewsWithIds.put(ViewIds.etControl, 2);
        sViewsWithIds.put(ViewIds.titleLoop, 3);
        sViewsWithIds.put(ViewIds.titleModule, 4);
        sViewsWithIds.put(ViewIds.titleStartTime, 5);
        sViewsWithIds.put(ViewIds.etStartTime, 6);
        sViewsWithIds.put(ViewIds.titleActionTime, 7);
        sViewsWithIds.put(ViewIds.etActionTime, 8);
        sViewsWithIds.put(ViewIds.titleExpress, 9);
        sViewsWithIds.put(ViewIds.etLoop, 10);
        sViewsWithIds.put(ViewIds.etModule, 11);
        sViewsWithIds.put(ViewIds.etExpress, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayDlgLinkageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayDlgLinkageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above; for example, etActionTime reads slot 8
        // and titleStartTime reads slot 5. The order follows the parent constructor's parameters,
        // not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag after mapBindings has used it, then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, stands for a full invalidate.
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
    public void executeBindings() {
        // With nothing to evaluate, executing only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so any change is ignored.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
