/*
 * Binds a screen whose root is a constraint layout. It holds two number-change includes, several
 * text views and a line chart, and this class keeps no data variables of its own. The constructor
 * maps the inflated tree into a nine-slot array, hands the views to the base class, links both
 * includes as children and marks everything dirty. After that, mDirtyFlags is shared under the
 * object lock: the include change callbacks set bits in it, and executeBindings clears it and then
 * flushes each include's own pending work.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.core.BR;
import app.core.LayoutIds;
import app.core.ViewIds;

public class JbfFragmentDeviceAnlogBindingImpl extends JbfFragmentDeviceAnlogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes sit inside slot 1. They fill slots 2 and 3 of the nine-slot array that
        // mapBindings builds, and both reuse the same number-change layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"view_number_change", "view_number_change"},
                new int[]{2, 3},
                new int[]{LayoutIds.view_number_change, LayoutIds.view_number_change});
        // Id'd views take slots 4 through 8, and slot 0 is the root, so the nine slots are all
        // used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.textLoop, 4);
        sViewsWithIds.put(ViewIds.textCode, 5);
        sViewsWithIds.put(ViewIds.btnSure, 6);
        sViewsWithIds.put(ViewIds.tvData, 7);
        sViewsWithIds.put(ViewIds.lineChart, 8);
    }

    private final ConstraintLayout mboundView0;
    // bit 0: includeCode changed, bit 1: includeLoop changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public JbfFragmentDeviceAnlogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the array that the private constructor below
        // unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private JbfFragmentDeviceAnlogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields. Their ids 0 and 1 are the cases that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 2
                , (TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding) bindings[3]
                , (com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding) bindings[2]
                , (com.github.mikephil.charting.charts.LineChart) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        // Clears the tag the binder used to find this view, so the tag is free again.
        this.constraintLayout.setTag(null);
        // Linking each include makes its rebind requests travel up through this binding instead of
        // being scheduled alone.
        setContainedBinding(this.includeCode);
        setContainedBinding(this.includeLoop);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending include bits are dropped.
            // executeBindings treats every bit the same anyway.
            mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, so the next pass refreshes them too.
        includeLoop.invalidateAll();
        includeCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are read under the lock. The includes are queried only
            // after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoop.hasPendingBindings()) {
            return true;
        }
        if (includeCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every id, known or not, returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is includeCode and 1 is includeLoop. Any other id falls through and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeCode((ViewNumberChangeBinding) object, fieldId);
            case 1:
                return onChangeIncludeLoop((ViewNumberChangeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeCode(ViewNumberChangeBinding IncludeCode, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true. Finer field ids
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLoop(ViewNumberChangeBinding IncludeLoop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so any lifecycle-aware bindings inside them follow
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeLoop.setLifecycleOwner(lifecycleOwner);
        this.includeCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change raised during their pass sets
            // a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // includeLoop is flushed before includeCode.
        executeBindingsOn(includeLoop);
        executeBindingsOn(includeCode);
    }
}
