/*
 * Implements the list-layout binding. mapBindings fills a three-slot array: slot 0 is the root
 * ConstraintLayout, slot 1 the refresh layout and slot 2 the RecyclerView. The layout declares no
 * variables or observed fields. Rebinding therefore only moves mDirtyFlags between pending
 * (non-zero) and done (zero).
 */
package com.peltarel.fire.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.common.listview.RecyclerRefreshLayout;

import generated.app.resources.ids.ViewIdRes;

public class LayoutSimpleListviewBindingImpl extends LayoutSimpleListviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The mapped values are slot indexes in the array that mapBindings returns.
        sViewsWithIds.put(ViewIdRes.refreshLayout, 1);
        sViewsWithIds.put(ViewIdRes.recyclerView, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts non-zero, so bindings count as pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public LayoutSimpleListviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 matches the three slots: root, refreshLayout and recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSimpleListviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (RecyclerRefreshLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind() on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks everything dirty. requestRebind then schedules executeBindings.
                mDirtyFlags = 1L;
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
        // Returns true for every id, because the layout has no variables to check.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views depend on variables, so clearing the flag is the whole bind step.
            mDirtyFlags = 0;
        }
    }
}
