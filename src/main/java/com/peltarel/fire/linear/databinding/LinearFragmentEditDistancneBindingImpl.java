/*
 * Creates the concrete binding for the distance page. mapBindings collects the root and the two
 * id-tagged views into a three-slot array, and the private constructor casts the slots into the
 * parent's fields. The dirty flag is the only state. invalidateAll sets it and asks for a rebind,
 * and executeBindings clears it because there are no expressions to evaluate.
 */
package com.peltarel.fire.linear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.linear.ids.ViewIds;

/**
 * Binding for the distance page: the distance field and its button. It has no variables and no observed fields.
 */
public class LinearFragmentEditDistancneBindingImpl extends LinearFragmentEditDistancneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.btnSure, 1);
        // Slots follow these numbers, with the root in slot 0, which makes the array size of 3
        // given to mapBindings.
        sViewsWithIds.put(ViewIds.etDistance, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LinearFragmentEditDistancneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LinearFragmentEditDistancneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that mapping relied on, then setRootTag records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pending bindings to run later, rather than running executeBindings at
        // once.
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
        // The layout has no variables, so every id is reported as handled and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones. The constructor's invalidateAll replaces that with 0x1, and the first
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
