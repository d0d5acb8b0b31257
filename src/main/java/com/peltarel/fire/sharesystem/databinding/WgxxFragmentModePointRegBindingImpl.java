/*
 * Applies a shaped background to a text view in a layout whose root is a LinearLayoutCompat
 * holding two text views and a RecyclerView. The constructor maps the inflated views into four
 * slots, passes three of them to the base class, clears the tags it used and schedules a rebind.
 * invalidateAll sets a dirty flag, and executeBindings consumes that flag to reapply the
 * background.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WgxxFragmentModePointRegBindingImpl extends WgxxFragmentModePointRegBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are found by view id; btn1 in slot 1 is not listed here, and the
        // constructor clears its tag after mapping.
        sViewsWithIds.put(com.peltarel.fire.sharesystem.R.id.textView, 2);
        sViewsWithIds.put(com.peltarel.fire.sharesystem.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public WgxxFragmentModePointRegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 btn1, 2 textView, 3 recyclerView. The casts in the private
        // constructor must use these same indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WgxxFragmentModePointRegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btn1.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value with 0x1, the only flag
                // that executeBindings tests.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so an invalidateAll that arrives later
            // leaves a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The background depends only on resources: the colour resource c_b9ff02 and the
        // shape_radius dimension, with null for the remaining arguments. It is applied on the
        // first pass, because the initial value is all ones, and again after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.btn1, 0, androidx.databinding.ViewDataBinding.getColorFromResource(this.btn1, com.peltarel.fire.sharesystem.R.color.c_b9ff02), this.btn1.getResources().getDimension(com.peltarel.fire.sharesystem.R.dimen.shape_radius), null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
