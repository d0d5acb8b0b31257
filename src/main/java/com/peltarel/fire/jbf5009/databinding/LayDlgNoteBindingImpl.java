/*
 * Binds the note dialog layout. Views found by id go to slots 1 to 8, which are handed to the
 * LayDlgNoteBinding superclass, and the root ConstraintLayout is kept in slot 0. The layout has no
 * variables, includes or observed fields, so a rebind only clears the dirty flag and sets no view.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.ViewIds;

/**
 * Fills the note dialog binding. It has no includes, no variables and no observed fields.
 */
public class LayDlgNoteBindingImpl extends LayDlgNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the array
        // needs 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.titleControl, 1);
        sViewsWithIds.put(ViewIds.etControl, 2);
        sViewsWithIds.put(ViewIds.titleLoop, 3);
        sViewsWithIds.put(ViewIds.etLoop, 4);
        sViewsWithIds.put(ViewIds.titleCode, 5);
        sViewsWithIds.put(ViewIds.etCode, 6);
        sViewsWithIds.put(ViewIds.titleRemark, 7);
        sViewsWithIds.put(ViewIds.etRemark, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayDlgNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 9 slots using sViewsWithIds. sIncludes is null
        // because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayDlgNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. Slots go in the order the superclass takes them:
        // etCode 6, etControl 2, etLoop 4, etRemark 8, then titleCode 5, titleControl 1, titleLoop
        // 3, titleRemark 7.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it and calling requestRebind schedules one
                // executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. An invalidateAll after this point sets
            // them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
