/*
 * Creates the concrete binding for the reading labels. mapBindings gathers the root and the six
 * id-tagged text views into a seven-slot array, and the private constructor casts slots 1 to 6
 * into the parent's fields in order. The only state is the dirty flag. It is set in the
 * constructor and whenever invalidateAll runs, and cleared by executeBindings, since no
 * expressions need evaluating.
 */
package com.peltarel.fire.linear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.linear.ids.ViewIds;

/**
 * Binding for the aiming page's readings. It has no variables and no observed fields.
 */
public class LinearLayoutDebugDetailBindingImpl extends LinearLayoutDebugDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvLightIntensity, 1);
        sViewsWithIds.put(ViewIds.tvMotorState, 2);
        sViewsWithIds.put(ViewIds.tvXHigh, 3);
        sViewsWithIds.put(ViewIds.tvXLow, 4);
        sViewsWithIds.put(ViewIds.tvYHigh, 5);
        // Slots 1 to 6 follow this order, and with the root in slot 0 that gives the 7 passed to
        // mapBindings.
        sViewsWithIds.put(ViewIds.tvYLow, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LinearLayoutDebugDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LinearLayoutDebugDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on its slot number. For example, slot 1 becomes tvLightIntensity and
        // slot 6 becomes tvYLow, matching the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, then stores this binding on the root so a
        // later bind finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for the pending bindings to be executed later instead of running them now.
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
        // Returns true for every id and stores nothing, as there are no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins at all ones, is set to 0x1 by the constructor's invalidateAll, and drops to 0 after
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
