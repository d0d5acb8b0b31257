/*
 * Concrete binding for the loop-state layout. Its root holds a constraint layout with one
 * number-change include, plus id'd text views and a bar chart. The constructor maps seven slots,
 * links the include as a child and marks everything dirty. mDirtyFlags is guarded by the object
 * lock. The include's change callback sets a bit, hasPendingBindings also asks the include, and
 * executeBindings clears the flags before flushing the include.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.core.BR;
import app.core.LayoutIds;
import app.core.ViewIds;

public class JbfFragmentLoopStateBindingImpl extends JbfFragmentLoopStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 1 and fills slot 2 of the seven-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"view_number_change"},
            new int[] {2},
            new int[] {LayoutIds.view_number_change});
        // Id'd views take slots 3 to 6, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.textLoop, 3);
        sViewsWithIds.put(ViewIds.btnSure, 4);
        sViewsWithIds.put(ViewIds.tvData, 5);
        sViewsWithIds.put(ViewIds.barChart, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: includeLoop changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    public JbfFragmentLoopStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns seven entries indexed as set in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private JbfFragmentLoopStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, id 0, which is the include.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            , (TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
        );
        // Frees the binder tag on the container view.
        this.constraintLayout.setTag(null);
        // Linking the include makes its rebind requests run through this binding.
        setContainedBinding(this.includeLoop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit in place of -1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment drops any pending include bit, and the full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so it refreshes on the next pass.
        includeLoop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's flags under the lock and asks the include only after releasing
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is handled. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoop((ViewNumberChangeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoop(ViewNumberChangeBinding IncludeLoop, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include follows the same lifecycle owner as this binding.
        this.includeLoop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change raised while the include runs sets the bit again instead
            // of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLoop);
    }
}
