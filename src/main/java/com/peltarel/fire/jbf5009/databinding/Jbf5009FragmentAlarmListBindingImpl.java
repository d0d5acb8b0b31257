/*
 * Fills the alarm list binding's view fields from an inflated layout. The layout has no variables,
 * so setVariable stores nothing and executeBindings only clears the dirty flag. The constructor
 * maps the views, clears the root tag and invalidates. hasPendingBindings stays true until the
 * first executeBindings clears that flag.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class Jbf5009FragmentAlarmListBindingImpl extends Jbf5009FragmentAlarmListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The child views are located by view id rather than by tag. tvTotalCnt goes to slot 1 and
        // recyclerView to slot 2, and the constructor casts by these slot numbers.
        sViewsWithIds.put(app.core.ViewIds.tvTotalCnt, 1);
        sViewsWithIds.put(app.core.ViewIds.recyclerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public Jbf5009FragmentAlarmListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout by tag in slot 0, plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Jbf5009FragmentAlarmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recyclerView is read from slot 2 and tvTotalCnt from slot 1, matching the id table
        // above.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carried a binding tag; the id-mapped children have none to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag.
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
        boolean variableSet = true;
            // Nothing is stored for any id, and true is returned regardless of variableId.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; it makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
