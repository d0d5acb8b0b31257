/*
 * Concrete binding for the history-list layout. It maps the root and four id'd views into a
 * five-slot array and passes them to the base class. It keeps only one dirty flag, because there
 * are no variables or observed fields. invalidateAll sets the flag and asks for a pass.
 * executeBindings clears the flag and writes nothing.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.ViewIds;

public class JbfFragmentHistoryListBindingImpl extends JbfFragmentHistoryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Ids map to slots 1 through 4 and the root is slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvTimeScope, 1);
        sViewsWithIds.put(ViewIds.tvTotalCnt, 2);
        sViewsWithIds.put(ViewIds.refreshLayout, 3);
        sViewsWithIds.put(ViewIds.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public JbfFragmentHistoryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private JbfFragmentHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The slots are reordered here to fit the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binder's tag from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with one bit and schedules the first pass.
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
            // Any nonzero flag means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and returns true for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every input returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a pass does here.
            mDirtyFlags = 0;
        }
    }
}
