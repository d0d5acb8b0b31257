/*
 * Concrete binding for the tree-node title layout. Its static table gives each view that has an id
 * a slot in the array that mapBindings fills from the inflated root, and the constructor hands
 * those slots to the base class's view fields. The layout has no variables or observed fields, so
 * the dirty-flag methods only track whether a rebind is pending, and executeBindings writes
 * nothing to the views.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c.k.DataBindingComponent;

import d.j.a.f.ViewIds;

public class LayoutTreeNodeTitleBindingImpl extends LayoutTreeNodeTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root ConstraintLayout, so the nine ids take slots 1 to 9 and
        // mapBindings is asked for an array of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.btnLeft, 1);
        sViewsWithIds.put(ViewIds.imgSignal, 2);
        sViewsWithIds.put(ViewIds.linearLayout2, 3);
        sViewsWithIds.put(ViewIds.tvName, 4);
        sViewsWithIds.put(ViewIds.tvDesc, 5);
        sViewsWithIds.put(ViewIds.tvState, 6);
        sViewsWithIds.put(ViewIds.btnRight, 7);
        sViewsWithIds.put(ViewIds.imgWarn, 8);
        sViewsWithIds.put(ViewIds.btnSetting, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTreeNodeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutTreeNodeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order, not numerically: for example,
        // tvDesc is registered at slot 5 and is the seventh view argument, bindings[5]. A local
        // field count of 0 matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with every bit set and the constructor's invalidateAll sets it to 1,
        // so the binding reports pending work until executeBindings has run once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Accepts any variable id, ignores the value and reports true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared and no view is written, so hasPendingBindings turns false
            // after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
