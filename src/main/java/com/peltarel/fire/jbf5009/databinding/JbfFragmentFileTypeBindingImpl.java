/*
 * Concrete binding for the file-type layout. It has no variables and no observed fields, so its
 * work is to map the root and three id'd views, hand them to the base class and keep a dirty flag.
 * invalidateAll sets the flag and requests a pass. executeBindings only clears the flag, so a pass
 * writes nothing to any view.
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

public class JbfFragmentFileTypeBindingImpl extends JbfFragmentFileTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 1 to 3 are the id'd views and slot 0 is the root, four
        // slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 1);
        sViewsWithIds.put(ViewIds.tvFileName, 2);
        sViewsWithIds.put(ViewIds.btnAction, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    private long mDirtyFlags = -1L;
    public JbfFragmentFileTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private JbfFragmentFileTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (TextView) bindings[2]
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Frees the root's binder tag for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the initial -1 into a single bit and requests the first pass.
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
            // True from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, and any id returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every input, since no fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
