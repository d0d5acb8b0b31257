/*
 * Creates the concrete binding for the synchronization layout by locating its views once and
 * passing them to the parent constructor. mapBindings fills a 13-element array: slot 0 holds the
 * root, and slots 1 to 12 hold views whose ids the static table assigns. With no variables or
 * observed fields, the only binding state is mDirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings tests, each inside a lock on this instance.
 */
package com.open.jack.wireless_model.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WirelessFragmentConfigurationSynchronizationLayoutBindingImpl extends WirelessFragmentConfigurationSynchronizationLayoutBinding {

    /**
     * Null because no included layouts take part in mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with the array slot mapBindings stores that view in. For
        // example, ViewIds.line1 goes to 9, and bindings[9] is later cast to Guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.layout1, 1);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.view1, 2);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.tvLoad, 3);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.layout2, 4);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.view2, 5);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.tvTransmission, 6);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.layout3, 7);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.tvWorkModelTitle, 8);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.line1, 9);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.layout4, 10);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.tvMountTheDevice, 11);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.line2, 12);
    }
    /**
     * The root view from slot 0, which the parent class does not store.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WirelessFragmentConfigurationSynchronizationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root plus the 12 ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentConfigurationSynchronizationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: layout4 is the fourth
        // argument but comes from slot 10, and view1 comes from slot 2. Each cast must match the
        // view type stored at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag, after which setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding stale with flag 1 and requests the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for everything, because the layout has nothing to bind in
                // parts. The rebind request is made outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout; any id is accepted and ignored with a true
        // result.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so false is always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire work, since no view receives bound values.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set when the object is created; the constructor's invalidateAll lowers this to
     * 1 before any rebind happens.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
