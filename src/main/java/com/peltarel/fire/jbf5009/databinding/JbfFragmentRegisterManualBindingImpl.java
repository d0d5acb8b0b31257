/*
 * Concrete register-manual binding that finds the layout's views in a single tree walk and wires
 * in two included number-change bindings as children. Two static tables map view ids and include
 * slots to positions in the array that mapBindings fills; the private constructor casts those
 * positions into the fields. mDirtyFlags is a bitmask read and written under synchronized(this):
 * bit 0 tracks includeCode, bit 1 tracks includeLoop, and bit 2 marks a full invalidation.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each forward to both
 * included bindings, so the children refresh and observe along with this one.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.BR;
import app.core.LayoutIds;
import app.core.ViewIds;

public class JbfFragmentRegisterManualBindingImpl extends JbfFragmentRegisterManualBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: 0 is the root, 1 is the inner ConstraintLayout that holds the
        // includes, 2 and 3 are the includes, and 4 to 10 are the views with ids. The same count
        // is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Both includes inside the view at slot 1 use the number-change layout and land in slots 2
        // and 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_number_change", "view_number_change"},
            new int[] {2, 3},
            new int[] { LayoutIds.viewNumberChange, LayoutIds.viewNumberChange});
        // Maps each view id to its slot; a view whose id is missing here is not captured and gets
        // no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.textLoop, 4);
        sViewsWithIds.put(ViewIds.textCode, 5);
        sViewsWithIds.put(ViewIds.btnSure, 6);
        sViewsWithIds.put(ViewIds.btnUnRegister, 7);
        sViewsWithIds.put(ViewIds.btnregister, 8);
        sViewsWithIds.put(ViewIds.textView4, 9);
        sViewsWithIds.put(ViewIds.wheelView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public JbfFragmentRegisterManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the 11-slot array that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private JbfFragmentRegisterManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two cases in onFieldChange. Slot 3 becomes
        // includeCode and slot 2 becomes includeLoop, so any change to the tables above needs
        // matching changes to these casts.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding) bindings[3]
            , (com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.contrarywind.view.WheelView) bindings[10]
            );
        // Clears the tag that was used to find this view during mapBindings.
        this.constraintLayout.setTag(null);
        // Registers both included bindings as children of this binding, so their rebinds run
        // through this binding.
        setContainedBinding(this.includeCode);
        setContainedBinding(this.includeLoop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        // Schedules the first binding pass once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier per-include bits are replaced by the single
                // full-invalidate bit, 0x4.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well; without this their own views would not be
        // refreshed on a full invalidate.
        includeLoop.invalidateAll();
        includeCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if this binding's flags are non-zero or if either child still
            // has work; the first true found returns at once.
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
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first. This layout binds no expressions of its own, so the only
            // work is running the children.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLoop);
        executeBindingsOn(includeCode);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is includeCode and 1 is includeLoop, matching the count of 2 given to the
        // base constructor; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCode((com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLoop((com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeCode(com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding IncludeCode, int fieldId) {
        // Only a whole-object change, BR._all, marks the binding dirty; for example, that change
        // on includeCode ORs in 0x1. Any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoop(com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding IncludeLoop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so their lifecycle-aware observation follows this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeLoop.setLifecycleOwner(lifecycleOwner);
        includeCode.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeCode
        flag 1 (0x2L): includeLoop
        flag 2 (0x4L): null
    flag mapping end*/
}
