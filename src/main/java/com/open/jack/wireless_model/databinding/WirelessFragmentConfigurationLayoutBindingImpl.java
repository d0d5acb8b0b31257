/*
 * Builds the concrete binding for the configuration layout. The public constructor walks the
 * inflated tree once with mapBindings, which fills a 13-slot array using the id-to-slot table from
 * the static block. It then hands the slots to the parent constructor in that constructor's
 * parameter order. The layout has no variables or observed fields, so binding state is a single
 * dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.open.jack.wireless_model.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WirelessFragmentConfigurationLayoutBindingImpl extends WirelessFragmentConfigurationLayoutBinding {

    /**
     * No included layouts are bound, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root and is not
        // listed, so slots run 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.layout1, 1);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.tvHighSpeedChannelTitle, 2);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.tvHighSpeedChannel, 3);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.layout2, 4);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.tvLowSpeedChannelTitle, 5);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.tvLowSpeedChannel, 6);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.layout3, 7);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.tvLowSpeedChannelSetTitle, 8);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.tvLowSpeedChannelSet, 9);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.line1, 10);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.tvHighSpeedChannelSetTitle, 11);
        sViewsWithIds.put(resources.wireless.model.ids.ViewIds.tvHighSpeedChannelSet, 12);
    }
    /**
     * The root ConstraintLayout, kept here because the parent class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WirelessFragmentConfigurationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the 12 slots registered above. A slot
        // number of 13 or more would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentConfigurationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is bindings[n] for the slot registered above. For example,
        // ViewIds.tvHighSpeedChannel maps to 3, so bindings[3] becomes the tvHighSpeedChannel
        // argument. Swapping two indices of the same type still compiles but puts views in the
        // wrong fields; swapping across types, such as slot 10 (line1) with a TextView slot,
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 1 marks the whole binding stale. requestRebind runs only after
                // the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones starting value, means a rebind is still
            // pending. There are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, yet true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so a change never requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because no expressions or variables exist to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs after the super call but before the constructor body, whose
     * invalidateAll then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
