/*
 * Concrete fragment binding that finds the NestedScrollView root and four id-bearing child views
 * once and exposes them through the superclass fields. No variables or expressions are bound, so
 * the dirty flags only tell whether a rebind is still pending. executeBindings clears them without
 * writing to any view.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wireless_module.R;

public class WirelessFragmentAbnormalTopoLayoutBindingImpl extends WirelessFragmentAbnormalTopoLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must match the casts in the private constructor: tvTip 1, tipAutoLoading 2,
        // layRoot 3, btnTest 4, with slot 0 the root.
        sViewsWithIds.put(R.id.tvTip, 1);
        sViewsWithIds.put(R.id.tipAutoLoading, 2);
        sViewsWithIds.put(R.id.layRoot, 3);
        sViewsWithIds.put(R.id.btnTest, 4);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public WirelessFragmentAbnormalTopoLayoutBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentAbnormalTopoLayoutBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root here is a NestedScrollView, unlike the ConstraintLayout roots of the other
        // layouts shown.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L flags with 0x1 and requests the first pass.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any id yields true and nothing is stored, since no variables exist.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
